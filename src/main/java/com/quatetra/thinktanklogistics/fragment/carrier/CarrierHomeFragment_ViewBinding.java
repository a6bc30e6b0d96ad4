/*
 * Connects CarrierHomeFragment to its inflated layout. The constructor looks up three views into
 * the fragment's fields and attaches click handlers to four more. All four clicks go to the single
 * onViewClicked(View), which must tell them apart by the view passed in. The clickable views are
 * kept here so unbind can remove their listeners. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.youth.banner.Banner;
import com.quatetra.thinktanklogistics.R;

public class CarrierHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CarrierHomeFragment target;

  private View rl_my_verifyView;
  private View contactsView;

  private View iv_start_Looking_goodsView;

  private View tv_moreView;

  @UiThread
  public CarrierHomeFragment_ViewBinding(final CarrierHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlHintView = Utils.findRequiredViewAsType(source, R.id.rl_hint_view, "field 'rlHintView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_verify, "method 'onViewClicked'");
    rl_my_verifyView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has
    // settled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts, "method 'onViewClicked'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_Looking_goods, "method 'onViewClicked'");
    iv_start_Looking_goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tv_moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierHomeFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rlHintView = null;
    target.recyclerView = null;
    // Removing the listener stops this view from calling onViewClicked on the released fragment.
    rl_my_verifyView.setOnClickListener(null);
    rl_my_verifyView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    iv_start_Looking_goodsView.setOnClickListener(null);
    iv_start_Looking_goodsView = null;
    tv_moreView.setOnClickListener(null);
    tv_moreView = null;
  }
}
