/*
 * Pairs a view that takes status-coded list results and cookie-expiry notices with a presenter
 * that starts loading the data.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import java.util.List;

public interface MarketingCreatelistContract {

    public interface ViewContract {
        void onDataCome(int errorCode, List<Object> data);

        void onCookieExpired(int errorCode);

    }

    public interface PresenterContract {
        void requestData();
    }
}
