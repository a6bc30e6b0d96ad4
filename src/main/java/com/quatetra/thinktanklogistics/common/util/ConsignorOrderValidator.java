/*
 * Checks a shipping order field by field in a fixed order and returns the message of the first
 * rule that fails, or null; validate shows that message as a toast and reports whether the order
 * passed. Some fields are needed only in certain cases, such as delay days for payment mode "2" or
 * tonnage for clearing mode "1".
 */
package com.quatetra.thinktanklogistics.common.util;

import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveBean;

/** The checks a shipping order must pass before it is sent; the first failure is shown. */
public class ConsignorOrderValidator {
    public static boolean validate(JConsignorOrderSaveBean order) {
        String error = check(order);
        if (error != null) ToastUtil.show(error);
        return error == null;
    }

    static String check(JConsignorOrderSaveBean o) {
        if (StringUtil.isEmpty(o.consignor_id)) return "请选择货主";
        if (StringUtil.isEmpty(o.loading_place)) return "请选择装货地";
        if (StringUtil.isEmpty(o.receipt_place)) return "请选择卸货地";
        // Runs only after both places are known to be non-empty, so equals is never called on
        // null.
        if (o.loading_place.equals(o.receipt_place)) return "装货地和卸货地不能相同";
        if (StringUtil.isEmpty(o.goods_id)) return "请选择货物";
        if (StringUtil.isEmpty(o.vehicle_type)) return "请选择车辆类型";
        if (StringUtil.isEmpty(o.vehicle_length)) return "请选择车辆长度";
        if (!positive(o.vehicle_count)) return "请输入车辆数";
        if (StringUtil.isEmpty(o.start_time) || StringUtil.isEmpty(o.end_time)) return "请选择发货日期";
        // The times are compared as strings, which puts them in order only when both share one
        // fixed-width format such as yyyy-MM-dd.
        if (o.end_time.compareTo(o.start_time) < 0) return "发货结束日期不能早于开始日期";
        if (StringUtil.isEmpty(o.loading_start_time) || StringUtil.isEmpty(o.loading_end_time)) return "请选择装货时间";
        if (o.loading_end_time.compareTo(o.loading_start_time) < 0) return "装货结束时间不能早于开始时间";
        if (StringUtil.isEmpty(o.order_deadline_time)) return "请选择接单截止时间";
        if (StringUtil.isEmpty(o.payment_mode)) return "请选择支付方式";
        if ("2".equals(o.payment_mode) && StringUtil.isEmpty(o.payment_time)) return "请选择延迟天数";
        if (StringUtil.isEmpty(o.clearing_mode)) return "请选择结算方式";
        if (!positive(o.freight_price)) return "请输入运费单价";
        if ("1".equals(o.clearing_mode) && !positive(o.goods_count)) return "请输入货物吨数";
        if (StringUtil.isEmpty(o.invoice_type)) return "请选择发票类型";
        // Invoice type "0" needs no billing party; any other type does.
        if (!"0".equals(o.invoice_type) && StringUtil.isEmpty(o.billing_party)) return "请选择开票方";
        if ("1".equals(o.loss_open) && (StringUtil.isEmpty(o.loss_type) || !positive(o.loss_number))) return "请填写途耗";
        return null;
    }

    /**
     * True only for a positive decimal: "0", "-3", "abc", "" and null all fail, while "0.5"
     * passes.
     */
    static boolean positive(String number) {
        try {
            return number != null && new java.math.BigDecimal(number).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
