/*
 * Singleton entry point of the SDK: it stores the PassConfiguration given to init, owns the
 * PassService created in the main process, and forwards token, session and custom-argument reads
 * and writes to PassCache, opened with the configured Context. Apart from init, getInstance and
 * base64Encode, every public method calls checkConfiguration first, so init must run before
 * anything else or an IllegalStateException follows. A static block loads the native PassEncrypt
 * library behind base64Encode, which getEncrypt uses. updatePlatformAndSToken switches the
 * configured platform and answers from the cache or, when no token is cached, asks the service for
 * one.
 */
package com.baidu.waimai.pass;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.pass.http.WMSTokenCallback;
import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.PassAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PassSDK功能<br/>
 * 保存配置和Service<br/>
 */
public class PassManager {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String TAG = "PassManager";

    static {
        // A load failure is only logged and the class still initializes; a later base64Encode call
        // then throws UnsatisfiedLinkError, which getEncrypt catches.
        try {
            System.loadLibrary("PassEncrypt");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "loadLibrary failed：" + throwable.getMessage());
        }
    }


    /**
     * Stays null unless the first init ran in the application's main process.
     */
    private PassService mPassService;
    private PassConfiguration mPassConfiguration;


    PassManager() {
    }

    private void checkConfiguration() {
        if (mPassConfiguration == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " have not been initialized");
        }
    }


    /**
     * Scans the running app processes for this pid; returns "" when none matches or anything
     * throws, including a null process list.
     */
    private String getCurProcessName(Context context) {
        try {
            if (context != null) {
                int pid = android.os.Process.myPid();

                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appProcessInfos = mActivityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    public static PassManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the application's processName, which equals the package name unless the manifest
     * sets another, or "" on failure.
     */
    private String getPackageName(Context context) {
        try {
            if (context != null) {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                return applicationInfo.processName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    private String getSignature() {
        checkConfiguration();
        if (mPassConfiguration != null) {
            String packageName = mPassConfiguration.getContext().getPackageName();

            try {
                PackageInfo packageInfo = mPassConfiguration.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature signature = packageInfo.signatures[0];
                Log.e(TAG, "signature.hashcode=" + signature.hashCode());
                return signature.hashCode() + "";
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * If either name is empty the result is false, so a failed lookup means no service is created.
     */
    private boolean isCurrentProcess(Context context) {
        String currentProcess = getCurProcessName(context);
        String packageProcess = getPackageName(context);
        if (!TextUtils.isEmpty(currentProcess) && !TextUtils.isEmpty(packageProcess)) {
            return currentProcess.equals(packageProcess);
        }
        return false;
    }

    public native byte[] base64Encode(byte[] bytes);

    public void clearCache() {
        checkConfiguration();
        PassCache.getInstance(mPassConfiguration.getContext()).clearCache();
    }

    public PassConfiguration getConfiguration() {
        checkConfiguration();
        return mPassConfiguration;
    }

    public List<CustomArgModel> getCustomArgs() {
        checkConfiguration();

        return PassCache.getInstance(mPassConfiguration.getContext()).getCustomArgs();
    }

    /**
     * Returns the input unchanged when it is null or empty or when encoding throws; on success the
     * native bytes are turned into a String with the platform's default charset.
     */
    public String getEncrypt(String value) {
        checkConfiguration();

        String encryptValue = value;
        if (!TextUtils.isEmpty(value)) {
            try {
                byte[] base64EncodeBytes = base64Encode(value.getBytes("utf-8"));
                encryptValue = new String(base64EncodeBytes);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return encryptValue;
    }

    public String getSToken(String platform) {
        checkConfiguration();
        return PassCache.getInstance(mPassConfiguration.getContext()).getWMStoken(platform);
    }

    public PassService getService() {
        checkConfiguration();
        return mPassService;
    }

    public PassAccount getSession() {
        checkConfiguration();
        return PassCache.getInstance(mPassConfiguration.getContext()).getSession();
    }

    public String getWMPtoken() {
        checkConfiguration();
        return PassCache.getInstance(mPassConfiguration.getContext()).getWMPtoken();
    }

    public String getWMUss() {
        checkConfiguration();
        return PassCache.getInstance(mPassConfiguration.getContext()).getWMUss();
    }

    /**
     * Synchronized so concurrent calls cannot both see a null configuration and both create a
     * service. Only the first call can create PassService; later calls replace the configuration
     * but keep whatever service, or none, the first call left.
     */
    public synchronized void init(PassConfiguration passConfiguration) {
        if (passConfiguration == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " initialized failed: " + "PassConfiguration can't be null");
        }
        if (mPassConfiguration == null && isCurrentProcess(passConfiguration.getContext())) {
            mPassService = new PassService(passConfiguration.getContext());
        }
        mPassConfiguration = passConfiguration;
    }

    /**
     * Login state rests only on whether a non-empty WMUss is stored.
     */
    public boolean isLogin() {
        checkConfiguration();

        String wmuss = PassCache.getInstance(mPassConfiguration.getContext()).getWMUss();
        return !TextUtils.isEmpty(wmuss);
    }

    public void setCustomArgs(List<CustomArgModel> customArgs) {
        checkConfiguration();

        PassCache.getInstance(mPassConfiguration.getContext()).setCustomArgs(customArgs);
    }

    public void setSession(PassAccount session) {
        checkConfiguration();
        PassCache.getInstance(mPassConfiguration.getContext()).setSession(session);
    }

    public void setWMPtoken(String wmptoken) {
        checkConfiguration();
        PassCache.getInstance(mPassConfiguration.getContext()).setWMPtoken(wmptoken);
    }

    public void setWMStoken(String platform, String wmStoken) {
        checkConfiguration();
        PassCache.getInstance(mPassConfiguration.getContext()).setWMStoken(platform, wmStoken);
    }

    public void setWMUss(String wmUss) {
        checkConfiguration();
        PassCache.getInstance(mPassConfiguration.getContext()).setWMUss(wmUss);
    }

    /**
     * 平台切换时，及时更新mPlatform，缓存中没有sToken时向服务端请求
     */
    public void updatePlatformAndSToken(String platform, WMSTokenCallback callback) {
        checkConfiguration();
        PassConfiguration passConfiguration = getConfiguration();

        // Set before the lookup, so the shared configuration reports the new platform whichever
        // branch runs.
        passConfiguration.setPlatform(platform);
        String sToken = PassCache.getInstance(mPassConfiguration.getContext()).getWMStoken(platform);
        if (TextUtils.isEmpty(sToken)) {
            Map<String, String> headers = new HashMap<>();
            // Both values come from the cache, e.g. "WMPTOKEN=abc;WMUSS=xyz"; a token that is not
            // set leaves nothing after its "=" sign.
            headers.put("Cookie", "WMPTOKEN=" + getWMPtoken() + ";WMUSS=" + getWMUss());

            // This is null outside the process that created the service in init; no request is
            // made then and the callback gets a failure.
            PassService passService = getService();
            if (passService == null) {
                callback.onFail(-1, "PassService is not available in this process");
                return;
            }
            passService.getWMSToken(callback, headers);
        } else {
            // A cached token is returned to the callback at once, without a request.
            callback.onGetWMTtoken(sToken, platform);
        }
    }

    /**
     * 延迟加载: [Initialization-on-demand holder idiom]
     */
    private static class SingletonHolder {
        static final PassManager INSTANCE = new PassManager();
    }
}
