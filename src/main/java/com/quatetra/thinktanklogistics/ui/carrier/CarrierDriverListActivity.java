/*
 * Shows the carrier's driver orders in a list and lets each row's buttons act on its order.
 * Request code 1 loads the list and fills the adapter. Code 2 advances an order's transport, and
 * its success starts a fresh code 1 load so the row shows the new status. For each tapped child
 * view, the click listener picks one of three actions: a dialog with the order code, the detail
 * screen, or the advance request.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierDriverOrderAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** The drivers' transport orders; each order's button loads or unloads it, or views it once unloaded; its QR icon shows the order's code. */
public class CarrierDriverListActivity extends BaseActivity {
    /**
     * Created in initViews with no data; every successful list load replaces all of its rows
     * through setNewData.
     */
    CarrierDriverOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setTitleBar("管理司机");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarrierDriverOrderAdapter(null, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the adapter's current data, so this is the order whose child
                // view was tapped.
                JCarrierDriverOrderListBean.VehicleOrderListBean item = adapter.getItem(position);
                // The QR icon is checked first, so a tap on it never advances or opens the order,
                // whatever its status.
                if (view.getId() == R.id.iv_green_qr_code) {
                    new AlertDialog.Builder(CarrierDriverListActivity.this).setTitle("货单码").setMessage(item.consignor_order.id).setPositiveButton("确定", null).show();
                } else if (item.transport_status == 4) {
                    // Status 4 opens the detail screen keyed by the consignor order id, not by
                    // this transport order's own id.
                    startActivity(new Intent(CarrierDriverListActivity.this, CarrierConsignorOrderDetailActivity.class).putExtra("id", item.consignor_order.id));
                } else {
                    // Any other child tap on an order not in status 4 asks the server to advance
                    // it, using the transport order's own id.
                    RequestManager.getInstance().request(2, ApiParams.advanceTransport(item.id), CarrierDriverListActivity.this);
                }
            }
        });
        // Initial load uses code 1, which is how onRequestSuccess tells this reply apart from
        // advance replies.
        RequestManager.getInstance().request(1, ApiParams.driverOrderList(), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        // Any code other than 1 is an advance reply; it is not parsed, only followed by a reload.
        if (response.requestCode == 1) {
            adapter.setNewData(GsonUtils.getGson().fromJson(response.json, JCarrierDriverOrderListBean.class).vehicle_order_list);
        } else {
            RequestManager.getInstance().request(1, ApiParams.driverOrderList(), this);
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        ToastUtil.show(error.message);
    }
}
