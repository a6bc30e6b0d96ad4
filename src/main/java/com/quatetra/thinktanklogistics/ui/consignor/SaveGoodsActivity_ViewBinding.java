/*
 * Connects SaveGoodsActivity to its layout: it fills the activity's view fields from the source
 * view and routes taps on four views to onViewClicked. unbind undoes this by clearing the fields,
 * removing the listeners and then letting the base class clear its own part.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SaveGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as cleared and makes a second unbind throw.
   */
  private SaveGoodsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. iv_left and
   * iv_type_more have no field in the activity, so this is the only reference to them.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvTypeView;

  private View ivTypeMoreView;

  @UiThread
  public SaveGoodsActivity_ViewBinding(SaveGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // A debounced listener, so a quick burst of taps calls onViewClicked once rather than sending
    // the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_more, "method 'onViewClicked'");
    ivTypeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaveGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvRight = null;
    target.etGoodsName = null;
    target.tvType = null;
    target.mFlowLayout = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivTypeMoreView.setOnClickListener(null);
    ivTypeMoreView = null;

    super.unbind();
  }
}
