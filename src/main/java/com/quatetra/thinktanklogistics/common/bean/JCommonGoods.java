package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

/**
 * Wraps a list of package-level GoodsListBean goods records.
 */
public class JCommonGoods {

    public List<GoodsListBean> goods_list;


}
