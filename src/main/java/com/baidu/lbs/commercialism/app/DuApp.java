package com.baidu.lbs.commercialism.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.services.tinker.TinkerManager;
import com.baidu.lbs.services.woody.WoodyHelper;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.pass.PassConfiguration;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.PassUIConfiguration;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

/**
 * The real application behind DuAppProxy (a TinkerApplication that names this class as its
 * delegate). It keeps the application context for the whole app and starts, once per process,
 * what nothing else starts: the Tinker manager, the Woody log with its crash handler, the pass
 * (sign-in) SDK with its UI look, the cashier, and the downloader of updates and patches. NetInterface builds its cookie store and client itself on first
 * use, from getAppContext(), so the context is set before anything else runs.
 */
public class DuApp extends DefaultApplicationLike {

    private static Context mAppContext;

    public DuApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                 long applicationStartElapsedTime, long applicationStartMillisTime,
                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        mAppContext = getApplication();
        // 安装Tinker，补丁由TinkerManager.startPatch加载
        TinkerManager.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplication();

        // 日志与崩溃捕获
        WoodyHelper.initWoody();

        // 通行证SDK：登录、登出、找回密码都要求先初始化
        PassConfiguration passConfiguration = new PassConfiguration.Builder(mAppContext)
                .protocol(PlatformEnvironmentManager.URL_PASS_PROTOCOL)
                .host(PlatformEnvironmentManager.URL_PASS_SDK)
                .port(PlatformEnvironmentManager.URL_PASS_SDK_PORT)
                .debug(true)
                .platform("crm")
                .connectTimeout(10 * 1000)
                .retryLimit(1)
                .cuid(DeviceInfo.getInstance(mAppContext).getDeviceId())
                .encrypt(true)
                .build();
        PassManager.getInstance().init(passConfiguration);
        // 通行证界面的外观：选中的登录方式和链接文字用应用色（未设置时是透明的0xFF0000）
        PassUIManager.getInstance().init(new PassUIConfiguration.Builder(mAppContext)
                .appColor(R.color.blue)
                .appLogo(R.drawable.login_logo)
                .appName(mAppContext.getString(R.string.app_name))
                .build());

        // 收银台（网页里的支付）要用Application
        RiderCashierManager.init(getApplication());

        // 下载器：升级安装包和补丁的下载都要求先初始化
        FileDownloader.setup(mAppContext);
    }
}
