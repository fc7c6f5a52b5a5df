/*
 * Wraps a plain Dialog that has three buttons. The constructor stores the context and builds the
 * dialog once in init; show and dismiss then toggle it, and each checks isShowing so repeated
 * calls do nothing. Every button logs an offline statistic, dismisses the dialog and calls
 * SysStatusManager.clearAllError. The OK and never-show buttons also open SysErrorSettingActivity,
 * and never-show additionally saves a per-version preference flag.
 */
package com.baidu.lbs.widget.dialog;

import com.baidu.lbs.commercialism.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.about.SysErrorSettingActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.manager.SysStatusManager;
import com.baidu.lbs.services.offstat.simplestat.StatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SysErrorDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to build the dialog and later to start the settings activity.
     */
    private Context mContext;
    /**
     * Created once in init and reused by every show and dismiss; it is never replaced.
     */
    private Dialog mDialog;

    public SysErrorDialog(Context context) {
        this.mContext = context;
        // mContext must be assigned first, because init builds the dialog from the field rather
        // than from its argument.
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7174, new Class[]{
                Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7174, new Class[]{
                    Context.class}, Void.TYPE);
            return;
        }
        this.mDialog = new Dialog(this.mContext, R.style.LoadingDialog);
        this.mDialog.setContentView(R.layout.dialog_sys_error);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, giving a full-width window
        // whose height fits its content.
        this.mDialog.getWindow().setLayout(-1, -2);
        this.mDialog.setCanceledOnTouchOutside(false);
        TextView okTv = (TextView) this.mDialog.findViewById(R.id.dialog_ok);
        TextView neverTv = (TextView) this.mDialog.findViewById(R.id.dialog_never_show);
        TextView cancelTv = (TextView) this.mDialog.findViewById(R.id.dialog_cancel);
        neverTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7171, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7171, new Class[]{
                            View.class}, Void.TYPE);
                    return;
                }
                StatUtils.sendOfflineStatistic("click", "syserrordialog.never");
                // The key joins a fixed prefix with the app version name, so version name V gives
                // syserrdialogV. The saved flag therefore covers only the current version, and a
                // new version name starts with no flag.
                SharedPrefManager.saveBooleanInSharePref(
                        SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                        "syserrdialog" + DeviceInfo.getInstance(DuApp.getAppContext())
                                .getAppVersionName(), true);
                // Order: close the dialog, clear the recorded errors, then open the settings
                // screen.
                SysErrorDialog.this.dismiss();
                SysStatusManager.getInstance().clearAllError();
                SysErrorDialog.this.startSysErrorSettingActivity();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7172, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7172, new Class[]{
                            View.class}, Void.TYPE);
                    return;
                }
                StatUtils.sendOfflineStatistic("click", "syserrordialog.ok");
                SysErrorDialog.this.dismiss();
                SysStatusManager.getInstance().clearAllError();
                SysErrorDialog.this.startSysErrorSettingActivity();
            }
        });
        // Cancel clears errors like the other two buttons but opens no settings screen.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7173, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7173, new Class[]{
                            View.class}, Void.TYPE);
                    return;
                }
                StatUtils.sendOfflineStatistic("click", "syserrordialog.cancel");
                SysErrorDialog.this.dismiss();
                SysStatusManager.getInstance().clearAllError();
            }
        });
    }

    /**
     * Called from the OK and never-show handlers after the dialog has been dismissed.
     */
    final void startSysErrorSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7177, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.mContext, SysErrorSettingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }

    /**
     * Does nothing when the dialog is already hidden, so the button handlers and outside callers
     * can both call it.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7176, new Class[0], Void.TYPE);
        } else if (this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    /**
     * Does nothing while the dialog is already visible, so repeated show calls do not open it
     * twice.
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7175, new Class[0], Void.TYPE);
        } else if (!this.mDialog.isShowing()) {
            this.mDialog.show();
        }
    }
}
