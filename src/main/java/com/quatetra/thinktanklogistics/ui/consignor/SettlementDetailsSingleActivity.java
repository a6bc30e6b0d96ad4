/*
 * Shows one consignor order's settlement figures. On start it shows or hides the confirm button
 * from an intent flag and requests the order's details. The reply is parsed and written as one
 * multi-line text, and a failed request shows the server's message in a toast.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** One order's settlement figures, for the "consignor_order_id" extra. */
public class SettlementDetailsSingleActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar("结算详情");
        // Hidden unless the starting intent sets "isShowConfirm" to true; a missing extra counts
        // as false.
        findViewById(R.id.tv_submit).setVisibility(getIntent().getBooleanExtra("isShowConfirm", false) ? View.VISIBLE : View.GONE);
        // With this as the callback, the reply, tagged with request code 1, arrives in
        // onRequestSuccess or onRequestError below.
        RequestManager.getInstance().request(1, ApiParams.orderDetail(getIntent().getStringExtra("consignor_order_id")), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // The figures are joined with line breaks into the single tv_status view: order number,
        // goods, loading → receipt address, then freight and tax amounts from the bill, each
        // followed by "元".
        JConsignorOrderBean.ConsignorOrderBean order = GsonUtils.getGson().fromJson(response.json, JConsignorOrderBean.class).consignor_order;
        ((TextView) findViewById(R.id.tv_status)).setText("货单号：" + order.consignor_order_no
                + "\n货物：" + order.goods_name + "\n" + order.loading_place.address + " → " + order.receipt_place.address
                + "\n运费：" + order.bill.monetary_amount + "元\n税额：" + order.bill.tax_amount + "元");
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
