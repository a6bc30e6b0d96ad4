/*
 * Holds the activity reference that each screen binding extending it clears through super.unbind,
 * and makes a second unbind fail.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/** Binding of BaseActivity itself, which binds no views; screens' bindings extend it. */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
