/*
 * Renders carriers in the shared text row with its tick made visible, showing name and phone; the
 * tick follows each item's isSelect flag, which this adapter reads but never changes, since it
 * sets no click listener.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;

import java.util.List;

/** Carriers to choose for a directed order, each with its tick. */
public class SelectCarrierAdapter extends BaseQuickAdapter<CarrierListAllBean.CarrierListBean, BaseViewHolder> {
    public SelectCarrierAdapter(List<CarrierListAllBean.CarrierListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
        // Made visible on each bind because the same item_text layout serves adapters such as
        // MessageAdapter, which never show the tick.
        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        helper.<android.widget.ImageView>getView(R.id.iv_select).setImageResource(item.isSelect ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        helper.setText(R.id.tv_title, item.carrier_name);
        helper.setText(R.id.tv_sub, item.contact_phone);
    }
}
