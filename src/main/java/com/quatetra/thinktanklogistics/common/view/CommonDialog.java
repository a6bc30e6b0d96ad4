/*
 * Wraps an AlertDialog built through CommonDialogBuilder. Each builder setter forwards to
 * AlertDialog.Builder and returns the builder for chaining. create or build then turns it into a
 * CommonDialog, whose show, dismiss and setCancelable all act on that one AlertDialog.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** The app's prompt with a title, a message and two buttons. */
public class CommonDialog {
    private final AlertDialog dialog;

    private CommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * With false, the back key no longer closes the prompt, so the buttons must close it.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class CommonDialogBuilder {
        private final AlertDialog.Builder builder;

        public CommonDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public CommonDialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public CommonDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public CommonDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * This overload takes a string resource id rather than literal text.
         */
        public CommonDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public CommonDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Resource-id form of the negative button, matching the positive one.
         */
        public CommonDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Each call makes a new AlertDialog from the builder's current settings, so one builder
         * can produce several prompts.
         */
        public CommonDialog create() {
            return new CommonDialog(builder.create());
        }

        public CommonDialog build() {
            // Gives the same result as create.
            return create();
        }
    }
}
