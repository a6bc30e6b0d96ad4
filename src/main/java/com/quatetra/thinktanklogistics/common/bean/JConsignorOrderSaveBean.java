/*
 * Collects the parameters for saving a consignment order. Every field is a String, so numbers,
 * times and places must be turned into text before they are set. Because it implements
 * Serializable and holds only strings, a whole instance can go through Java object serialization.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;

/**
 * 托运单保存参数
 */
public class JConsignorOrderSaveBean implements Serializable {

    public String consignor_id;
    public String carriers;
    public String consignor_order_type;
    public String vehicle_length;
    public String vehicle_count;
    public String vehicle_type;
    public String goods_count;
    public String goods_price;
    public String start_time;
    public String end_time;
    public String loading_start_time;
    public String loading_end_time;
    public String order_deadline_time;
    /**
     * loading_place and receipt_place are single strings here, while the order beans that are read
     * back carry structured place objects.
     */
    public String loading_place;
    public String receipt_place;
    public String freight_price;
    public String clearing_mode;
    public String loading_fee;
    public String unload_fee;
    public String payment_mode;
    public String payment_time;
    public String loss_number;
    public String loss_open;
    public String loss_price;
    public String loss_type;
    public String every_vehicle_orders;
    public String billing_party;
    public String invoice_type;
    public String remark;
    public String service_remark;
    /**
     * 绑定货主模板的货物id
     */
    public String goods_id;
    /**
     * 发放场景，1：加盟商 2：调度
     */
    public String pack_method;

}
