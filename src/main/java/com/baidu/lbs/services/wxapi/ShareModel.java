/*
 * Holds one share item: an icon given either as a local resource number or as a remote address,
 * plus a title, body text and link. Instances are flattened to a Parcel by writeToParcel and
 * rebuilt by ShareModelCreator, which reads the same five fields back in the same order, so the
 * two sides must change together.
 */
package com.baidu.lbs.services.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    /**
     * Parcel readers find this static CREATOR field by name; it rebuilds instances through
     * ShareModelCreator.
     */
    public static final Parcelable.Creator<ShareModel> CREATOR = new ShareModelCreator();
    int localIcon;
    String remoteIcon;
    String title;
    String content;
    String url;

    public ShareModel() {

    }

    /**
     * Each constructor sets only one icon form; the other keeps its default of 0 or null.
     */
    public ShareModel(int localIcon, String title, String content, String shareUrl) {
        this.localIcon = localIcon;
        this.title = title;
        this.content = content;
        this.url = shareUrl;
    }

    public ShareModel(String remoteIcon, String title, String content, String shareUrl) {
        this.remoteIcon = remoteIcon;
        this.title = title;
        this.content = content;
        this.url = shareUrl;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public String getRemoteIcon() {
        return remoteIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a redirect is registered in changeQuickRedirect, the whole write goes to PatchProxy
        // and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6676, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6676, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Fixed order: one int, then four strings (localIcon, remoteIcon, title, content,
            // url); createFromParcel reads in exactly this sequence, so reordering here shifts
            // every later field.
            dest.writeInt(getLocalIcon());
            dest.writeString(getRemoteIcon());
            dest.writeString(getTitle());
            dest.writeString(getContent());
            dest.writeString(getUrl());
        }
    }

}
