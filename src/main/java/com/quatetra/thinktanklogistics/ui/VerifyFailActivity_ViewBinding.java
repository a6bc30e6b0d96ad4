/*
 * Connects VerifyFailActivity's tvAddConsignorUser text and its close button, whose debouncing
 * listener calls the no-argument onViewClicked. It implements Unbinder directly instead of
 * extending BaseActivity_ViewBinding, so its own null check is the only guard against a second
 * unbind and there is no super.unbind to call.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import com.quatetra.thinktanklogistics.R;

public class VerifyFailActivity_ViewBinding implements Unbinder {
  private VerifyFailActivity target;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View iv_closeView;

  @UiThread
  public VerifyFailActivity_ViewBinding(final VerifyFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddConsignorUser = Utils.findRequiredViewAsType(source, R.id.tv_add_consignor_user, "field 'tvAddConsignorUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    iv_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddConsignorUser = null;
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
  }
}
