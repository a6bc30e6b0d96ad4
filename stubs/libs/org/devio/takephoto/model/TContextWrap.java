/*
 * Stand-in for the photo-taking library's context wrapper around the calling fragment.
 */
package org.devio.takephoto.model;

import android.support.v4.app.Fragment;

public class TContextWrap {
    public final Fragment fragment;

    private TContextWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment);
    }
}
