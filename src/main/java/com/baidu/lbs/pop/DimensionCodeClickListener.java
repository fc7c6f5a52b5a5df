/*
 * Click dispatcher for the buttons of a DimensionCodePopWindow; it identifies the button by
 * comparing the clicked view against the window's fields. Cancel records a statistics event and
 * closes the window. The background view closes it without an event. The usage button records an
 * event and opens the usage web page. Save records an event and starts a save unless one is
 * already running.
 */
package com.baidu.lbs.pop;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DimensionCodeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final DimensionCodePopWindow popWindow;

    DimensionCodeClickListener(DimensionCodePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5865, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5865, new Class[]{View.class}, void.class);
        } else {
            if (view == this.popWindow.mCancelView) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "close_qrcode");
                this.popWindow.dismiss();
            } else if (view == this.popWindow.mClickBg) {
                this.popWindow.dismiss();
            } else if (view == this.popWindow.mDimensionUse) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "qrcode_useway");
                this.popWindow.startQRcodeWebActivity();
            } else if (view == this.popWindow.mSaveDimensionCode) {
                StatService.onEvent(this.popWindow.mContext, "share_qrcode", "save_qrcode");

                // isSaving stays true from saveDimensionCode until the save ends. Taps during a
                // save are still counted as events but do not start a second save.
                if (!this.popWindow.isSaving) {
                    this.popWindow.saveDimensionCode();
                }
            }
        }

    }

}
