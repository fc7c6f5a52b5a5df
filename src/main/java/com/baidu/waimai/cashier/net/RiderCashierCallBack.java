/*
 * Base JSON callback for cashier requests, turning responses into toasts and success calls. A
 * transport error goes to onCallFailure, which maps the exception type to a message string. A
 * response goes to onCallSuccess, which reads error_no, error_msg and the "result" object and
 * passes them to onRequestComplete. That method chooses onResultSuccess or onResultFailure. On
 * each path onFinished then dismisses the loading dialog of the activity given at construction.
 */
package com.baidu.waimai.cashier.net;

import android.app.Activity;
import android.util.Log;

import com.baidu.waimai.cashier.R;
import com.baidu.waimai.cashier.base.BaseFragmentActivity;
import com.baidu.waimai.cashier.util.Util;
import com.google.gson.Gson;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * ResultModel is read from the subclass's generic argument, so callers create parameterized
 * (usually anonymous) subclasses.
 */
public class RiderCashierCallBack<ResultModel> extends RiderCashierJsonDataCallBack<ResultModel> {

    /**
     * Errno passed to onResultFailure for transport-level failures, as opposed to server error
     * codes.
     */
    public static int ERRNO_NETCALL_FAILURE = -9999;

    private BaseFragmentActivity mBaseFragmentActivity = null;

    public RiderCashierCallBack() {

    }

    /**
     * A non-BaseFragmentActivity is ignored, leaving no dialog to dismiss in onFinished.
     */
    public RiderCashierCallBack(Activity activity) {
        if (activity != null) {
            try {
                mBaseFragmentActivity = ((BaseFragmentActivity) activity);
            } catch (ClassCastException e) {

            }
        }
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

    public void onCallCancel(Call call) {
    }

    /**
     * Lost connectivity is checked first and overrides the exception type. Otherwise the branches
     * are tested in order and the first match picks the message; any other IOException gets the
     * net_exception text.
     */
    public void onCallFailure(Call call, IOException ioException) {
        String errorMsg = "";
        if (!Util.isNetworkConnected()) {
            errorMsg = Util.getString(R.string.net_disconnect);
        } else if (ioException instanceof UnknownServiceException) {
            errorMsg = Util.getString(R.string.unknownservice);
        } else if (ioException instanceof ProtocolException) {
            errorMsg = Util.getString(R.string.protocol);
        } else if (ioException instanceof UnknownHostException) {
            errorMsg = Util.getString(R.string.unknown_host);
        } else if (ioException instanceof PortUnreachableException) {
            errorMsg = Util.getString(R.string.portunreachable);
        } else if (ioException instanceof NoRouteToHostException) {
            errorMsg = Util.getString(R.string.norouttoHost);
        } else if (ioException instanceof MalformedURLException) {
            errorMsg = Util.getString(R.string.malformedurl_error);
        } else if (ioException instanceof HttpRetryException) {
            errorMsg = Util.getString(R.string.httpRetry);
        } else if (ioException instanceof EOFException) {
            errorMsg = Util.getString(R.string.eof_error);
        } else if (ioException instanceof SocketException) {
            errorMsg = Util.getString(R.string.socket_error);
        } else if (ioException instanceof ConnectException) {
            errorMsg = Util.getString(R.string.connect_error);
        } else if (ioException instanceof BindException) {
            errorMsg = Util.getString(R.string.bind_error);
        } else if (ioException instanceof ConnectTimeoutException) {
            errorMsg = Util.getString(R.string.net_time_out);
        } else if (ioException instanceof org.apache.http.conn.HttpHostConnectException) {
            errorMsg = Util.getString(R.string.net_error);
        } else if (ioException instanceof SSLException) {
            errorMsg = Util.getString(R.string.net_ssl_error);
        } else if (ioException instanceof ClientProtocolException) {
            errorMsg = Util.getString(R.string.net_redirector_error);
        } else if (ioException instanceof IOException) {
            errorMsg = Util.getString(R.string.net_exception);
        } else {
            errorMsg = Util.getString(R.string.unknown_error);
        }
        // Reported with an empty bctl, so the toast shows only the message.
        onResultFailure(ERRNO_NETCALL_FAILURE, "", errorMsg);
        onFinished();
    }

    @Override
    public void onCallSuccess(Call call, Response response, String responseString) {
        int errno = -1;
        String errmsg = "";
        ResultModel resultModel = null;
        Log.d("JsonDataCallback", responseString);
        try {
            JSONObject jb = new JSONObject(responseString);
            errno = jb.getInt("error_no");
            errmsg = jb.getString("error_msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jobo = new JSONObject(responseString);
            JSONObject data = jobo.getJSONObject("result");
            Gson gson = new Gson();
            // JSONObject.getJSONObject throws instead of returning null, so a missing "result"
            // ends in the catch with resultModel still null.
            if (data != null) {
                resultModel = gson.fromJson(data.toString(), getGenericClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRequestComplete(errno, errmsg, resultModel);
    }

    public void onFinished() {
        if (mBaseFragmentActivity != null) {
            mBaseFragmentActivity.dismissLoadingDialog();
        }
    }

    @Override
    public void onRequestComplete(int errno, String errmsg, ResultModel resultModel) {
        if (errno == 0) {
            if (resultModel == null) {
                try {
                    // Works only when the direct superclass is parameterized. If the cast or
                    // lookup throws, the exception is printed and onResultSuccess is called with
                    // null.
                    ParameterizedType rsType = ((ParameterizedType) getClass().getGenericSuperclass());
                    Type[] types = rsType.getActualTypeArguments();
                    // Missing data is only acceptable when the expected result type is Void
                    if (types[0] != Void.class) {
                        // A fixed errno derived from a string hash. It is not -2, so the Chinese
                        // retry message is shown.
                        onResultFailure("nullData".hashCode(), "", "请求数据错误，请稍后再试");
                        onFinished();
                        // Returns early because onFinished has already run; this keeps the dialog
                        // dismissal to one call.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onResultSuccess(resultModel);
            } else {
                Log.d("ResultModel", "RiderNetInterface ResultModel:" + Util.toJson(resultModel));
                onResultSuccess(resultModel);
            }
        } else {
            try {
                // Exceptions from an overriding onResultFailure are swallowed, so onFinished below
                // still runs.
                onResultFailure(errno, "", errmsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onFinished();
    }

    /**
     * errno -2 shows the generic error toast; otherwise a non-empty bctl is appended, as errmsg
     * "fail" with bctl "x" giving "fail(x)".
     */
    public void onResultFailure(int errno, String bctl, String errmsg) {
        if (errno == -2) {
            Util.showErrorToast();
        } else {
            if (Util.isEmpty(bctl)) {
                Util.showErrorToast(errmsg);
            } else {
                Util.showErrorToast(errmsg + "(" + bctl + ")");
            }
        }
    }

    /**
     * No-op by default; subclasses override it to consume the parsed model.
     */
    public void onResultSuccess(ResultModel resultModel) {

    }

}
