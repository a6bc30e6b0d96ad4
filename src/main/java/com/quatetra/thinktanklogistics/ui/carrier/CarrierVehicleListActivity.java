/*
 * Lists the carrier's vehicles and deletes one when its tv2 child is tapped. Code 1 loads the list
 * into the adapter. Code 2 is the delete, and its success starts a reload so the removed row
 * disappears.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierVehicleListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/** The carrier's vehicles; a vehicle's delete button removes it. */
public class CarrierVehicleListActivity extends BaseActivity {
    CarrierVehicleListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setTitleBar("管理车辆");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarrierVehicleListAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the tv2 child acts; taps on any other child id are ignored.
                if (view.getId() == R.id.tv2) {
                    // The delete sends the vehicle_id of the row at the tapped position; that row
                    // stays until the reload that follows success.
                    RequestManager.getInstance().request(2, ApiParams.deleteVehicle(adapter.getItem(position).vehicle_id), CarrierVehicleListActivity.this);
                }
            }
        });
        RequestManager.getInstance().request(1, ApiParams.vehicleList(), this);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent response) {
        if (response.requestCode == 1) {
            adapter.setNewData(GsonUtils.getGson().fromJson(response.json, JCarrierVehicleListBean.class).vehicle_list);
        } else {
            // Code 2 replies are not parsed; a successful delete only starts a fresh list load.
            RequestManager.getInstance().request(1, ApiParams.vehicleList(), this);
        }
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent error) {
        // A failure of either request is only shown as a toast; the list keeps its current rows.
        ToastUtil.show(error.message);
    }
}
