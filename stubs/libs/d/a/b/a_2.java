/*
 * Stand-in, under the short name the app calls, for the main-thread scheduler of the small
 * reactive helper that BasePhotoFragment uses.
 */
package d.a.b;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static final a_2 MAIN = new a_2();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 a() {
        return MAIN;
    }

    public void schedule(Runnable run) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            handler.post(run);
        }
    }
}
