/*
 * Turns one network answer into calls on its LogicNetView. A cancel goes straight to
 * refreshUICancel and a transport failure to refreshUIFail. A body is parsed according to
 * mParseType, followed by dealResponseData and refreshUISuccess, or by refreshUIFail.
 */
package com.baidu.lbs.uilib.widget.logic;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class LogicNetViewCallback extends JsonCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogicNetView logicNetView;

    LogicNetViewCallback(LogicNetView logicNetView) {
        this.logicNetView = logicNetView;
    }

    @Override
    public void onCallCancel(Call call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 750, new Class[]{Call.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 750, new Class[]{Call.class}, Void.TYPE);
        } else {
            this.logicNetView.refreshUICancel();
        }
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 751, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 751, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            // A transport failure is reported with errno -1, an empty message and the IOException.
            this.logicNetView.refreshUIFail(-1, "", e);
        }
    }

    @Override
    public void onCallSuccess(Call call, Response response, String data) {
        Object obj;
        // errno stays 0 unless the body's errno key is read, so a body that is not JSON counts as
        // errno 0.
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{call, response, data}, this, changeQuickRedirect, false, 752, new Class[]{Call.class, Response.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, response, data}, this, changeQuickRedirect, false, 752, new Class[]{Call.class, Response.class, String.class}, Void.TYPE);
            return;
        }
        // The answer to a request that a later refreshData superseded.
        if (this != this.logicNetView.mCallback) {
            return;
        }
        if (this.logicNetView.mParseType == LogicNetView.NetParseTypeEnum.DATA) {
            String str = "";
            try {
                JSONObject jSONObject = new JSONObject(data);
                // If getString fails after getInt succeeded, the errno read is kept and the
                // message stays empty.
                i = jSONObject.getInt(this.logicNetView.mErrnoKey);
                str = jSONObject.getString(this.logicNetView.mErrmsgKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // getJSONObject throws when the key is missing or its value is not an object, and
                // the catch turns that into a null response.
                JSONObject jSONObject2 = new JSONObject(data).getJSONObject(this.logicNetView.mDataKey);
                if (jSONObject2 != null) {
                    obj = new Gson().fromJson(jSONObject2.toString(), this.logicNetView.getGenericClass());
                } else {
                    obj = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                obj = null;
            }
            // Example: a body that is not JSON gives errno 0 and a null response, which the
            // default isSuccess accepts. dealResponseData then ignores the null, and the UI gets
            // the list unchanged with the previous mCanLoadMore.
            if (this.logicNetView.isSuccess(i, obj)) {
                this.logicNetView.dealResponseData(obj);
                this.logicNetView.refreshUISuccess(this.logicNetView.mList, this.logicNetView.mCanLoadMore);
                return;
            } else {
                this.logicNetView.refreshUIFail(i, str, null);
                return;
            }
        }
        // If mParseType is neither DATA nor FULL, nothing below runs and no refreshUI method is
        // called.
        if (this.logicNetView.mParseType == LogicNetView.NetParseTypeEnum.FULL) {
            try {
                obj = new Gson().fromJson(data, this.logicNetView.getGenericClass());
            } catch (Exception e3) {
                e3.printStackTrace();
                obj = null;
            }
            // No errno is read in FULL mode, so 0 is passed, and a rejected answer reports errno 0
            // with an empty message.
            if (this.logicNetView.isSuccess(0, obj)) {
                this.logicNetView.dealResponseData(obj);
                this.logicNetView.refreshUISuccess(this.logicNetView.mList, this.logicNetView.mCanLoadMore);
            } else {
                this.logicNetView.refreshUIFail(0, "", null);
            }
        }
    }
}
