package com.baidu.lbs.services.stat;

import android.util.Log;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy;

import java.io.File;

public class StatUploadStrategy extends UploadStrategy {

    @Override
    public void onSendRequest(File file, final UploadStrategy.UploadFileCallback callback) {
        //测试上传文件线程状态
        Log.e("test","send request");
        //开始上传文本文件
        NetInterface.uploadStatOffline(file, new StatUploadStrategy$1(this, callback));
    }
}
