/*
 * Shows a list of consignor orders in a RecyclerView. initViews sets the title, sets up an empty
 * adapter, then sends one list request whose success response fills the adapter. initRecyclerView
 * must run before the request so that adapter is non-null when onRequestSuccess arrives.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.PaidOrderInvoiceHistoryAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 开票历史记录
 */

public class PaidOrderHisActivity extends BaseActivity {
    public PaidOrderInvoiceHistoryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @Override
    public void initViews() {
        tvTitleBar.setText("开票历史记录");
        initRecyclerView();
        // Sends request code 16777349 with the literal filter "5,6"; results come back through
        // onRequestSuccess or onRequestError on this activity.
        RequestManager.getInstance().request(16777349, ApiParams.getConsignorOrderList("5,6"), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getDivider ignores position, so every row gets the same divider built from fixed
        // arguments.
        recyclerView.addItemDecoration(new Y_DividerItemDecoration(this) {
            @Override
            public Y_Divider getDivider(int position) {
                return new Y_DividerBuilder().setBottomSideLine(true, 0,14.5f,0f,0f).create();
            }
        });
        // Starts with null data; rows appear only when onRequestSuccess calls setNewData.
        adapter = new PaidOrderInvoiceHistoryAdapter(null);
        adapter.openLoadAnimation();            //打开加载动画,默认为渐显效果
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_order_his;
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestError(final ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.show(event.message);
    }

    @Override
    public void onRequestSuccess(final ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        // Every success event is parsed as a JconsignorOrderListBean without checking requestCode.
        // The parsed consignor_order_list replaces whatever the adapter held before.
        JconsignorOrderListBean result = GsonUtils.getGson().fromJson(event.json, JconsignorOrderListBean.class);
        adapter.setNewData(result.consignor_order_list);
    }
}
