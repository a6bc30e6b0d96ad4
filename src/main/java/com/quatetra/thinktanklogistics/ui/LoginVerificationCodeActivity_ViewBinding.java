/*
 * Connects LoginVerificationCodeActivity's phone and code inputs, its version text and five
 * tappable views. The constructor finds each view in source, throwing if the layout lacks one,
 * stores the four field views on the activity and gives every tappable view a debouncing listener
 * that passes the tapped view to onViewClicked, so that one method must switch on the view id.
 * unbind nulls the fields, strips the listeners through the kept view references and ends with
 * super.unbind, and a second call throws.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.TextView;
import com.quatetra.thinktanklogistics.R;

public class LoginVerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginVerificationCodeActivity target;

  /**
   * One kept reference per tappable view, needed only to clear its listener in unbind.
   */
  private View tv_get_verification_codeView;
  private View tv_pw_loginView;
  private View tv_loginView;
  private View tv_contact_customer_serviceView;
  private View tv_to_registerView;

  @UiThread
  public LoginVerificationCodeActivity_ViewBinding(final LoginVerificationCodeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The get-code text is both a field and a click target, so it is found once, cast to TextView
    // for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tv_get_verification_codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four tappable views have no field on the activity; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_pw_login, "method 'onViewClicked'");
    tv_pw_loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tv_loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "method 'onViewClicked'");
    tv_contact_customer_serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onViewClicked'");
    tv_to_registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerificationCodeActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails here and not on a nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvVersion = null;
    tv_get_verification_codeView.setOnClickListener(null);
    tv_get_verification_codeView = null;
    tv_pw_loginView.setOnClickListener(null);
    tv_pw_loginView = null;
    tv_loginView.setOnClickListener(null);
    tv_loginView = null;
    tv_contact_customer_serviceView.setOnClickListener(null);
    tv_contact_customer_serviceView = null;
    tv_to_registerView.setOnClickListener(null);
    tv_to_registerView = null;

    super.unbind();
  }
}
