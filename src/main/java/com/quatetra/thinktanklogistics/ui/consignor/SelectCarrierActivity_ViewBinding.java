/*
 * Binds SelectCarrierActivity's views with ButterKnife. The constructor fills the activity's
 * title, list, tax-hint and select-all fields from the layout and sends taps on four views to the
 * activity's one onViewClicked. unbind undoes this in one pass and then releases the base binding,
 * so it belongs after construction and may run only once.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import java.util.List;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class SelectCarrierActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  private SelectCarrierActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, so unbind can detach listeners
   * even from the back arrow and invoice button, which the activity never stores.
   */
  private View iv_leftView;
  private View iv_select_allView;
  private View tv_select_allView;
  private View tv_apply_for_invoiceView;

  @UiThread
  public SelectCarrierActivity_ViewBinding(final SelectCarrierActivity target, View source) {
    // The base binding binds whatever BaseActivity declares before this subclass's own fields are
    // set.
    super(target, source);
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The list's id here is R.id.recycler; findRequiredViewAsType throws if the layout lacks it or
    // the view is no RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvAllTaxAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount_hint, "field 'tvAllTaxAmountHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    iv_leftView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap
    // calls onViewClicked once; the activity tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    iv_select_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tv_select_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_invoice, "method 'onViewClicked'");
    tv_apply_for_invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarrierActivity target = this.target;
    // A second call finds target null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;
    target.tvAllTaxAmountHint = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;
    iv_select_allView.setOnClickListener(null);
    iv_select_allView = null;
    tv_select_allView.setOnClickListener(null);
    tv_select_allView = null;
    tv_apply_for_invoiceView.setOnClickListener(null);
    tv_apply_for_invoiceView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
