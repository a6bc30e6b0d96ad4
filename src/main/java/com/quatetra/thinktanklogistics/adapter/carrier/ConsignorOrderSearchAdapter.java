/*
 * Binds published orders to the text row: the route from loading area to receipt area, then goods,
 * vehicle count and freight price with its unit. A visible action button is added, and its taps go
 * to the adapter's child-click listener for the host to act on.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;

import java.util.List;

/** Published orders a carrier can take; the button is a child click. */
public class ConsignorOrderSearchAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {
    public ConsignorOrderSearchAdapter(List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        helper.setText(R.id.tv_title, item.loading_place.area + " → " + item.receipt_place.area);
        // clearing_mode "1" prices per ton; any other value, null included, prices per vehicle, so
        // 120 with mode "2" reads 120元/车.
        helper.setText(R.id.tv_sub, item.goods_name + " " + item.vehicle_count + "车 " + item.freight_price + ("1".equals(item.clearing_mode) ? "元/吨" : "元/车"));
        helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_btn, "抢单");
        helper.addOnClickListener(R.id.tv_btn);
    }
}
