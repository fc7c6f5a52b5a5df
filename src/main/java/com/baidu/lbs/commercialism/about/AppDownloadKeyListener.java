/*
 * Handles the back key on the update dialog. On a forced update it exits the app and consumes the
 * event. Otherwise it closes the dialog and returns false, so default handling still runs.
 */
package com.baidu.lbs.commercialism.about;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class AppDownloadKeyListener implements DialogInterface.OnKeyListener {

    final AppDownloadDialog dialog;

    AppDownloadKeyListener(AppDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog.isForce) {
                dialog.exitApp();
                result = true;
            } else {
                dialog.dismiss();
            }
        }
        return result;
    }
}
