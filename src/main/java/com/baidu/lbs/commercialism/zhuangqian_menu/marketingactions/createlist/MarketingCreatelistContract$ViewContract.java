package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import java.util.List;

public interface MarketingCreatelistContract$ViewContract {
    /**
     * errorCode is 0 for an empty list, 1 for a filled list and 2 for a failed request.
     */
    void onDataCome(int errorCode, List<Object> data);

    void onCookieExpired(int errorCode);

}
