/*
 * Connects LookingForGoosFragment to its inflated layout and later tears that connection down. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. The four clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields here. unbind clears the fragment's fields and those
 * listeners, and it may run only once.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class LookingForGoosFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the binding as already released.
   */
  private LookingForGoosFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewIvRight;

  private View viewTvLoading;

  private View viewTvReceipt;

  private View viewIvSelectLins;

  @UiThread
  public LookingForGoosFragment_ViewBinding(final LookingForGoosFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_optional_courses_indicator, "field 'tablayout'", TabLayout.class);
    target.ivXToX = Utils.findRequiredViewAsType(source, R.id.iv_x_to_x, "field 'ivXToX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_loading, "field 'tvLoading' and method 'onViewClicked'");
    target.tvLoading = Utils.castView(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    viewTvLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt' and method 'onViewClicked'");
    target.tvReceipt = Utils.castView(view, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    viewTvReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_lins, "field 'ivSelectLins' and method 'onViewClicked'");
    target.ivSelectLins = Utils.castView(view, R.id.iv_select_lins, "field 'ivSelectLins'", ImageView.class);
    viewIvSelectLins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHintView = Utils.findRequiredViewAsType(source, R.id.rl_hint_view, "field 'rlHintView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForGoosFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rootTitle = null;
    target.tablayout = null;
    target.ivXToX = null;
    target.tvLoading = null;
    target.tvReceipt = null;
    target.ivSelectLins = null;
    target.recyclerView = null;
    target.rlHintView = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listener
    // classes.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvLoading.setOnClickListener(null);
    viewTvLoading = null;
    viewTvReceipt.setOnClickListener(null);
    viewTvReceipt = null;
    viewIvSelectLins.setOnClickListener(null);
    viewIvSelectLins = null;
  }
}
