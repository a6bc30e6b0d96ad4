/*
 * Connects CarrierMyInfoFragment to its layout. The constructor fills 29 view fields on the
 * fragment. Of the 13 clickable views, 9 are also stored in fragment fields, while 4
 * (rl_bank_account, ll_balance, ll_freeze and rl_my_recommender_list) only get a listener. Every
 * click goes to onViewClicked(View), so adding a clickable view here means handling its id there.
 * unbind nulls all 29 fields and detaches all 13 listeners, and may be called only once.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;

public class CarrierMyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CarrierMyInfoFragment target;

  /**
   * These references exist so unbind can detach the listeners. Where a matching fragment field
   * exists, they hold the same object as that field.
   */
  private View iv_leftView;
  private View iv_rightView;
  private View rl_bank_accountView;
  private View ll_balanceView;
  private View ll_freezeView;
  private View rl_my_carrier_driverView;
  private View rl_my_carrier_vehicleView;
  private View rl_my_frequentView;
  private View rl_my_contact_customer_serviceView;
  private View rl_my_verifyView;
  private View rl_my_feedbackView;
  private View rl_my_recommender_listView;
  private View iv_avatar_bgView;

  @UiThread
  public CarrierMyInfoFragment_ViewBinding(final CarrierMyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast but given no listener. A missing id or a wrong
    // type throws IllegalStateException quoting the field named in the description string.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'tvMyTitleName'", TextView.class);
    // Typed as plain View, so any widget under this id passes the type check.
    target.viewMessageUnread = Utils.findRequiredViewAsType(source, R.id.view_message_unread, "field 'viewMessageUnread'", View.class);
    // tvBalance, and tvFreeze on the next line, get no listener of their own.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.ivCarrierDriver = Utils.findRequiredViewAsType(source, R.id.iv_carrier_driver, "field 'ivCarrierDriver'", ImageView.class);
    target.ivCarrierVehicle = Utils.findRequiredViewAsType(source, R.id.iv_carrier_vehicle, "field 'ivCarrierVehicle'", ImageView.class);
    target.ivMyFrequent = Utils.findRequiredViewAsType(source, R.id.iv_my_frequent, "field 'ivMyFrequent'", ImageView.class);
    target.ivMyVerify = Utils.findRequiredViewAsType(source, R.id.iv_my_verify, "field 'ivMyVerify'", ImageView.class);
    target.ivMyContactCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_my_contact_customer_service, "field 'ivMyContactCustomerService'", ImageView.class);
    // vMy, like viewMessageUnread, is typed as a plain View.
    target.vMy = Utils.findRequiredViewAsType(source, R.id.v_my, "field 'vMy'", View.class);
    target.ivMyFeedback = Utils.findRequiredViewAsType(source, R.id.iv_my_feedback, "field 'ivMyFeedback'", ImageView.class);
    target.vMyLine = Utils.findRequiredViewAsType(source, R.id.v_my_line, "field 'vMyLine'", View.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.ivVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_verify_status, "field 'ivVerifyStatus'", ImageView.class);
    // ivLv, tvLv and rlLv are three separate lookups, and none of them is clickable.
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
    // The last display-only lookup; from here on each view also gets a click listener.
    target.tvVerifyRole = Utils.findRequiredViewAsType(source, R.id.tv_verify_role, "field 'tvVerifyRole'", TextView.class);
    // Found once and then cast into ivLeft. The uncast reference is the one that keeps the
    // listener and is released in unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws IllegalStateException if iv_left is not an ImageView.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    iv_leftView = view;
    // The view passed to doClick is the one tapped, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find-then-cast steps as iv_left, this time for ivRight.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    iv_rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // There is no fragment field for this row; the reference is kept here only to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_bank_account, "method 'onViewClicked'");
    rl_bank_accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the bank account row, ll_balance and ll_freeze get a listener but no field.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    ll_balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freeze, "method 'onViewClicked'");
    ll_freezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored in rlMyCarrierDriver as a RelativeLayout, so changing this view to another container
    // type in the layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.rl_my_carrier_driver, "field 'rlMyCarrierDriver' and method 'onViewClicked'");
    target.rlMyCarrierDriver = Utils.castView(view, R.id.rl_my_carrier_driver, "field 'rlMyCarrierDriver'", RelativeLayout.class);
    rl_my_carrier_driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the driver row: a RelativeLayout field plus a listener.
    view = Utils.findRequiredView(source, R.id.rl_my_carrier_vehicle, "field 'rlMyCarrierVehicle' and method 'onViewClicked'");
    target.rlMyCarrierVehicle = Utils.castView(view, R.id.rl_my_carrier_vehicle, "field 'rlMyCarrierVehicle'", RelativeLayout.class);
    rl_my_carrier_vehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_frequent, "field 'rlMyFrequent' and method 'onViewClicked'");
    target.rlMyFrequent = Utils.castView(view, R.id.rl_my_frequent, "field 'rlMyFrequent'", RelativeLayout.class);
    rl_my_frequentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_contact_customer_service, "field 'rlMyContactCustomerService' and method 'onViewClicked'");
    target.rlMyContactCustomerService = Utils.castView(view, R.id.rl_my_contact_customer_service, "field 'rlMyContactCustomerService'", RelativeLayout.class);
    rl_my_contact_customer_serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here rl_my_verify is both a field and clickable, unlike in CarrierHomeFragment_ViewBinding,
    // where it only gets a listener.
    view = Utils.findRequiredView(source, R.id.rl_my_verify, "field 'rlMyVerify' and method 'onViewClicked'");
    target.rlMyVerify = Utils.castView(view, R.id.rl_my_verify, "field 'rlMyVerify'", RelativeLayout.class);
    rl_my_verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_feedback, "field 'rlMyFeedback' and method 'onViewClicked'");
    target.rlMyFeedback = Utils.castView(view, R.id.rl_my_feedback, "field 'rlMyFeedback'", RelativeLayout.class);
    rl_my_feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recommender list row is the fourth view with a listener but no field.
    view = Utils.findRequiredView(source, R.id.rl_my_recommender_list, "method 'onViewClicked'");
    rl_my_recommender_listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_bg, "field 'ivAvatarBg' and method 'onViewClicked'");
    // Cast to RoundedImageView, so the layout must use that class under iv_avatar_bg.
    target.ivAvatarBg = Utils.castView(view, R.id.iv_avatar_bg, "field 'ivAvatarBg'", RoundedImageView.class);
    iv_avatar_bgView = view;
    // The avatar is the last of the 13 clickable views; each one gets its own
    // DebouncingOnClickListener calling the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierMyInfoFragment target = this.target;
    // Checked before anything is cleared, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own fragment reference first, then clears the fragment's fields
    // through the local copy.
    this.target = null;

    // All 29 view fields set in the constructor are nulled here, so the fragment must not use them
    // after unbind until a new binding is made.
    target.ivLeft = null;
    target.tvTitleBar = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvMyTitleName = null;
    target.viewMessageUnread = null;
    target.tvBalance = null;
    target.tvFreeze = null;
    target.ivCarrierDriver = null;
    target.rlMyCarrierDriver = null;
    target.ivCarrierVehicle = null;
    target.rlMyCarrierVehicle = null;
    target.ivMyFrequent = null;
    target.rlMyFrequent = null;
    target.ivMyVerify = null;
    target.rlMyVerify = null;
    target.ivMyContactCustomerService = null;
    target.rlMyContactCustomerService = null;
    target.vMy = null;
    target.ivMyFeedback = null;
    target.rlMyFeedback = null;
    target.vMyLine = null;
    target.tvLoginName = null;
    target.ivVerifyStatus = null;
    target.ivLv = null;
    target.tvLv = null;
    target.rlLv = null;
    target.tvVerifyRole = null;
    target.ivAvatarBg = null;
    // Removing each listener stops its view from calling onViewClicked on a fragment whose views
    // are now null.
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;
    iv_rightView.setOnClickListener(null);
    iv_rightView = null;
    rl_bank_accountView.setOnClickListener(null);
    rl_bank_accountView = null;
    ll_balanceView.setOnClickListener(null);
    ll_balanceView = null;
    ll_freezeView.setOnClickListener(null);
    ll_freezeView = null;
    rl_my_carrier_driverView.setOnClickListener(null);
    rl_my_carrier_driverView = null;
    rl_my_carrier_vehicleView.setOnClickListener(null);
    rl_my_carrier_vehicleView = null;
    rl_my_frequentView.setOnClickListener(null);
    rl_my_frequentView = null;
    rl_my_contact_customer_serviceView.setOnClickListener(null);
    rl_my_contact_customer_serviceView = null;
    rl_my_verifyView.setOnClickListener(null);
    rl_my_verifyView = null;
    rl_my_feedbackView.setOnClickListener(null);
    rl_my_feedbackView = null;
    rl_my_recommender_listView.setOnClickListener(null);
    rl_my_recommender_listView = null;
    // The thirteenth and last listener is cleared, in the same order the constructor set them.
    iv_avatar_bgView.setOnClickListener(null);
    iv_avatar_bgView = null;
  }
}
