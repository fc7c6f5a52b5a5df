/*
 * Decides whether a red-dot badge should show for a model key by keeping a JSON map from model key
 * to StoreModelBadge (remind id plus clicked flag) in system shared preferences under
 * BADGE_SETTING. No map is cached in memory: every read parses the whole stored string with Gson,
 * and every update writes the full map back. getCanShow is the entry point. It seeds the store on
 * first use and otherwise defers to canShowLogic, which compares the stored remind id with the
 * caller's and clears the clicked flag when the id changes. When a Robust patch supports a method,
 * PatchProxy dispatches the call to the patch and its result is returned instead.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.widget.store.StoreModelBadge;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.reflect.TypeToken;

/**
 * 用于控制是否显示小红点
 */
public class BadgeManager {
    /**
     * Read by every PatchProxy check in this class; non-null only when a patch has been loaded for
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BADGE_SETTING = "badge_setting";

    public static boolean getCanShow(String model, String remind_new_id) {
        if (PatchProxy.isSupport(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5208, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5208, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty stored string means nothing was saved yet. The store is seeded with a one-entry
        // map and the badge shows. For example, getCanShow("shop", "7") saves an entry for "shop"
        // with remind id "7" and clicked false, then returns true.
        if (TextUtils.isEmpty(getBadgeSettingJsonStr())) {
            HashMap<String, StoreModelBadge> map = new HashMap<String, StoreModelBadge>();
            StoreModelBadge badge = new StoreModelBadge();
            badge.isClick = false;
            badge.remind_new_id = remind_new_id;
            map.put(model, badge);
            setBadgeSettingJsonStr(getMapToJsonStr(map));
            return true;
        } else {
            // This parse only feeds the null check; canShowLogic reads and parses the store again.
            // If parsing yields null, true is returned and nothing is written.
            HashMap<String, StoreModelBadge> settingMap = (HashMap) getJsonStrToMap();
            Log.e("BadgeManager", "getCanShow::::" + getBadgeSettingJsonStr());
            if (settingMap != null) {
                return canShowLogic(model, remind_new_id);
            }
            return true;
        }
    }

    /**
     * Example: the stored id is "7" and clicked is true. A call with "7" returns false. A call
     * with "8" stores "8", resets clicked to false and returns true, so a new remind id brings the
     * dot back until setClicked is called again. A model with no entry reads as id "" and not
     * clicked, so an argument of "" returns true without creating an entry.
     */
    public static boolean canShowLogic(String model, String remind_new_id) {
        if (PatchProxy.isSupport(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5209, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5209, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        String remindNewId = getRemindNewId(model);
        boolean isClick = getIsClicked(model);
        // A null remind id always hides the badge and never touches the store.
        if (remind_new_id == null) {
            return false;
        }
        if (remind_new_id.equals(remindNewId)) {
            if (isClick) {
                return false;
            }
        } else {  //不等，即更新Value
            // These two updates run in sequence, and each rewrites the whole store. setClicked
            // reads what setRemindNewId just saved, so both changes persist.
            setRemindNewId(model, remind_new_id);
            setClicked(model, false);
        }
        return true;

    }


    /**
     * Updates the model's entry, or creates one whose remind id is left unset. Gson returns null
     * for an empty string, so before the store is seeded this call writes nothing.
     */
    public static void setClicked(String model, boolean isClicked) {
        if (PatchProxy.isSupport(new Object[]{model, new Byte(isClicked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5210, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, new Byte(isClicked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5210, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Log.e("BadgeManager", "setClicked::::" + getBadgeSettingJsonStr());
        HashMap<String, StoreModelBadge> settingMap = (HashMap) getJsonStrToMap();
        if(settingMap != null) {
            if (settingMap.containsKey(model)) {
                StoreModelBadge tempModelBadge = settingMap.get(model);
                tempModelBadge.isClick = isClicked;
                settingMap.put(model, tempModelBadge);

            } else {
                StoreModelBadge tempModelBadge = new StoreModelBadge();
                tempModelBadge.isClick = isClicked;
                settingMap.put(model, tempModelBadge);

            }
            setBadgeSettingJsonStr(getMapToJsonStr(settingMap));
        }
    }

    /**
     * Same read-modify-write as setClicked, but it sets the remind id and leaves the clicked flag
     * as it was.
     */
    public static void setRemindNewId(String model, String remind_new_id) {
        if (PatchProxy.isSupport(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5211, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, remind_new_id}, null, changeQuickRedirect, true, 5211, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, StoreModelBadge> settingMap = (HashMap) getJsonStrToMap();
        if(settingMap != null) {
            if (settingMap.containsKey(model)) {
                StoreModelBadge tempModelBadge = settingMap.get(model);
                tempModelBadge.remind_new_id = remind_new_id;
                settingMap.put(model, tempModelBadge);

            } else {
                StoreModelBadge tempModelBadge = new StoreModelBadge();
                tempModelBadge.remind_new_id = remind_new_id;
                settingMap.put(model, tempModelBadge);

            }
            setBadgeSettingJsonStr(getMapToJsonStr(settingMap));
        }
    }

    public static String getRemindNewId(String model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, 5212, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, 5212, new Class[]{String.class}, String.class);
        }
        HashMap<String, StoreModelBadge> settingMap = (HashMap) getJsonStrToMap();
        if(settingMap != null && settingMap.containsKey(model)) {
            // A missing entry or a null id both come back as "". canShowLogic therefore compares
            // against a non-null string.
            return settingMap.get(model).remind_new_id == null ? "" : settingMap.get(model).remind_new_id;
        }
        return "";
    }

    public static boolean getIsClicked(String model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, 5213, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, 5213, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        HashMap<String, StoreModelBadge> settingMap = (HashMap) getJsonStrToMap();
        if(settingMap != null && settingMap.containsKey(model)) {
            // A model without an entry counts as not clicked, so its badge can show.
            return settingMap.get(model).isClick;
        }
        return false;
    }


    public static String getBadgeSettingJsonStr() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5214, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5214, new Class[0], String.class);
        }
        // Returns "" when the key is absent, which getCanShow treats as the first use.
        return SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()).getString(BADGE_SETTING, "");
    }

    public static void setBadgeSettingJsonStr(String settingJsonStr) {
        if (PatchProxy.isSupport(new Object[]{settingJsonStr}, null, changeQuickRedirect, true, 5215, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingJsonStr}, null, changeQuickRedirect, true, 5215, new Class[]{String.class}, Void.TYPE);
        } else {
            SharedPrefManager.saveStringInSharePref(SharedPrefManager.getSystemSharedPref(DuApp.getAppContext()),
                    BADGE_SETTING, settingJsonStr);
        }
    }

    /**
     * Parses the stored string on every call. Callers cast the raw Map to HashMap and check for
     * null.
     */
    public static Map getJsonStrToMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5216, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5216, new Class[0], Map.class);
        }
        Gson gson = new Gson();
        Type type = new BadgeMapType().getType();
        return gson.fromJson(getBadgeSettingJsonStr(), type);
    }

    public static String getMapToJsonStr(Map map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, 5217, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, 5217, new Class[]{Map.class}, String.class);
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * The named TypeToken subclass captures the generic type, so Gson builds StoreModelBadge
     * values rather than generic maps.
     */
    public static final class BadgeMapType extends TypeToken<HashMap<String, StoreModelBadge>> {
        BadgeMapType() {
        }
    }
}
