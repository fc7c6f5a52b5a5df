/*
 * Handles a choice in the image-source list. It closes the list popup, then starts a camera
 * capture for row 0 or a gallery pick for row 1. Both go through the activity's mImagePickHelper
 * with identical size, flag, upload-tag and callback arguments; any other row only closes the
 * popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$17 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$17(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 3467, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 3467, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The popup is dismissed before either pick starts, so it closes whichever row was tapped,
        // including rows that start nothing.
        this.activity.dismissSelectImgPopWindow();
        if (i == 0) {
            this.activity.mImagePickHelper.takeImageFromCamera(1125, 1125, true, "upload_way_dish", this.activity.mImagePickCallback);
        } else if (1 == i) {
            this.activity.mImagePickHelper.takeImageFromCallery(1125, 1125, true, "upload_way_dish", this.activity.mImagePickCallback);
        }
    }
}
