/*
 * Stores resource ids and a name that describe the look of the pass login screens, and turns the
 * ids into drawables, color lists and colors on request through the stored Context. The Builder
 * starts every id at -1 to mean unset. build() rejects a null Context and passes the builder to
 * the constructor, which copies each value. Each getter call resolves its id again through
 * Resources, so the result follows the current Context.
 */
package com.baidu.waimai.pass.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * 该类用于配置pass ui 的一些外观
 */
public class PassUIConfiguration {
    /**
     * 按钮背景
     */
    private int mButtonBackground;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 编辑框背景
     */
    private int mEditTextBackground;
    /**
     * 短信按钮背景
     */
    private int mSmsButtonBackground;
    /**
     * 按钮文字颜色
     */
    private int mButtonTextColor;
    /**
     * 协议部分打勾勾图标
     */
    private int mProtocolDrawable;
    /**
     * 主标题logo
     */
    private int mAppLogo;
    /**
     * 主标题名称
     */
    private String mAppName;
    /**
     * 主标题色值
     */
    private int mAppColor;

    /**
     * pass ui 配置类
     * @param mBuilder 配置参数
     */
    public PassUIConfiguration(Builder mBuilder) {
        // The constructor is public and does no check of its own, so a Builder passed here
        // directly bypasses the null-Context check in build(). The getters still test for a null
        // Context before any lookup.
        this.mContext = mBuilder.mContext;
        this.mButtonBackground = mBuilder.mButtonBackground;
        this.mEditTextBackground = mBuilder.mEditTextBackground;
        this.mSmsButtonBackground = mBuilder.mSmsButtonBackground;
        this.mButtonTextColor = mBuilder.mButtonTextColor;
        this.mProtocolDrawable = mBuilder.mProtocolDrawable;
        this.mAppLogo = mBuilder.mAppLogo;
        this.mAppName = mBuilder.mAppName;
        this.mAppColor = mBuilder.mAppColor;
    }

    public int getAppColor() {
        // A positive value is treated as a color resource id and resolved. Zero or negative values
        // are returned unchanged as the color itself; this covers the -1 default and opaque ARGB
        // literals such as 0xFFFF0000, whose sign bit is set.
        return mContext != null && mContext.getResources() != null && mAppColor > 0 ? mContext.getResources().getColor(mAppColor) : mAppColor;
    }

    public int getAppLogo() {
        // Returned as the raw id, unresolved, so -1 means no logo was set.
        return mAppLogo;
    }

    public String getAppName() {
        return mAppName;
    }

    public Drawable getButtonBackground() {
        // An id of zero or below, including the -1 default, gives null instead of a lookup, as
        // does a missing Context or Resources. The other drawable getters follow the same rule.
        return mContext != null && mContext.getResources() != null && mButtonBackground > 0 ? mContext.getResources().getDrawable(mButtonBackground) : null;
    }

    public ColorStateList getButtonTextColor() {
        // The value must be a resource id, not a color int. A negative color int yields null here.
        return mContext != null && mContext.getResources() != null && mButtonTextColor > 0 ? mContext.getResources().getColorStateList(mButtonTextColor) : null;
    }

    public Drawable getEditTextBackground() {
        return mContext != null && mContext.getResources() != null && mEditTextBackground > 0 ? mContext.getResources().getDrawable(mEditTextBackground) : null;
    }

    public Drawable getProtocolDrawable() {
        return mContext != null && mContext.getResources() != null && mProtocolDrawable > 0 ? mContext.getResources().getDrawable(mProtocolDrawable) : null;
    }

    public Drawable getSmsButtonBackground() {
        return mContext != null && mContext.getResources() != null && mSmsButtonBackground > 0 ? mContext.getResources().getDrawable(mSmsButtonBackground) : null;
    }

    /**
     * 用于构建 pass ui 外观配置
     */
    public static class Builder {
        /**
         * 按钮背景
         */
        int mButtonBackground = -1;
        /**
         * 上下文
         */
        Context mContext;
        /**
         * 编辑框背景
         */
        int mEditTextBackground = -1;
        /**
         * 短信按钮背景
         */
        int mSmsButtonBackground = -1;
        /**
         * 按钮文字颜色
         */
        int mButtonTextColor = -1;
        /**
         * 协议部分打勾勾图标
         */
        int mProtocolDrawable = -1;
        /**
         * 主标题logo
         */
        int mAppLogo = -1;
        /**
         * 主标题名称
         */
        String mAppName;
        /**
         * 主标题色值
         */
        int mAppColor = -1;

        /**
         * @param context 上下文，build 时不能为空
         */
        public Builder(Context context) {
            // The Context is kept and later used for every resource lookup in the built
            // configuration.
            this.mContext = context;
        }

        public Builder appColor(int color) {
            this.mAppColor = color;
            return this;
        }

        public Builder appLogo(int res) {
            this.mAppLogo = res;
            return this;
        }

        public Builder appName(String appName) {
            this.mAppName = appName;
            return this;
        }

        public PassUIConfiguration build() {
            // Only the Context is checked. Unset ids stay -1 and resolve to null, or pass through
            // as plain values, as the getters describe.
            if (mContext == null) {
                throw new IllegalArgumentException("context can not be null.");
            }
            return new PassUIConfiguration(this);
        }

        public Builder buttonBackground(int res) {
            this.mButtonBackground = res;
            return this;
        }

        public Builder buttonTextColor(int colorStateList) {
            this.mButtonTextColor = colorStateList;
            return this;
        }

        public Builder editTextBackground(int res) {
            this.mEditTextBackground = res;
            return this;
        }

        public Builder protocolDrawable(int res) {
            this.mProtocolDrawable = res;
            return this;
        }

        public Builder smsButtonBackground(int res) {
            this.mSmsButtonBackground = res;
            return this;
        }

    }
}
