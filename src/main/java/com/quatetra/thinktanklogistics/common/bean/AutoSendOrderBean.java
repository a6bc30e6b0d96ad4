/*
 * Carries one int status that switches automatic order sending.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class AutoSendOrderBean extends BaseBean {
    /**
     * 0关闭 1打开
     */
    public int status;
}
