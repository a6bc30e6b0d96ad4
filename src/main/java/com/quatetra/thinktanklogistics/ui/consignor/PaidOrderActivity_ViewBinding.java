/*
 * Wires the views of a PaidOrderActivity layout to the activity's fields and routes six clickable
 * views to its single onViewClicked(View) method. The constructor runs on the UI thread and first
 * lets the base binding do its part. It then looks up each view by id and casts it to the field's
 * type. For clickable views it also keeps the View in a field of this class, so unbind can later
 * detach the listener. unbind must follow the constructor and may run only once; it nulls the
 * activity's fields and the listeners before handing off to the base class.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class PaidOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PaidOrderActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners;
   * tv_apply_for_invoice is held only here, since the activity has no field for it.
   */
  private View ivLeftView;
  private View ivRightView;
  private View ivSelectAllView;
  private View tvSelectAllView;
  private View tvSelectInvoiceView;
  private View tvApplyForInvoiceView;

  @UiThread
  public PaidOrderActivity_ViewBinding(PaidOrderActivity target, View source) {
    // The base binding runs first, so its own views are bound before this class fills the
    // activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // Clickable views are fetched untyped once and then cast, so the same View instance receives
    // both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeated clicks; every clickable view forwards to the
    // same onViewClicked, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_invoice, "field 'tvSelectInvoice' and method 'onViewClicked'");
    target.tvSelectInvoice = Utils.castView(view, R.id.tv_select_invoice, "field 'tvSelectInvoice'", TextView.class);
    tvSelectInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_invoice, "method 'onViewClicked'");
    tvApplyForInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaidOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rg3 = null;
    target.tvTaxAmount = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.tvSelectNum = null;
    target.recyclerView = null;
    target.tvSelectInvoice = null;

    // Listeners are detached so the views no longer call back into the cleared activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectInvoiceView.setOnClickListener(null);
    tvSelectInvoiceView = null;
    tvApplyForInvoiceView.setOnClickListener(null);
    tvApplyForInvoiceView = null;


    // Base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
