/*
 * Persists the record of bound apps as JSON in private SharedPreferences and answers lookups from
 * it. The RecordModel is parsed lazily and cached in mRecord, and setRecordModel replaces the
 * cache and the stored string together. Getters return 0 or an empty string when no model can be
 * loaded, and isAppBind scans the entries by index to check a package name.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.waimai.link.model.RecordModel;

public class RecordCache {
    private static final String NAME_RECORD_INFO = "lk_record_info";
    private static final String KEY_RECORD = "record";
    
    private SharedPreferences mPrefs;
    private RecordModel mRecord;
    
    public RecordCache(Context context) {
        mPrefs = context.getSharedPreferences(NAME_RECORD_INFO, Context.MODE_PRIVATE);
    }
    
    /**
     * A null parse result is not cached, so the preferences are read and parsed again on the next
     * call.
     */
    private RecordModel getRecordModel(){
        if(mRecord == null){
            String record = mPrefs.getString(KEY_RECORD, null);
            mRecord = RecordModel.fromJson(record);
        }
        return mRecord;
    }

    public int getAppCount(){
        int count = 0;
        RecordModel model = getRecordModel();
        if(model != null){
            count = model.getAppCount();
        }
        return count;
    }
    
    public String getAppId(int index){
        String appid = "";
        RecordModel model = getRecordModel();
        if(model != null){
            appid = model.getAppId(index);
        }
        return appid;
    }
    
    public String getMd5(){
        String md5 = "";
        RecordModel model = getRecordModel();
        if(model != null && model.getMd5() != null){
            md5 = model.getMd5();
        }
        return md5;
    }
    
    public String getPackageName(int index){
        String pkgname = "";
        RecordModel model = getRecordModel();
        if(model != null){
            pkgname = model.getPackageName(index);
        }
        return pkgname;
    }
    
    /**
     * Matching ignores case; an empty or null name, or no entries, gives false. Example: with
     * entries com.a and com.B, isAppBind("com.b") stops at index 1 and returns true.
     */
    public boolean isAppBind(String pkgname) {
        boolean bBind = false;
        int count = getAppCount();
        if (TextUtils.isEmpty(pkgname) || count <= 0) {
            return bBind;
        }

        for (int i = 0; i < count; i++) {
            if (pkgname.equalsIgnoreCase(getPackageName(i))) {
                bBind = true;
                break;
            }
        }
        return bBind;
    }
    
    /**
     * A null record is stored as an empty string and leaves mRecord null, so the next read
     * re-parses it.
     */
    public void setRecordModel(RecordModel record){
        mRecord = record;
        SharedPreferences.Editor editor = mPrefs.edit();
        String json = "";
        if(mRecord != null){
            json = mRecord.toString();
        }
        editor.putString(KEY_RECORD, json);
        editor.apply();
    }
}
