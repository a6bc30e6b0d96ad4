/*
 * Stand-in for the photo-taking library's entry interface, under the short name the app calls.
 * a(Bundle) restores, b(Bundle) saves, a(Uri, crop) takes a camera photo, a(int, crop) and a(int)
 * pick from the gallery, a(config, boolean) sets compression, a(int, int, Intent) takes results.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.b.j;

public interface a_2 {
    /** Result listener: a(result) on success, a(result, msg) on failure, s() when cancelled. */
    interface a_3 {
        void a(j result);

        void a(j result, String msg);

        void s();
    }

    void a(Bundle savedInstanceState);

    void b(Bundle outState);

    void a(Uri outPutUri, org.devio.takephoto.b.a_2 options);

    void a(int limit, org.devio.takephoto.b.a_2 options);

    void a(int limit);

    void a(org.devio.takephoto.a.a_2 config, boolean showCompressDialog);

    void a(int requestCode, int resultCode, Intent data);
}
