/*
 * Binds one carrier vehicle into an item_carrier_vehicle_list row: plate, review status text and
 * color, bound driver, and descriptive fields. It also sets the look of three action buttons tv1,
 * tv2 and tv3. Button styling follows verify_status, and tv3's color and border are left alone on
 * the ldkj_carrier channel. Taps on all three buttons are registered as child clicks for the host
 * to tell apart by view id.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleListBean;
import com.quatetra.thinktanklogistics.common.util.AppChannel;

import java.util.List;

public class CarrierVehicleListAdapter extends BaseQuickAdapter<JCarrierVehicleListBean.VehicleListBean, BaseViewHolder> {


    /**
     * The list is raw, but each element must be a VehicleListBean, since convert receives items
     * cast to that type.
     */
    public CarrierVehicleListAdapter(@Nullable List data) {
        super(R.layout.item_carrier_vehicle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JCarrierVehicleListBean.VehicleListBean item) {
        bindVehicle(helper, item);
    }

    protected void bindVehicle(BaseViewHolder helper, JCarrierVehicleListBean.VehicleListBean vehicleListBean) {
        helper.setText(R.id.vehicle_number, vehicleListBean.vehicle_number);
        // Status 1 means under review and 2 means approved; any other value, 0 included, shows the
        // failed label.
        helper.setText(R.id.verify_status,
                vehicleListBean.verify_status == 1 ? "审核中" : (vehicleListBean.verify_status == 2 ? "审核通过" : "审核失败")
        );
        // Only approved vehicles get the main tone color; every other status is grey.
        helper.setTextColor(R.id.verify_status, vehicleListBean.verify_status == 2 ? MyApplication.getColorRes(R.color.colorMainTone) : MyApplication.getColorRes(R.color.color_9));

        // A null or empty driver name shows the not-bound placeholder instead.
        helper.setText(R.id.driver_name, "绑定司机：" + (vehicleListBean.driver_name != null && !vehicleListBean.driver_name.isEmpty() ? vehicleListBean.driver_name : "未绑定司机"));
        helper.setText(R.id.vehicle_type, "车辆类型：" + vehicleListBean.vehicle_type);
        helper.setText(R.id.vehicle_energy_type, "能源类型：" + vehicleListBean.vehicle_energy_type);
        helper.setText(R.id.vehicle_weight, "车辆总质量：" + vehicleListBean.vehicle_weight);
        helper.setText(R.id.create_time, "添加时间：" +vehicleListBean.create_time);
        helper.setText(R.id.verify_note, "备注信息：" +vehicleListBean.verify_note);

        {
            // tv1 is highlighted only for status 3, the failed case; every other status gets the
            // grey C6 text and border.
            helper.setTextColor(R.id.tv1, vehicleListBean.verify_status == 3 ? MyApplication.getColorRes(R.color.colorMainTone) : MyApplication.getColorRes(R.color.color_C6));
            helper.setBackgroundRes(R.id.tv1, vehicleListBean.verify_status == 3 ? R.drawable.shape_rounded_border : R.drawable.shape_rounded_border_c6);

            // On the ldkj_carrier channel tv3's color and background are not set here, so they
            // come from the layout or the row's previous binding.
            if (!AppChannel.getChannel().equals("ldkj_carrier")) {
                helper.setTextColor(R.id.tv3, vehicleListBean.verify_status == 2 ? MyApplication.getColorRes(R.color.colorMainTone) : MyApplication.getColorRes(R.color.color_C6));
            }

            if (!AppChannel.getChannel().equals("ldkj_carrier")) {
                helper.setBackgroundRes(R.id.tv3, vehicleListBean.verify_status == 2 ? R.drawable.shape_rounded_border : R.drawable.shape_rounded_border_c6);
            }

            // The label depends only on driver_id: a non-empty id offers unbinding, and a null or
            // empty id offers binding, whatever the channel.
            helper.setText(R.id.tv3, vehicleListBean.driver_id != null && !vehicleListBean.driver_id.isEmpty() ? "解绑司机" : "绑定司机");
        }

        helper.addOnClickListener(R.id.tv1);
        helper.addOnClickListener(R.id.tv2);
        helper.addOnClickListener(R.id.tv3);
    }
}
