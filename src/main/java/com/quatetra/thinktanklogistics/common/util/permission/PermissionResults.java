/*
 * Callback contract for permission outcomes, each reported with its request code.
 */
package com.quatetra.thinktanklogistics.common.util.permission;

public class PermissionResults {
    public interface ResultListener {
        void onGranted(int permissionsCode);

        void onDenied(int permissionsCode);
    }
}
