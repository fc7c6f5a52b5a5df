/*
 * Chooses between a default and an alternate resource id for view backgrounds and text colors. It
 * also stores a skin switch integer in the system shared preferences, which reads as 0 when unset.
 */
package com.baidu.lbs.manager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;

public class SkinStyleManager {
    public static final String SKIN_STYLE_SWITCH_KEY = "skin_style_switch";

    public static int getSwitchKey() {
        return SharedPrefManager.getInt(SharedPrefManager.getSystemSharedPref(DuApp
                .getAppContext()), SKIN_STYLE_SWITCH_KEY, 0);
    }

    public static void setSwitchKey(int switchKey) {
        SharedPrefManager.saveIntInSharePref(SharedPrefManager
                .getSystemSharedPref(DuApp.getAppContext()), SKIN_STYLE_SWITCH_KEY, switchKey);
    }

    public static void setSkinStyleBg(View view, int defaultResource, int newResource) {
        view.setBackgroundResource(getSkinResource(defaultResource, newResource));
    }

    /**
     * The chosen id is resolved as a color resource, so both ids passed here must name colors.
     */
    public static void setSkinStyleTextColor(Context context, TextView view, int defaultResource,
                                             int newResource) {
        view.setTextColor(context.getResources().getColor(getSkinResource(defaultResource,
                newResource)));
    }

    /**
     * Because getIsShowSkin returns false, this returns defaultResource. For example, (R1, R2)
     * gives R1. The stored switch key is not read here.
     */
    public static int getSkinResource(int defaultResource, int newResource) {
        if (getIsShowSkin()) {
            return newResource;
        }
        return defaultResource;
    }

    public static boolean getIsShowSkin() {
        return false;
    }
}
