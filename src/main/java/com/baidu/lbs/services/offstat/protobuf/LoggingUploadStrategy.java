/*
 * Upload strategy that ProtoCacheManager uses when a save was forced. It sends each file through
 * NetInterface.uploadProtoLog, with a LoggingUploadCallback handling the reply.
 */
package com.baidu.lbs.services.offstat.protobuf;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;

import java.io.File;

public class LoggingUploadStrategy extends UploadStrategy {
    final ProtoCacheManager manager;

    LoggingUploadStrategy(ProtoCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSendRequest(File file, UploadFileCallback callback) {
        // Unlike ProtoUploadStrategy, this runs the base sendRequest with the same file and
        // callback first.
        super.sendRequest(file, callback);
        NetInterface.uploadProtoLog(file, new LoggingUploadCallback(this, callback));
    }
}
