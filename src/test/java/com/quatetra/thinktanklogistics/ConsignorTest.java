/*
 * Exercises the consignor's order flow by driving real screens through the shared AppTest helpers,
 * then checks both the UI and the records the test server keeps in server.orders. The two publish
 * helpers carry most tests. They fill the home form field by field, confirm each picker through
 * pick, and return the Intent that submission starts, which the test then opens itself. Orders are
 * read as the last entry of server.orders, so each check sees the record its own steps just added.
 */
package com.quatetra.thinktanklogistics;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.quatetra.thinktanklogistics.ui.MyWalletActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PaidOrderActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PaidOrderHisActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PayDataActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SaveGoodsActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SelectCarrierActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SettlementDetailsBatchActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SettlementDetailsSingleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyEnterpriseActivity;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's side: publishing an order from FahuoFragment, paying it, deleting it, invoicing and settling. */
public class ConsignorTest extends AppTest {
    /** Taps a form field and confirms its picker at the first row, as the user would. */
    static void pick(Activity home, int field) throws InterruptedException {
        // Opening the field should show a picker with a tv_finish button. Waiting for that button
        // before clicking it avoids tapping a view that is not yet in the hierarchy.
        click(home, field);
        waitFor("picker of " + home.getResources().getResourceEntryName(field), () -> home.findViewById(R.id.tv_finish) != null);
        click(home, R.id.tv_finish);
    }

    /** Fills in and submits a first-tab order; returns the started pay screen. */
    static Intent publish(Activity home, String price) throws Exception {
        // Tab 0 with advance payment is expected to lead to PayDataActivity. Directed or delayed
        // orders use the longer overload.
        return publish(home, price, 0, false, PayDataActivity.class);
    }

    /** Fills in and submits an order on the tab given, paid in advance or, when delayed, after the first payment time. */
    static Intent publish(Activity home, String price, int tab, boolean delayed, Class<?> next) throws Exception {
        ((TabLayout) home.findViewById(R.id.tl_optional_courses_indicator)).getTabAt(tab).select();
        // Submitting the still-empty form first checks that the loading place is the first field
        // validated.
        click(home, R.id.tv_next);
        waitToast("请选择装货地");
        // Both places follow the same flow. The place list opens as its own activity, its first
        // row is chosen, and the wait confirms the list closes itself after the choice.
        for (int field : new int[]{R.id.tv_select_loading, R.id.tv_select_receipt}) {
            click(home, field);
            Activity places = next(home);
            item((RecyclerView) places.findViewById(R.id.recyclerView), 0).performClick();
            waitFor("place shown", () -> places.isFinishing());
        }
        click(home, R.id.goods_name);
        // The goods chooser is a DialogFragment found by its tag "goods". It is looked up only
        // after the wait, so the cast never acts on null.
        waitFor("goods dialog", () -> home.getFragmentManager().findFragmentByTag("goods") != null);
        DialogFragment goods = (DialogFragment) home.getFragmentManager().findFragmentByTag("goods");
        item((RecyclerView) goods.getView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor("goods chosen", () -> !text(home.getWindow().getDecorView(), R.id.goods_name).isEmpty());
        // Each of these fields is set by confirming its picker at the first row, which gives the
        // order fixed default choices.
        for (int field : new int[]{R.id.vehicle_type, R.id.vehicle_length, R.id.tv_start_date, R.id.tv_end_date,
                R.id.tv_loading_start, R.id.tv_loading_end, R.id.order_deadline, R.id.tv_pay, R.id.clearing_mode, R.id.invoice_type}) {
            pick(home, field);
        }
        // A delayed order reopens the payment picker and moves its first wheel to index 1, the
        // second option. It must then also fill payment_time, which only this mode asks for.
        if (delayed) {
            click(home, R.id.tv_pay);
            List<NumberPicker> wheels = new ArrayList<>();
            collectWheels(home.getWindow().getDecorView(), wheels);
            wheels.get(0).setValue(1);
            click(home, R.id.tv_finish);
            assertEquals("延迟付款", text(home.getWindow().getDecorView(), R.id.tv_pay));
            pick(home, R.id.payment_time);
        }
        type(home, R.id.vehicle_count, "1");
        type(home, R.id.freight_price, price);
        // A bare "." is typed before "20". A freight of 100 later yields an amount of 2000 (100 ×
        // 20), so the final goods count is 20 and the lone point did not remain.
        type(home, R.id.goods_count, ".");
        type(home, R.id.goods_count, "20");
        CheckBox agreed = home.findViewById(R.id.checkbox);
        // The box may already be checked, for example on a second publish from the same home
        // screen. The refusal toast is therefore checked only when the box is clear.
        if (!agreed.isChecked()) {
            click(home, R.id.tv_next);
            waitToast("请阅读并同意");
            agreed.setChecked(true);
        }
        click(home, R.id.tv_next);
        Intent pay = started(home);
        // Comparing class names checks which screen the chosen tab and payment mode lead to.
        assertEquals(next.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void publishedOrderIsPaidAndOpenToCarriers() throws Exception {
        Activity home = login("13800000001");
        PayDataActivity pay = open(PayDataActivity.class, publish(home, "100"));
        // The amount text is cut down to digits and points, then a trailing ".0…" is dropped. So
        // "2000.00元" becomes "2000", matching freight 100 × goods 20.
        assertEquals("2000", text(pay.getWindow().getDecorView(), R.id.amount).replaceAll("[^0-9.]", "").replaceAll("\\.0+$", ""));
        click(pay, R.id.tv_confirm);
        waitFor("paid", pay::isFinishing);
        waitToast("运费已冻结，货单已发布");
        // The last stored order is the one just paid. It stores its amount as a two-decimal string
        // and has status 2 after payment.
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals("2000.00", order.get("amount"));
        assertEquals(2, order.get("order_status"));
        // Lets queued main-thread work run so the home form can reset after the pay screen closed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After a publish the form should be cleared. The vehicle count is empty, and filling only
        // count and price still stops at the missing loading place.
        assertEquals("", text(home.getWindow().getDecorView(), R.id.vehicle_count));
        type(home, R.id.vehicle_count, "1");
        type(home, R.id.freight_price, "700");
        click(home, R.id.tv_next);
        waitToast("请选择装货地");
        // A second publish from the same screen must work after the reset. Freight 50 × goods 20
        // gives "1000.00元".
        pay = open(PayDataActivity.class, publish(home, "50"));
        assertEquals("1000.00元", text(pay.getWindow().getDecorView(), R.id.amount));
    }

    @Test
    public void brokerChoosesTheConsignorItShipsFor() throws Exception {
        Activity home = login("13800000002");
        // This account has a consignor picker. The name picked there must be stored with every
        // order it publishes, and the typed freight is kept as the same string.
        pick(home, R.id.tv_consignor);
        assertEquals("苏州电器有限公司", text(home.getWindow().getDecorView(), R.id.tv_consignor));
        for (String price : new String[]{"100", "50"}) {
            publish(home, price);
            assertEquals(price, server.orders.get(server.orders.size() - 1).get("freight_price"));
            assertEquals("苏州电器有限公司", server.orders.get(server.orders.size() - 1).get("consignor_name"));
        }
    }

    @Test
    public void newLoadingPlaceIsSavedThenChosenForTheOrder() throws Exception {
        Activity home = login("13800000001");
        click(home, R.id.tv_select_loading);
        Activity places = next(home);
        click(places, R.id.tv_right);
        // Saving the empty new-place form is refused. fillForm then supplies region, street,
        // contact and phone.
        waitToast("请填写完整的地址信息");
        fillForm(places, "江苏省 南京市 江宁区", "将军大道9号", "孙五", "13600000009");
        click(places, R.id.tv_right);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        // The new place is expected at index 1, with a title that joins region and street by a
        // space.
        waitFor("new place listed", () -> titleAt(list, 1).equals("江苏省 南京市 江宁区 将军大道9号"));
        item(list, 1).performClick();
        waitFor("place chosen", () -> text(home.getWindow().getDecorView(), R.id.tv_loading_place_address).endsWith("将军大道9号"));
    }

    @Test
    public void invoiceAppliedForPaidOrdersMovesToTheHistory() throws Exception {
        login("13800000001");
        PaidOrderActivity paid = open(PaidOrderActivity.class, null);
        RecyclerView list = paid.findViewById(R.id.recycler);
        // The row returned by item is not clicked here. Applying with nothing selected must then
        // be refused.
        item(list, 0);
        click(paid, R.id.tv_apply_for_invoice);
        waitToast("请选择至少一个货单");
        click(paid, R.id.tv_select_all);
        click(paid, R.id.tv_apply_for_invoice);
        waitToast("请选择发票类型");
        click(paid, R.id.tv_select_invoice);
        waitFor("invoice types", () -> paid.getFragmentManager().findFragmentByTag("invoice") != null);
        DialogFragment types = (DialogFragment) paid.getFragmentManager().findFragmentByTag("invoice");
        // Row 1 of the invoice type dialog is chosen and confirmed with tv_add, which writes its
        // name into the selector.
        item((RecyclerView) types.getView().findViewById(R.id.recyclerView), 1).performClick();
        types.getView().findViewById(R.id.tv_add).performClick();
        assertEquals("增值税专用发票", text(paid.getWindow().getDecorView(), R.id.tv_select_invoice));
        click(paid, R.id.tv_apply_for_invoice);
        waitToast("开票申请已提交");
        // Applied orders leave the paid list. The history screen opened from iv_right shows the
        // first one with a title ending in "开票中".
        waitFor("nothing left to invoice", () -> list.getAdapter().getItemCount() == 0);
        click(paid, R.id.iv_right);
        Activity history = next(paid);
        assertEquals(PaidOrderHisActivity.class, history.getClass());
        waitFor("order in the history", () -> titleAt(history.findViewById(R.id.recyclerView), 0).endsWith("开票中"));
    }

    @Test
    public void directedOrderGoesToTheChosenCarriersThenToPayment() throws Exception {
        // On tab 1, submitting opens carrier selection instead of payment.
        SelectCarrierActivity select = open(SelectCarrierActivity.class, publish(login("13800000001"), "100", 1, false, SelectCarrierActivity.class));
        click(select, R.id.tv_apply_for_invoice);
        waitToast("请选择至少一个承运方");
        item((RecyclerView) select.findViewById(R.id.recycler), 0);
        click(select, R.id.tv_select_all);
        click(select, R.id.tv_apply_for_invoice);
        Intent pay = started(select);
        assertEquals(PayDataActivity.class.getName(), pay.getComponent().getClassName());
        // After carriers are chosen, the payment screen is started with isCarrier set to true.
        assertTrue(pay.getBooleanExtra("isCarrier", false));
    }

    @Test
    public void delayedPaymentOrderIsPublishedWhenSaved() throws Exception {
        // With delayed payment, confirming carriers closes the selection screen. The order stores
        // payment_mode as the string "2" and takes status 2, the same status a paid order gets.
        SelectCarrierActivity select = open(SelectCarrierActivity.class, publish(login("13800000001"), "1850", 1, true, SelectCarrierActivity.class));
        item((RecyclerView) select.findViewById(R.id.recycler), 0);
        click(select, R.id.tv_select_all);
        click(select, R.id.tv_apply_for_invoice);
        waitFor("saved", select::isFinishing);
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals("2", order.get("payment_mode"));
        assertEquals(2, order.get("order_status"));
    }

    @Test
    public void newGoodsNeedATypeAndANameThenAreOffered() throws Exception {
        Activity home = login("13800000001");
        SaveGoodsActivity save = open(SaveGoodsActivity.class, null);
        click(save, R.id.tv_right);
        waitToast("请选择货物类型");
        ViewGroup tags = save.findViewById(R.id.id_flowlayout);
        waitFor("common goods shown", () -> tags.getChildCount() > 0);
        // The tag count is taken before saving, so the check below can confirm that saving new
        // goods leaves the common goods row unchanged.
        int commonGoods = tags.getChildCount();
        // Saving is refused first for a missing type, then, once a type is picked, for a missing
        // name.
        pick(save, R.id.tv_type);
        click(save, R.id.tv_right);
        waitToast("请输入货物名称");
        type(save, R.id.et_goods_name, "不锈钢卷");
        click(save, R.id.tv_right);
        waitFor("saved", save::isFinishing);
        assertEquals(commonGoods, tags.getChildCount());
        click(home, R.id.goods_name);
        waitFor("goods dialog", () -> home.getFragmentManager().findFragmentByTag("goods") != null);
        RecyclerView goods = ((DialogFragment) home.getFragmentManager().findFragmentByTag("goods")).getView().findViewById(R.id.recyclerView);
        // The saved goods is expected as the last row of the home screen's goods dialog.
        waitFor("new goods offered", () -> titleAt(goods, goods.getAdapter().getItemCount() - 1).equals("不锈钢卷"));
    }

    @Test
    public void goodsNameAndTypeAreTakenWhenTheCommonGoodsFailToLoad() throws Exception {
        // No login happens here, so loading common goods fails with the expired-login toast. The
        // form must still accept a name and a picked type.
        SaveGoodsActivity save = open(SaveGoodsActivity.class, null);
        waitToast("登录已失效，请重新登录");
        type(save, R.id.et_goods_name, "不锈钢卷");
        pick(save, R.id.tv_type);
        assertTrue(!text(save.getWindow().getDecorView(), R.id.tv_type).isEmpty());
    }

    @Test
    public void freightAboveTheBalanceSendsToTheWallet() throws Exception {
        // Freight 6000 × 20 goods gives 120000, which for this account starts the wallet instead
        // of paying. The pay screen stays open.
        PayDataActivity pay = open(PayDataActivity.class, publish(login("13800000001"), "6000"));
        click(pay, R.id.tv_confirm);
        assertEquals(MyWalletActivity.class.getName(), started(pay).getComponent().getClassName());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void unpaidOrderIsOfferedForPaymentOrDeletion() throws Exception {
        Activity home = login("13800000001");
        publish(home, "100");
        // Reopening home with an unpaid order shows a dialog. Its negative button deletes the
        // order, leaving none with status 1.
        ConsignorHomeActivity again = open(ConsignorHomeActivity.class, null);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitToast("货单已删除");
        waitFor("no unpaid order left", () -> server.orders.stream().noneMatch(o -> o.get("order_status").equals(1)));
    }

    @Test
    public void unverifiedConsignorIsSentToVerificationFirst() throws Exception {
        Activity home = login("13800000003");
        // This account is unverified, so the prompt intercepts submission. Its positive button
        // leads to enterprise verification, which on success stores status 2.
        click(home, R.id.tv_next);
        AlertDialog prompt = dialog();
        assertEquals("您当前尚未认证，请前去认证!", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity verify = next(home);
        assertEquals(VerifyEnterpriseActivity.class, verify.getClass());
        fillForm(verify, "苏州远航贸易有限公司", "91320500MA1XXXXXXX");
        click(verify, R.id.tv_submit);
        waitToast("认证成功");
        assertEquals(2, MyApplication.getConsignorVerifyStatus());
    }

    @Test
    public void deliveredOrdersAreSettledInABatch() throws Exception {
        login("13800000001");
        SettlementDetailsBatchActivity batch = open(SettlementDetailsBatchActivity.class, null);
        click(batch, R.id.tv_apply_for_invoice);
        waitToast("请选择至少一个发货单结算");
        RecyclerView list = batch.findViewById(R.id.recyclerView);
        // Clicking a row opens its single settlement details, while item(list, 1) is called
        // without a click.
        item(list, 0).performClick();
        assertEquals(SettlementDetailsSingleActivity.class, next(batch).getClass());
        item(list, 1);
        click(batch, R.id.tv_select);
        // With both rows selected, the total with tax reads "1572.00元". Settling moves both stored
        // orders to status 8 and closes the screen.
        assertEquals("1572.00元", text(batch.getWindow().getDecorView(), R.id.tv_all_tax_amount));
        click(batch, R.id.tv_apply_for_invoice);
        waitFor("settled", batch::isFinishing);
        waitFor("both orders settled", () -> server.orders.stream().filter(o -> o.get("order_status").equals(8)).count() == 2);
    }
}
