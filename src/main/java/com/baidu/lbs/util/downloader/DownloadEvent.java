/*
 * Base event that carries only the identity string of the download task it concerns, set and read
 * through a plain setter and getter.
 */
package com.baidu.lbs.util.downloader;

import com.meituan.robust.ChangeQuickRedirect;

public class DownloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mTaskIdentity;
    


    public String getTaskIdentity() {
        return mTaskIdentity;
    }

    public void setTaskIdentity(String taskIdentity) {
        mTaskIdentity = taskIdentity;
    }
    
}
