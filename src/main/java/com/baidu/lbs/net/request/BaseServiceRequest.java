/*
 * onRequestInBackground builds mUrl from an https or http host, chosen by isSecurity, plus the
 * subclass's mPath, then adds the common GET and POST parameters and hands off to the parent's
 * request step. Subclasses set mPath and their own parameters in their constructors and may extend
 * the appendCommonParams methods.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.net.core.LoginFailRequest;

public class BaseServiceRequest extends LoginFailRequest {
    protected String mPath = "";

    protected void appendCommonParamsPost(long mTimesStamp) {
        addParamPost("ak", "");
        addParamPost("sn", "");
    }

    protected void appendCommonParamsGet(long mTimesStamp) {
        addParamGet("display", "json");
        addParamGet("channel", "mobile");
        addParamGet("device_id", getDeviceId());
        addParamGet("from", "android");
        addParamGet("app_ver", getAppVerName());
    }

    /**
     * Each device getter returns an empty string when no DeviceInfo singleton is available, so the
     * parameter is still sent.
     */
    protected String getAppVerName() {
        DeviceInfo deviceInfo = DuApp.getSingleton(DeviceInfo.class);
        if (null != deviceInfo) {
            return deviceInfo.getAppVersionName();
        }
        return "";
    }

    protected String getSysVersion() {
        DeviceInfo deviceInfo = DuApp.getSingleton(DeviceInfo.class);
        if (null != deviceInfo) {
            return deviceInfo.getSysVersion();
        }
        return "";
    }

    protected String getDeviceId() {
        DeviceInfo deviceInfo = DuApp.getSingleton(DeviceInfo.class);
        if (null != deviceInfo) {
            return deviceInfo.getDeviceId();
        }
        return "";
    }

    private void doRequest(long time) {
        appendCommonParamsGet(time);
        // The common parameters are added before super.onRequestInBackground so they are part of
        // the request that step sends.
        appendCommonParamsPost(time);
        super.onRequestInBackground();
    }

    @Override
    protected void onRequestInBackground() {
        if (isSecurity()) {
            // mPath is appended as it is, so it must start with a slash, as in
            // "/crm?qt=cancelorder".
            mUrl = "https://api.example" + mPath;
        } else {
            mUrl = "http://api.example" + mPath;
        }
        doRequest(System.currentTimeMillis() / 1000);
    }
}
