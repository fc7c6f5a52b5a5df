/*
 * Persists the connection configuration as a JSON string in private SharedPreferences and serves
 * tuning values from it. The model is parsed lazily on the first getter call and kept in mConfig,
 * so later reads skip the preferences, while setConfigModel replaces the in-memory copy and the
 * stored string together. Per-network values are looked up with the current mobile network class
 * and operator from NetworkUtil. Each getter falls back to a ConfigModel default, or to 0 or an
 * empty string, when no model is available.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.waimai.link.model.ConfigModel;
import com.baidu.waimai.link.net.NetworkUtil;

public class ConfigCache {
    private static final String NAME_CONFIG_INFO = "lk_config_info";
    private static final String KEY_CONFIG = "config";
    
    private static final String TAG = ConfigCache.class.getSimpleName();

    private SharedPreferences mPrefs;
    private ConfigModel mConfig;
    
    private Context mContext;

    public ConfigCache(Context context) {
        mContext = context;
        mPrefs = mContext.getSharedPreferences(NAME_CONFIG_INFO, Context.MODE_PRIVATE);
    }

    /**
     * When parsing yields null, mConfig stays null, so the stored string is read and parsed again
     * on the next call instead of being cached.
     */
    private ConfigModel getConfigModel(){
        if(mConfig == null){
            String config = mPrefs.getString(KEY_CONFIG, null);
            mConfig = ConfigModel.fromJson(config);
        }
        return mConfig;
    }
    
    private int getNetworkClass(){
        return NetworkUtil.getMobileNetworkClass(mContext);
    }
    
    private String getNetworkOperator(){
        return NetworkUtil.getNetworkOperator(mContext);
    }
    
    /**
     * Network class and operator are queried on every call, so the value follows the current
     * connection rather than the one seen when the model was loaded.
     */
    public int getConnnectTimeout() {
        int connTimeout = ConfigModel.DEF_CONN_TIMEOUT;
        ConfigModel model = getConfigModel();
        if(model != null){
            connTimeout = model.getConnectTimeout(getNetworkClass(), getNetworkOperator());
        }
        return connTimeout;
    }
    
    /**
     * Without a model the result is 0, not a ConfigModel default, and the value is logged at error
     * level on every call.
     */
    public long getDupTime() {
        long dupTime = 0;
        ConfigModel model = getConfigModel();
        if(model != null){
            dupTime = model.getDupTime();
        }
        Log.e("duptime", String.valueOf(dupTime));
        return dupTime;
    }
    
    public int getHeartBeat() {
        int heartBeat = ConfigModel.DEF_HEART_BEAT;
        ConfigModel model = getConfigModel();
        if(model != null){
            heartBeat = model.getHeartBeat(getNetworkClass(), getNetworkOperator());
        }
        return heartBeat;
    }
    
    public String getMd5() {
        String md5 = "";
        ConfigModel model = getConfigModel();
        if(model != null && model.getMd5() != null){
            md5 = model.getMd5();
        }
        return md5;
    }
    
    public int getPingTimeout() {
        int timeout = ConfigModel.DEF_PING_TIMEOUT;
        ConfigModel model = getConfigModel();
        if(model != null){
            timeout = model.getPingTimeout(getNetworkClass(), getNetworkOperator());
        }
        return timeout;
    }
    
    /**
     * times is the reconnect attempt count, passed through to ConfigModel, which cycles through
     * the configured intervals with it.
     */
    public int getReconnectInterval(int times) {
        int reconnInterval = ConfigModel.DEF_RECONNECT_INTERVAL;
        ConfigModel model = getConfigModel();
        if(model != null){
            reconnInterval = model.getReconnectInterval(getNetworkClass(), getNetworkOperator(), times);
        }
        return reconnInterval;
    }
    
    public int getServerTimeout() {
        int timeout = ConfigModel.DEF_SERVER_TIMEOUT;
        ConfigModel model = getConfigModel();
        if(model != null){
            timeout = model.getServerTimeout();
        }
        return timeout;
    }
    
    /**
     * A null config is stored as an empty string and leaves mConfig null, so the next getter
     * re-parses that empty string. apply() updates the preferences in memory at once and writes to
     * disk in the background.
     */
    public void setConfigModel(ConfigModel config){
        mConfig = config;
        SharedPreferences.Editor editor = mPrefs.edit();
        String json = "";
        if(mConfig != null){
            json = mConfig.toString();
        }
        editor.putString(KEY_CONFIG, json);
        editor.apply();
    }

}
