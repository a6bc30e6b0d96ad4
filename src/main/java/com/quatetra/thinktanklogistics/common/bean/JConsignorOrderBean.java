/*
 * Models one consignment order as it arrives in a consignor_order field. The order holds its ids
 * and type, a loading place and a receipt place, its time window, fees, vehicle needs, goods and
 * loss terms, and its freight and status. A BillBean adds amounts and confirmation flags, and a
 * StatBean adds counts and weights. Unlike the carrier vehicle order list, this class does not
 * extend BaseBean. Nearly all values are strings; consignor_order_type, loss_type and
 * verify_status are ints.
 */
package com.quatetra.thinktanklogistics.common.bean;

/**
 * 托运单
 */
public class JConsignorOrderBean {


    public ConsignorOrderBean consignor_order;


    public static class ConsignorOrderBean {

        public String id;
        public String consignor_id;
        public String consignor_order_no;
        public int consignor_order_type;
        public String consignor_name;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;
        public String loading_start;
        public String loading_end;
        public String loading_fee;//装卸费
        public String unload_fee;//回车费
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
        public String status_note;
        public String every_vehicle_orders;
        /**
         * loss_type is an int in every order class in this package, even where the fields around
         * it are strings.
         */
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
        public int verify_status;

        /**
         * LoadingPlaceBean and ReceiptPlaceBean have the same fields but are separate types, so an
         * instance of one cannot be assigned to a field of the other.
         */
        public static class LoadingPlaceBean {

            public String place_name;
            public String area_code;
            public String area;
            public String address;
            /**
             * Latitude and longitude are strings here, so they must be parsed before use as
             * numbers, unlike the double lat and lon in GPS.
             */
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
         * Every bill field is a string here, including the confirmation and payment flags that the
         * carrier list's BillBean holds as ints, so code moving values between the two must
         * convert them.
         */
        public static class BillBean {

            public String tax_amount;
            public String monetary_amount;
            public String freight_amount;
            public String loss_amount;
            public String invoice_type;
            public String invoice_type_name;
            public String is_invoice;
            public String consignor_confirm;
            public String carrier_confirm;
            public String platform_confirm;
            public String payment_status;
        }

        /**
         * This StatBean has no signed count, unlike the StatBean of JVehicleOrderListCarrierBean
         * and JconsignorOrderListBean.
         */
        public static class StatBean {

            public String took;
            public String for_signed;
            public String for_delivery;
            public String for_loading;
            public String abnormal;
            public String actual_vehicle_count;
            public String actual_loading_weight;
            public String actual_unloading_weight;
        }
    }
}
