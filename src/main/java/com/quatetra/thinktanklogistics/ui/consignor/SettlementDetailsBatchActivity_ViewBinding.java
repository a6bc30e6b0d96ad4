/*
 * Binds SettlementDetailsBatchActivity's views with ButterKnife. The constructor fills the title,
 * list, tax figures, divider, select image and text and invoice button fields, and sends taps on
 * the back arrow, both select views and the invoice button to the activity's onViewClicked. unbind
 * clears all of it and then releases the base binding; it may run only once.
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

public class SettlementDetailsBatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is what rejects a second unbind.
   */
  private SettlementDetailsBatchActivity target;

  /**
   * The four views that carry listeners, kept so unbind can detach them; only the back arrow is
   * not also an activity field.
   */
  private View iv_leftView;
  private View iv_selectView;
  private View tv_selectView;
  private View tv_apply_for_invoiceView;

  @UiThread
  public SettlementDetailsBatchActivity_ViewBinding(final SettlementDetailsBatchActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // Unlike the carrier-selection screen, this layout's list has the id R.id.recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllTaxAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount_hint, "field 'tvAllTaxAmountHint'", TextView.class);
    target.tvAllTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount, "field 'tvAllTaxAmount'", TextView.class);
    // The divider is bound as a plain View, so any view type under v_line passes the type check.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    iv_leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found once, cast into the field and wired for clicks, since the same view is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    iv_selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tv_selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invoice button is also kept as an activity field here, so the activity can change it as
    // well as receive its taps.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice' and method 'onViewClicked'");
    target.tvApplyForInvoice = Utils.castView(view, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice'", TextView.class);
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
    SettlementDetailsBatchActivity target = this.target;
    // Throws on a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;
    target.tvAllTaxAmountHint = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvAllTaxAmount = null;
    target.tvApplyForInvoice = null;
    target.vLine = null;
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;
    iv_selectView.setOnClickListener(null);
    iv_selectView = null;
    tv_selectView.setOnClickListener(null);
    tv_selectView = null;
    tv_apply_for_invoiceView.setOnClickListener(null);
    tv_apply_for_invoiceView = null;

    // Called only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
