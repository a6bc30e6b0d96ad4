/*
 * Server reply listing carriers; CarrierListBean adds a local isSelect flag for the picker, while
 * SelectCarrierList keeps only id and role.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class CarrierListAllBean extends BaseBean {
    public List<CarrierListBean> carrier_list;

    public static class CarrierListBean {
        public String id;
        public String role;
        public String carrier_name;
        public String contact_phone;
        public boolean isSelect;
    }

    /** A chosen carrier as the order save takes it. */
    public static class SelectCarrierList {
        public String id;
        public String role;
    }
}
