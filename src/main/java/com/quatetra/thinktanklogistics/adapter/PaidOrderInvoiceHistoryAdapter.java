/*
 * Shows each order's number with an invoice state and, below it, the invoice type name and tax
 * amount read from the order's bill; this adapter adds no click handling.
 */
package com.quatetra.thinktanklogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;

import java.util.List;

/** Orders whose invoice was applied for or issued. */
public class PaidOrderInvoiceHistoryAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {
    public PaidOrderInvoiceHistoryAdapter(List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        // order_status 6 appends the issued label; any other status, such as 5, shows as still
        // being invoiced.
        helper.setText(R.id.tv_title, item.consignor_order_no + (item.order_status == 6 ? " 已开票" : " 开票中"));
        helper.setText(R.id.tv_sub, item.bill.invoice_type_name + " 税额" + item.bill.tax_amount + "元");
    }
}
