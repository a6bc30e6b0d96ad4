/*
 * Screen width comes from the application's display metrics; equal tab widths come from fixed mode
 * with fill gravity, without measuring any tab.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.support.design.widget.TabLayout;

import com.quatetra.thinktanklogistics.MyApplication;

public class DisplayUtils {
    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /** Gives every tab the same share of the bar's width. */
    public static void equalizeTabWidths(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
