/*
 * Shows invoice-type dictionary entries with a tick and tax rate and keeps at most one ticked. The
 * constructor installs its own item click listener that clears every isSelect flag, sets the
 * tapped one and redraws, and getSelectedItem reads the choice back.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;

import java.util.List;

/** Invoice types, one of which can be ticked. */
public class SelectInvoiceTypeAdapter extends BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder> {
    public SelectInvoiceTypeAdapter(List<JDictionaryDataBean.DictionaryDataBean> data) {
        super(R.layout.item_text, data);
        // Set in the constructor, so a host that later calls setOnItemClickListener replaces this
        // single-choice behaviour.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (JDictionaryDataBean.DictionaryDataBean bean : getData()) bean.isSelect = false;
                getItem(position).isSelect = true;
                // A full refresh is needed because the previously ticked row, wherever it is, must
                // be redrawn as well.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first item with isSelect set, or null when nothing has been tapped yet.
     */
    public JDictionaryDataBean.DictionaryDataBean getSelectedItem() {
        for (JDictionaryDataBean.DictionaryDataBean bean : getData()) {
            if (bean.isSelect) return bean;
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        helper.<android.widget.ImageView>getView(R.id.iv_select).setImageResource(item.isSelect ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        helper.setText(R.id.tv_title, item.dict_value);
        helper.setText(R.id.tv_sub, "税率 " + item.dict_param);
    }
}
