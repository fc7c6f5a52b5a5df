/*
 * Extends DownloadEvent with an integer failure reason. The constructor is package-private, so
 * only classes in the downloader package can create one.
 */
package com.baidu.lbs.util.downloader;

import com.meituan.robust.ChangeQuickRedirect;

public class DownloadFailureEvent extends DownloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    DownloadFailureEvent() {
        
    }
    
    private int mFailureReason;
    
    public int getFailureReason() {
        return mFailureReason;
    }
    
    public void setFailureReason(int failureReason) {
        mFailureReason = failureReason;
    }
    
}
