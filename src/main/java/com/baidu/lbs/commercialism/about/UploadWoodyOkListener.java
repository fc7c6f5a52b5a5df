/*
 * Handles the dialog's confirm button: it dismisses the dialog, uploads the file of the day cached
 * in the activity's mSelectedDay through WoodyHelper with the activity's callback, and records a
 * StatService event.
 */
package com.baidu.lbs.commercialism.about;

import android.content.DialogInterface;

import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.services.woody.WoodyHelper;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传木木日志对话框的确认监听
 */
class UploadWoodyOkListener implements DialogInterface.OnClickListener {
    final UploadWoodyActivity activity;

    UploadWoodyOkListener(UploadWoodyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.mUploadWoodyDialog != null) {
            activity.mUploadWoodyDialog.dismiss();
        }
        List<String> filePathList = new ArrayList<String>();
        // With no cached day the list stays empty, and uploadLog is still called with it.
        if (activity.mSelectedDay != null) {
            filePathList.add(activity.mSelectedDay.name);
        }
        WoodyHelper.uploadLog(filePathList, activity.mUploadCallback);
        // The event label stays the same and only the category changes: "small_flow" when
        // SmallFlowManager reports the latest small flow, "mine" otherwise.
        if (SmallFlowManager.getInstance().isLatestSmallFlow()){
            StatService.onEvent(activity,"small_flow","上传日志提交");
        }else {
            StatService.onEvent(activity,"mine","上传日志提交");
        }
    }
}
