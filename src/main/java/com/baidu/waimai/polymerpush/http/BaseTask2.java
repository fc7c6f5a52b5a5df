/*
 * Runs one NetRequest off the main thread with a bounded retry loop and passes the parsed outcome
 * to a Callback. doInBackground calls the static produce, which repeats the HTTP call until a
 * non-empty response arrives or the limit runs out. onPostExecute then parses the response as a
 * BaseModel and calls onSuccess with the extracted "data" value, or onFailure with an error number
 * and reason. The static produce overloads can also be called directly for synchronous use.
 */
package com.baidu.waimai.polymerpush.http;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.waimai.link.http.HttpTaskExecutor;
import com.baidu.waimai.link.http.NetworkUtil;
import com.baidu.waimai.link.model.BaseModel;
import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.AsyncTask;
import com.baidu.waimai.link.util.JSONUtil;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.Util;

@SuppressWarnings("deprecation")
class BaseTask2 extends AsyncTask<Void, Void, ResultModel> {
	private static final String TAG = "BaseTask2";
	/**
	 * Default number of attempts when a caller gives no limit.
	 */
	private static final int RETRY_LIMIT = 3;
	private final NetRequest mRequest;
	private final Callback mCallback;
	private final int mRetryLimit;
	private Context mContext;

	public BaseTask2(Context context, NetRequest request, Callback callback) {
		this(context, request, callback, RETRY_LIMIT);
	}

	public BaseTask2(Context context, NetRequest request, Callback callback,
			int retryLimit) {
		mContext = context;
		mRequest = request;
		mCallback = callback;
		mRetryLimit = retryLimit;
	}

	public static String extractData(String data) {
		return JSONUtil.extractValue(data, "data");
	}

	public static ResultModel produce(Context context, NetRequest request) {
		if (request == null || TextUtils.isEmpty(request.getUrl())) {
			return null;
		}
		return produce(context, request, RETRY_LIMIT);
	}

	public static ResultModel produce(Context context, NetRequest request,
			int retryLimit) {
		int retry = 0;
		ResultModel result = null;
		String response = "";

		// Attempts are counted, not retries: a limit of 3 allows at most three calls, and a limit
		// of 0 or less makes no call and returns null. The result returned is the last attempt's,
		// even if its response is still empty.
		while (Util.isEmpty(response) && retry < retryLimit) {
			// The request must be non-null here, since only the two-argument overload and
			// doInBackground check it. A flag of 0 goes to doHttpUpload and any other value to
			// NetworkUtil.doHttp.
			if (request.getIsUpload() == 0) {
				result = new HttpTaskExecutor().doHttpUpload(request);
			} else {
				result = NetworkUtil.doHttp(context, request.getMethod(),
						request.getUrl(), request.getBody(), null);
			}
			if (result != null) {
				response = result.getResponse();
			}
			retry++;
			LogUtil.info(TAG, "produce", request.getUrl(), retry, 0, "",
					"channel", request.getBody());
		}
		return result;
	}

	@Override
	protected ResultModel doInBackground(Void... params) {
		LogUtil.info(TAG, "doInBackground");
		ResultModel result = null;
		if (mRequest != null && !TextUtils.isEmpty(mRequest.getUrl())) {
			result = produce(mContext, mRequest, mRetryLimit);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultModel result) {
		super.onPostExecute(result);
		// A null result calls neither onSuccess nor onFailure.
		if (result != null) {
			LogUtil.info(TAG, "onPostExecute", 0, result.getResponse(),
					"channel");
			BaseModel parser = BaseModel.fromJson(result.getResponse());

			if (mCallback != null) {
				if (parser != null && parser.isSuccessful()) {
					mCallback.onSuccess(extractData(result.getResponse()));
				} else {
					if (parser != null) {
						// The error number from the parsed body is combined with the transport one
						// using +, and the body's message replaces the reason.
						result.setErrno(parser.getErrorNo() + result.getErrno());
						result.setReason(parser.getErrorMsg());
					}
					mCallback.onFailure(result.getErrno(), result.getReason());
				}
			} else {
				LogUtil.info(TAG, "onPostExecuteCallBack", 1, "callback is null", "channel");
			}
		}
	}
}
