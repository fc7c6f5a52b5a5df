package com.baidu.lbs.commercialism.wxapi;

import android.content.Context;

/**
 * 微信回调的入口(微信按 应用包名.wxapi.WXEntryActivity 查找), 处理同 services.wxapi.WXEntryActivity
 */
public class WXEntryActivity extends com.baidu.lbs.services.wxapi.WXEntryActivity {

    public static void show(Context context, ShareModel shareModel, int shareType, String imageUrl, String linkUrl) {
        if (shareModel == null) {
            return;
        }
        com.baidu.lbs.services.wxapi.ShareModel model = shareModel.getRemoteIcon() != null
                ? new com.baidu.lbs.services.wxapi.ShareModel(shareModel.getRemoteIcon(), shareModel.getTitle(),
                shareModel.getContent(), shareModel.getUrl())
                : new com.baidu.lbs.services.wxapi.ShareModel(shareModel.getLocalIcon(), shareModel.getTitle(),
                shareModel.getContent(), shareModel.getUrl());
        com.baidu.lbs.services.wxapi.WXEntryActivity.show(context, model, shareType, imageUrl, linkUrl, true);
    }
}
