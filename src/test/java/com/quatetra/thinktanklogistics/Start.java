/*
 * Runs the app's opening in one Robolectric test. The stub server is started and permissions are
 * granted. WelcomeActivity is built and its agree button clicked, then the activity it starts is
 * built from the captured intent. show prints each screen's visible texts through print and saves
 * a 720 by 1280 PNG named after the app.channel system property and the screen.
 */
package com.quatetra.thinktanklogistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric: the replacement server runs, WelcomeActivity launches for
 * the channel given as -Dchannel, the user agrees to the terms, and after the welcome timer the next
 * screen opens. Each screen's texts are printed and a screenshot saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Started first and stopped in finally, so port 18080 is released even when a later step
        // throws.
        StubServer server = StubServer.start(18080);
        try {
            // Granted before the activity is built, so permission checks made while it is created
            // already see them granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show("channel " + System.getProperty("app.channel") + ": WelcomeActivity", welcome);
            View agree = welcome.findViewById(R.id.tv_ok);
            // Clicked only when the button is visible; otherwise the test goes on without
            // agreeing.
            if (agree.isShown()) agree.performClick();
            Thread.sleep(3500);
            ShadowLooper.idleMainLooper();
            // Null when the welcome screen started nothing, and then the next line fails with a
            // NullPointerException.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // The intent goes to the builder so the new screen receives its extras; asSubclass
            // fails the test if the named class is not an Activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen.getClass().getSimpleName(), screen);
        } finally {
            server.stop();
        }
    }

    static void show(String title, Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        System.out.println("==== " + title);
        View root = activity.getWindow().getDecorView();
        print(root);
        // EXACTLY specs and a layout at the origin give the decor view a fixed 720 by 1280 frame,
        // the size of the bitmap drawn next.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The same channel and screen overwrite an earlier file; an unset property puts "null" in
        // the name.
        File file = new File("target/screens/" + System.getProperty("app.channel") + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static void print(View view) {
        // isShown is also false when any ancestor is hidden, so a hidden view's whole subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
