/*
 * Holds the SDK settings: protocol, host, port, channel, platform, debug flag, timeouts, retry
 * limit, cuid, encryption flag and the Context. Builder starts from defaults, lets callers
 * override them, and build() checks that a platform is set before copying every field into a
 * PassConfiguration. After construction only the platform can change, through setPlatform, which
 * PassManager calls when switching platforms.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.text.TextUtils;

/**
 * <p/>
 * 通过构造器设置构造器方式来设计Android中的配置类
 */
public class PassConfiguration {
    private String mHost;
    private String mProtocol;
    private int mPort;
    private String mChannel;
    private String mPlatform;
    private boolean mDebug;
    private int mConnectTimeout;
    private int mReadTimeout;
    private Context mContext;
    private int mRetryLimit;
    private String mCuid;
    private boolean mEncrypt;

    /**
     * Copies the builder's fields one for one; the platform check runs only in Builder.build(),
     * not here.
     */
    public PassConfiguration(Builder builder) {
        this.mContext = builder.mContext;
        this.mProtocol = builder.mProtocol;
        this.mHost = builder.mHost;
        this.mPort = builder.mPort;
        this.mChannel = builder.mChannel;
        this.mPlatform = builder.mPlatform;
        this.mDebug = builder.mDebug;
        this.mReadTimeout = builder.mReadTimeout;
        this.mConnectTimeout = builder.mConnectTimeout;
        this.mRetryLimit = builder.mRetryLimit;
        this.mCuid = builder.mCuid;
        this.mEncrypt = builder.mEncrypt;
    }


    public String getChannel() {
        return mChannel;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public Context getContext() {
        return mContext;
    }

    public String getCuid() {
        return mCuid;
    }

    public String getHost() {
        return mHost;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public int getPort() {
        return mPort;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getRetryLimit() {
        return mRetryLimit;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public boolean isEncrypt() {
        return mEncrypt;
    }

    /**
     * The only mutator; PassManager hands the same instance to every caller, so a change here is
     * seen by all of them.
     */
    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public static class Builder {
        /**
         * Defaults apply when a setter is not called; timeouts are in milliseconds, as the
         * comments below show, e.g. 30000 for the 30-second connect timeout and 15000 for the
         * 15-second read timeout.
         */
        String mProtocol = "https";
        String mHost = "pass-service.example";
        int mPort = 443;
        String mChannel = "android";
        /**
         * Has no default, so build() fails unless platform() was called with a non-empty value.
         */
        String mPlatform;
        boolean mDebug = false;
        int mConnectTimeout = 30000;
        int mReadTimeout = 15000;
        Context mContext;
        int mRetryLimit = 3;
        String mCuid;
        boolean mEncrypt = true;

        /**
         * The Context is stored as given, without a null check.
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public PassConfiguration build() {
            // TextUtils.isEmpty treats null and "" alike, so both raise IllegalArgumentException.
            if (TextUtils.isEmpty(mPlatform)) {
                throw new IllegalArgumentException("platform can not be null, please initialize them.");
            }
            return new PassConfiguration(this);
        }

        /**
         * 默认为android
         */
        public Builder channel(String channel) {
            this.mChannel = channel;
            return this;
        }

        /**
         * 默认为30秒
         */
        public Builder connectTimeout(int connectTimeout) {
            this.mConnectTimeout = connectTimeout;
            return this;
        }

        /**
         * Each setter stores its value without checking it and returns this so calls chain, e.g.
         * new Builder(ctx).platform("x").build().
         */
        public Builder cuid(String cuid) {
            this.mCuid = cuid;
            return this;
        }

        public Builder debug(boolean debug) {
            this.mDebug = debug;
            return this;
        }

        public Builder encrypt(boolean encrypt) {
            this.mEncrypt = encrypt;
            return this;
        }

        public Builder host(String host) {
            this.mHost = host;
            return this;
        }

        public Builder platform(String platform) {
            this.mPlatform = platform;
            return this;
        }

        public Builder port(int port) {
            this.mPort = port;
            return this;
        }

        public Builder protocol(String protocol) {
            this.mProtocol = protocol;
            return this;
        }

        /**
         * 默认为15秒
         */
        public Builder readTimeout(int readTimeout) {
            this.mReadTimeout = readTimeout;
            return this;
        }

        public Builder retryLimit(int retryLimit) {
            this.mRetryLimit = retryLimit;
            return this;
        }
    }
}
