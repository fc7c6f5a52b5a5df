/*
 * Upload strategy for size- or period-triggered uploads from ProtoCacheManager. Each file goes
 * through NetInterface.uploadProtoLog with a ProtoUploadCallback.
 */
package com.baidu.lbs.services.offstat.protobuf;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;

import java.io.File;

public class ProtoUploadStrategy extends UploadStrategy {
    final ProtoCacheManager manager;

    ProtoUploadStrategy(ProtoCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSendRequest(File file, UploadFileCallback callback) {
        // Unlike LoggingUploadStrategy, this does not call the base sendRequest.
        NetInterface.uploadProtoLog(file, new ProtoUploadCallback(this, callback));
    }
}
