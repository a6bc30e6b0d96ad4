/*
 * Connects WelcomeActivity's consent panel to the layout. The constructor stores llp and attaches
 * debouncing click listeners to the four panel text views, each forwarding to onViewClicked, and
 * unbind clears the field and the listeners. There is no parent binding, so it implements Unbinder
 * directly.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private WelcomeActivity target;

  private View okView;

  private View noOkView;

  private View yhfwView;

  private View ystkView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain ll_p and all four text
    // views.
    target.llp = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'llp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_ok, "method 'onViewClicked'");
    noOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhfw, "method 'onViewClicked'");
    yhfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ystk, "method 'onViewClicked'");
    ystkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llp = null;

    // Listeners are detached before the references are dropped, so late taps cannot reach the
    // released activity.
    okView.setOnClickListener(null);
    okView = null;
    noOkView.setOnClickListener(null);
    noOkView = null;
    yhfwView.setOnClickListener(null);
    yhfwView = null;
    ystkView.setOnClickListener(null);
    ystkView = null;
  }
}
