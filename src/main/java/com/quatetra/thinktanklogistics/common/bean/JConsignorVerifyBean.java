/*
 * Verification reply carrying the consignor profile and its status.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConsignorVerifyBean extends BaseBean {
    public ConsignorBean consignor;
}
