/*
 * Base for JSON request callbacks that routes the response errno to success, failure or a
 * re-login, and shows an AlertMessage for transport and server errors. Subclasses implement
 * onRequestSuccess and may override onRequestFailure to replace the default alert. The key getters
 * give JsonDataCallback the names of the errno, errmsg and data fields. Each method guarded by
 * PatchProxy runs a registered patch instead of its body when one applies.
 */
package com.baidu.lbs.net.http;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class NetCallback<T> extends JsonDataCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onRequestSuccess(int i, String str, T t);

    public void onCallCancel(Call call) {
    }

    /**
     * Order matters: both Apache exception types are IOException subclasses, so they must be
     * tested before the general IOException branch. Because the parameter is typed IOException,
     * the unknown_error branch is reached only when e is null.
     */
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5574, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5574, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else if (e instanceof ConnectTimeoutException) {
            AlertMessage.show((int) R.string.net_time_out);
        } else if (e instanceof HttpHostConnectException) {
            AlertMessage.show((int) R.string.net_error);
        } else if (e instanceof IOException) {
            AlertMessage.show((int) R.string.net_error);
        } else {
            AlertMessage.show((int) R.string.unknown_error);
        }
    }

    /**
     * errno 0 goes to onRequestSuccess, and every nonzero value except 13 goes to
     * onRequestFailure.
     */
    @Override // com.baidu.lbs.comwmlib.net.callback.JsonDataCallback
    public void onRequestComplete(int errno, String errmsg, T data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errno), errmsg, data}, this, changeQuickRedirect, false, 5572, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno), errmsg, data}, this, changeQuickRedirect, false, 5572, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
        } else if (errno == 0) {
            onRequestSuccess(errno, errmsg, data);
        } else if (errno == 13) {
            if (LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().reLogin();
            } else {
                onRequestFailure(errno, errmsg, data);
            }
        } else {
            onRequestFailure(errno, errmsg, data);
        }
    }

    /**
     * Default handling shows the server's errmsg. Override it to use data or to suppress the
     * alert.
     */
    public void onRequestFailure(int errno, String errmsg, T data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errno), errmsg, data}, this, changeQuickRedirect, false, 5573, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errno), errmsg, data}, this, changeQuickRedirect, false, 5573, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE);
        } else {
            AlertMessage.show(errmsg);
        }
    }

    /**
     * The errno, errmsg and data keys below are the names handed to JsonDataCallback for the
     * response fields.
     */
    @Override // com.baidu.lbs.comwmlib.net.callback.JsonDataCallback
    public String getErrnoKey() {
        return "errno";
    }

    @Override // com.baidu.lbs.comwmlib.net.callback.JsonDataCallback
    public String getErrmsgKey() {
        return "errmsg";
    }

    @Override // com.baidu.lbs.comwmlib.net.callback.JsonDataCallback
    public String getDataKey() {
        return "data";
    }
}
