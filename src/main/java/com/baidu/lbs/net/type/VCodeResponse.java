/*
 * Holds a VCodeResult and VCodeContent; the status is result.error, and a missing result gives -1
 * and never counts as successful.
 */
package com.baidu.lbs.net.type;

public class VCodeResponse {
    public VCodeResult result;
    public VCodeContent content;

    public int getStatus() {
        return result != null ? result.error : -1;
    }

    public boolean isSuccessful() {
        return result != null && result.error == 0;
    }
}
