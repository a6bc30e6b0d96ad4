/*
 * Server reply whose only added field is the avatar string.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JAvatarBean extends BaseBean {
    public String avatar;
}
