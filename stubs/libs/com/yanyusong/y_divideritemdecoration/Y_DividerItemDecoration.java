/*
 * Stand-in for Y_DividerItemDecoration: leaves room under each row for the divider that
 * getDivider gives for its position, and draws it in its colour between the paddings.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int position);

    /**
     * This stub reserves and draws only a bottom line, unlike the library, whose dividers can also
     * have left, top and right lines.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, divider != null && divider.bottom ? (int) Math.ceil(divider.widthDp * density) : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null || !divider.bottom) continue;
            paint.setColor(divider.color);
            c.drawRect(child.getLeft() + divider.startPaddingDp * density, child.getBottom(),
                    child.getRight() - divider.endPaddingDp * density, child.getBottom() + divider.widthDp * density, paint);
        }
    }
}
