/*
 * Plain holder for one goods record's id, consignor_id, name, type and value.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class GoodsListBean {

    public String id;
    public String consignor_id;
    public String goods_name;
    public String goods_type;
    public String goods_value;


}
