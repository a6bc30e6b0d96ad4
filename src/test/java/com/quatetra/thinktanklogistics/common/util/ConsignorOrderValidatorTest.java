/*
 * Checks that ConsignorOrderValidator.check returns null for a complete order and otherwise the
 * message of the first rule it breaks. Each case starts from complete() and changes one or two
 * fields, so each expected message can come only from those changes.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules an order must pass before FahuoFragment sends it. */
public class ConsignorOrderValidatorTest {
    /**
     * Fills every field the rules read. It chooses payment mode 1, clearing mode 2, invoice type 0
     * and loss_open 0, which the last test shows need no further fields.
     */
    static JConsignorOrderSaveBean complete() {
        JConsignorOrderSaveBean o = new JConsignorOrderSaveBean();
        o.consignor_id = "c1";
        o.loading_place = "p1";
        o.receipt_place = "p2";
        o.goods_id = "g1";
        o.vehicle_type = "1";
        o.vehicle_length = "2";
        o.vehicle_count = "1";
        // Start and end on the same day pass, so only an end before the start is refused.
        o.start_time = o.end_time = "2026-12-28";
        o.loading_start_time = o.loading_end_time = o.order_deadline_time = "2026-12-28 08";
        o.payment_mode = "1";
        o.clearing_mode = "2";
        o.freight_price = "1500";
        o.invoice_type = "0";
        o.loss_open = "0";
        return o;
    }

    @Test
    public void completeOrderPassesAndTheFirstGapIsNamed() {
        assertNull(ConsignorOrderValidator.check(complete()));
        JConsignorOrderSaveBean o = complete();
        o.consignor_id = "";
        // With both fields missing the consignor message wins, so an empty string counts as
        // missing and the consignor is checked before the goods.
        o.goods_id = null;
        assertEquals("请选择货主", ConsignorOrderValidator.check(o));
    }

    @Test
    public void placesAndDatesMustBeInOrder() {
        JConsignorOrderSaveBean o = complete();
        o.receipt_place = "p1";
        assertEquals("装货地和卸货地不能相同", ConsignorOrderValidator.check(o));
        o = complete();
        o.end_time = "2026-12-27";
        assertEquals("发货结束日期不能早于开始日期", ConsignorOrderValidator.check(o));
        o = complete();
        o.loading_end_time = "2026-12-28 07";
        assertEquals("装货结束时间不能早于开始时间", ConsignorOrderValidator.check(o));
    }

    @Test
    public void amountsMustBePositiveNumbers() {
        JConsignorOrderSaveBean o = complete();
        // Zero is refused with the same message as a missing count.
        o.vehicle_count = "0";
        assertEquals("请输入车辆数", ConsignorOrderValidator.check(o));
        o = complete();
        // The comma keeps 1,500 from parsing as a number, and it is reported like a missing price.
        o.freight_price = "1,500";
        assertEquals("请输入运费单价", ConsignorOrderValidator.check(o));
    }

    @Test
    public void choicesBringTheirDependentFields() {
        JConsignorOrderSaveBean o = complete();
        o.payment_mode = "2";
        assertEquals("请选择延迟天数", ConsignorOrderValidator.check(o));
        o = complete();
        o.clearing_mode = "1";
        assertEquals("请输入货物吨数", ConsignorOrderValidator.check(o));
        o = complete();
        o.invoice_type = "1";
        assertEquals("请选择开票方", ConsignorOrderValidator.check(o));
        o = complete();
        o.loss_open = "1";
        o.loss_type = "1";
        assertEquals("请填写途耗", ConsignorOrderValidator.check(o));
    }
}
