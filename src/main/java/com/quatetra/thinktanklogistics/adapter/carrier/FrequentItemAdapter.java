/*
 * Shows each frequent route as its loading place, an arrow and its receipt place in the shared
 * text row; only the title is set and the subtitle is left untouched.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;

import java.util.List;

/** One frequent route per row. */
public class FrequentItemAdapter extends BaseQuickAdapter<JDriverFrequentBean.FrequentListBean, BaseViewHolder> {
    public FrequentItemAdapter(List<JDriverFrequentBean.FrequentListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDriverFrequentBean.FrequentListBean item) {
        helper.setText(R.id.tv_title, item.loading_place + " → " + item.receipt_place);
    }
}
