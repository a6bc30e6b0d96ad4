/*
 * Stand-in for the photo-taking library's permission helper, under the short names called: checks
 * the camera and storage permissions a call needs, asks for missing ones, and after the answer
 * runs the held-back call or reports the refusal.
 */
package org.devio.takephoto.c;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.b.e;
import org.devio.takephoto.b.j;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public enum b_3 {WAIT, GRANTED, DENIED}

    static final int REQUEST = 2000;

    public static b_3 a(e contextWrap, Method method) {
        List<String> needed = new ArrayList<>();
        if (method.getParameterTypes().length > 0 && method.getParameterTypes()[0] == Uri.class) {
            needed.add(Manifest.permission.CAMERA);
        }
        needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> missing = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) return b_3.GRANTED;
        contextWrap.fragment.requestPermissions(missing.toArray(new String[0]), REQUEST);
        return b_3.WAIT;
    }

    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST) return null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return b_3.DENIED;
        }
        return b_3.GRANTED;
    }

    public static void a(Activity activity, b_3 type, org.devio.takephoto.b.b_2 invokeParam, a_2.a_3 listener) {
        if (type == b_3.DENIED) {
            listener.a(j.of(), "permission denied");
        } else if (type == b_3.GRANTED && invokeParam != null) {
            try {
                invokeParam.invoke(c_2.target(invokeParam));
            } catch (Exception ex) {
                listener.a(j.of(), String.valueOf(ex.getMessage()));
            }
        }
    }
}
