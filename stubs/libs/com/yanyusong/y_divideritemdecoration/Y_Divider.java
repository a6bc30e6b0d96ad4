/*
 * Stand-in for Y_DividerItemDecoration's Y_Divider: the bottom line drawn under a row.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    boolean bottom;
    int color;
    float widthDp, startPaddingDp, endPaddingDp;
}
