/*
 * Stand-in for the photo-taking library's context wrapper around the calling fragment.
 */
package org.devio.takephoto.b;

import android.support.v4.app.Fragment;

public class e {
    public final Fragment fragment;

    private e(Fragment fragment) {
        this.fragment = fragment;
    }

    public static e a(Fragment fragment) {
        return new e(fragment);
    }
}
