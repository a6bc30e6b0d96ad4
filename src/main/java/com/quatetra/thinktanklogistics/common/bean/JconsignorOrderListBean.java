/*
 * Holds a list of consignment orders, each with the same order, place, bill and stat shape as the
 * other order beans but with its own types. order_status and verify_status are ints, is_invoice
 * stays a string, and the stat adds take_available and haul_distance. Each entry also carries
 * bill_confirm and a Boolean isSeriesChecked flag, which the instance initializer sets to false
 * and which has a getter and a setter.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JconsignorOrderListBean {

    public List<ConsignorOrderListBean> consignor_order_list;

    public static class ConsignorOrderListBean {

        public String id;
        public String consignor_id;
        public String consignor_order_no;
        public int consignor_order_type;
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
        /**
         * order_status is an int here, while JConsignorOrderBean and the carrier list keep it as a
         * string.
         */
        public int order_status;
        public int verify_status;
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
        public int bill_confirm;
        public Boolean isSeriesChecked;

        {
            // This runs on every construction before any constructor body, so a new entry starts
            // unchecked instead of with the null a Boolean field would otherwise hold.
            isSeriesChecked = false;
        }

        /**
         * Returns the boxed value as it is. After setSeriesChecked(null) it returns null, and
         * unboxing that in a boolean condition throws NullPointerException.
         */
        public Boolean isSeriesChecked() {
            return isSeriesChecked;
        }

        /**
         * The setter accepts null as well as true or false; no check is made.
         */
        public void setSeriesChecked(Boolean seriesChecked) {
            isSeriesChecked = seriesChecked;
        }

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

        public static class BillBean {

            public String tax_amount;
            public String monetary_amount;
            public String freight_amount;
            public String loss_amount;
            public int invoice_type;
            public String invoice_type_name;
            /**
             * is_invoice is a string here, while the carrier list's BillBean holds it as an int.
             */
            public String is_invoice;
            public int consignor_confirm;
            public int carrier_confirm;
            public int platform_confirm;
            public int payment_status;


        }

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
            /**
             * take_available and haul_distance appear only in this StatBean among the order
             * classes.
             */
            public String take_available;
            public String haul_distance;

        }
    }
}
