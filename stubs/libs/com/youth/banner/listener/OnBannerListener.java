/*
 * Stand-in for youth's banner OnBannerListener: told which page was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
