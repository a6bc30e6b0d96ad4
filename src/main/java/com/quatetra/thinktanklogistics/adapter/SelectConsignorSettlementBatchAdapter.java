/*
 * Lists orders for a settlement batch, each row with a tick that mirrors isSeriesChecked, the
 * order number with goods name, and the freight and tax from its bill. Taps on the tick are
 * reported as child clicks, so the host's child-click listener has to flip isSeriesChecked and
 * refresh the row for the tick to change.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;

import java.util.List;

/** Orders with a tick (a child click) and their freight and tax. */
public class SelectConsignorSettlementBatchAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {
    public SelectConsignorSettlementBatchAdapter(List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        helper.<android.widget.ImageView>getView(R.id.iv_select).setImageResource(item.isSeriesChecked ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        // This only routes taps on iv_select to the adapter's OnItemChildClickListener; with none
        // set, a tap does nothing.
        helper.addOnClickListener(R.id.iv_select);
        helper.setText(R.id.tv_title, item.consignor_order_no + " " + item.goods_name);
        helper.setText(R.id.tv_sub, "运费" + item.bill.monetary_amount + "元 税额" + item.bill.tax_amount + "元");
    }
}
