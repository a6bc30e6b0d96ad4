/*
 * Binds one driver order into an item_driver_order row, reading almost every field from the
 * order's consignor_order and falling back to an empty string when that order is null. Transport
 * status decides which icons, distance line and address detail appear. The mode fixed at
 * construction picks one of two layouts. Mode 1 gives an in-progress view whose action button is
 * labelled by transport status. Any other mode gives a history view with a status label, consignor
 * name, date and an evaluate button. Taps on tv_btn and the QR icon are registered as child clicks
 * for the hosting screen to handle.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean;
import com.quatetra.thinktanklogistics.common.util.StringUtil;

import java.util.List;

public class CarrierDriverOrderAdapter extends BaseQuickAdapter<JCarrierDriverOrderListBean.VehicleOrderListBean, BaseViewHolder> {

    /**
     * Set once in the constructor; 1 selects the in-progress presentation, and any other value
     * selects the history presentation.
     */
    int mode;

    public CarrierDriverOrderAdapter(@Nullable List<JCarrierDriverOrderListBean.VehicleOrderListBean> data, int mode) {
        super(R.layout.item_driver_order, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JCarrierDriverOrderListBean.VehicleOrderListBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, JCarrierDriverOrderListBean.VehicleOrderListBean bean) {
        // Returns before touching any view, so a null row keeps whatever its views last showed.
        if (bean == null) return;

        ImageView iv_order_type = helper.getView(R.id.iv_order_type);

        // Only consignor order type 1 gets the general icon; any other type, or a missing
        // consignor order, gets the directional icon.
        iv_order_type.setImageResource(bean.consignor_order != null && bean.consignor_order.consignor_order_type == 1 ? R.mipmap.iv_order_general : R.mipmap.iv_order_directional);
        // The test "status at most 4 and not 2" is shared by the icon, QR code, distance and
        // address lines: statuses 1, 3 and 4 pass, while 2 and 5 and above fail.
        iv_order_type.setVisibility(bean.transport_status <= 4 && bean.transport_status != 2 ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.iv_green_qr_code, bean.transport_status <= 4 && bean.transport_status != 2);
        helper.setVisible(R.id.ll_distance, bean.transport_status <= 4 && bean.transport_status != 2);

        helper.setText(R.id.tv_goods_date, "发货日期：" + (bean.consignor_order != null ? (bean.consignor_order.start_date + "-" + bean.consignor_order.end_date) : ""));

        helper.setText(R.id.tv_loading_place_area, StringUtil.formatArea(bean.consignor_order != null ? bean.consignor_order.loading_place.area : ""));
        // For statuses 1, 3 and 4 the address line shows only the area. For other statuses it
        // shows the area with the street address appended, both passed through formatAddress.
        helper.setText(R.id.tv_loading_place_address, bean.transport_status <= 4 && bean.transport_status != 2 ? StringUtil.formatAddress(bean.consignor_order != null ? bean.consignor_order.loading_place.area : "") :
                StringUtil.formatAddress(bean.consignor_order != null ? bean.consignor_order.loading_place.area + bean.consignor_order.loading_place.address : ""));
        helper.setText(R.id.tv_receipt_place_area, StringUtil.formatArea(bean.consignor_order != null ? bean.consignor_order.receipt_place.area : ""));
        helper.setText(R.id.tv_receipt_place_address, bean.transport_status <= 4 && bean.transport_status != 2 ? StringUtil.formatAddress(bean.consignor_order != null ? bean.consignor_order.receipt_place.area : "") :
                StringUtil.formatAddress(bean.consignor_order != null ? bean.consignor_order.receipt_place.area + bean.consignor_order.receipt_place.address : ""));
        helper.setText(R.id.tv_distance, "距离装货地" + (bean.consignor_order != null ? bean.consignor_order.loading_distance : "") + "公里，" + "货运距离" + (bean.consignor_order != null ? bean.consignor_order.haul_distance : "") + "公里");
        helper.setText(R.id.tv_goods, bean.consignor_order != null ? bean.consignor_order.goods_name : "");
        helper.setText(R.id.tv_monetary_amount, bean.consignor_order != null ? bean.consignor_order.freight_price + ("1".equals(bean.consignor_order.clearing_mode) ? "元/吨" : "元/车") : "");

        helper.addOnClickListener(R.id.tv_btn);
        helper.addOnClickListener(R.id.iv_green_qr_code);

        // Status 1, 3 and 4 map to load, unload and view labels; any other status leaves the
        // button text empty.
        if (mode == 1) {
            String text = "";
            if (bean.transport_status == 1) {
                text = "装车";
            } else if (bean.transport_status == 3) {
                text = "卸货";
            } else if (bean.transport_status == 4) {
                text = "查看";
            }
            helper.setText(R.id.tv_btn, text);
            boolean isVisible = true;
            // Statuses 1 to 5 show the button. Status 6 shows it only while evaluation_consignor
            // is not 1. Status 7 and above hide it.
            if (bean.transport_status == 1 ||
                    bean.transport_status == 2 ||
                    bean.transport_status == 3 ||
                    bean.transport_status == 4 ||
                    bean.transport_status == 5) {
                isVisible = true;
            } else if (bean.transport_status == 6 && bean.evaluation_consignor != 1) {
                //已签收且未评价
                isVisible = true;
            } else {
                isVisible = false;
            }
            helper.setVisible(R.id.tv_btn, isVisible);
        } else {
            // The evaluate button needs a consignor order with order_status of at least 4 and
            // evaluation_consignor exactly 0.
            helper.setText(R.id.tv_btn, "评价");
            helper.setVisible(R.id.tv_btn, bean.consignor_order != null && bean.consignor_order.order_status >= 4 && bean.evaluation_consignor == 0);

            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.tv_name, true);
            helper.setVisible(R.id.tv_date, true);
            // Maps status 2, 5, 6, 7 and 8 to rejected-loading, rejected-signing, signed,
            // cancelled and exception labels; every other status shows an empty label.
            helper.setText(R.id.tv_status, bean.transport_status == 2 ? "装车驳回" : (bean.transport_status == 5 ? "签收驳回" : (bean.transport_status == 6 ? "已签收" : (bean.transport_status == 7 ? "已取消" : (bean.transport_status == 8 ? " 异常单" : "")))));
            helper.setText(R.id.tv_name, bean.consignor_order != null ? bean.consignor_order.consignor_name : "");
            helper.setText(R.id.tv_date, "发货日期：" + (bean.consignor_order != null ? bean.consignor_order.start_date + "-" + bean.consignor_order.end_date : ""));
        }
    }
}
