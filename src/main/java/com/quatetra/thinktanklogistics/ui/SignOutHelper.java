/*
 * Clears the "token" entry and the saved login, then starts LoginActivity from the application
 * context on a fresh task.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;

/** Forgets the logged-in user and returns to the login screen. */
public class SignOutHelper {
    public static void signOut() {
        SecurityPrefs.getInstance().remove("token");
        MyApplication.saveLoginInfo(null);
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        // Starting from the application context needs NEW_TASK; CLEAR_TASK removes the signed-out
        // screens from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
