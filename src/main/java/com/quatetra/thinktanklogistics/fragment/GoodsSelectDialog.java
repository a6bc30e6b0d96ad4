/*
 * Reuses a shared list layout and relabels it for goods. Its rows are decoded from the arguments
 * each time the view is created. Every way out closes the dialog: the cancel icon, the add label
 * and a row tap. The arguments bundle must carry a "json" string in the goods-list shape, because
 * it is read directly.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.ui.consignor.SaveGoodsActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The consignor's goods, from the goods list JSON in the "json" argument: a tapped one posts
 * GoodsSelectedEvent; the add button opens SaveGoodsActivity.
 */
public class GoodsSelectDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is layout_invoice_type, so its title and add label are overwritten for goods
        // right after inflating.
        View view = inflater.inflate(R.layout.layout_invoice_type, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("选择货物");
        ((TextView) view.findViewById(R.id.tv_add)).setText("新增货物");
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add screen from this fragment; the dialog then closes rather than
                // waiting for a result.
                startActivity(new Intent(getActivity(), SaveGoodsActivity.class));
                dismiss();
            }
        });
        // Declared final so the item click listener can read rows back through the adapter.
        final BaseQuickAdapter<JGoodsListBean.GoodsListBean, BaseViewHolder> adapter = new BaseQuickAdapter<JGoodsListBean.GoodsListBean, BaseViewHolder>(R.layout.item_text,
                GsonUtils.getGson().fromJson(getArguments().getString("json"), JGoodsListBean.class).goods_list) {
            @Override
            protected void convert(BaseViewHolder helper, JGoodsListBean.GoodsListBean item) {
                // Each row shows goods_name as its title and goods_value as its subtitle.
                helper.setText(R.id.tv_title, item.goods_name);
                helper.setText(R.id.tv_sub, item.goods_value);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // getItem(position) hands the whole GoodsListBean to subscribers, not just its
                // name.
                EventBus.getDefault().post(new BusEvents.GoodsSelectedEvent(adapter.getItem(position)));
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
