/*
 * Shows a disclaimer at most once per shop and flag, recording which flags each shop has seen in
 * one JSON string in the system shared preferences. disclaimer() calls getIsShowed(), which both
 * checks and records the flag for the current shop id. Only when that call reports the flag as not
 * yet shown does disclaimer() post showDisclaimerDialog() half a second later. The stored JSON
 * maps each shop id to a list of flags and is read and written through Gson as a LinkedHashMap.
 * Because keys keep their insertion order, the oldest shop can be dropped once more than 30 are
 * stored.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.lbs.commercialism.activity.DisclaimerMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DisclaimerManager {
    /**
     * Preference key for the JSON string. The methods below spell out the same literal instead of
     * using this constant, so the two must change together.
     */
    public static final String DISCLAIMER = "disclaimer_setting";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getIsShowed records the flag as shown before the delayed dialog runs. A later call with the
     * same flag and shop therefore skips the dialog even if the first one never opened.
     */
    public static void disclaimer(String showFlag, final String contents) {
        if (PatchProxy.isSupport(new Object[]{showFlag, contents}, null, changeQuickRedirect, true, 5287, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showFlag, contents}, null, changeQuickRedirect, true, 5287, new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!getIsShowed(showFlag)) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5286, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5286, new Class[0], Void.TYPE);
                    } else {
                        DisclaimerManager.showDisclaimerDialog(contents);
                    }
                }
            }, 500);
        }
    }

    /**
     * Returns "" when nothing has been stored yet, which getIsShowed treats as the first-run case.
     */
    public static String getDisclaimerJsonStr() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5291, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5291, new Class[0], String.class) : SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()).getString("disclaimer_setting", "");
    }

    /**
     * Check-and-set: returns true if the current shop has already seen showFlag; otherwise it adds
     * the flag to the stored map and returns false. Example: with stored {"s1":["a"]}, shop s1 and
     * flag "b", it stores {"s1":["a","b"]} and returns false, and a second call with "b" returns
     * true.
     */
    public static boolean getIsShowed(String showFlag) {
        if (PatchProxy.isSupport(new Object[]{showFlag}, null, changeQuickRedirect, true, 5289, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{showFlag}, null, changeQuickRedirect, true, 5289, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        String jsonStr = getDisclaimerJsonStr();
        // First run: starts a fresh map holding just this shop and flag, and saves it.
        if (TextUtils.isEmpty(jsonStr)) {
            LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();
            List<String> list = new ArrayList<>();
            list.add(showFlag);
            map.put(getShopId(), list);
            setDisclaimerJsonStr(getMapToJsonStr(map));
            return false;
        }
        LinkedHashMap<String, List<String>> map2 = (LinkedHashMap) getJsonStrToMap();
        // A null parse result is reported as already shown, so nothing is displayed and nothing is
        // saved.
        if (map2 != null) {
            // Caps growth by evicting the first key, which in this insertion-ordered map is the
            // earliest shop added. Only one entry is removed per call, and the removal is stored
            // only on the paths below that save.
            if (map2.size() > 30) {
                map2.remove(map2.entrySet().iterator().next().getKey());
            }
            if (map2.containsKey(getShopId())) {
                List<String> list2 = map2.get(getShopId());
                // A shop mapped to a null list counts as already shown.
                if (list2 == null || list2.contains(showFlag)) {
                    return true;
                }
                list2.add(showFlag);
                map2.put(getShopId(), list2);
                setDisclaimerJsonStr(getMapToJsonStr(map2));
                return false;
            }
            List<String> list3 = new ArrayList<>();
            list3.add(showFlag);
            map2.put(getShopId(), list3);
            setDisclaimerJsonStr(getMapToJsonStr(map2));
            return false;
        }
        return true;
    }

    /**
     * Parses the stored string. The TypeToken asks Gson for a LinkedHashMap so the JSON key order
     * survives, which the eviction in getIsShowed relies on.
     */
    public static Map getJsonStrToMap() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5293, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5293, new Class[0], Map.class) : (LinkedHashMap) new Gson().fromJson(getDisclaimerJsonStr(), new TypeToken<LinkedHashMap<String, ArrayList>>() {
        }.getType());
    }

    public static String getMapToJsonStr(Map map) {
        return PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, 5294, new Class[]{Map.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, 5294, new Class[]{Map.class}, String.class) : new Gson().toJson(map);
    }

    /**
     * Reads the shop id from LoginManager on every call, so records follow whichever shop is
     * logged in at that moment.
     */
    public static String getShopId() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5290, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5290, new Class[0], String.class) : LoginManager.getInstance().getShopId();
    }

    public static void setDisclaimerJsonStr(String jsonStr) {
        if (PatchProxy.isSupport(new Object[]{jsonStr}, null, changeQuickRedirect, true, 5292, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonStr}, null, changeQuickRedirect, true, 5292, new Class[]{String.class}, Void.TYPE);
        } else {
            SharedPrefManager.saveStringInSharePref(SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()), "disclaimer_setting", jsonStr);
        }
    }

    /**
     * Uses the application context, so NEW_TASK is needed to start the activity; the title is a
     * fixed string and msg is the body.
     */
    public static void showDisclaimerDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, 5288, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, 5288, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Context context = DuApp.getAppContext();
        Intent intent = new Intent();
        intent.setClass(context, DisclaimerMsgActivity.class);
        intent.putExtra("key_msg_title", "免责声明");
        intent.putExtra("key_msg_content", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
