/*
 * Runs the shipment order form. Each tapped field opens a picker, filled either from local option
 * lists or from a server reply, and each pick writes a shown label plus a code into one shared
 * JConsignorOrderSaveBean. Server calls go through RequestManager with an integer request code,
 * and onRequestSuccess switches on that same code, so a new server-backed picker needs matching
 * entries in both handleClick and onRequestSuccess. Place and goods choices come in as EventBus
 * events, and an estimated total is recomputed in BigDecimal whenever a fee, count or price input
 * changes. On submit the typed inputs are copied into the bean and validated; the first tab then
 * saves to the server, and the second tab passes the bean on to carrier selection.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorLstBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderSaveResultBean;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.ConsignorOrderValidator;
import com.quatetra.thinktanklogistics.common.util.DateFormatUtils;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiConfig;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.common.view.CommonDialog;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PayDataActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PlaceListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SelectCarrierActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FahuoFragment extends BaseFragment {
    /**
     * Active tab as position plus one: 1 for the first tab, 2 for the second. On submit it chooses
     * between saving and carrier selection, and it decides whether the payment-mode list gets
     * delayedLabel.
     */
    private int orderType = 1;

    /**
     * Filled by ButterKnife from these view ids. The TextViews show picked labels. The EditTexts
     * are read as raw text on submit and, for prices and counts, in the estimate, where any
     * non-empty text is parsed with new BigDecimal.
     */
    @BindView(R.id.root_title)
    RelativeLayout rootTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.view_message_unread)
    View viewMessageUnread;
    @BindView(R.id.tv_htnr)
    TextView tvHtnr;
    @BindView(R.id.tv_consignor)
    TextView tvConsignor;
    @BindView(R.id.tl_optional_courses_indicator)
    TabLayout tablayout;
    @BindView(R.id.tv_select_loading)
    TextView tvSelectLoading;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_loading_place_contact)
    TextView tvLoadingPlaceContact;
    @BindView(R.id.tv_loading_place_mobile)
    TextView tvLoadingPlaceMobile;
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    @BindView(R.id.tv_select_receipt)
    TextView tvSelectReceipt;
    @BindView(R.id.ll_receipt_data)
    LinearLayout llReceiptData;
    @BindView(R.id.tv_receipt_place_contact)
    TextView tvReceiptPlaceContact;
    @BindView(R.id.tv_receipt_place_mobile)
    TextView tvReceiptPlaceMobile;
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.vehicle_length)
    TextView vehicleLength;
    /**
     * Vehicle count feeds both formulas in updateGoodsPrice; the estimate stays "0" while this is
     * empty.
     */
    @BindView(R.id.vehicle_count)
    EditText vehicleCount;
    @BindView(R.id.pack_method)
    TextView packMethod;
    @BindView(R.id.service_remark)
    TextView serviceRemark;
    @BindView(R.id.order_deadline)
    TextView orderDeadline;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.payment_time)
    TextView paymentTime;
    @BindView(R.id.clearing_mode)
    TextView clearingMode;
    /**
     * Freight price is required by both formulas; per ton it multiplies goods count, per vehicle
     * it is added to the two fees before multiplying by vehicle count.
     */
    @BindView(R.id.freight_price)
    EditText freightPrice;
    @BindView(R.id.goods_price)
    EditText goodsPrice;
    @BindView(R.id.loading_fee)
    EditText loadingFee;
    @BindView(R.id.unload_fee)
    EditText unloadFee;
    @BindView(R.id.vehicle_count_unit)
    TextView vehicleCountUnit;
    @BindView(R.id.iv_loss_open)
    ImageView ivLossOpen;
    @BindView(R.id.loss_open)
    TextView lossOpen;
    @BindView(R.id.ll_every_vehicle_orders)
    LinearLayout llEveryVehicleOrders;
    @BindView(R.id.ll_goods_count)
    LinearLayout llGoodsCount;
    /**
     * Goods count is only used by the per-ton formula, and its row is only shown when clearing
     * mode is perTonLabel.
     */
    @BindView(R.id.goods_count)
    EditText goodsCount;
    @BindView(R.id.freight_price_unit)
    TextView freightPriceUnit;
    @BindView(R.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @BindView(R.id.ll_loss_open)
    LinearLayout llLossOpen;
    @BindView(R.id.loss_type)
    TextView lossType;
    @BindView(R.id.loss_number)
    EditText lossNumber;
    @BindView(R.id.billing_party)
    TextView billingParty;
    @BindView(R.id.loss_price)
    EditText lossPrice;
    @BindView(R.id.iv_every_vehicle_orders_open)
    ImageView ivEveryVehicleOrdersOpen;
    @BindView(R.id.every_vehicle_orders)
    EditText everyVehicleOrders;
    @BindView(R.id.every_vehicle_orders_open)
    TextView everyVehicleOrdersOpen;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the estimate written by updateGoodsPrice and calculateGoodsPrice; "0" is the fallback
     * whenever the estimate cannot be computed.
     */
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_loading_start)
    TextView tvLoadingStart;
    @BindView(R.id.tv_loading_end)
    TextView tvLoadingEnd;
    @BindView(R.id.invoice_type)
    TextView invoiceType;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.clearing_mode_hint)
    TextView clearingModeHint;

    /**
     * Host activity captured in onAttach; it is only used to reach the fragment manager for the
     * goods dialog, while other launches use the field named activity.
     */
    Activity attachedActivity;
    /**
     * Refills the four local option lists and caches each one as JSON, because showOptionsPicker
     * takes its choices as a JSON string and parses types 21–24 back into a List<String>. The
     * payment list starts with prepaidLabel only; setupTabs adds delayedLabel when the second tab
     * is selected.
     */
    private void initDefaultItems() {
        // Passing a list to its own removeAll empties it, so calling this again rebuilds each list
        // without duplicating entries.
        paymentUnits.removeAll(paymentUnits);
        paymentUnits.add(tonUnit);
        paymentUnits.add(perThousandUnit);
        // Used by the loss-type picker (type 21).
        lossTypesJson = GsonUtils.getGson().toJson(paymentUnits);

        vehicleUnits.removeAll(vehicleUnits);
        vehicleUnits.add(perTonLabel);
        vehicleUnits.add(perVehicleLabel);
        // Used by the clearing-mode picker (type 23).
        clearingModeJson = GsonUtils.getGson().toJson(vehicleUnits);

        billingPartyItems.removeAll(billingPartyItems);
        billingPartyItems.add(senderLabel);
        billingPartyItems.add(receiverLabel);
        // Used by the billing-party picker (type 24).
        billingPartyJson = GsonUtils.getGson().toJson(billingPartyItems);

        prepaymentItems.removeAll(prepaymentItems);
        prepaymentItems.add(prepaidLabel);
        // Used by the payment-mode picker (type 22). It is rewritten in setupTabs whenever the tab
        // changes.
        paymentModeJson = GsonUtils.getGson().toJson(prepaymentItems);
    }
    /**
     * Last dictionary reply parsed by showOptionsPicker for types 10–15. The selection callback
     * indexes into this field, so it must still hold the list that the open picker was built from.
     */
    JDictionaryDataBean dictionaryData;
    /**
     * String choices parsed for types 21–24. The callback reads the picked label from this list by
     * wheel position.
     */
    List<String> pickerItems;
    /**
     * Consignor entries parsed for type 0, already filtered to verify_status 2 in
     * onRequestSuccess.
     */
    JConsignorLstBean consignorList;
    /**
     * The one order object that pickers, date choices and place or goods events write into. On
     * save it is serialized, and on the carrier path it is sent as an extra. resetForm, run from
     * initViews and after each save, starts it anew with only the order type and the consignor.
     */
    private JConsignorOrderSaveBean orderBean;
    /**
     * Toggle states for the loss section and the per-vehicle-orders section; refreshLossOpen and
     * refreshEveryVehicleOrders turn each one into a label, an arrow icon and the section's
     * visibility.
     */
    boolean lossEnabled = false, everyVehicleOrdersEnabled = false;
    private List<String> paymentUnits = new ArrayList<>();
    private String lossTypesJson = "";
    /**
     * On selection, a label equal to tonUnit gives loss_type "1", and any other label gives "2".
     */
    private String tonUnit = "千克", perThousandUnit = "千分之";

    private List<String> prepaymentItems = new ArrayList<>();
    private String paymentModeJson = "";
    /**
     * prepaidLabel maps to payment_mode "1" and delayedLabel to "2"; delayedLabel is only offered
     * on the second tab.
     */
    private String prepaidLabel = "预付款", delayedLabel = "延迟付款";

    private List<String> vehicleUnits = new ArrayList<>();
    private String clearingModeJson = "";
    /**
     * perTonLabel maps to clearing_mode "1" and anything else to "2"; updateGoodsPrice picks its
     * formula from these codes.
     */
    private String perTonLabel = "元/吨", perVehicleLabel = "元/车";

    private List<String> billingPartyItems = new ArrayList<>();
    private String billingPartyJson = "";
    /**
     * senderLabel maps to billing_party "1", otherwise "2".
     */
    private String senderLabel = "发货方", receiverLabel = "收货方";

    /**
     * Chosen consignor id, set from the login info or from the type 0 picker. The contract link
     * refuses to open while it is empty.
     */
    private String consignorId = "";
    /**
     * Invoice tax rate as a decimal string, taken from the picked invoice type's dict_param, or
     * "0" when its key is "0". Empty means no invoice type yet, which keeps the estimate at "0".
     * It is added to 1 and multiplies the subtotal, so a rate of 0.06 turns 1000 into 1060.00.
     */
    private String invoiceRate = "";
    /**
     * Mirrors the visible hint; it is only read right after being set in setUserVisibleHint.
     */
    private boolean consignorPanelVisible = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so the goods dialog can be shown later through this activity's fragment manager.
        attachedActivity = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getUserVisibleHint()) {
            consignorPanelVisible = true;
        } else {
            consignorPanelVisible = false;
        }

        // Only the visible case sends a request; becoming hidden only clears the flag.
        if (consignorPanelVisible) {
            loadConsignorData();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fahuo;
    }

    void loadConsignorData() {
        // The reply to this code is handled in onRequestSuccess, which only prompts when
        // consignor_order is present.
        RequestManager.getInstance().request(16777477, ApiParams.unpaidOrderCheck(), this);
    }

    @Override
    public void initViews() {
        EventBusUtil.register(this);

        ivLeft.setVisibility(View.GONE);
        tvTitleBar.setText("发货");
        initDefaultItems();
        setupTabs();

        // A user whose login carries a consignor and whose role is not 2 is tied to that
        // consignor. Role 2 instead chooses one through tv_consignor, which is the only role that
        // handleClick lets request the consignor list.
        if (MyApplication.getLoginInfo().consignor != null && MyApplication.getRole() != 2) {
            tvConsignor.setText(MyApplication.getLoginInfo().consignor.consignor_name != null
                    ? MyApplication.getLoginInfo().consignor.consignor_name : "");

            consignorId = MyApplication.getLoginInfo().consignor.id;
        }

        // resetForm creates orderBean with this consignorId.
        // Watchers are attached after resetForm, but resetForm clears the EditTexts 100 ms later
        // through a Handler. Those clears therefore still fire the watchers and recompute the
        // estimate.
        resetForm();
        bindTextWatchers();

        LogUtils.log("发货init");
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.log("发货resume");

        // Dumps the current bean on each resume, which shows what the form holds after returning
        // from another screen.
        LogUtils.log(orderBean);
    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtils.log("发货onstart");
    }

    /**
     * Two fixed tabs. removeAllTabs first keeps a second call from doubling them;
     * addOnTabSelectedListener adds a listener each time and does not replace the earlier one.
     */
    void setupTabs() {
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("普通货单"));
        tablayout.addTab(tablayout.newTab().setText("定向货单"));
        tablayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override public void onTabSelected(TabLayout.Tab tab) {
                        // Position 0 gives orderType 1 and position 1 gives 2.
                        orderType = tab.getPosition()+1;
                        // A payment mode or time picked under the other tab is dropped, and the
                        // payment-time row is hidden again until delayedLabel is picked.
                        orderBean.payment_mode= "";
                        orderBean.payment_time= "";
                        tvPay.setText("");
                        llPaymentTime.setVisibility(View.GONE);

                        orderBean.consignor_order_type = orderType + "";

                        // Rebuilds the payment choices from scratch: prepaidLabel alone for the
                        // first tab, prepaidLabel then delayedLabel for the second. Position 1 in
                        // the type 22 picker therefore only exists on the second tab.
                        prepaymentItems.removeAll(prepaymentItems);
                        prepaymentItems.add(prepaidLabel);
                        if (orderType == 2) {
                            prepaymentItems.add(delayedLabel);

                            paymentModeJson = GsonUtils.getGson().toJson(prepaymentItems);
                            // The button text matches the path handleClick takes on submit for
                            // this order type.
                            tvNext.setText("选择承运方");
                        } else {
                            tvNext.setText("支付运费并发货");
                            paymentModeJson = GsonUtils.getGson().toJson(prepaymentItems);
                        }
                    }

                    @Override public void onTabUnselected(TabLayout.Tab tab) {}

                    @Override public void onTabReselected(TabLayout.Tab tab) {}
                });

        // Layout tweak on the tab strip after the tabs exist.
        DisplayUtils.equalizeTabWidths(tablayout);
    }

    /**
     * Submit path for the second tab. Instead of saving here, the filled bean goes to
     * SelectCarrierActivity as a Serializable extra under "orderBean", and nothing in this
     * fragment waits for a result.
     */
    void openCarrierSelection() {
        Intent intent = new Intent(activity, SelectCarrierActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("orderBean",orderBean);
        intent.putExtras(b);
        startActivity(intent);
    }

    @OnClick({R.id.tv_consignor
            , R.id.tv_start_date
            , R.id.tv_end_date
            , R.id.tv_select_loading
            , R.id.tv_select_receipt
            , R.id.goods_name
            , R.id.vehicle_type
            , R.id.vehicle_length
            , R.id.pack_method
            , R.id.service_remark
            , R.id.order_deadline
            , R.id.tv_pay
            , R.id.payment_time
            , R.id.clearing_mode
            , R.id.loss_type
            , R.id.billing_party
            , R.id.tv_loading_start
            , R.id.tv_loading_end
            , R.id.tv_next
            , R.id.tv_htnr
            , R.id.every_vehicle_orders_open
            , R.id.loss_open
            , R.id.iv_loss_open
            , R.id.iv_every_vehicle_orders_open
            , R.id.invoice_type
    })
    public void onViewClicked(View v) {
        //已审核,啥都能干
        if (MyApplication.getConsignorVerifyStatus() != 2) {
            if (isConsignorVerified()) {
                showVerifyDialog();
            } else {
                handleClick(v);
            }
        } else {
            handleClick(v);
        }
    }

    /**
     * Routes a tap to a local picker, a date picker, another screen, or a server request. For a
     * server request, onRequestSuccess opens the matching picker under the same request code.
     */
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_type:
                // Dictionary reply opens picker type 15, which also sets invoiceRate.
                RequestManager.getInstance().request(16777476, ApiParams.dictionary("InvoiceType"), this);
                break;
            case R.id.iv_every_vehicle_orders_open:
            case R.id.every_vehicle_orders_open:
                // Turning per-vehicle orders off also writes "0" to the bean and empties the
                // input; turning it on only shows the section.
                everyVehicleOrdersEnabled = !everyVehicleOrdersEnabled;
                if (!everyVehicleOrdersEnabled) {
                    orderBean.every_vehicle_orders = "0";
                    everyVehicleOrders.setText("");
                }
                refreshEveryVehicleOrders();
                break;

            case R.id.iv_loss_open:
            case R.id.loss_open:
                // Turning loss off clears loss_type and loss_number in the bean along with their
                // views. loss_price is left in the bean until submit overwrites it from the input.
                lossEnabled = !lossEnabled;
                orderBean.loss_open = lossEnabled ? "1" : "0";
                if (!lossEnabled) {
                    orderBean.loss_type = "";
                    orderBean.loss_number = "";
                    lossNumber.setText("");
                    lossType.setText("");
                }
                refreshLossOpen();
                break;

            case R.id.tv_consignor:
                // For any other role the tap does nothing, since their consignor was fixed in
                // initViews.
                if (MyApplication.getRole() == 2) {
                    RequestManager.getInstance().request(16777369, ApiParams.consignorList(), this);
                }
                break;

            case R.id.tv_htnr:
                // The contract page needs a consignor id, so without one the tap only shows a
                // toast.
                if (StringUtil.isEmpty(consignorId)) {
                    ToastUtil.show("请先选择货主");
                    return;
                }

                Intent intent = new Intent(activity, BaseWebActivity.class);
                intent.putExtra("title", "运输服务合同");
                // The stored token and the chosen consignor id are appended as query parameters to
                // the contract URL.
                intent.putExtra("url", ApiConfig.contractUrl + "?token=" + SecurityPrefs.getInstance().getString("token", "") + "&consignor_id=" + consignorId);
                startActivity(intent);
                break;

            case R.id.tv_select_loading:
            case R.id.tv_select_receipt:
                // onEvsSelectAddress treats type 1 as the loading place and type 2 as the receipt
                // place.
                intent = new Intent(activity, PlaceListActivity.class);
                if (view.getId() == R.id.tv_select_loading) {
                    intent.putExtra("type", 1);//发货
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
                break;

            case R.id.tv_next: {
                // Typed inputs reach the bean only here, on submit. Pickers and events write their
                // codes when the choice is made.
                orderBean.freight_price = freightPrice.getText().toString();
                orderBean.goods_count = goodsCount.getText().toString();
                orderBean.vehicle_count = vehicleCount.getText().toString();
                orderBean.goods_price = goodsPrice.getText().toString();
                orderBean.loading_fee = loadingFee.getText().toString();
                orderBean.unload_fee = unloadFee.getText().toString();
                // An empty per-vehicle field is sent as "0", the same value written when the
                // section is switched off.
                orderBean.every_vehicle_orders = TextUtils.isEmpty(everyVehicleOrders.getText().toString()) ? "0" : everyVehicleOrders.getText().toString();
                orderBean.loss_number = lossNumber.getText().toString();
                orderBean.loss_price = lossPrice.getText().toString();

                // Validation runs before the agreement checkbox is checked. If
                // ConsignorOrderValidator returns false nothing else happens, and either submit
                // path needs the box ticked.
                if (ConsignorOrderValidator.validate(orderBean)) {
                    if (checkbox.isChecked() && orderType == 1) {
                        // The first tab saves at once with the bean serialized by
                        // StringUtil.stringify. The reply under this code clears the form and
                        // opens PayDataActivity.
                        RequestManager.getInstance().request(16777472, ApiParams.saveOrder(StringUtil.stringify(orderBean)), this);
                    } else if (checkbox.isChecked() && orderType == 2) {
                        openCarrierSelection();
                    } else {
                        ToastUtil.show("请阅读并同意");
                    }
                }
            } break;

            case R.id.tv_start_date:
                // In showDatePicker, the first argument picks the target field and the second adds
                // an hour wheel. Start and end dates are date-only, while loading start, loading
                // end and the order deadline (type 3) include the hour.
                showDatePicker(1, false);
                break;

            case R.id.tv_end_date:
                showDatePicker(2, false);
                break;

            case R.id.tv_loading_start:
                showDatePicker(1, true);
                break;

            case R.id.tv_loading_end:
                showDatePicker(2, true);
                break;

            case R.id.order_deadline:
                showDatePicker(3, true);
                break;

            case R.id.goods_name:
                // The goods reply opens GoodsSelectDialog rather than an options picker.
                RequestManager.getInstance().request(16777366, ApiParams.goodsList(), this);
                break;

            case R.id.vehicle_type:
                RequestManager.getInstance().request(16777367, ApiParams.dictionary("VehicleType"), this);
                break;

            case R.id.clearing_mode:
                // Types 21–24 use the local JSON lists, so no server call is needed.
                showOptionsPicker(23, clearingModeJson, "请选择结算方式");
                break;

            case R.id.loss_type:
                showOptionsPicker(21, lossTypesJson, "请选择途耗类型");
                break;

            case R.id.billing_party:
                showOptionsPicker(24, billingPartyJson, "请选择发票信息");
                break;

            case R.id.vehicle_length:
                RequestManager.getInstance().request(16777368, ApiParams.dictionary("VehicleLength"), this);
                break;

            case R.id.pack_method:
                RequestManager.getInstance().request(16777473, ApiParams.dictionary("PackMethod"), this);
                break;

            case R.id.service_remark:
                RequestManager.getInstance().request(16777474, ApiParams.dictionary("ServiceRemark"), this);
                break;

            case R.id.payment_time:
                // The reply opens picker type 14, the only one that shows the extra note row.
                RequestManager.getInstance().request(16777475, ApiParams.dictionary("PaymentTime"), this);
                break;

            case R.id.tv_pay:
                showOptionsPicker(22, paymentModeJson, "请选择支付类型");
                break;
        }
    }

    /**
     * 请求错误的情况
     * @param event
     */
    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        // Every failed request, whatever its code, only shows the server message. No picker opens
        // and the form stays as it was.
        super.onRequestError(event);

        ToastUtil.show(event.message);


    }

    /**
     * 请求数据成功到了此板块
     * @param event
     */
    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);

        // Codes 16777367, 16777368 and 16777473 to 16777476 open dictionary pickers of types 10,
        // 11, 12, 13, 14 and 15 in that order. The remaining codes each have their own block.
        switch (event.requestCode) {
            case 16777367:
                showOptionsPicker(10, event.json, "请选择车辆类型");
                break;

            case 16777368:
                showOptionsPicker(11, event.json, "请选择车辆长度");
                break;

            case 16777473:
                showOptionsPicker(12, event.json, "请选择包装方式");
                break;

            case 16777474:
                showOptionsPicker(13, event.json, "请选择服务备注");
                break;

            case 16777475:
                showOptionsPicker(14, event.json, "请选择延迟天数");
                break;

            case 16777366: {
                // The goods dialog gets the raw reply JSON as its "json" argument and is shown
                // through the activity captured in onAttach.
                GoodsSelectDialog frag = new GoodsSelectDialog();
                Bundle b = new Bundle();
                b.putString("json", event.json);
                frag.setArguments(b);
                frag.show(attachedActivity.getFragmentManager(), "goods");
            }
            break;

            case 16777369: {
                // Only consignors with verify_status 2 are offered. For example, a reply with
                // statuses 1, 2, 2 yields a two-entry picker. The filtered list is wrapped and
                // turned back into JSON because showOptionsPicker takes JSON.
                JConsignorLstBean data = GsonUtils.getGson().fromJson(event.json, JConsignorLstBean.class);

                List<JConsignorLstBean.ConsignorListBean> list = new ArrayList<>();

                for (JConsignorLstBean.ConsignorListBean consignor : data.consignor_list) {
                    if (consignor.verify_status == 2) {
                        list.add(consignor);
                    }
                }

                if (list.size() > 0) {
                    JConsignorLstBean lstBean = new JConsignorLstBean();
                    lstBean.consignor_list = list;

                    showOptionsPicker(0, GsonUtils.getGson().toJson(lstBean),"请选择货主");
                } else {
                    // With no consignor at status 2, the user is offered ConsignorListActivity
                    // instead of a picker.
                    CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                            .setTitle("提示")
                            .setMessage("还没有创建货主，现在创建？")
                            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    startActivity(new Intent(activity, ConsignorListActivity.class));
                                }
                            })
                            .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    // Not cancelable, so the dialog only closes through one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
            break;

            case 16777476:
                showOptionsPicker(15, event.json, "请选择发票类型");
                break;

            case 16777472: {
                // The form is cleared before the reply is checked, so it empties even when no
                // consignor_order comes back.
                resetForm();

                JConsignorOrderSaveResultBean data = GsonUtils.getGson().fromJson(event.json, JConsignorOrderSaveResultBean.class);
                if (data != null && data.consignor_order != null) {
                    Intent intent = new Intent(activity, PayDataActivity.class);
                    intent.putExtra("consignor_order", data.consignor_order);
                    activity.startActivity(intent);
                }

            } break;

            case 16777477: {
                // The dialog only appears when the reply carries consignor_order. It cannot be
                // cancelled, so the user must either pay or delete, and the reply's msg is shown
                // as its text.
                final JConsignorOrderSaveResultBean data = GsonUtils.getGson().fromJson(event.json, JConsignorOrderSaveResultBean.class);
                if (data != null && data.consignor_order != null) {
                    final CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                            .setTitle("提示")
                            .setMessage(data.msg)
                            .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(activity, PayDataActivity.class);
                                    intent.putExtra("consignor_order", data.consignor_order);
                                    activity.startActivity(intent);
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton("删除货单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletion goes out under code 16777478, whose reply is only
                                    // shown as a toast.
                                    deleteOrder(data.consignor_order.id);
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();

                    dialog.setCancelable(false);
                    dialog.show();
                }
            } break;

            case 16777478:
                // The reply is parsed as BaseBean just to show its msg.
                ToastUtil.show(GsonUtils.getGson().fromJson(event.json, BaseBean.class).msg);

                break;
        }
    }

    void deleteOrder(String id) {
        RequestManager.getInstance().request(16777478, ApiParams.deleteOrder(id), this);
    }

    /**
     * Runs on the main thread so it can touch views. Type 1 fills the loading block and
     * loading_place, type 2 fills the receipt block and receipt_place, and any other type changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsSelectAddress(BusEvents.PlaceSelectedEvent event) {
        int type = event.type;
        JPlaceBean.PlaceListBean place = event.place;

        if (type == 1) {
            llLoadingData.setVisibility(View.VISIBLE);
            orderBean.loading_place = place.id;

            // Area text followed directly by the street address, with no separator added.
            tvLoadingPlaceAddress.setText(StringUtil.stringify(place.area) + place.address);
            tvLoadingPlaceMobile.setText(place.mobile);
            tvLoadingPlaceContact.setText(place.contact);
        }

        if (type == 2) {
            llReceiptData.setVisibility(View.VISIBLE);
            orderBean.receipt_place = place.id;

            tvReceiptPlaceAddress.setText(StringUtil.stringify(place.area) + place.address);
            tvReceiptPlaceMobile.setText(place.mobile);
            tvReceiptPlaceContact.setText(place.contact);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsSelectGoodsName(BusEvents.GoodsSelectedEvent event) {
        // Shows goods_name and stores the goods id in the bean.
        JGoodsListBean.GoodsListBean goodsListBean = event.goods;
        goodsName.setText(goodsListBean.goods_name);
        orderBean.goods_id = goodsListBean.id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsConsignorVerify(BusEvents.ConsignorVerifiedEvent event) {
        // Same check as a tap on an unverified account: the verify dialog appears when
        // isConsignorVerified is true.
        if (isConsignorVerified()) {
            showVerifyDialog();
        }
    }

    /**
     * Kept in a field so the custom layout's buttons can call returnData or dismiss on it. Each
     * call to showOptionsPicker builds a new picker and replaces this one.
     */
    OptionsPickerView optionsPicker;

    /**
     * One picker for every choice; type decides both how json is parsed and which field the
     * selection writes. Types 10–15 parse a JDictionaryDataBean, show dict_value and store
     * dict_key. Types 21–24 parse a string list and map the label to "1" or "2". Type 0 parses the
     * consignor list. For example, on the second tab, picking the second type 22 row (options1 =
     * 1) gives delayedLabel, payment_mode "2", and shows the payment-time row.
     */
    void showOptionsPicker(final int type, String json, final String title) {
        if (type == 0) {
            consignorList = GsonUtils.getGson().fromJson(json, JConsignorLstBean.class);
        } else if (isDictionaryType(type)) {
            dictionaryData = GsonUtils.getGson().fromJson(json, JDictionaryDataBean.class);
        } else if (isListType(type)) {
            pickerItems = GsonUtils.getGson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        }

        optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 10:
                        // options1 is the wheel position within the same list passed to setPicker.
                        vehicleType.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.vehicle_type = dictionaryData.dictionary_data.get(options1).dict_key;
                        break;

                    case 11:
                        vehicleLength.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.vehicle_length = dictionaryData.dictionary_data.get(options1).dict_key;
                        break;

                    case 12:
                        packMethod.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.pack_method = dictionaryData.dictionary_data.get(options1).dict_key;
                        break;

                    case 13:
                        serviceRemark.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.service_remark = dictionaryData.dictionary_data.get(options1).dict_key;
                        break;

                    case 14://支付期限
                        paymentTime.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.payment_time = dictionaryData.dictionary_data.get(options1).dict_key;
                        break;

                    case 15://发票类型
                        invoiceType.setText(dictionaryData.dictionary_data.get(options1).dict_value);
                        orderBean.invoice_type = dictionaryData.dictionary_data.get(options1).dict_key;
                        // Invoice key "0" hides the invoice section and forces the rate to "0";
                        // any other key takes its rate from dict_param.
                        llInvoiceType.setVisibility(dictionaryData.dictionary_data.get(options1).dict_key.equals("0") ? View.GONE : View.VISIBLE);

                        invoiceRate = dictionaryData.dictionary_data.get(options1).dict_key.equals("0") ?
                                "0" : dictionaryData.dictionary_data.get(options1).dict_param;
                        // A new invoice type clears the billing party and reruns the estimate with
                        // the new rate.
                        billingParty.setText("");
                        orderBean.billing_party = "";

                        updateGoodsPrice();
                        break;



                    case 21:
                        lossType.setText(pickerItems.get(options1));
                        orderBean.loss_type = pickerItems.get(options1).equals(tonUnit) ? "1" : "2";
                        break;

                    case 22:
                        tvPay.setText(pickerItems.get(options1));
                        orderBean.payment_mode = pickerItems.get(options1).equals(prepaidLabel) ? "1" : "2";

                        // Row visibility follows position 1, which only exists in the second tab's
                        // list.
                        llPaymentTime.setVisibility(options1 == 1 ? View.VISIBLE : View.GONE);
                        break;

                    case 23:
                        clearingMode.setText(pickerItems.get(options1));
                        // A label equal to perTonLabel gives code "1", anything else "2". The hint
                        // and the goods-count row are only shown for perTonLabel.
                        orderBean.clearing_mode = pickerItems.get(options1).equals(perTonLabel) ? "1" : "2";

                        clearingModeHint.setVisibility(pickerItems.get(options1).endsWith(perTonLabel) ? View.VISIBLE : View.INVISIBLE);
                        freightPriceUnit.setText(pickerItems.get(options1));

                        llGoodsCount.setVisibility(pickerItems.get(options1).endsWith(perTonLabel) ? View.VISIBLE : View.GONE);
                        // The bean's goods count and freight price are emptied along with the
                        // goods count input; the freight price input keeps its text. Clearing
                        // goodsCount fires its watcher, so the estimate is recomputed under the
                        // new clearing mode.
                        orderBean.goods_count = "";
                        orderBean.freight_price = "";
                        goodsCount.setText("");

                        break;

                    case 24:
                        billingParty.setText(pickerItems.get(options1));
                        orderBean.billing_party = pickerItems.get(options1).equals(senderLabel) ? "1" : "2";

                        break;

                    case 0:
                        // Sets consignorId too, which the contract link reads.
                        tvConsignor.setText(consignorList.consignor_list.get(options1).consignor_name);
                        consignorId = consignorList.consignor_list.get(options1).id;
                        orderBean.consignor_id = consignorList.consignor_list.get(options1).id;
                        break;
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.title);
                TextView tvFinish = (TextView)v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView)v.findViewById(R.id.iv_cancel);

                TextView tv = (TextView) v.findViewById(R.id.tv);
                // Only the payment-time picker (type 14) shows the note row.
                tv.setVisibility(type == 14 ? View.VISIBLE : View.GONE);
                if (type == 14) {
                    tv.setText("备注:和平台签署过线下 协议的公司可以选择线下延迟付款，首次使用提交货单后会有工作人员与您联系。");
                }

                tvTitle.setText(title);

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData pushes the current wheel position into onOptionsSelect. The
                        // close icon dismisses without it, so the earlier selection stays.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)) //必须是 ViewGroup
                .build();

        // Types 10–15 show dictionary entries, type 0 shows consignor entries, and every other
        // type shows the string list. This must agree with the parsing branch above.
        optionsPicker.setPicker(
                isDictionaryType(type) ? dictionaryData.dictionary_data :
                type == 0 ? consignorList.consignor_list : pickerItems);
        optionsPicker.show();
    }

    /**
     * Kept in a field for the custom layout's finish and cancel buttons; it is replaced on each
     * call.
     */
    TimePickerView timePicker;

    /**
     * Date or date-plus-hour picker that opens at the current time. It is bounded from 1 January
     * of this year to 31 December of next year. Types 1 and 2 target start and end fields. With
     * includeTime, any other type targets the order deadline; without it, every type other than 1
     * goes to the end date.
     */
    private void showDatePicker(final int type, final boolean includeTime) {
        Date dt = new Date(System.currentTimeMillis());
        // Formats now as "yyyy " and parses it back. Double.parseDouble trims the trailing space,
        // and the cast drops the fraction.
        String year = new SimpleDateFormat("yyyy ").format(dt);
        int intyear = (int)Double.parseDouble(year);

        Calendar selectedDate = Calendar.getInstance();

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The lower bound also carries hour 1, minute 24; month 0 is January.
        startDate.set(intyear, 0, 1, 1, 24);

        Calendar endDate = Calendar.getInstance();
        // The upper bound is in the following year, so the wheels span two calendar years.
        endDate.set(intyear+1, 11, 31, 1, 24);//Calendar中月份是从0开始的

        // Year, month and day wheels are always shown, the hour wheel only with includeTime, and
        // minutes and seconds never. Hour-level picks are formatted with formatDateHour and
        // date-only picks with formatDate, and the same string goes to both the view and the bean.
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (includeTime) {
                    if (type == 1) {
                        tvLoadingStart.setText(DateFormatUtils.formatDateHour(date));
                        orderBean.loading_start_time = DateFormatUtils.formatDateHour(date);

                    } else if (type == 2) {
                        tvLoadingEnd.setText(DateFormatUtils.formatDateHour(date));
                        orderBean.loading_end_time = DateFormatUtils.formatDateHour(date);

                    } else {
                        orderDeadline.setText(DateFormatUtils.formatDateHour(date));
                        orderBean.order_deadline_time = DateFormatUtils.formatDateHour(date);
                    }
                } else {
                    if (type == 1) {
                        tvStartDate.setText(DateFormatUtils.formatDate(date));
                        orderBean.start_time = DateFormatUtils.formatDate(date);
                    } else {
                        tvEndDate.setText(DateFormatUtils.formatDate(date));
                        orderBean.end_time = DateFormatUtils.formatDate(date);
                    }
                }
            }
        })
                .setType(new boolean[] {true, true, true, includeTime, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(-20, 0, 20, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setLayoutRes(R.layout.layout_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.title);
                        TextView tvFinish = (TextView)v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView)v.findViewById(R.id.iv_cancel);

                        tvTitle.setText("请选择时间");

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm pushes the selected date into onTimeSelect; cancel
                                // dismisses without writing anything.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)) //必须是 ViewGroup
                .build();

        timePicker.show();
    }

    /**
     * Any edit to the two fees, the vehicle count, the goods count or the freight price reruns
     * updateGoodsPrice after the text changes. The goods price, loss and per-vehicle inputs are
     * not watched and do not affect the estimate.
     */
    void bindTextWatchers() {
        unloadFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateGoodsPrice();
            }
        });

        loadingFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateGoodsPrice();
            }
        });

        vehicleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateGoodsPrice();
            }
        });

        goodsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateGoodsPrice();
            }
        });

        freightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                updateGoodsPrice();
            }
        });
    }

    /**
     * Writes the estimate to tvGoodsPrice. It shows "0" when there is no invoice type or rate,
     * when clearing_mode is unset or neither "1" nor "2", or when a required input is empty or not
     * yet a number. Per ton ("1"): (1 + rate) × (goods count × freight price + vehicle count ×
     * (loading fee + unload fee)). Per vehicle ("2") goes through calculateGoodsPrice. Empty fees
     * count as 0, and results are rounded half-up to two places.
     */
    void updateGoodsPrice() {
        try {
            if (invoiceRate.length() <= 0 || invoiceType.getText().toString().length() <= 0) {
                tvGoodsPrice.setText("0");

                return;
            }

            if (!StringUtil.isEmpty(orderBean.clearing_mode)) {
                if (orderBean.clearing_mode.equals("1")) {
                    //按吨
                    if (goodsCount.getText().toString().length() > 0 && vehicleCount.getText().toString().length() > 0 && freightPrice.getText().toString().length() > 0) {
                        // Example: rate 0.1, goods count 10, price 50, 2 vehicles, fees 5 and 3. 10 ×
                        // 50 = 500, 2 × 8 = 16, and 516 × 1.1 = 567.60.
                        BigDecimal val = new BigDecimal(1)
                                .add(new BigDecimal(invoiceRate))
                                .multiply(
                                        (new BigDecimal(goodsCount.getText().toString()).multiply(new BigDecimal(freightPrice.getText().toString())))
                                                .add((new BigDecimal(vehicleCount.getText().toString()))
                                                        .multiply(
                                                                ((new BigDecimal(loadingFee.getText().toString().length() > 0 ? loadingFee.getText().toString() : "0"))
                                                                .add(new BigDecimal(unloadFee.getText().toString().length() > 0 ? unloadFee.getText().toString() : "0")))))
                                ).setScale(2, BigDecimal.ROUND_HALF_UP);

                        tvGoodsPrice.setText(val.toString());
                    } else {
                        tvGoodsPrice.setText("0");
                    }
                } else if (orderBean.clearing_mode.equals("2")) {
                    //按车
                    if (vehicleCount.getText().toString().length() > 0 && freightPrice.getText().toString().length() > 0) {
                        // Empty fees are replaced with "0" before the call, because
                        // calculateGoodsPrice parses every argument.
                        calculateGoodsPrice(vehicleCount.getText().toString(), freightPrice.getText().toString(),
                                loadingFee.getText().toString().length() > 0 ? loadingFee.getText().toString() : "0",
                                unloadFee.getText().toString().length() > 0 ? unloadFee.getText().toString() : "0");
                    } else {
                        tvGoodsPrice.setText("0");
                    }
                }  else {
                    tvGoodsPrice.setText("0");
                }
            } else {
                tvGoodsPrice.setText("0");
            }
        } catch (NumberFormatException e) {
            // An input still being typed, such as a lone ".", is no number yet.
            tvGoodsPrice.setText("0");
        }
    }

    /**
     * Computes (1 + rate) × count × (price + loading fee + unload fee), rounded half-up to two
     * places. Example: rate 0.06, 3 vehicles, price 200, fees 10 and 5. 3 × 215 = 645, and 645 ×
     * 1.06 = 683.70. Every argument and invoiceRate must be decimal strings; when one is not,
     * updateGoodsPrice, its caller, shows "0".
     */
    void calculateGoodsPrice(String count, String price, String loadingFea, String unloadFea) {
        //发票类型
        BigDecimal val = new BigDecimal(1)
                .add(new BigDecimal(invoiceRate))
                .multiply(
                        new BigDecimal(count).multiply(new BigDecimal(price).add(new BigDecimal(loadingFea).add(new BigDecimal(unloadFea))))
                ).setScale(2, BigDecimal.ROUND_HALF_UP);

        tvGoodsPrice.setText(val.toString());
    }

    /**
     *  清空提交表格,刷新页面
     */
    void resetForm() {
        // Resets views, toggles and invoiceRate, and starts orderBean anew. consignorId is kept.
        orderBean = new JConsignorOrderSaveBean();
        orderBean.consignor_order_type = orderType + "";
        orderBean.consignor_id = consignorId;
        orderBean.loss_open = "0";
        orderBean.every_vehicle_orders = "0";
        llReceiptData.setVisibility(View.GONE);
        llLoadingData.setVisibility(View.GONE);

        tvLoadingPlaceMobile.setText("");
        tvLoadingPlaceContact.setText("");
        tvLoadingPlaceAddress.setText("");

        tvReceiptPlaceContact.setText("");
        tvReceiptPlaceAddress.setText("");
        tvReceiptPlaceMobile.setText("");

        goodsName.setText("");
        vehicleType.setText("");
        vehicleLength.setText("");
        packMethod.setText("");
        serviceRemark.setText("");
        tvStartDate.setText("");
        tvEndDate.setText("");
        tvLoadingStart.setText("");
        tvLoadingEnd.setText("");
        orderDeadline.setText("");
        tvPay.setText("");
        paymentTime.setText("");
        clearingMode.setText("");
        lossType.setText("");
        invoiceType.setText("");
        billingParty.setText("");

        tvGoodsPrice.setText("0");
        freightPriceUnit.setText("");

        llGoodsCount.setVisibility(View.GONE);
        llPaymentTime.setVisibility(View.GONE);
        llInvoiceType.setVisibility(View.GONE);

        lossEnabled = false;
        everyVehicleOrdersEnabled = false;

        // The refreshes run after both flags are false, so both sections collapse and show the off
        // label and icon.
        refreshEveryVehicleOrders();
        refreshLossOpen();


        // With no rate, the estimate stays "0" until an invoice type is picked again.
        invoiceRate = "";

        clearingModeHint.setVisibility(View.INVISIBLE);

        // The EditText clears are posted 100 ms later on a Handler for the calling thread's
        // looper. Each clear fires its bound watcher, which then finds invoiceRate empty and
        // writes "0".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsPrice.setText("");
                everyVehicleOrders.setText("");
                freightPrice.setText("");
                goodsCount.setText("");
                vehicleCount.setText("");
                loadingFee.setText("");
                unloadFee.setText("");
                lossNumber.setText("");
                lossPrice.setText("");
            }
        }, 100);
    }

    /**
     * The label and arrow icon follow the flag, and the input section is only shown while it is
     * on.
     */
    void refreshEveryVehicleOrders() {
        everyVehicleOrdersOpen.setText(everyVehicleOrdersEnabled ? "是" : "否");
        ivEveryVehicleOrdersOpen.setImageResource(everyVehicleOrdersEnabled ?
                R.mipmap.iv_more_select_top : R.mipmap.iv_more_select);
        llEveryVehicleOrders.setVisibility(everyVehicleOrdersEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern as refreshEveryVehicleOrders, applied to the loss section.
     */
    void refreshLossOpen() {
        lossOpen.setText(lossEnabled ? "是" : "否");
        ivLossOpen.setImageResource(lossEnabled ?
                R.mipmap.iv_more_select_top : R.mipmap.iv_more_select);
        llLossOpen.setVisibility(lossEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Picker types whose JSON is a dictionary reply. It must match the dictionary cases in
     * onOptionsSelect and the list chosen in setPicker.
     */
    boolean isDictionaryType(int type) {
        return type == 10 || type == 11 || type == 12
                || type == 13 || type == 14 || type == 15;
    }

    /**
     * Picker types whose JSON is a plain list of strings built by initDefaultItems or setupTabs.
     */
    boolean isListType(int type) {
        return type == 21 || type == 22 || type == 23 || type == 24;
    }
}
