/*
 * Loads paid consignor orders into a checkable list, keeps a count and tax total of the ticked
 * orders, and sends an invoice application for them. Code 1 loads the list for the checked radio
 * button. Code 2 fetches the invoice type dictionary that opens the chooser dialog. Code 3 submits
 * the application, and its success reloads the list. The chosen type comes back through
 * InvoiceTypeEvent into invoiceType, which the submit step requires; ticks live in each bean's
 * isSeriesChecked.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectConsignorSettlementBatchAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.fragment.InvoiceTypeDialogFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.math.BigDecimal;

/**
 * Paid orders: those not yet invoiced (rb_5, status 2) or already applied for (rb_6, status 5);
 * ticked orders of the first list are applied for together, with the invoice type chosen in
 * InvoiceTypeDialogFragment. The history of applications opens from iv_right.
 */
public class PaidOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar) TextView tvTitleBar;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.rb_5) RadioButton rb5;
    @BindView(R.id.rb_6) RadioButton rb6;
    @BindView(R.id.rg_3) RadioGroup rg3;
    @BindView(R.id.tv_tax_amount) TextView tvTaxAmount;
    @BindView(R.id.iv_select_all) ImageView ivSelectAll;
    @BindView(R.id.tv_select_all) TextView tvSelectAll;
    @BindView(R.id.tv_select_num) TextView tvSelectNum;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.tv_select_invoice) TextView tvSelectInvoice;
    SelectConsignorSettlementBatchAdapter adapter;
    /**
     * Dictionary key of the chosen invoice type; it stays empty until an InvoiceTypeEvent arrives,
     * and while empty it blocks the apply step.
     */
    String invoiceType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_order;
    }

    @Override
    public void initViews() {
        tvTitleBar.setText("已付货单");
        ivRight.setImageResource(R.mipmap.iv_message);
        ivRight.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectConsignorSettlementBatchAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = adapter.getItem(position);
                // Any tapped child toggles that row's tick; the summary is then recomputed from
                // all rows so count, total and select-all icon match.
                bean.isSeriesChecked = !bean.isSeriesChecked;
                adapter.notifyDataSetChanged();
                updateSummary();
            }
        });
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs reloads from the server; ticks live on the old beans, so they do
                // not carry over to the new list.
                loadOrders();
            }
        });
        loadOrders();
    }

    void loadOrders() {
        // If rb_5 is checked, status 2 is requested; otherwise status 5.
        RequestManager.getInstance().request(1, ApiParams.getConsignorOrderList(rb5.isChecked() ? "2" : "5"), this);
    }

    /**
     * Counts ticked rows and sums their tax_amount as BigDecimal; two ticked rows of 1.5 and 2.25
     * show 已选2单 and 税额：3.75元. It returns the count for the select-all toggle.
     */
    int updateSummary() {
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JconsignorOrderListBean.ConsignorOrderListBean bean : adapter.getData()) {
            if (bean.isSeriesChecked) {
                count++;
                total = total.add(new BigDecimal(bean.bill.tax_amount));
            }
        }
        tvSelectNum.setText("已选" + count + "单");
        tvTaxAmount.setText("税额：" + total + "元");
        // The select-all icon is on only when at least one row is ticked and every row is ticked;
        // an empty list keeps it off.
        ivSelectAll.setImageResource(count > 0 && count == adapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        return count;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, PaidOrderHisActivity.class));
                break;
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // If not every row is ticked, all become ticked; otherwise all are cleared. With 2
                // of 3 ticked, all three become ticked; with 3 of 3, all clear; with an empty
                // list, 0 < 0 is false and nothing changes.
                boolean all = updateSummary() < adapter.getItemCount();
                for (JconsignorOrderListBean.ConsignorOrderListBean bean : adapter.getData()) bean.isSeriesChecked = all;
                adapter.notifyDataSetChanged();
                // Called again so the labels show the new ticks; the earlier call only supplied
                // the count before the change.
                updateSummary();
                break;
            case R.id.tv_select_invoice:
                // The type list is fetched on every tap, and its reply opens the chooser dialog.
                RequestManager.getInstance().request(2, ApiParams.dictionary("InvoiceType"), this);
                break;
            case R.id.tv_apply_for_invoice:
                StringBuilder ids = new StringBuilder();
                for (JconsignorOrderListBean.ConsignorOrderListBean bean : adapter.getData()) {
                    // Each ticked id is followed by a comma, so orders 12 and 15 give "12,15,".
                    if (bean.isSeriesChecked) ids.append(bean.id).append(',');
                }
                // Checks run in order: at least one tick, then a chosen type; only then is code 3
                // sent.
                if (ids.length() == 0) ToastUtil.show("请选择至少一个货单");
                else if (invoiceType.isEmpty()) ToastUtil.show("请选择发票类型");
                else RequestManager.getInstance().request(3, ApiParams.invoiceApply(ids.toString(), invoiceType), this);
                break;
        }
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 1) {
            adapter.setNewData(GsonUtils.getGson().fromJson(response.json, JconsignorOrderListBean.class).consignor_order_list);
            updateSummary();
        } else if (response.requestCode == 2) {
            InvoiceTypeDialogFragment dialog = new InvoiceTypeDialogFragment();
            android.os.Bundle args = new android.os.Bundle();
            // The raw reply JSON is handed to the dialog under the key json for the dialog to
            // parse.
            args.putString("json", response.json);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "invoice");
        } else {
            // On code 3 success the current tab's list reloads, and the code 1 reply recomputes
            // the summary.
            ToastUtil.show("开票申请已提交");
            loadOrders();
        }
    }

    /**
     * No thread mode is given, so this runs on whichever thread posts the event.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onInvoiceType(com.quatetra.thinktanklogistics.common.util.bus.BusEvents.InvoiceTypeEvent event) {
        invoiceType = event.invoiceType.dict_key;
        tvSelectInvoice.setText(event.invoiceType.dict_value);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here so the InvoiceTypeEvent posted from the chooser dialog reaches this
        // screen; unregistration happens in onDestroy.
        com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil.unregister(this);
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
