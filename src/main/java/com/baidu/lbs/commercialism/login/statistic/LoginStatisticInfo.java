/*
 * Login record that adds the user name and the open and close times to the JSON object inherited
 * from StatisticInfo, then returns that object's text.
 */
package com.baidu.lbs.commercialism.login.statistic;

import com.baidu.lbs.comwmlib.SdLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginStatisticInfo extends StatisticInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 1L;

    private static final String TAG = LoginStatisticInfo.class.getName();

    //用户名
    public String userName;
    //打开时间
    public String openTime;
    //关闭时间
    public String closeTime;

    @Override
    public String formatToJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1621, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1621,
                new Class[0], String.class);
        }
        super.formatToJson();
        try {
            // The three keys go into the same per-instance jsonObject on every call. If a put
            // throws, the error is logged and the text built so far is still returned.
            jsonObject.put("user", userName);
            jsonObject.put("open_time", openTime);
            jsonObject.put("close_time", closeTime);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
        return jsonObject.toString();
    }

}
