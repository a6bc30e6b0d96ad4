/*
 * Carrier profile parsed from the server, its verification state kept in verify_status.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class CarrierBean {
    public String id;
    public String carrier_name;
    public String contact;
    public String contact_phone;
    /** 0 not verified, 1 verifying, 2 verified, 3 failed */
    public int verify_status;
}
