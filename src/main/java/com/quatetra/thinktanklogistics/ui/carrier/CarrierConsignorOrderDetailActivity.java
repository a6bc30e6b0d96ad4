/*
 * Loads one published order by the "id" extra and lets the carrier accept it. initViews keeps the
 * id, relabels submit as 接单, wires it to request 2 and sends request 1 for the detail.
 * onRequestSuccess branches on the request code: the reply to 1 fills the status text with the
 * order's number, consignor, goods, loading and unloading places, vehicles and freight, and any
 * other code shows the reply's message and closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** A published order, for the "id" extra, which the carrier can take for one of its vehicles. */
public class CarrierConsignorOrderDetailActivity extends BaseActivity {
    /**
     * Set in initViews and reused by the take-order click, so both requests name the same order.
     */
    String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    @Override
    public void initViews() {
        setTitleBar("货单详情");
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_submit)).setText("接单");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestManager.getInstance().request(2, ApiParams.takeOrder(id), CarrierConsignorOrderDetailActivity.this);
            }
        });
        RequestManager.getInstance().request(1, ApiParams.orderDetail(id), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // Only the detail request uses code 1; the take-order reply, code 2, falls to the else
        // branch.
        if (response.requestCode == 1) {
            // The freight unit depends on clearing_mode: "1" gives per ton, anything else per
            // vehicle, so a price of 300 with mode "1" reads "运费：300元/吨" and with mode "2" reads
            // "运费：300元/车".
            JConsignorOrderBean.ConsignorOrderBean o = GsonUtils.getGson().fromJson(response.json, JConsignorOrderBean.class).consignor_order;
            ((TextView) findViewById(R.id.tv_status)).setText("货单号：" + o.consignor_order_no + "\n货主：" + o.consignor_name
                    + "\n货物：" + o.goods_name + "\n装货：" + o.loading_place.area + " " + o.loading_place.address
                    + "\n卸货：" + o.receipt_place.area + " " + o.receipt_place.address
                    + "\n车辆：" + o.vehicle_count + "车 " + o.vehicle_type + " " + o.vehicle_length
                    + "\n运费：" + o.freight_price + (o.clearing_mode.equals("1") ? "元/吨" : "元/车"));
        } else {
            ToastUtil.show(GsonUtils.getGson().fromJson(response.json, BaseBean.class).msg);
            // The screen closes after the take-order reply whatever its message says.
            finish();
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
