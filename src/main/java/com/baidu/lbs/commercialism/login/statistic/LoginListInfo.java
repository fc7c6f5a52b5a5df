/*
 * Collects login records in order and joins their JSON texts into one comma-separated string:
 * addLoginStatisticInfo appends a record, and getLoginListJson reads the list as it is at call
 * time. Each method first asks PatchProxy whether a patch is registered for it and, if so, runs
 * the patch instead of its own body.
 */
package com.baidu.lbs.commercialism.login.statistic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class LoginListInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<LoginStatisticInfo> loginList = new ArrayList<LoginStatisticInfo>();//登录信息列表

    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    public String printDriver;

    //增加登录信息
    public void addLoginStatisticInfo(LoginStatisticInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 1619,
            new Class[]{LoginStatisticInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 1619,
                new Class[]{LoginStatisticInfo.class}, Void.TYPE);
            return;
        }
        // Null records are dropped here, and this is the only place the private list is added to,
        // so it never holds null.
        if (info != null) {
            loginList.add(info);
        }
    }

    //获得登录信息json
    public String getLoginListJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1620, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1620,
                new Class[0], String.class);
        }
        StringBuffer strb = new StringBuffer();
        // With two records the result is "{...},{...}": commas go only between entries and no
        // brackets are added, so a caller must wrap the text to get a JSON array. An empty list
        // yields an empty string.
        for (int i = 0; i < loginList.size(); i++) {
            LoginStatisticInfo info = loginList.get(i);
            if (info != null) {
                strb.append(info.formatToJson());
            }
            if (i != loginList.size() - 1) {
                strb.append(",");
            }

        }
        return strb.toString();
    }
}
