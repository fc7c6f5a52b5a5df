/*
 * Collects login records and joins their JSON forms into one comma-separated string; null records
 * are dropped when added.
 */
package com.baidu.lbs.statistic;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录统计信息数据
 * 
 */
public class LoginListInfo {
    public String endTime;
    public String startTime;
    public String printDriver;  // 打印机驱动
	// 登录信息
    private List<LoginStatisticInfo> loginList = new ArrayList<LoginStatisticInfo>();

    public void addLoginStatisticInfo(LoginStatisticInfo info) {
        if (info != null) {
            loginList.add(info);
        }
    }

    public String getLoginListJson() {
        StringBuffer buff = new StringBuffer();

        for (int i = 0; i < loginList.size(); i++) {
            LoginStatisticInfo info = loginList.get(i);
            if (info != null) {
                buff.append(info.formatToJson());
            }
            
            // A comma follows each entry except the last, so two records give "{...},{...}" with
            // no enclosing brackets.
            if (i != loginList.size() - 1) {
            	buff.append(",");
            }
        }

        return buff.toString();
    }
}
