/*
 * Connects FeedbackActivity's views to its fields and clicks: the constructor looks each required
 * view up in source, failing with the field's name if the layout lacks it, and unbind undoes it
 * all. The back arrow and submit both call onViewClicked with the tapped view, which tells them
 * apart by id.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.TextView;
import com.quatetra.thinktanklogistics.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the listeners from views the activity holds no field for.
   */
  private View iv_leftView;
  private View tv_submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    iv_leftView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tv_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references between the views and the activity;
    // super.unbind runs last and clears the base's reference.
    target.etFeedback = null;
    target.tvTitleBar = null;
    iv_leftView.setOnClickListener(null);
    iv_leftView = null;
    tv_submitView.setOnClickListener(null);
    tv_submitView = null;

    super.unbind();
  }
}
