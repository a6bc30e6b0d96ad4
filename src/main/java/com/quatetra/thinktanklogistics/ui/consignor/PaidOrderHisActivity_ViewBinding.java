/*
 * Binds the history screen's list and title views to its fields, routes iv_left clicks to
 * onViewClicked, and undoes both in unbind. The target is held until unbind and cleared there,
 * which also ends the binding's use.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class PaidOrderHisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaidOrderHisActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View iv_leftView;

  @UiThread
  public PaidOrderHisActivity_ViewBinding(final PaidOrderHisActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Required lookups: if a view is missing, the constructor throws instead of leaving the field
    // null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    iv_leftView = view;
    // DebouncingOnClickListener drops a click that follows another click before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaidOrderHisActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitleBar = null;
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;

    super.unbind();
  }
}
