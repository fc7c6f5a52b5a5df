/*
 * Carries the icon, title, content and link of one share as a Parcelable, so it can be written to
 * and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: one int for localIcon, then remoteIcon, title, content and url as strings.
 */
package com.baidu.lbs.commercialism.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareModel implements Parcelable {

    private static final long serialVersionUID = 1L;

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {

        @Override
        public ShareModel createFromParcel(Parcel source) {
            // Rebuilds the object by reading back in the exact order writeToParcel wrote;
            // reordering either side shifts every later field.
            ShareModel model = new ShareModel();
            model.localIcon = source.readInt();
            model.remoteIcon = source.readString();
            model.title = source.readString();
            model.content = source.readString();
            model.url = source.readString();

            return model;
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    public ShareModel() {

    }

    /**
     * Sets a local icon id and leaves remoteIcon null.
     */
    public ShareModel(int localIcon, String title, String content, String url) {
        this.localIcon = localIcon;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    /**
     * Sets a remote icon string and leaves localIcon at 0, so both icon fields still go into the
     * Parcel whichever constructor was used.
     */
    public ShareModel(String remoteIcon, String title, String content, String url) {
        this.remoteIcon = remoteIcon;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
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

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getLocalIcon());
        dest.writeString(getRemoteIcon());
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeString(getUrl());
    }

    int localIcon;

    String remoteIcon;

    String title;

    String content;

    String url;

}
