/*
 * Stand-in for Y_DividerItemDecoration's Y_DividerBuilder: setBottomSideLine sets the bottom line
 * (shown, colour, width, start and end padding in dp); create() builds the divider.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private final Y_Divider divider = new Y_Divider();

    public Y_DividerBuilder setBottomSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        divider.bottom = show;
        divider.color = color;
        divider.widthDp = widthDp;
        divider.startPaddingDp = startPaddingDp;
        divider.endPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return divider;
    }
}
