/*
 * Verification reply holding both a carrier profile and a driver, each with its own verify_status.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierVerifyBean extends BaseBean {
    public CarrierBean carrier;
    public DriverBean driver;

    public static class DriverBean {
        public String id;
        public String realname;
        public String mobile;
        public int verify_status;
    }
}
