/*
 * Adds device, platform, app version and OS fields to the POST parameters after the base class's
 * common ones.
 */
package com.baidu.lbs.net.request;

public class BaseStatisticInfoRequest extends BaseServiceRequest {

    @Override
    protected void appendCommonParamsPost(long mTimesStamp) {
        super.appendCommonParamsPost(mTimesStamp);
        addParamPost("device_id", getDeviceId());
        addParamPost("platform", "android");
        addParamPost("app_version", getAppVerName());
        addParamPost("os_name", "android");
        addParamPost("os_version", getSysVersion());
    }

}
