/*
 * Keeps login tokens, the session account, custom arguments and a captcha image in memory and
 * mirrors each one into the private SharedPreferences file "pass_cache". The one shared instance
 * comes from getInstance, which also opens the preferences file the first time a non-null Context
 * is passed. Every other public method calls checkSharedPreferences first and throws
 * IllegalStateException until that has happened. Getters load lazily: a field that is null or
 * empty is read back from preferences and kept. Setters write through, updating the field and
 * committing to preferences synchronously, and clearCache resets the fields and then wipes the
 * whole file.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于缓存往返的token，方便Service和UI获取最新的token<br/>
 * mWMUss : wmuss的token<br/>
 * mSession : 登录成功后服务端返回的数据<br/>
 * mCustomArgs : res的公参<br/>
 * mWMPToken : wmptoken<br/>
 */
public class PassCache {
    /**
     * In-memory copies of the stored values; a null or empty field means "not loaded", so the next
     * getter call reads preferences again.
     */
    private PassAccount mSession;
    private String mWMUss;
    private String mWMPToken;
    /**
     * Per-platform tokens keyed by WMSTOKEN plus the platform, the same key used in preferences;
     * for example platform "p1" uses the key "wmsotkenp1" in both places.
     */
    private Map<String, String> mWMSTokens;
    private List<CustomArgModel> mCustomArgs;
    private Bitmap mChaptcha;


    private static final String WMUSS = "wmuss";
    private static final String WMPTOKEN = "wmpotken";
    private static final String WMSTOKEN = "wmsotken";
    private static final String SESSION = "session";
    private static final String CUSTOM_ARGS = "custom_args";
    private static final String CAPTCHA = "captcha";

    /**
     * Static and set only once, so a different Context passed to getInstance later is ignored.
     */
    private static SharedPreferences sSharedPreferences;

    PassCache() {

    }

    /**
     * Holder: [Initialization-on-demand holder idiom]<br>
     * 延迟加载: 需要的时候才会被加载
     */
    private static class SingletonHolder {
        static final PassCache INSTANCE = new PassCache();
    }

    /**
     * Passing null is fine once preferences are open; before that the instance is still returned,
     * but its methods throw.
     */
    public static PassCache getInstance(Context context) {
        initSharedPreferences(context);
        return SingletonHolder.INSTANCE;
    }

    /**
     * 后面的方法都要使用SP，只在第一次传入非空Context时初始化
     */
    public static void initSharedPreferences(Context context) {
        if (context != null && sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences("pass_cache", Context.MODE_PRIVATE);
        }
    }

    public void checkSharedPreferences() {
        if (sSharedPreferences == null) {
            throw new IllegalStateException("SharedPreferences have not been initialized");
        }
    }

    public void clearCache() {
        checkSharedPreferences();
        setWMUss("");
        setSession(null);
        setCustomArgs(null);
        setWMPtoken("");
        clearWMSToken();

        // The bitmap is recycled before the reference is dropped, and any failure there is ignored
        // so the rest of the clear still runs.
        if (mChaptcha != null) {
            try {
                mChaptcha.recycle();
            } catch (Exception e) {

            }
            setChaptcha(null);
        }

        // The setters above already committed empty values; this asynchronous clear then removes
        // every key in the file, including the per-platform tokens that clearWMSToken only dropped
        // from memory.
        sSharedPreferences.edit()
                .clear()
                .apply();
    }

    public Bitmap getChaptcha() {
        checkSharedPreferences();
        if (mChaptcha == null) {
            // The captcha is stored as the string from Util.bitmap2String and turned back with
            // Util.string2Bitmap; a missing or empty entry leaves the result null.
            String chaptcha = sSharedPreferences.getString(CAPTCHA, null);
            if (!TextUtils.isEmpty(chaptcha)) {
                mChaptcha = Util.string2Bitmap(chaptcha);
            }
        }
        return mChaptcha;
    }

    public List<CustomArgModel> getCustomArgs() {
        checkSharedPreferences();
        if (mCustomArgs == null) {
            // An empty string is what setCustomArgs(null) stores; whenever parsing yields null
            // nothing is cached, so each call reads and parses again until a list is set.
            String args = sSharedPreferences.getString(CUSTOM_ARGS, "");
            Gson gson = new Gson();
            mCustomArgs = gson.fromJson(args, new TypeToken<List<CustomArgModel>>() {
            }.getType());
        }
        return mCustomArgs;
    }

    public PassAccount getSession() {
        checkSharedPreferences();
        if (mSession == null) {
            // The result is kept only once fromJSON returns non-null, so a missing session is
            // looked up again on every call.
            mSession = PassAccount.fromJSON(sSharedPreferences.getString(SESSION, null));
        }
        return mSession;
    }

    public String getWMPtoken() {
        checkSharedPreferences();
        if (TextUtils.isEmpty(mWMPToken)) {
            mWMPToken = sSharedPreferences.getString(WMPTOKEN, "");
        }
        return mWMPToken;
    }

    public String getWMStoken(String platform) {
        checkSharedPreferences();
        // On the first call the map is created and the memory lookup skipped; an empty result from
        // either source falls through to preferences, and whatever is read, possibly "", is put in
        // the map.
        String wmStoken = "";
        if (mWMSTokens == null) {
            mWMSTokens = new HashMap<>();
        } else {
            wmStoken = mWMSTokens.get(WMSTOKEN + platform);
        }
        if (TextUtils.isEmpty(wmStoken)) {
            wmStoken = sSharedPreferences.getString(WMSTOKEN + platform, "");
            mWMSTokens.put(WMSTOKEN + platform, wmStoken);
        }
        return wmStoken;
    }

    public String getWMUss() {
        checkSharedPreferences();
        if (TextUtils.isEmpty(mWMUss)) {
            mWMUss = sSharedPreferences.getString(WMUSS, "");
        }

        return mWMUss;
    }

    public void setChaptcha(Bitmap chaptcha) {
        checkSharedPreferences();
        this.mChaptcha = chaptcha;
        if (mChaptcha != null) {
            String captcha = Util.bitmap2String(chaptcha);

            sSharedPreferences.edit()
                    .putString(CAPTCHA, captcha)
                    .commit();
        } else {
            // Writing null to SharedPreferences removes the key, so a later getChaptcha finds
            // nothing.
            sSharedPreferences.edit()
                    .putString(CAPTCHA, null)
                    .commit();
        }
    }

    public void setCustomArgs(List<CustomArgModel> customArgs) {
        checkSharedPreferences();
        this.mCustomArgs = customArgs;
        if (mCustomArgs != null) {
            Gson gson = new Gson();
            String args = gson.toJson(mCustomArgs);
            sSharedPreferences.edit()
                    .putString(CUSTOM_ARGS, args)
                    .commit();
        } else {
            sSharedPreferences.edit()
                    .putString(CUSTOM_ARGS, "")
                    .commit();
        }
    }

    public void setSession(PassAccount session) {
        checkSharedPreferences();
        this.mSession = session;
        if (mSession != null) {
            sSharedPreferences.edit()
                    .putString(SESSION, mSession.toJSON())
                    .commit();
        } else {
            sSharedPreferences.edit()
                    .putString(SESSION, null)
                    .commit();
        }
    }

    public void setWMPtoken(String wmptoken) {
        checkSharedPreferences();
        this.mWMPToken = wmptoken;
        if (!TextUtils.isEmpty(mWMPToken)) {
            sSharedPreferences.edit()
                    .putString(WMPTOKEN, mWMPToken)
                    .commit();
        } else {
            sSharedPreferences.edit()
                    .putString(WMPTOKEN, "")
                    .commit();
        }
    }

    public void setWMStoken(String platform, String wmStoken) {
        checkSharedPreferences();
        if (mWMSTokens == null) {
            mWMSTokens = new HashMap<>();
        }
        // An empty token changes neither memory nor preferences, so an older token stored for that
        // platform stays in place.
        if (!TextUtils.isEmpty(wmStoken)) {
            mWMSTokens.put(WMSTOKEN + platform, wmStoken);
            sSharedPreferences.edit()
                    .putString(WMSTOKEN + platform, wmStoken)
                    .commit();
        }
    }

    public void setWMUss(String wmUss) {
        checkSharedPreferences();
        this.mWMUss = wmUss;
        if (!TextUtils.isEmpty(mWMUss)) {
            sSharedPreferences.edit()
                    .putString(WMUSS, mWMUss)
                    .commit();
        } else {
            sSharedPreferences.edit()
                    .putString(WMUSS, "")
                    .commit();
        }
    }

    private void clearWMSToken() {
        if (mWMSTokens != null) {
            mWMSTokens.clear();
        }
    }
}
