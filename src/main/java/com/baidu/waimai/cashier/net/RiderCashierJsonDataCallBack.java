/*
 * Generic JSON response parser built on JsonDataCallback. The three key names are captured once at
 * construction, through the overridable getters. onCallSuccess reads the error number and message
 * by those keys, deserializes the data object with Gson into the class named by the subclass's
 * type argument, and hands all three to onRequestComplete.
 */
package com.baidu.waimai.cashier.net;

import android.util.Log;

import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class RiderCashierJsonDataCallBack<T> extends JsonDataCallback<T> {

    private String errnoKey = "";
    private String errmsgKey = "";
    private String dataKey = "";

    /**
     * The overridable getters run before subclass fields are initialized, so overrides must return
     * constants, not subclass instance state.
     */
    public RiderCashierJsonDataCallBack() {
        super();
        this.errnoKey = getErrnoKey();
        this.errmsgKey = getErrmsgKey();
        this.dataKey = getDataKey();
    }

    @Override
    public String getDataKey() {
        return "result";
    }

    @Override
    public String getErrmsgKey() {
        return "error_msg";
    }

    @Override
    public String getErrnoKey() {
        return "error_no";
    }

    /**
     * Requires the direct superclass to name a concrete class as its type argument; otherwise the
     * casts throw.
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getGenericClass() {
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<T>) pt.getActualTypeArguments()[0];
    }

    /**
     * Same two-pass parse as in RiderCashierCallBack, but keyed by the captured names; a missing
     * status leaves errno at -1 and missing data leaves null.
     */
    @Override
    public void onCallSuccess(Call call, Response response, String responseString) {

        int errno = -1;
        String errmsg = "";
        T data = null;
        Log.d("JsonDataCallback", responseString);
        try {
            JSONObject jb = new JSONObject(responseString);
            errno = jb.getInt(errnoKey);
            errmsg = jb.getString(errmsgKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jobo = new JSONObject(responseString);
            JSONObject jobodata = jobo.getJSONObject(dataKey);
            Gson gson = new Gson();
            if (jobodata != null) {
                data = gson.fromJson(jobodata.toString(), getGenericClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRequestComplete(errno, errmsg, data);
    }
}
