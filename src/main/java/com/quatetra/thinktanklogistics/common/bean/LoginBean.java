/*
 * Holds a login reply: the user's role, token, account flag, and carrier or consignor objects.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class LoginBean extends BaseBean {

    /**
     * 1 货主 2承运
     */
    public int role;
    public CarrierBean carrier;
    public ConsignorBean consignor;
    public String token;
    public boolean isAccount;
}
