/*
 * Binds the toggle from the inflated layout into the activity's tb field and clears it again on
 * unbind, on top of the bindings the base activity binding makes.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchActivity target;

  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;

    // The base binding is released only after this class's own field is cleared.
    super.unbind();
  }
}
