/*
 * Singleton that holds the current shop's info and login state and ties together checking, logging
 * out and relogging in. checkLogin resets the retry count and sends a request whose
 * CheckLoginCallback writes mShopInfo and the retry count back through package-private members,
 * then calls notifyLoginSuccess or notifyLoginFailed on registered listeners. Login state lives in
 * three places: the in-memory mShopInfo, the persisted "is_login" flag and the persisted shop id.
 * logout tears down sessions, cookies, caches, services and sockets. The reLogin methods call it
 * and then open a login screen. startCoreService starts timers, keep-alive services, update checks
 * and push binding.
 */
package com.baidu.lbs.commercialism.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.keepalive_service.IndependentService;
import com.baidu.lbs.keepalive_service.StrongService1;
import com.baidu.lbs.services.update.InstallApkManager;
import com.baidu.lbs.services.update.UpdateApkManager;
import com.baidu.lbs.manager.ActionTimeTickManager;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.manager.CancelOrderManager;
import com.baidu.lbs.manager.FirstPageDataManager;
import com.baidu.lbs.manager.OrderNoticeManager;
import com.baidu.lbs.manager.OrderRemindManager;
import com.baidu.lbs.manager.OrderStatusManager;
import com.baidu.lbs.manager.PartRefundOrderManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.manager.ShopInfoDetailManager;
import com.baidu.lbs.manager.SmallFlowManager;
import com.baidu.lbs.manager.StatisticManager;
import com.baidu.lbs.manager.StoreOperateDataManager;
import com.baidu.lbs.manager.SupplierInfoManager;
import com.baidu.lbs.manager.SysNoticeManager;
import com.baidu.lbs.manager.TimerScheduleManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.services.push.DuPushMsgClient;
import com.baidu.lbs.services.socket.NettyManager;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.PassService;
import com.baidu.waimai.pass.http.LoginCallback;

import java.util.ArrayList;
import java.util.List;

public class LoginManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LoginManager mInstance;

    /**
     * Shared-preferences key for the saved shop id read by getWid.
     */
    private static final String SHOP_ID = "SHOP_WID_KEY";

    private final String TAG = LoginManager.class.getName();

    private SettingsManager mSettingsManager;

    /**
     * Registration order is notification order; addListener rejects null and duplicates.
     */
    private List<LoginListener> mListeners = new ArrayList<>();

    /**
     * Set by CheckLoginCallback on success and cleared to null by logout; the getters fall back to
     * "" or false while it is null.
     */
    ShopInfo mShopInfo;

    /**
     * Counts transport failures for the current check; checkLogin resets it and CheckLoginCallback
     * increments and compares it.
     */
    int mCheckLoginRetryCount;

    /**
     * One instance is reused for the first request and every retry.
     */
    private NetCallback<ShopInfo> mCheckLoginCallback = new CheckLoginCallback(this);

    private LoginCallback mLogoutCallback = new LogoutCallback(this);

    private LoginManager() {
        // Needs DuApp's application context to be available before the first getInstance call.
        init();
    }

    public static LoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    private void init() {
        mSettingsManager = new SettingsManager(DuApp.getAppContext());
    }

    public void addListener(LoginListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 检查登陆
     */
    public void checkLogin() {
        // Resetting here gives each new check its full three attempts, even after an earlier check
        // used them up.
        mCheckLoginRetryCount = 0;
        sendCheckLoginRequest();
    }

    /**
     * cookie 过期后退出并重新登陆。
     */
    public void cookieExpiredRelogin(Activity activity) {
        Log.e("loginflow", "cookieExpiredRelogin");
        // With a null activity nothing happens, not even logout.
        if (activity != null) {
            logout();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction("com.baidu.lbs.commercialism.cookie_expired_relogin");
            activity.startActivity(intent);
        }
    }

    /**
     * The four getters below return "" while no shop info is held.
     */
    public String getShopId() {
        return mShopInfo != null ? mShopInfo.shop_id : "";
    }

    public ShopInfo getShopInfo() {
        return mShopInfo;
    }

    public String getShopName() {
        return mShopInfo != null ? mShopInfo.shop_name : "";
    }

    public String getUserId() {
        return mShopInfo != null ? mShopInfo.user_id : "";
    }

    public String getUserName() {
        return mShopInfo != null ? mShopInfo.user_name : "";
    }

    /**
     * Read from preferences rather than mShopInfo, so it still returns the last saved id after
     * logout, which never clears this key.
     */
    public String getWid() {
        return SharedPrefManager.getString(SHOP_ID, "");
    }

    /**
     * 判断外卖店是否配置使用百度配送
     */
    public boolean isBaiduDelivery() {
        return mShopInfo != null ? mShopInfo.delivery_party_value > 0 : false;
    }

    /**
     * 判断商家是否为可管理菜品的商家
     */
    public boolean isDishManage() {
        // Only the exact string "1" counts; a null btn_dish_show gives false.
        return mShopInfo != null ? ("1".equals(mShopInfo.btn_dish_show))
                            : false;
    }

    public boolean isLogin() {
        // Persisted separately from mShopInfo: set true by onLoginSuccess and false as the last
        // step of logout.
        return mSettingsManager.getBoolean("is_login");
    }

    public boolean isSupplier() {
        return mShopInfo != null ? mShopInfo.is_supplier : false;
    }

    /**
     * 退出登录，清除登录状态和缓存数据
     */
    public void logout() {
        PassService passService = PassManager.getInstance().getService();
        if (passService != null) {
            // The server logout runs asynchronously through mLogoutCallback; the local clearing
            // below does not wait for it.
            passService.logout(PassManager.getInstance().getWMUss(), mLogoutCallback);
        }
        PassManager.getInstance().clearCache();
        //清除cookie
        CookieSyncManager.createInstance(DuApp.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        setShopInfo(null);
        SmallFlowManager.getInstance().clear();
        // 停止强保活服务
        Intent intent = new Intent(DuApp.getAppContext(), StrongService1.class);
        DuApp.getAppContext().stopService(intent);

        NetInterface.clearCookie();
        DuPushMsgClient.unbindDevice();
        OrderStatusManager.getInstance().clearAll();
        OrderRemindManager.getInstance().clearAll();
        OrderNoticeManager.getInstance().clearAll();
        StoreOperateDataManager.getInstance().clearAll();
        ShopInfoDetailManager.getInstance().clearAll();
        CancelOrderManager.getInstance().clearAll();
        PartRefundOrderManager.getInstance().clearAll();
        FirstPageDataManager.getInstance().clearAll();
        SupplierInfoManager.getInstance().clearAll();
        SysNoticeManager.clearAllSinglePageNotification();
        ActionTimeTickManager.getInstance().stop();
        AutoReceiveStatusManager.getInstance().reset();

        StatisticManager.getInstance().exitApp();
        NettyManager.getInstance().close();
        // Cleared last, so isLogin stays true while the teardown above runs.
        mSettingsManager.putBoolean("is_login", false);
    }

    /**
     * 需要重新登录
     */
    public void reLogin() {
        Log.e("loginflow", "relogin");
        logout();
        Intent intent = new Intent();
        // A new task is required to start an activity from the application context; CLEAR_TASK
        // also drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.baidu.lbs.commercialism.login");
        DuApp.getAppContext().startActivity(intent);
    }

    /**
     * 需要重新登录(H5)
     */
    public void reLogin4H5() {
        Log.e("loginflow", "reLogin4H5");
        logout();
        Intent intent = new Intent();
        // Unlike reLogin, CLEAR_TASK is not set, so existing activities stay in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.baidu.lbs.commercialism.login4H5");
        DuApp.getAppContext().startActivity(intent);
    }

    public void removeListener(LoginListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.mShopInfo = shopInfo;
    }

    public void startCoreService() {
        ActionTimeTickManager.getInstance().start();
        // Passes 3 * 1000L, that is 3000, to the timer scheduler.
        TimerScheduleManager.getInstance().start(3 * 1000L);
        startStrongService();
        startIndependentService();
        UpdateApkManager.getInstance().startCheckNewVersion();
        InstallApkManager.getInstance().startCheckInstallApk();
        DuPushMsgClient.bindDevice();
    }

    public void startIndependentService(){

        Intent intent = new Intent(DuApp.getAppContext(), IndependentService.class);
        // Any exception is printed and swallowed, so startCoreService goes on to the update checks
        // and push binding.
        try {
            DuApp.getAppContext().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopIndependentService(){
        Log.i("Independ", "service-to-stop");

        Intent intent = new Intent(DuApp.getAppContext(), IndependentService.class);
        try {
            DuApp.getAppContext().stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void notifyLoginFailed(int statusCode, String errorMsg) {
        SdLog.d(TAG, "login failed");
        // Walks the live list by index, calling onLoginFailed on each registered listener in
        // order.
        for (int i = 0; i < mListeners.size(); i++) {
            LoginListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onLoginFailed(statusCode, errorMsg);
            }
        }
    }

    final void notifyLoginSuccess(int statusCode, String errorMsg) {
        SdLog.d(TAG, "login success");
        for (int i = 0; i < mListeners.size(); i++) {
            LoginListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onLoginSuccess(statusCode, errorMsg);
            }
        }
    }

    /**
     * Called by CheckLoginCallback only after listeners have been notified of success.
     */
    final void onLoginSuccess() {
        StatisticManager.getInstance().enterApp();
        mSettingsManager.putBoolean("is_login", true);
    }

    final void saveWid(String wid) {
        SharedPrefManager.saveString(SHOP_ID, wid);
    }

    /**
     * Each call sends a fresh request; retry counting is left to the callback and checkLogin.
     */
    final void sendCheckLoginRequest() {
        NetInterface.checkLogin(mCheckLoginCallback);
    }

    private void startStrongService() {

        // 启动强保活服务
        Intent intent = new Intent(DuApp.getAppContext(), StrongService1.class);
        try {
            DuApp.getAppContext().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives check-login results; failures from exhausted retries arrive with status -1 and an
     * empty message.
     */
    public interface LoginListener {

        void onLoginFailed(int statusCode, String errorMsg);

        void onLoginSuccess(int statusCode, String errorMsg);
    }
}
