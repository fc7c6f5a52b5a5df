/*
 * Holds one process-wide PassUIConfiguration and forwards every appearance query to it. Until init
 * stores a configuration, each getter returns a fixed default. Callers are expected to call init
 * first, and a later call to init replaces the stored configuration.
 */
package com.baidu.waimai.pass.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * 该类用于管理pass ui 的一些外观
 */
public class PassUIManager {

    private PassUIConfiguration mPassUIConfiguration;

    PassUIManager() {

    }

    public static PassUIManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public int getAppColor() {
        // Before init the getters return defaults: this color, -1 for the logo, an empty name, and
        // null for the drawables and the color list.
        return mPassUIConfiguration != null ? mPassUIConfiguration.getAppColor() : 0xFF0000;
    }

    public int getAppLogo() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getAppLogo() : -1;
    }

    public String getAppName() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getAppName() : "";
    }

    public Drawable getButtonBackground() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getButtonBackground() : null;
    }

    public ColorStateList getButtonTextColor() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getButtonTextColor() : null;
    }

    public Drawable getEditTextBackground() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getEditTextBackground() : null;
    }

    public Drawable getProtocolDrawable() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getProtocolDrawable() : null;
    }

    public Drawable getSmsButtonBackground() {
        return mPassUIConfiguration != null ? mPassUIConfiguration.getSmsButtonBackground() : null;
    }

    /**
     * Only init is synchronized. A null config throws and leaves any earlier configuration in
     * place.
     */
    public synchronized void init(PassUIConfiguration mPassConfig) {
        if (mPassConfig == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " initialized failed: PassConfiguration can't be null");
        } else {
            this.mPassUIConfiguration = mPassConfig;
        }
    }

    /**
     * The holder class is initialized on the first call to getInstance, so the instance is created
     * lazily, and JVM class initialization ensures it is created only once.
     */
    private static class SingletonHolder {

        final static PassUIManager INSTANCE = new PassUIManager();

        private SingletonHolder() {
        }

    }

}
