/*
 * Wires the login layout into LoginActivity. Five views go into its fields, and five clickable
 * views each get a debouncing listener that forwards the clicked view to onViewClicked, whose id
 * selects the action. The clickable views are kept in fields only so that unbind can detach their
 * listeners; unbind then clears everything and hands on to the base binding.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled on unbind, so a second unbind finds it null and throws.
   */
  private LoginActivity target;

  private View changePwView;

  private View smsLoginView;

  private View loginView;

  private View customerServiceView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the current layout lacks
    // the id or the view has another type; this applies to both login layouts.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // Clickable views are looked up without a cast because only setOnClickListener is needed; the
    // "method 'onViewClicked'" text only labels the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_change_pw, "method 'onViewClicked'");
    changePwView = view;
    // The debouncing listener ignores clicks that follow another click too closely, so a fast
    // double tap on login runs onViewClicked once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener captures target, so it keeps a reference to the activity until unbind
        // detaches it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onViewClicked'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPw = null;
    target.tvVersion = null;
    target.checkbox = null;
    target.tvAgreement = null;

    // Detaching each listener before dropping the view field releases the captured activity
    // reference held by the anonymous listeners.
    changePwView.setOnClickListener(null);
    changePwView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // The base binding is released only after every field and listener here has been cleared.
    super.unbind();
  }
}
