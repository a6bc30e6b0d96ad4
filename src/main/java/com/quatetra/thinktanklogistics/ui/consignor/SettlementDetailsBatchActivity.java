/*
 * Batch settlement for a consignor: it loads the orders with status "7", lets the user tick them,
 * and sends all ticked ids in one settlement request. Ticking is done by a child-view click and a
 * row tap opens the single-order details, so the two actions never clash. Every change of the
 * ticks runs updateSummary, which rebuilds the count, the id string and the exact BigDecimal total
 * from the adapter data. When the batch request succeeds it posts a RefreshEvent and closes.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectConsignorSettlementBatchAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class SettlementDetailsBatchActivity extends BaseActivity {

    /**
     * 视图
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_tax_amount_hint)
    TextView tvAllTaxAmountHint;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_all_tax_amount)
    TextView tvAllTaxAmount;
    @BindView(R.id.tv_apply_for_invoice)
    TextView tvApplyForInvoice;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * 适配器
     */
    SelectConsignorSettlementBatchAdapter adapter;

    /**
     * 选中的数量
     */
    int selectedCount = 0;

    /**
     * 选中的id
     */
    String selectedIds = "";

    /**
     * 选中的金额
     */
    BigDecimal totalAmount = new BigDecimal("0");

    /**
     * The recycler view and adapter are set up before the list request, so the reply always finds
     * an adapter to fill.
     */
    @Override
    public void initViews() {
        tvTitleBar.setText("批量结算");

        initRecyclerView();
        loadOrderList();
    }

    /**
     * 初始化适配器
     */
    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectConsignorSettlementBatchAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A tap on the row body only views the order in SettlementDetailsSingleActivity,
            // passing isShowConfirm and type both false. It does not change its tick.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(SettlementDetailsBatchActivity.this, SettlementDetailsSingleActivity.class);
                intent.putExtra("consignor_order_id", bean.id);
                intent.putExtra("isShowConfirm", false);
                intent.putExtra("type", false);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                if (bean.isSeriesChecked) {
                    bean.isSeriesChecked = false;
                } else {
                    bean.isSeriesChecked = true;
                }
                adapter.notifyDataSetChanged();
                updateSummary();
            }
        });
    }

    /**
     * 加载发货单列表
     */
    void loadOrderList() {
        // Asks only for orders with status "7"; the reply is handled in onRequestSuccess under 16777320.
        RequestManager.getInstance().request(16777320, ApiParams.consignorOrderListByStatus("7"), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        // 16777319 is the batch settlement and 16777320 is the order list; each reply is routed by
        // these codes.
        switch (event.requestCode) {
            case 16777319:  //批量申请结算
                EventBus.getDefault().post(new BusEvents.RefreshEvent());
                finish();
                break;
            case 16777320:  //发货单列表
                JconsignorOrderListBean listBean = GsonUtils.getGson().fromJson(event.json, JconsignorOrderListBean.class);
                adapter.setNewData(listBean.consignor_order_list);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.show(event.message);
    }


    /**
     * 更新选择状态和汇总价格
     */
    void updateSummary() {
        selectedCount = 0;
        totalAmount = new BigDecimal("0");
        selectedIds = "";
        List<JconsignorOrderListBean.ConsignorOrderListBean> list = adapter.getData();
        for (JconsignorOrderListBean.ConsignorOrderListBean bean : list) {
            if (bean.isSeriesChecked) {
                selectedCount += 1;
                selectedIds += bean.id + ",";
                totalAmount = totalAmount.add(new BigDecimal(bean.bill.monetary_amount).add(new BigDecimal(bean.bill.tax_amount)));
            }
        }
        tvAllTaxAmount.setText(totalAmount + "元");
        ivSelect.setImageResource(selectedCount == adapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        tvSelect.setText(selectedCount == adapter.getItemCount() ? "取消" : "全选");
    }

    /**
     * 设置所有的勾选状态
     */
    void setAllSelected(boolean isSelect) {
        List<JconsignorOrderListBean.ConsignorOrderListBean> list = adapter.getData();
        for (JconsignorOrderListBean.ConsignorOrderListBean bean : list) {
            bean.isSeriesChecked = isSelect;
        }
        adapter.notifyDataSetChanged(); //刷新显示
        updateSummary();
    }

    @OnClick({R.id.iv_left, R.id.iv_select, R.id.tv_select, R.id.tv_apply_for_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_select:
            case R.id.tv_select:
                // Same toggle rule as the carrier screen: it does nothing on an empty list, clears
                // all when every row is ticked, and otherwise ticks all.
                if (adapter.getItemCount() > 0) {
                    if (selectedCount == adapter.getItemCount()) {
                        setAllSelected(false);
                    } else {
                        setAllSelected(true);
                    }
                }
                break;
            // The check uses selectedIds rather than selectedCount; it is non-empty exactly when
            // at least one order is ticked, and it is sent as built, trailing comma included.
            case R.id.tv_apply_for_invoice:
                //点击批量申请结算
                if (!StringUtil.isEmpty(selectedIds)) {
                    RequestManager.getInstance().request(16777319,
                            ApiParams.batchBillApply(selectedIds),
                            this);
                } else {
                    ToastUtil.show("请选择至少一个发货单结算");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_details_batch;
    }
}
