/*
 * Uploads the process log file for each given date and reports one combined result to an
 * UploadCallback. run first calls start. For every date it then asks WoodyLogFileHelper for the
 * file, builds a request through LinkNetInterface and hands it to BaseTask.produce. A successful
 * upload deletes that file, and a failed one adds its date to a shared buffer. After the loop, a
 * non-empty buffer gives onFailure listing the dates; otherwise onSuccess is called.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.net.BaseTask;
import com.baidu.lbs.waimai.woodylibrary.net.Callback;
import com.baidu.lbs.waimai.woodylibrary.net.LinkNetInterface;
import com.baidu.lbs.waimai.woodylibrary.net.NetRequest;
import com.baidu.lbs.waimai.woodylibrary.net.ResultModel;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

public class UploadLogRunner implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private UploadCallback mUploadCallback;
    /**
     * run iterates this list with no null check; upLoadLog posts the runner only for a non-null,
     * non-empty list.
     */
    private List<String> mFileDateList;

    public UploadLogRunner(Context context, List<String> fileDates, UploadCallback uploadCallback) {
        mUploadCallback = uploadCallback;
        mFileDateList = fileDates;
        mContext = context;
    }

    /**
     * Runs on the woody_upload thread that upLoadLog starts. When mUploadCallback is null, the
     * uploads still happen but nothing is reported.
     */
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 102, new Class[0], Void.TYPE);
            return;
        }
        if (mUploadCallback != null) {
            mUploadCallback.start();
        }
        StringBuffer buffer = new StringBuffer();
        for (final String fileDate : mFileDateList) {
            final File file = WoodyLogFileHelper.getInstance().getProcessLogFile(fileDate);
            // A date with no file, or whose request comes back null, is skipped without being
            // counted as a failure, so it still allows onSuccess.
            if (file != null) {
                NetRequest netRequest = LinkNetInterface.getUploadLogNetRequest(file);
                if (netRequest != null) {
                    BaseTask.produce(mContext, netRequest, new Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSuccess(String resultOfString) {
                            if (PatchProxy.isSupport(new Object[]{resultOfString}, this, changeQuickRedirect, false, 100, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{resultOfString}, this, changeQuickRedirect, false, 100, new Class[]{String.class}, Void.TYPE);
                                return;
                            }
                            // Deletes the uploaded file so later uploads for that date do not send
                            // it again.
                            WoodyLogFileHelper.getInstance().deleteProcessLogFile(file);
                        }

                        public void onFailure(ResultModel resultModel) {
                            if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 101, new Class[]{ResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{resultModel}, this, changeQuickRedirect, false, 101, new Class[]{ResultModel.class}, Void.TYPE);
                                return;
                            }
                            // Appends the date and a space. If d1 and d2 both fail, the buffer
                            // reads "d1 d2 " and the final message is "d1 d2  上传失败".
                            buffer.append(fileDate).append(" ");
                        }
                    });
                }
            }
        }
        // Only failures appended to buffer before this check affect which callback runs.
        if (mUploadCallback != null && !TextUtils.isEmpty(buffer.toString())) {
            mUploadCallback.onFailure(buffer.toString() + " " + "上传失败");
        } else if (mUploadCallback != null) {
            mUploadCallback.onSuccess("上传成功");
        }
    }
}
