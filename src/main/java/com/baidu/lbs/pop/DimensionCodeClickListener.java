package com.baidu.lbs.pop;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Routes clicks by comparing the clicked view with each field of the window. Every branch except
 * the background also logs a statistics event under "share_qrcode".
 */
public class DimensionCodeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final DimensionCodePopWindow popWindow;

    DimensionCodeClickListener(DimensionCodePopWindow paramPopWindow) {
        this.popWindow = paramPopWindow;
    }

    public void onClick(final View paramView) {
        if (PatchProxy.isSupport(new Object[]{paramView}, this, changeQuickRedirect, false, 5865, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, changeQuickRedirect, false, 5865, new Class[]{View.class}, void.class);
        } else {
            if (paramView == this.popWindow.mCancelView) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "close_qrcode");
                this.popWindow.dismiss();
            } else if (paramView == this.popWindow.mClickBg) {
                this.popWindow.dismiss();
            } else if (paramView == this.popWindow.mDimensionUse) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "qrcode_useway");
                this.popWindow.startQRcodeWebActivity();
            } else if (paramView == this.popWindow.mSaveDimensionCode) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "save_qrcode");

                // A save already in progress is not started again, but the event above is still
                // logged on every tap.
                if (!this.popWindow.isSaving) {
                    this.popWindow.saveDimensionCode();
                }
            }
        }

    }

}
