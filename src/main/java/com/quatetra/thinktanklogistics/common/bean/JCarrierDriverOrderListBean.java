/*
 * Server reply with a carrier's vehicle orders; each vehicle order wraps the consignor order it
 * belongs to, which holds route places, dates, distances, goods and pricing.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JCarrierDriverOrderListBean extends BaseBean {
    public List<VehicleOrderListBean> vehicle_order_list;

    /**
     * transport_status tracks this vehicle's trip, while order_status on the wrapped consignor
     * order belongs to the whole order.
     */
    public static class VehicleOrderListBean {
        public String id;
        /** 1 to load, 2 loading refused, 3 to unload, 4 unloaded, 5 sign refused, 6 signed, 7 cancelled, 8 abnormal */
        public int transport_status;
        public int evaluation_consignor;
        public ConsignorOrderBean consignor_order;
    }

    public static class ConsignorOrderBean {
        public String id;
        public int consignor_order_type;
        public String consignor_name;
        public String start_date;
        public String end_date;
        public PlaceBean loading_place;
        public PlaceBean receipt_place;
        public String loading_distance;
        public String haul_distance;
        public String goods_name;
        public String freight_price;
        public String clearing_mode;
        public int order_status;
    }

    public static class PlaceBean {
        public String area;
        public String address;
    }
}
