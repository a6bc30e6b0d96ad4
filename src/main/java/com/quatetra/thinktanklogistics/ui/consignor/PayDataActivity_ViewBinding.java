/*
 * Binds the eleven text fields of PayDataActivity to views in its layout and sends clicks from
 * three views to onViewClicked(View). The constructor fills the activity's fields and keeps each
 * clickable View in this class. unbind can be called once; it clears the fields, detaches the
 * three listeners and then defers to the base binding.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class PayDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PayDataActivity target;

  /**
   * Kept only so unbind can remove the listeners; t_view and iv_finish have no activity field.
   */
  private View tvConfirmView;
  private View tViewView;
  private View ivFinishView;

  @UiThread
  public PayDataActivity_ViewBinding(PayDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain all of these ids.
    target.loadingContact = Utils.findRequiredViewAsType(source, R.id.loading_contact, "field 'loadingContact'", TextView.class);
    target.loadingMobile = Utils.findRequiredViewAsType(source, R.id.loading_mobile, "field 'loadingMobile'", TextView.class);
    target.loadingAddress = Utils.findRequiredViewAsType(source, R.id.loading_address, "field 'loadingAddress'", TextView.class);
    target.receiptContact = Utils.findRequiredViewAsType(source, R.id.receipt_contact, "field 'receiptContact'", TextView.class);
    target.receiptMobile = Utils.findRequiredViewAsType(source, R.id.receipt_mobile, "field 'receiptMobile'", TextView.class);
    target.receiptAddress = Utils.findRequiredViewAsType(source, R.id.receipt_address, "field 'receiptAddress'", TextView.class);
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", TextView.class);
    target.invoiceTypeName = Utils.findRequiredViewAsType(source, R.id.invoice_type_name, "field 'invoiceTypeName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // tv_confirm is both stored as tvConfirm and given a listener, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // All three listeners forward to the same onViewClicked, which switches on the view id; the
    // debouncing wrapper drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_view, "method 'onViewClicked'");
    tViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayDataActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingContact = null;
    target.loadingMobile = null;
    target.loadingAddress = null;
    target.receiptContact = null;
    target.receiptMobile = null;
    target.receiptAddress = null;
    target.vehicleCount = null;
    target.invoiceTypeName = null;
    target.amount = null;
    target.balance = null;
    target.tvConfirm = null;

    // Detaching the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tViewView.setOnClickListener(null);
    tViewView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;


    super.unbind();
  }
}
