/*
 * Opens the YeYing online help page: it sets up the title bar, initialises the SDK with the
 * product token, the domain and the current shop, and shows the page on the given activity.
 */
package com.baidu.lbs.manager;

import android.app.Activity;
import android.content.Context;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.yeying.kit.YeYingManager;

/**
 * 在线帮助: 用当前门店打开在线客服(YeYing)页面
 */
public class YeYingSysManager {
    /** 客服系统中本产品的标识 */
    private static final String YEYING_TOKEN = "waimai_shop";
    private static final String YEYING_DOMAIN = ".support.example";
    private static final String YEYING_ENV = "online";
    private static final String TITLE_BAR_COLOR = "#ffffff";

    /**
     * 只能从 Activity 打开; 其他 context 不做任何事
     */
    public static void startYeYingOnlineHelp(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        YeYingManager yeYing = YeYingManager.sharedYYSDK();
        // The title comes from the app's online-help string and the back icon from the YeYing
        // kit's own resources.
        yeYing.configTitleBar(TITLE_BAR_COLOR, context.getString(R.string.manage_online_help), com.baidu.yeying.kit.R.drawable.back);
        LoginManager loginManager = LoginManager.getInstance();
        // The shop id and name are read from LoginManager at call time.
        yeYing.initWithTokenAndParam(YEYING_TOKEN, YEYING_DOMAIN,
                "shop_id=" + loginManager.getShopId() + "&shop_name=" + loginManager.getShopName());
        yeYing.show((Activity) context, YEYING_ENV);
    }
}
