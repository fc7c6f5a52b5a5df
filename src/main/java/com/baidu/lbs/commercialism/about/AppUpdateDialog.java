/*
 * Builds and runs an app-upgrade prompt from a CheckNewVersionContent. create() inflates the
 * dialog, initUI binds the title, cancel and OK views, and initData fills in the message and
 * decides from app_upgrade.force_update whether the upgrade is forced. The isForce flag is shared
 * by the click and key listeners: in the optional case cancel and back close the dialog, and in
 * the forced case they end the process. OK checks the network, then hands the same update info to
 * AppDownloadDialog. create() must run before show(); otherwise dialog is null and show() only
 * prints the resulting exception.
 */
package com.baidu.lbs.commercialism.about;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppUpdateDialog {
    /**
     * Passed to each PatchProxy check below; when a check reports support, the call is forwarded
     * through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String TAG = AppUpdateDialog.class.getName();

    private Context mContext = null;

    private Dialog dialog = null;

    TextView mCancelView;

    TextView mOkView;

    private TextView mCallUpTitle;

    /**
     * Stays false until initData finds force_update equal to "1"; both listeners read it, and
     * create() uses it for cancelability.
     */
    boolean isForce = false;
    private CheckNewVersionContent mUpdateInfo = null;

    public AppUpdateDialog(Context context, CheckNewVersionContent updateInfo) {
        super();
        mContext = context;
        mUpdateInfo = updateInfo;
    }

    /**
     * One listener serves both buttons, which are told apart by identity against the views that
     * initUI stored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 976, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 976, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mCancelView) {
                // Optional update: cancel only closes. Forced update: cancel ends the whole
                // process instead.
                if (!isForce) {
                    dismiss();
                } else {
                    exitApp();
                }
            } else if (v == mOkView) {
                // With no network the dialog stays open and only a message is shown, so OK can be
                // pressed again.
                if (!NetworkUtils.isNetworkAvailable(DuApp.getAppContext())) {
                    AlertMessage.show(R.string.msg_network_unavailable);
                } else {
                    gotoDownload();
                }
            }
        }
    };

    /**
     * The event action is not checked, so both the down and up events of one back press reach this
     * code; dismiss() ignores the repeat because isShowing() is then false. Returning false also
     * leaves the event to the dialog.
     */
    private DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (PatchProxy.isSupport(new Object[]{dialog, keyCode, event}, this, changeQuickRedirect, false, 977, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{dialog, keyCode, event}, this, changeQuickRedirect, false, 977, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isForce) {
                    exitApp();
                } else {
                    dismiss();
                }
            }
            return false;
        }
    };

    /**
     * 退出程序
     */
    final void exitApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], Void.TYPE);
            return;
        }
        dismiss();
        try {
            // System.exit(0) terminates the whole process with status 0, not just the current
            // screen.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void gotoDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 984, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 984, new Class[0], Void.TYPE);
            return;
        }
        // This prompt closes before the download dialog opens, so the two are never shown
        // together.
        dismiss();

        // With null update info, pressing OK closes the prompt and opens nothing.
        if (mUpdateInfo != null) {
            AppDownloadDialog appDownloadDialog = new AppDownloadDialog(mContext, mUpdateInfo);

            appDownloadDialog.create();
            appDownloadDialog.show();
        }

    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Void.TYPE);
            return;
        }
        // Without app_upgrade data, the title keeps its layout text and isForce stays false, so
        // cancel gets the normal cancel label.
        if (mUpdateInfo != null && mUpdateInfo.app_upgrade != null) {
            // Only the exact string "1" forces the update; null, "0" or any other value means
            // optional. Calling equals on the literal avoids a null dereference.
            isForce = "1".equals(mUpdateInfo.app_upgrade.force_update);


            // The resource string is used as a format pattern, with upgrade_version_code as its
            // only argument.
            String titleString = String.format(mContext.getResources().getString(R.string.app_update_version_message), mUpdateInfo.app_upgrade.upgrade_version_code);
            // A null or empty remind_message yields only the title; otherwise the reminder is
            // appended on a second line.
            String message = TextUtils.isEmpty(mUpdateInfo.app_upgrade.remind_message) ? titleString : titleString + "\n" + mUpdateInfo.app_upgrade.remind_message;


            // message always starts with titleString, so this check only skips a title that
            // formatted to empty.
            if (!TextUtils.isEmpty(message)) {
                mCallUpTitle.setText(message);
            }

        }

        // When forced, the cancel button is labelled as exit, matching what the click handler will
        // do.
        if (!isForce) {
            mCancelView.setText(R.string.call_app_update_cancel);
        } else {
            mCancelView.setText(R.string.call_app_update_exit);
        }
    }

    /**
     * Must run before initData, which writes into mCallUpTitle and mCancelView, the views looked
     * up here.
     */
    private void initUI(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 979, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 979, new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        mCallUpTitle = (TextView) dialog.findViewById(R.id.call_dialog_title);
        mCancelView = (TextView) dialog.findViewById(R.id.call_dialog_cancel);
        mOkView = (TextView) dialog.findViewById(R.id.call_dialog_ok);
        mCancelView.setOnClickListener(mOnClickListener);
        mOkView.setOnClickListener(mOnClickListener);
        mOkView.setText(R.string.call_app_update_ok);
    }

    public Dialog create() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 978, new Class[0], Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 978, new Class[0], Dialog.class);
        }
        dialog = new Dialog(mContext, R.style.call_app_update_dialog);
        dialog.setContentView(R.layout.app_update_dlg_layout);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        dialog.getWindow().setLayout(-1, -2);
        initUI(dialog);
        // Runs after initUI because it needs the views, and before setCancelable because it sets
        // isForce.
        initData();
        // A forced dialog is not cancellable by the framework, but the key listener still receives
        // back presses and exits.
        dialog.setCancelable(isForce ? false : true);
        dialog.setOnKeyListener(mKeyListener);
        return dialog;
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Void.TYPE);
            return;
        }
        // Errors from dismissing are printed rather than rethrown, so callers such as exitApp and
        // gotoDownload carry on.
        if (isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], Boolean.TYPE);
        }
        if ((dialog != null) && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE);
            return;
        }
        // Guards against showing twice; an exception from show() is only printed.
        if (!isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
