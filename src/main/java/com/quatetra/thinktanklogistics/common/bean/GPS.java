/*
 * Pairs a latitude and longitude with an order list. Its nested types mirror an order payload:
 * ids, prices, codes and statuses as strings, plus a delivery address, a store and per-goods
 * detail lines.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class GPS {

    /**
     * lat and lon are public and mutable. The only declared constructor takes both, so a GPS is
     * always created with coordinates.
     */
    public double lat;
    public double lon;
    private List<OrderListBean> order_list;

    /**
     * Sets only the coordinates, so order_list stays null because nothing in this class assigns
     * it.
     */
    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public static class OrderListBean {

        private String id;
        private String order_no;
        private String consumer_id;
        private String store_id;
        private String courier_id;
        private String delivery_price;
        private String total_price;
        private String take_code;
        private String create_time;
        private String update_time;
        private String order_status;
        private String remark;
        private String cancel_reason;
        private String reject_reason;
        private String sharing_status;
        private String courier_type;
        private AddressBean address;
        private StoreBean store;
        private List<OrderDetailBean> order_detail;


        public static class AddressBean {

            private String contacts;
            private String gender;
            private String mobile;
            private String area;
            private String detail;

        }

        public static class StoreBean {

            private String id;
            private String store_category;
            private String store_name;
            private String mobile;
            private String address;
            private String start_price;

        }

        public static class OrderDetailBean {

            private String goods_id;
            private String goods_name;
            private String number;
            private String price;

        }
    }
}
