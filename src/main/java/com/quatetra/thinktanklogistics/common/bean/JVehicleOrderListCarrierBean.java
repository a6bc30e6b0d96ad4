/*
 * Holds one consignment order together with the vehicle orders under it. ConsignorOrderBean
 * repeats the fields of JConsignorOrderBean as its own nested types, with different types:
 * consignor_order_type and verify_status are strings, while the bill's invoice type, invoice flag,
 * confirmation flags and payment status are ints. Its StatBean also adds a signed count. Each
 * VehicleOrderListBean is one vehicle's order, with its amounts, weights, evaluation flags and
 * transport status, plus a local isSelect flag.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JVehicleOrderListCarrierBean extends BaseBean {

    /**
     * This is the order header; each entry of vehicle_order_list is read as a vehicle order under
     * it.
     */
    public ConsignorOrderBean consignor_order;
    public List<VehicleOrderListBean> vehicle_order_list;

    public static class ConsignorOrderBean {

        public String id;
        public String consignor_id;
        public String consignor_order_no;
        public String consignor_order_type;
        public String consignor_name;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;
        public String loading_start;
        public String loading_end;
        public String loading_fee;
        public String unload_fee;
        public String payment_mode;
        public String start_date;
        public String vehicle_length;
        public String vehicle_count;
        public String vehicle_type;
        public String goods_name;
        public String goods_type;
        public String goods_price;
        public String loss_number;
        public String loss_price;
        public String loss_open;
        public String freight_price;
        public String clearing_mode;
        public String order_status;
        /**
         * verify_status is a String here but an int in JConsignorOrderBean and
         * JconsignorOrderListBean, so comparisons must match the type of the class in use.
         */
        public String verify_status;
        public String status_note;
        public String every_vehicle_orders;
        public int loss_type;
        public String order_deadline;
        public String creator;
        public String update_time;
        public String create_time;
        public String end_date;
        public String phone;
        public String remark;
        public BillBean bill;
        public StatBean stat;

        public static class LoadingPlaceBean {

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

        public static class ReceiptPlaceBean {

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

        /**
         * Flags are ints here, so checks compare numbers, while JConsignorOrderBean holds the same
         * keys as strings.
         */
        public static class BillBean {

            public String tax_amount;
            public String monetary_amount;
            public String freight_amount;
            public String loss_amount;
            public int invoice_type;
            public String invoice_type_name;
            public int is_invoice;
            public int consignor_confirm;
            public int carrier_confirm;
            public int platform_confirm;
            public int payment_status;
        }

        /**
         * Counts and weights are strings; signed is present here but not in JConsignorOrderBean's
         * StatBean.
         */
        public static class StatBean {

            public String took;
            public String for_signed;
            public String for_delivery;
            public String signed;
            public String for_loading;
            public String abnormal;
            public String actual_vehicle_count;
            public String actual_loading_weight;
            public String actual_unloading_weight;
        }
    }

    public static class VehicleOrderListBean {

        public String id;
        public String vehicle_number;
        public String driver_name;
        /**
         * Money and weight values are strings, so each entry must be parsed before totals can be
         * summed across the list.
         */
        public String freight_amount;
        public String loading_fee;
        public String unload_fee;
        public String loss_amount;
        public String monetary_amount;
        public String loading_weight;
        public String unloading_weight;
        // 评价状态 0:司机未评价,1:司机已评价
        public int evaluation_status;
        // 司机评价
        public String evaluation_driver;
        // 货主评价 0:货主未评价,1:货主已评价
        public int evaluation_consignor;
        public int transport_status;
        /**
         * isSelect is a primitive boolean that starts false on each new row, and no other field
         * sets it.
         */
        public boolean isSelect;
    }
}
