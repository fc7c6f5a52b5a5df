/*
 * One login record: it adds user name, open time and close time to the inherited JSON object.
 */
package com.baidu.lbs.statistic;

import com.baidu.lbs.comwmlib.SdLog;

/**
 * 登录统计信息数据
 * 
 */
public class LoginStatisticInfo extends StatisticInfo {
    private static final long serialVersionUID = 1L;
    private static final String TAG = LoginStatisticInfo.class.getName();
    //　用户名
    public String userName;
    //　打开的时间
    public String openTime;
    public String closeTime;

    @Override
    public String formatToJson() {
        // The base result is discarded. The fields go into the inherited jsonObject, so repeated
        // calls overwrite the same keys instead of adding new ones.
        super.formatToJson();

        try {
            jsonObject.put("user", userName);
            jsonObject.put("open_time", openTime);
            jsonObject.put("close_time", closeTime);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }

        return jsonObject.toString();
    }
}
