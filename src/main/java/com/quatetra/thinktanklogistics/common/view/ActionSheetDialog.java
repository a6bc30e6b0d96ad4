/*
 * Builds a dialog anchored to the bottom of the screen whose content is a vertical list of text
 * rows. Callers create SheetItems and pass them with one listener to setItems, which numbers them
 * by position and wires their taps. They then call show.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A sheet of choices shown from the bottom of the screen. */
public class ActionSheetDialog {
    public interface SheetItemListener {
        void onItemClick(SheetItem item);

        void onItemLongClick(SheetItem item);
    }

    public static class SheetItem {
        final TextView view;
        int index;

        private SheetItem(Context context) {
            view = new TextView(context);
            // Padding is in pixels: 30 above and 30 below each label.
            view.setPadding(0, 30, 0, 30);
            view.setGravity(Gravity.CENTER);
        }

        public static SheetItem create(Context context) {
            return new SheetItem(context);
        }

        public SheetItem setText(String text) {
            view.setText(text);
            return this;
        }

        public SheetItem setTopSpacing(int spacing) {
            // Adds to the base top padding, so setTopSpacing(20) gives 50 above and 30 below.
            view.setPadding(0, 30 + spacing, 0, 30);
            return this;
        }

        public int getIndex() {
            return index;
        }
    }

    private final Dialog dialog;
    private final LinearLayout list;

    private ActionSheetDialog(Context context) {
        dialog = new Dialog(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(list);
        // The Dialog has its window from construction, so gravity can be set here before show.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public static ActionSheetDialog create(Context context, View root) {
        return new ActionSheetDialog(context);
    }

    public ActionSheetDialog setItems(SheetItem[] items, final SheetItemListener listener) {
        // Clearing first lets setItems be called again without stacking the old rows under the new
        // ones.
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final SheetItem item = items[i];
            // index is the item's position in this array, so the first item reports 0 from
            // getIndex.
            item.index = i;
            item.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
            item.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(item);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire afterwards.
                    return true;
                }
            });
            list.addView(item.view);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
