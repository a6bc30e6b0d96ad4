/*
 * Holds the reply to a consignment order save: the new order's id, vehicle count, balance, amount,
 * invoice type name and its loading and receipt places.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;

/**
 * 托运单保存成功返回参数
 */
public class JConsignorOrderSaveResultBean extends BaseBean {
    public ConsignorOrderBean consignor_order;

    /**
     * This class and both of its place classes implement Serializable, and all its other fields
     * are strings. So the order can be serialized together with its places. The enclosing result
     * bean does not declare Serializable itself.
     */
    public static class ConsignorOrderBean implements Serializable {

        public String id;
        public String vehicle_count;
        public String balance;
        public String amount;
        public String invoice_type_name;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;

        public static class LoadingPlaceBean implements Serializable {

            public String place_name;
            public String area_code;
            public String area;
            public String address;
            public String latitude;
            public String longitude;
            public String contact;
            public String mobile;
            public String remark;
        }

        public static class ReceiptPlaceBean implements Serializable {

            public String place_name;
            public String area_code;
            public String area;
            public String address;
            public String latitude;
            public String longitude;
            public String contact;
            public String mobile;
            public String remark;
        }
    }
}
