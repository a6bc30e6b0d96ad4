/*
 * Shows a progress spinner with a message; it cannot be cancelled unless the caller asks.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
    }

    public void show(String message) {
        show(message, false);
    }

    public void show(String message, boolean cancelable) {
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes dismiss a no-op when the spinner is not on screen or was
        // already closed.
        if (dialog.isShowing()) dialog.dismiss();
    }
}
