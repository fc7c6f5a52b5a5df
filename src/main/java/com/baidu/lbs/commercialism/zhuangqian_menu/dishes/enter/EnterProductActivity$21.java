/*
 * Reports the progress of a picked image's upload back to the product entry screen. The start
 * callback shows a loading indicator, and both the success and failure callbacks hide it, so one
 * of those two must follow each start or the indicator stays up. On success it logs a "save image"
 * statistics event, stores the returned url and newUrl on the activity and redraws the image view;
 * originUrl is received but not kept.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.util.ImagePickHelper$ImagePickCallback;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$21 implements ImagePickHelper$ImagePickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$21(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onUploadSuccess(String url, String newUrl, String originUrl) {
        // When PatchProxy reports a replacement for method id 3479, the call is forwarded with the
        // same arguments and the body below is skipped; each callback in this class opens with the
        // same check under its own id.
        if (PatchProxy.isSupport(new Object[]{url, newUrl, originUrl}, this, changeQuickRedirect, false, 3479, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, newUrl, originUrl}, this, changeQuickRedirect, false, 3479, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        StatService.onEvent(this.activity, "dish_manage", "保存图片");
        // Both URLs are written before refreshImageView runs, so the redraw reads the new values.
        this.activity.mUrl = url;
        this.activity.mNewurl = newUrl;
        this.activity.refreshImageView();
        this.activity.hideLoading();
    }

    public void onUploadFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3480, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3480, new Class[0], Void.TYPE);
        } else {
            this.activity.hideLoading();
        }
    }

    public void onUploadStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3478, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3478, new Class[0], Void.TYPE);
        } else {
            this.activity.showLoading();
        }
    }
}
