/*
 * Keeps the logged-in shop's state in a lazily created singleton and drives login checks, listener
 * notification, logout and the background services. checkLogin sends the request. On success,
 * mCheckLoginCallback stores the ShopInfo, switches the protocol for the returned domains,
 * notifies listeners, sets the is_login flag and sends an online report. The getters read the
 * in-memory mShopInfo and fall back to "" or false when it is null, while isLogin reads only the
 * stored flag. logout undoes all of this, clearing pass data, cookies, shop info and many
 * managers' caches; reLogin adds a jump to the login screen.
 */
package com.baidu.lbs.login;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.ActionTimeTickManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderRemindManager;
import com.baidu.lbs.manager.OrderStatusManager;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.manager.StatisticManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.manager.SysNoticeManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.push.DuPushMsgClient;
import com.baidu.lbs.keepalive_service.IndependentService;
import com.baidu.lbs.keepalive_service.StrongService1;
import com.baidu.lbs.woody.WoodyHelper;
import com.baidu.waimai.pass.PassConfiguration;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.PassService;
import com.baidu.waimai.pass.http.LoginCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 登录管理器，一般跟登录相关的动作，都在这里进行处理。
 */
public class LoginManager {

    private final String TAG = LoginManager.class.getName();
    /**
     * 登录成功和失败监听器
     */
    private List<LoginListener> mListeners = new ArrayList<LoginListener>();
    /**
     * 店铺信息
     */
    ShopInfo mShopInfo;
    /**
     * 设置管理器
     */
    private SettingsManager mSettingsManager;

    private static LoginManager mInstance;


    // 鉴权登陆回调
    private NetCallback<ShopInfo> mCheckLoginCallback = new NetCallback<ShopInfo>() {

        @Override
        public void onCallFailure(Call call, IOException e) {
            // Network failures reach listeners as status -1 with an empty description.
            notifyLoginFailed(-1, "");
        }

        @Override
        public void onRequestFailure(int status, String desc, ShopInfo result) {
            notifyLoginFailed(status, desc);
        }

        @Override
        public void onRequestSuccess(int status, String desc, ShopInfo result) {
            // 保存着用户信息
            mShopInfo = result;

            // mShopInfo is assigned above before onLoginSuccess runs, because onLoginSuccess reads
            // the shop id through getShopId.
            PlatformEnvironmentManager.getInstance().changeProtocol(result.domainList);

            // Listeners are told before the is_login flag is written, so a listener that calls
            // isLogin inside onLoginSuccess still sees the previous value.
            notifyLoginSuccess(status, desc);
            LoginManager.this.onLoginSuccess();
            //上传在线心跳
            NetInterface.logReport("shop_online", null, new JsonDataCallback(){

                // The online report's outcome is ignored; its callbacks are empty.
                @Override
                public void onCallCancel(Call call) {

                }

                @Override
                public void onCallFailure(Call call, IOException e) {

                }

                @Override
                public void onRequestComplete(int statusCode, String desc, Object obj) {

                }
            });
        }
    };
    // 登出失败时重新初始化通行证
    private LoginCallback mLogoutCallback = new LoginCallback() {
        @Override
        public void onFail(int i, String s) {
            // Only a failed pass logout is handled: the pass SDK is initialised again with a 10 *
            // 1000 connect timeout and one retry, so later pass calls still have a configured
            // client.
            PassConfiguration config = new PassConfiguration.Builder(DuApp.getAppContext())
                    .protocol(PlatformEnvironmentManager.URL_PASS_PROTOCOL)
                    .host(PlatformEnvironmentManager.URL_PASS_SDK)
                    .port(PlatformEnvironmentManager.URL_PASS_SDK_PORT)
                    .debug(true)
                    .platform("crm")
                    .connectTimeout(10 * 1000)
                    .retryLimit(1)
                    .cuid(DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId())
                    .encrypt(true)
                    .build();

            PassManager.getInstance().init(config);
        }
    };


    private LoginManager() {
        init();
    }

    /**
     * 登录管理器单例
     */
    public static LoginManager getInstance() {
        // The instance is created on first call and reused afterwards; its constructor creates the
        // SettingsManager that isLogin and logout depend on.
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    private void init() {
        mSettingsManager = new SettingsManager(DuApp.getAppContext());
    }

    final void notifyLoginFailed(int status, String desc) {
        SdLog.d(TAG, "login failed");
        // Both notify methods loop by index and skip null entries.
        for (int i = 0; i < mListeners.size(); i++) {
            LoginListener l = mListeners.get(i);
            if (l != null) {
                l.onLoginFailed(status, desc);
            }
        }
    }


    final void notifyLoginSuccess(int status, String desc) {
        SdLog.d(TAG, "login success");
        for (int i = 0; i < mListeners.size(); i++) {
            LoginListener l = mListeners.get(i);
            if (l != null) {
                l.onLoginSuccess(status, desc);
            }
        }
    }

    final void onLoginSuccess() {
        // Tags WoodyHelper with the shop id, records app entry in StatisticManager, and then marks
        // the login in settings.
        WoodyHelper.setCustomValue(LoginManager.getInstance().getShopId());
        StatisticManager.getInstance().enterApp();

        mSettingsManager.putBoolean("is_login", true);
    }

    /**
     * 启动强力服务
     */
    private void startStrongService() {
        Intent intent = new Intent(DuApp.getAppContext(), StrongService1.class);
        try{
            DuApp.getAppContext().startService(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addListener(LoginListener listener) {

        // Null and already registered listeners are ignored, so each listener is notified once per
        // event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void checkLogin() {
        // Results arrive asynchronously in mCheckLoginCallback, so call addListener first to hear
        // them.
        NetInterface.checkLogin(mCheckLoginCallback);
    }

    public String getShopId() {
        // Returns "" rather than null before login or after logout; the other string getters
        // follow the same rule, and the boolean ones return false.
        String shopId = "";
        if (mShopInfo != null) {
            shopId = mShopInfo.shop_id;
        }
        return shopId;
    }

    public ShopInfo getShopInfo(){return mShopInfo;}

    public String getShopName() {
        String shopName = "";
        if (mShopInfo != null) {
            shopName = mShopInfo.shop_name;
        }
        return shopName;
    }

    public String getUserId() {
        String userId = "";
        if (mShopInfo != null) {
            userId = mShopInfo.user_id;
        }
        return userId;
    }

    public String getUserName() {
        String userName = "";
        if (mShopInfo != null) {
            userName = mShopInfo.user_name;
        }
        return userName;
    }

    public boolean isBaiduDelivery() {
        boolean ret = false;
        // Any delivery_party_value above zero counts as true; for example, 1 gives true and 0
        // gives false.
        if (mShopInfo != null && mShopInfo.delivery_party_value > 0) {
            ret = true;
        }
        return ret;
    }

    public boolean isDishManage() {
        boolean ret = false;
        // Only the exact string "1" turns this on; null or "0" give false.
        if (mShopInfo != null && "1".equals(mShopInfo.btn_dish_show)) {
            ret = true;
        }
        return ret;
    }


    public boolean isLogin() {
        // Reads the flag kept by SettingsManager, not mShopInfo, so the two can disagree, for
        // example true while mShopInfo is null.
        return mSettingsManager.getBoolean("is_login");
    }

    public boolean isSupplier() {
        boolean ret = false;
        if (mShopInfo != null) {
            ret = mShopInfo.is_supplier;
        }
        return ret;
    }

    public void logout() {
        PassService service = PassManager.getInstance().getService();
        if(service != null) {
                // The USS token is read here before clearCache below empties the pass cache, so
                // the server logout has to be started first.
                service.logout(PassManager.getInstance().getWMUss(), mLogoutCallback);
        }
        // 清理通行证的缓存
        PassManager.getInstance().clearCache();

        // 清理cookie
        android.webkit.CookieSyncManager.createInstance(DuApp.getAppContext());
        // createInstance on the line above is needed because CookieSyncManager.getInstance throws
        // until an instance exists.
        android.webkit.CookieManager.getInstance().removeAllCookie();
        android.webkit.CookieSyncManager.getInstance().sync();
        // 清理店铺信息
        setShopInfo(null);
        SmallFlowManager.getInstance().clear();

        // 关闭强力服务
        Intent intent = new Intent(DuApp.getAppContext(),
                StrongService1.class);
        // Stops the strong service that startCoreService started; after that, the push binding and
        // each manager's cached data are dropped, and is_login is written false last.
        DuApp.getAppContext().stopService(intent);
        NetInterface.clearCookie();
        DuPushMsgClient.unbindDevice();
        OrderStatusManager.getInstance().clearAll();
        OrderRemindManager.getInstance().clearAll();
        OrderNoticeManager.getInstance().clearAll();
        ShopInfoDetailManager.getInstance().clearAll();
        CancelOrderManager.getInstance().clearAll();
        FirstPageDataManager.getInstance().clearAll();
        SupplierInfoManager.getInstance().clearAll();

        SysNoticeManager.clearAllSinglePageNotification();
        ActionTimeTickManager.getInstance().stop();
        AutoReceiveStatusManager.getInstance().reset();
        StatisticManager.getInstance().exitApp();
        mSettingsManager.putBoolean("is_login", false);
    }

    public void reLogin() {
        logout();
        Intent intentReLogin = new Intent();
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the existing activities so that the login screen begins a fresh task.
        intentReLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentReLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentReLogin.setAction("com.baidu.lbs.commercialism.login");
        DuApp.getAppContext().startActivity(intentReLogin);
    }

    public void reLogin4H5() {
        logout();
        Intent intentReLogin = new Intent();
        intentReLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike reLogin, only NEW_TASK is set, so the current task's activities are kept.
        intentReLogin.setAction("com.baidu.lbs.commercialism.login4H5");
        DuApp.getAppContext().startActivity(intentReLogin);
    }

    public void removeListener(LoginListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void setShopInfo(ShopInfo shopInfo) {
        mShopInfo = shopInfo;
    }

    /**
     * 开启登录成功后所需的核心Service（功能Service请放在这里）
     */
    public void startCoreService() {
        // 启动轮询器
        ActionTimeTickManager.getInstance().start();
        // 启动提示音
        NoticeManager.getInstance().startNotice(3000);
        // 启动强力service
        startStrongService();
        // 启动独立service
        startIndependentService();
        // 启动push
        DuPushMsgClient.bindDevice();
    }

    /**
     * 启动独立服务
     */
    public void startIndependentService() {
        Intent intent = new Intent(DuApp.getAppContext(),
                IndependentService.class);
        try{
            // A failure to start the service is printed and swallowed, as in startStrongService.
            DuApp.getAppContext().startService(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 登录结果监听器
     */
    public interface LoginListener {
        /**
         * 登录失败回调
         *
         * @param status
         * @param desc
         */
        void onLoginFailed(int status, String desc);

        /**
         * 登录成功回调
         *
         * @param status
         * @param desc
         */
        void onLoginSuccess(int status, String desc);
    }

}
