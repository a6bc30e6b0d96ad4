/*
 * Shows the loading and receipt details, amount and balance of one consignor order passed in by
 * Intent. The user can then either open MyWalletActivity or freeze the freight for the order.
 * initViews reads the order and renders it with bindData, and the confirm button compares amount
 * with balance each time it is tapped. Coming back to the screen via onRestart refetches the data;
 * the response replaces orderBean and re-renders. A successful freeze posts an OrderStatusEvent on
 * the bus and closes the screen, also closing SelectCarrierActivity when the caller set isCarrier.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveResultBean;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.MyWalletActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class PayDataActivity extends BaseActivity {
    @BindView(R.id.loading_contact)
    TextView loadingContact;
    @BindView(R.id.loading_mobile)
    TextView loadingMobile;
    @BindView(R.id.loading_address)
    TextView loadingAddress;
    @BindView(R.id.receipt_contact)
    TextView receiptContact;
    @BindView(R.id.receipt_mobile)
    TextView receiptMobile;
    @BindView(R.id.receipt_address)
    TextView receiptAddress;
    @BindView(R.id.vehicle_count)
    TextView vehicleCount;
    @BindView(R.id.invoice_type_name)
    TextView invoiceTypeName;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The order being shown; null until initViews runs, and replaced by each successful refresh
     * from onRestart.
     */
    JConsignorOrderSaveResultBean.ConsignorOrderBean orderBean;
    /**
     * Read from the "isCarrier" Intent extra, defaulting to false.
     */
    private boolean isCarrier = false;

    @OnClick({R.id.tv_confirm, R.id.t_view, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // t_view is bound to this handler, but its click does nothing.
            case R.id.t_view:
                break;
            case R.id.tv_confirm:
                if (null != orderBean) {
                    // The decision is recomputed from the current orderBean, so it matches the
                    // label bindData last set. For example, amount "120.00" with balance "100"
                    // gives true and opens the wallet, while amount "80" with balance "100" sends
                    // the freeze request with the order id.
                    if(isBalanceInsufficient(orderBean.amount, orderBean.balance)){
                        //充值吧 去钱包
                        Intent intent = new Intent(PayDataActivity.this, MyWalletActivity.class);
                        startActivity(intent);
                    }else{
                        //冻结运费  并发货
                        RequestManager.getInstance().request(16777623, ApiParams.freezeFreight(orderBean.id), PayDataActivity.this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {

        isCarrier = getIntent().getBooleanExtra("isCarrier", false);

        // Not null-checked here, and bindData dereferences it at once, so the caller must supply
        // this extra.
        orderBean = (JConsignorOrderSaveResultBean.ConsignorOrderBean) getIntent().getSerializableExtra("consignor_order");

        bindData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_data;
    }


    
    @Override
    protected void onRestart() {
        super.onRestart();
        //获取余额
        RequestManager.getInstance().request(16777625, ApiParams.getBalance(), this);
    }

    /**
     * Returns true only when amount is strictly greater than balance. The comparison is by
     * BigDecimal value, so "100" and "100.00" count as equal and give false. A null or
     * non-numeric string throws.
     */
    public boolean isBalanceInsufficient(String amount, String balance) {
        BigDecimal amountValue = new BigDecimal(amount);
        BigDecimal balanceValue = new BigDecimal(balance);
        return amountValue.compareTo(balanceValue) > 0;
    }

    @Override
    public void onRequestSuccess(final ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        switch (event.requestCode) {
            // After a successful freeze, the bus event carries the literal status 2 to listeners
            // elsewhere before this screen closes.
            case 16777623://发货
                if(isCarrier){
                    SelectCarrierActivity.finishInstance();
                }
                EventBus.getDefault().post(new BusEvents.OrderStatusEvent(2));
                finish();

                break;
            case 16777625://获取信息
                JConsignorOrderSaveResultBean result = GsonUtils.getGson().fromJson(event.json, JConsignorOrderSaveResultBean.class);
                // Keeps the old order on screen if the response lacks consignor_order.
                if(null != result && result.consignor_order != null){
                    orderBean = result.consignor_order;
                    bindData();
                }
                break;
        }
    }

    @Override
    public void onRequestError(final ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.show(event.message);
    }

    void bindData(){
        loadingAddress.setText(orderBean.loading_place.address);
        loadingContact.setText(orderBean.loading_place.contact);
        loadingMobile.setText(orderBean.loading_place.mobile);
        receiptAddress.setText(orderBean.receipt_place.address);
        receiptContact.setText(orderBean.receipt_place.contact);
        receiptMobile.setText(orderBean.receipt_place.mobile);
        vehicleCount.setText(orderBean.vehicle_count+"车");
        invoiceTypeName.setText(orderBean.invoice_type_name);
        amount.setText(orderBean.amount+"元");
        balance.setText(orderBean.balance+"元");

        // The button label follows the same comparison the click handler uses, so tapping it does
        // what the label shows.
        tvConfirm.setText(isBalanceInsufficient(orderBean.amount, orderBean.balance) ? "充值" : "冻结运费并发货");
    }
}
