/*
 * Connects SetActivity's views to the inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches a debouncing click listener that
 * forwards to onViewClicked; unbind reverses this. The parent binding is constructed first and
 * released last, so its work wraps this class's own. Views that only carry listeners are kept in
 * private fields so unbind can detach them.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings were
   * already released.
   */
  private SetActivity target;

  private View ivLeftView;

  private View changPwView;

  private View statementAndTermsView;

  private View aboutView;

  private View autoSendOrderView;

  private View signOutView;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for each click target; each lookup overwrites it before its listener
    // is attached and it is copied into a field.
    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // iv_left is both a bound field and a click target, so it is looked up once and then cast. The
    // description string only appears in the exception thrown when the id is missing or the type
    // does not match.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap cannot, for
    // example, finish the screen and run another handler too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_auto_send_order = Utils.findRequiredViewAsType(source, R.id.ll_auto_send_order, "field 'll_auto_send_order'", LinearLayout.class);
    target.tv_auto_send_order = Utils.findRequiredViewAsType(source, R.id.tv_auto_send_order, "field 'tv_auto_send_order'", TextView.class);
    // Views bound only for clicks get no activity field; the private holder here is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.rl_chang_pw, "method 'onViewClicked'");
    changPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_statement_and_terms, "method 'onViewClicked'");
    statementAndTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_send_order, "method 'onViewClicked'");
    autoSendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws instead of quietly releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ll_auto_send_order = null;
    target.tv_auto_send_order = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    changPwView.setOnClickListener(null);
    changPwView = null;
    statementAndTermsView.setOnClickListener(null);
    statementAndTermsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    autoSendOrderView.setOnClickListener(null);
    autoSendOrderView = null;

    // The parent is released last, mirroring the constructor, where it is bound first.
    super.unbind();
  }
}
