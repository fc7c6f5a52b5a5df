/*
 * Holds small-flow state in a lazily created singleton. Setters record a URL, a tag, a fallback
 * flag and a user opt-out, and isLatestSmallFlow combines them into one answer.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;

public class SmallFlowManager {
    private String mUrl = "";
    private String mTag = "";
    private String mIsFallback = "";
    private boolean mIsDisableByUser = false;

    private static SmallFlowManager mInstance;

    private SmallFlowManager() {
    }

    public static SmallFlowManager getInstance() {
        if (mInstance == null) {
            mInstance = new SmallFlowManager();
        }
        return mInstance;
    }

    /**
     * True only when the user has not disabled it, the URL is empty, the tag is set and the
     * fallback flag is not "1". For example, url "", tag "t" and fallback "0" give true.
     */
    public boolean isLatestSmallFlow() {
        return !mIsDisableByUser
                && TextUtils.isEmpty(mUrl)
                && !TextUtils.isEmpty(mTag)
                && !"1".equals(mIsFallback);
    }

    public void setDisableByUser(boolean isDisableByUser) {
        mIsDisableByUser = isDisableByUser;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setIsFallback(String isFallback) {
        mIsFallback = isFallback;
    }

    public void clear() {
        mTag = "";
        mIsFallback = "";
        mIsDisableByUser = false;
    }
}
