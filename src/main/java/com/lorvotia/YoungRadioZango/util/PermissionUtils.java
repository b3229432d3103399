/*
 * Asks for write access to external storage: first with an explaining dialog, then with the system
 * prompt, and it passes the outcome to a single waiting callback. The permission asked for is
 * always WRITE_EXTERNAL_STORAGE, whatever requestCode is passed. The caller's requestCode is only
 * handed back to the callback.
 */
package com.lorvotia.YoungRadioZango.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.ui.dialogs.PermissionPromptDialog;

/**
 * Request code 2 is storage. A granted permission calls back at once; otherwise
 * PermissionPromptDialog explains, its submit asks the system, and the grant that BaseActivity
 * hands on calls back.
 */
public class PermissionUtils {
    public static final int CODE_STORAGE = 2;
    /**
     * Holds the callback from the dialog's submit until the result arrives. Only one is kept, so a
     * second submit before a result replaces the first.
     */
    private static PermissionGrant pending;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(final Activity activity, final int requestCode, final PermissionGrant grant) {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
            return;
        }
        new PermissionPromptDialog(activity, activity.getString(R.string.permission_storage), new PermissionPromptDialog.OnCallBack() {
            @Override
            public void onSure() {
                // Stored before the system prompt opens, so it is in place when the result comes
                // back.
                pending = grant;
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public static void requestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionGrant grant = pending;
        // Cleared before the check, so a callback runs at most once, and a denial drops it too.
        pending = null;
        // An empty grantResults, such as an interrupted request, gives no callback. Only the first
        // entry is read, since one permission was asked for.
        if (grant != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        }
    }
}
