/*
 * Looks up a FahuoFragment's views inside an inflated layout root, stores them in the fragment's
 * fields, and routes taps on the clickable ones to the fragment's single onViewClicked(View)
 * handler. The constructor does every lookup and listener setup in one pass. Each clickable view
 * is also kept in a private field here so that unbind can remove its listener later. Every lookup
 * is required, so a layout that lacks one of these ids, or holds a view of the wrong type, fails
 * during construction rather than at first use. unbind clears all of this and may run only once
 * per instance.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the fragment's view
 * goes away. Adding a clickable view takes three matching edits: a private field, a block in the
 * constructor and a listener-clearing pair in unbind.
 */
public class FahuoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is also the marker
   * that rejects a second unbind call.
   */
  private FahuoFragment target;

  /**
   * This field and the View fields below hold the same objects as the fragment's matching
   * clickable fields. They are needed because unbind nulls the fragment's fields first and then
   * still has to reach these views to detach their listeners.
   */
  private View viewTvConsignor;

  private View viewTvSelectLoading;

  private View viewTvSelectReceipt;

  private View viewTvPay;

  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewGoodsName;

  private View viewVehicleType;

  private View viewVehicleLength;

  private View viewTvLoadingStart;

  private View viewTvLoadingEnd;

  private View viewOrderDeadline;

  private View viewEveryVehicleOrdersOpen;

  private View viewIvEveryVehicleOrdersOpen;

  private View viewLossOpen;

  private View viewIvLossOpen;

  private View viewLossType;

  private View viewTvHtnr;

  private View viewTvNext;

  private View viewPackMethod;

  private View viewServiceRemark;

  private View viewPaymentTime;

  private View viewClearingMode;

  private View viewInvoiceType;

  private View viewBillingParty;

  @UiThread
  public FahuoFragment_ViewBinding(final FahuoFragment target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable view. It briefly holds the untyped View
    // so that the same object can be cast into the fragment field, stored here and given a
    // listener.
    View view;
    // Views with no click handler are fetched and cast in one call, because nothing else needs the
    // untyped View.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_optional_courses_indicator, "field 'tablayout'", TabLayout.class);
    // Clickable views use two steps, findRequiredView and then castView. The description names
    // both the field and onViewClicked, so a failure message points at both uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_consignor, "field 'tvConsignor' and method 'onViewClicked'");
    target.tvConsignor = Utils.castView(view, R.id.tv_consignor, "field 'tvConsignor'", TextView.class);
    viewTvConsignor = view;
    // DebouncingOnClickListener suppresses a tap that arrives while a previous debounced click is
    // still pending. This keeps a quick double tap from, for example, opening the same picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same method, so onViewClicked must tell the views apart by
        // v.getId(). A new clickable id needs a matching case there, or its taps do nothing.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_loading, "field 'tvSelectLoading' and method 'onViewClicked'");
    target.tvSelectLoading = Utils.castView(view, R.id.tv_select_loading, "field 'tvSelectLoading'", TextView.class);
    viewTvSelectLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loading-place address, mobile and contact text views only display data and get no
    // listener. They are filled by the fragment after tvSelectLoading is handled.
    target.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
    target.tvLoadingPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_mobile, "field 'tvLoadingPlaceMobile'", TextView.class);
    target.tvLoadingPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_contact, "field 'tvLoadingPlaceContact'", TextView.class);
    // ll2 is bound as a plain LinearLayout container with no listener, so the fragment can show,
    // hide or fill it.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // Same pattern for the receipt side: a clickable selector followed by display-only address,
    // contact and mobile views and the ll3 container.
    view = Utils.findRequiredView(source, R.id.tv_select_receipt, "field 'tvSelectReceipt' and method 'onViewClicked'");
    target.tvSelectReceipt = Utils.castView(view, R.id.tv_select_receipt, "field 'tvSelectReceipt'", TextView.class);
    viewTvSelectReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
    target.tvReceiptPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_contact, "field 'tvReceiptPlaceContact'", TextView.class);
    target.tvReceiptPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_mobile, "field 'tvReceiptPlaceMobile'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvStartDate and tvEndDate are separate clickable views, so the handler sees which end of the
    // range was tapped through the id.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName' and method 'onViewClicked'");
    target.goodsName = Utils.castView(view, R.id.goods_name, "field 'goodsName'", TextView.class);
    viewGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goodsPrice is an EditText that gets no listener. The fragment reads its text directly
    // instead of reacting to clicks.
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", EditText.class);
    // vehicleType and vehicleLength are TextViews bound as clickable. Their values come from
    // whatever onViewClicked opens for these ids, not from typing.
    view = Utils.findRequiredView(source, R.id.vehicle_type, "field 'vehicleType' and method 'onViewClicked'");
    target.vehicleType = Utils.castView(view, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    viewVehicleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_length, "field 'vehicleLength' and method 'onViewClicked'");
    target.vehicleLength = Utils.castView(view, R.id.vehicle_length, "field 'vehicleLength'", TextView.class);
    viewVehicleLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fee and count inputs are plain EditTexts with no listeners. vehicleCountUnit is a
    // display-only TextView next to the count field.
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", EditText.class);
    target.loadingFee = Utils.findRequiredViewAsType(source, R.id.loading_fee, "field 'loadingFee'", EditText.class);
    target.unloadFee = Utils.findRequiredViewAsType(source, R.id.unload_fee, "field 'unloadFee'", EditText.class);
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", EditText.class);
    target.vehicleCountUnit = Utils.findRequiredViewAsType(source, R.id.vehicle_count_unit, "field 'vehicleCountUnit'", TextView.class);
    // The loading start and end views follow the same two-step clickable pattern as the date range
    // above.
    view = Utils.findRequiredView(source, R.id.tv_loading_start, "field 'tvLoadingStart' and method 'onViewClicked'");
    target.tvLoadingStart = Utils.castView(view, R.id.tv_loading_start, "field 'tvLoadingStart'", TextView.class);
    viewTvLoadingStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_end, "field 'tvLoadingEnd' and method 'onViewClicked'");
    target.tvLoadingEnd = Utils.castView(view, R.id.tv_loading_end, "field 'tvLoadingEnd'", TextView.class);
    viewTvLoadingEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_deadline, "field 'orderDeadline' and method 'onViewClicked'");
    target.orderDeadline = Utils.castView(view, R.id.order_deadline, "field 'orderDeadline'", TextView.class);
    viewOrderDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The TextView everyVehicleOrdersOpen and the ImageView ivEveryVehicleOrdersOpen below are
    // registered separately. A tap on either reaches onViewClicked with its own id, so the handler
    // has to cover both ids.
    view = Utils.findRequiredView(source, R.id.every_vehicle_orders_open, "field 'everyVehicleOrdersOpen' and method 'onViewClicked'");
    target.everyVehicleOrdersOpen = Utils.castView(view, R.id.every_vehicle_orders_open, "field 'everyVehicleOrdersOpen'", TextView.class);
    viewEveryVehicleOrdersOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_every_vehicle_orders_open, "field 'ivEveryVehicleOrdersOpen' and method 'onViewClicked'");
    target.ivEveryVehicleOrdersOpen = Utils.castView(view, R.id.iv_every_vehicle_orders_open, "field 'ivEveryVehicleOrdersOpen'", ImageView.class);
    viewIvEveryVehicleOrdersOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input everyVehicleOrders and its container llEveryVehicleOrders get no listener. The
    // fragment can show or hide the container from the handler of the two toggle views above.
    target.everyVehicleOrders = Utils.findRequiredViewAsType(source, R.id.every_vehicle_orders, "field 'everyVehicleOrders'", EditText.class);
    target.llEveryVehicleOrders = Utils.findRequiredViewAsType(source, R.id.ll_every_vehicle_orders, "field 'llEveryVehicleOrders'", LinearLayout.class);
    // lossOpen and ivLossOpen repeat the text-plus-image toggle pattern, and both ids reach the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.loss_open, "field 'lossOpen' and method 'onViewClicked'");
    target.lossOpen = Utils.castView(view, R.id.loss_open, "field 'lossOpen'", TextView.class);
    viewLossOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loss_open, "field 'ivLossOpen' and method 'onViewClicked'");
    target.ivLossOpen = Utils.castView(view, R.id.iv_loss_open, "field 'ivLossOpen'", ImageView.class);
    viewIvLossOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_type, "field 'lossType' and method 'onViewClicked'");
    target.lossType = Utils.castView(view, R.id.loss_type, "field 'lossType'", TextView.class);
    viewLossType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lossNumber, lossPrice and the container llLossOpen are bound without listeners, next to the
    // clickable lossType selector.
    target.lossNumber = Utils.findRequiredViewAsType(source, R.id.loss_number, "field 'lossNumber'", EditText.class);
    target.llLossOpen = Utils.findRequiredViewAsType(source, R.id.ll_loss_open, "field 'llLossOpen'", LinearLayout.class);
    target.lossPrice = Utils.findRequiredViewAsType(source, R.id.loss_price, "field 'lossPrice'", EditText.class);
    // No listener is attached to the checkbox here, so any reaction to its checked state has to
    // live in the fragment.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // tvHtnr and tvNext are clickable and go through the same shared handler as every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.tv_htnr, "field 'tvHtnr' and method 'onViewClicked'");
    target.tvHtnr = Utils.castView(view, R.id.tv_htnr, "field 'tvHtnr'", TextView.class);
    viewTvHtnr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewMessageUnread is bound as a plain View without a cast, because the fragment field is
    // declared as View.
    target.viewMessageUnread = Utils.findRequiredView(source, R.id.view_message_unread, "field 'viewMessageUnread'");
    // The right-side title-bar views and rootTitle are bound without listeners, so any clicks on
    // them are handled elsewhere or not at all.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", RelativeLayout.class);
    // packMethod, serviceRemark and paymentTime are clickable selectors. llPaymentTime, bound just
    // after them, is their plain container.
    view = Utils.findRequiredView(source, R.id.pack_method, "field 'packMethod' and method 'onViewClicked'");
    target.packMethod = Utils.castView(view, R.id.pack_method, "field 'packMethod'", TextView.class);
    viewPackMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_remark, "field 'serviceRemark' and method 'onViewClicked'");
    target.serviceRemark = Utils.castView(view, R.id.service_remark, "field 'serviceRemark'", TextView.class);
    viewServiceRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_time, "field 'paymentTime' and method 'onViewClicked'");
    target.paymentTime = Utils.castView(view, R.id.payment_time, "field 'paymentTime'", TextView.class);
    viewPaymentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'llPaymentTime'", LinearLayout.class);
    // clearingMode is clickable. clearingModeHint and freightPriceUnit, bound after it, are
    // display-only text the fragment can change.
    view = Utils.findRequiredView(source, R.id.clearing_mode, "field 'clearingMode' and method 'onViewClicked'");
    target.clearingMode = Utils.castView(view, R.id.clearing_mode, "field 'clearingMode'", TextView.class);
    viewClearingMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clearingModeHint = Utils.findRequiredViewAsType(source, R.id.clearing_mode_hint, "field 'clearingModeHint'", TextView.class);
    target.freightPriceUnit = Utils.findRequiredViewAsType(source, R.id.freight_price_unit, "field 'freightPriceUnit'", TextView.class);
    // invoiceType and billingParty are the last clickable views. Each one needs its own private
    // field and its own pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.invoice_type, "field 'invoiceType' and method 'onViewClicked'");
    target.invoiceType = Utils.castView(view, R.id.invoice_type, "field 'invoiceType'", TextView.class);
    viewInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.billing_party, "field 'billingParty' and method 'onViewClicked'");
    target.billingParty = Utils.castView(view, R.id.billing_party, "field 'billingParty'", TextView.class);
    viewBillingParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining containers and inputs are bound without listeners. llLoadingData and
    // llReceiptData are LinearLayouts the fragment can fill or toggle.
    target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", EditText.class);
    target.llGoodsCount = Utils.findRequiredViewAsType(source, R.id.ll_goods_count, "field 'llGoodsCount'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llReceiptData = Utils.findRequiredViewAsType(source, R.id.ll_receipt_data, "field 'llReceiptData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local before the field is cleared, so the nulling below can
    // still reach it.
    FahuoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException. Callers must
    // therefore unbind exactly once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a call that fails partway cannot be
    // repeated successfully.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be garbage-collected while the
    // fragment instance lives on. After this, fragment code that touches these fields gets null
    // until a new binding is made.
    target.tvTitleBar = null;
    target.ivLeft = null;
    target.tablayout = null;
    target.tvConsignor = null;
    target.tvSelectLoading = null;
    target.tvLoadingPlaceAddress = null;
    target.tvLoadingPlaceMobile = null;
    target.tvLoadingPlaceContact = null;
    target.ll2 = null;
    target.tvSelectReceipt = null;
    target.tvReceiptPlaceAddress = null;
    target.tvReceiptPlaceContact = null;
    target.tvReceiptPlaceMobile = null;
    target.ll3 = null;
    target.tvPay = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.vehicleType = null;
    target.vehicleLength = null;
    target.freightPrice = null;
    target.loadingFee = null;
    target.unloadFee = null;
    target.vehicleCount = null;
    target.vehicleCountUnit = null;
    target.tvLoadingStart = null;
    target.tvLoadingEnd = null;
    target.orderDeadline = null;
    target.everyVehicleOrdersOpen = null;
    target.ivEveryVehicleOrdersOpen = null;
    target.everyVehicleOrders = null;
    target.llEveryVehicleOrders = null;
    target.lossOpen = null;
    target.ivLossOpen = null;
    target.lossType = null;
    target.lossNumber = null;
    target.llLossOpen = null;
    target.lossPrice = null;
    target.checkbox = null;
    target.tvHtnr = null;
    target.tvNext = null;
    target.viewMessageUnread = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRight2 = null;
    target.rootTitle = null;
    target.packMethod = null;
    target.serviceRemark = null;
    target.paymentTime = null;
    target.llPaymentTime = null;
    target.clearingMode = null;
    target.clearingModeHint = null;
    target.freightPriceUnit = null;
    target.invoiceType = null;
    target.billingParty = null;
    target.llInvoiceType = null;
    target.tvGoodsPrice = null;
    target.goodsCount = null;
    target.llGoodsCount = null;
    target.llLoadingData = null;
    target.llReceiptData = null;

    // Listeners are removed through this class's own fields because the fragment's copies are
    // already null. Removing a listener drops the anonymous class, which holds the fragment
    // through the captured target parameter.
    viewTvConsignor.setOnClickListener(null);
    viewTvConsignor = null;
    viewTvSelectLoading.setOnClickListener(null);
    viewTvSelectLoading = null;
    viewTvSelectReceipt.setOnClickListener(null);
    viewTvSelectReceipt = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewGoodsName.setOnClickListener(null);
    viewGoodsName = null;
    viewVehicleType.setOnClickListener(null);
    viewVehicleType = null;
    viewVehicleLength.setOnClickListener(null);
    viewVehicleLength = null;
    viewTvLoadingStart.setOnClickListener(null);
    viewTvLoadingStart = null;
    viewTvLoadingEnd.setOnClickListener(null);
    viewTvLoadingEnd = null;
    viewOrderDeadline.setOnClickListener(null);
    viewOrderDeadline = null;
    viewEveryVehicleOrdersOpen.setOnClickListener(null);
    viewEveryVehicleOrdersOpen = null;
    viewIvEveryVehicleOrdersOpen.setOnClickListener(null);
    viewIvEveryVehicleOrdersOpen = null;
    viewLossOpen.setOnClickListener(null);
    viewLossOpen = null;
    viewIvLossOpen.setOnClickListener(null);
    viewIvLossOpen = null;
    viewLossType.setOnClickListener(null);
    viewLossType = null;
    viewTvHtnr.setOnClickListener(null);
    viewTvHtnr = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewPackMethod.setOnClickListener(null);
    viewPackMethod = null;
    viewServiceRemark.setOnClickListener(null);
    viewServiceRemark = null;
    viewPaymentTime.setOnClickListener(null);
    viewPaymentTime = null;
    viewClearingMode.setOnClickListener(null);
    viewClearingMode = null;
    viewInvoiceType.setOnClickListener(null);
    viewInvoiceType = null;
    // Each private view field ends as null, so this object keeps no reference to the old views
    // after unbind returns.
    viewBillingParty.setOnClickListener(null);
    viewBillingParty = null;
  }
}
