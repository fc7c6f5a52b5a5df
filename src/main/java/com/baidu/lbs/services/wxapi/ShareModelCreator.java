/*
 * Rebuilds a ShareModel from a Parcel by reading the int icon and then the four strings in the
 * order ShareModel.writeToParcel wrote them.
 */
package com.baidu.lbs.services.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareModelCreator implements Parcelable.Creator<ShareModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    ShareModelCreator() {
    }

    @Override
    public final ShareModel createFromParcel(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, 6675, new Class[]{Parcel.class}, ShareModel.class)) {
            return (ShareModel) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, 6675, new Class[]{Parcel.class}, ShareModel.class);
        }
        // Fields are assigned directly after the no-argument constructor, which works because both
        // classes share a package.
        ShareModel sc = new ShareModel();
        sc.localIcon = parcel.readInt();
        sc.remoteIcon = parcel.readString();
        sc.title = parcel.readString();
        sc.content = parcel.readString();
        sc.url = parcel.readString();
        return sc;
    }

    @Override
    public final ShareModel[] newArray(int size) {
        return null;
    }
}
