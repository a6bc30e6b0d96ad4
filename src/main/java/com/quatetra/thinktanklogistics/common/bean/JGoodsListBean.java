/*
 * Wraps a goods list whose element type is its own nested GoodsListBean, which shadows the
 * package-level class of the same name and fields.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JGoodsListBean extends BaseBean {

    public List<GoodsListBean> goods_list;


    public static class GoodsListBean {

        public String id;
        public String consignor_id;
        public String goods_name;
        public String goods_type;
        public String goods_value;

    }
}
