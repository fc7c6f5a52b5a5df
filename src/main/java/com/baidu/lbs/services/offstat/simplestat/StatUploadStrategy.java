package com.baidu.lbs.services.offstat.simplestat;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class StatUploadStrategy extends UploadStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onSendRequest(File file, final UploadStrategy.UploadFileCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6581, new Class[]{File.class, UploadStrategy.UploadFileCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6581, new Class[]{File.class, UploadStrategy.UploadFileCallback.class}, Void.TYPE);
            return;
        }
        NetInterface.uploadStatOffline(file, new StatUploadStrategy$1(this, callback));
    }
}
