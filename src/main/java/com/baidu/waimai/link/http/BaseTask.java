/*
 * Runs a NetRequest with retries and turns the response into callback calls. produce calls the
 * upload executor or NetworkUtil.doHttp, depending on the request's upload flag, up to the retry
 * limit, and stops as soon as a response body is non-empty. As an AsyncTask, doInBackground runs
 * that loop off the main thread. onPostExecute then parses the body as a BaseModel and passes
 * either the data field to onSuccess or an error number and reason to onFailure.
 */
package com.baidu.waimai.link.http;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.waimai.link.model.BaseModel;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.model.ResultModel;
import com.baidu.waimai.link.util.AsyncTask;
import com.baidu.waimai.link.util.JSONUtil;
import com.baidu.waimai.link.util.LogUtil;
import com.baidu.waimai.link.util.Util;

/**
 * 异步的http请求
 * 执行网络请求的接口，见{@link BaseNetInterface}
 */
class BaseTask extends AsyncTask<Void, Void, ResultModel> {

	private static final String TAG = "BaseTask";
	private static final int RETRY_LIMIT = 3;

	public static String extractData(final String response) {
		return JSONUtil.extractValue(response, "data");
	}

	public static ResultModel produce(Context context, NetRequest request) {
		// This guard comes before the loop because the loop reads the request without checking for
		// null.
		if (request != null && !TextUtils.isEmpty(request.getUrl())) {
			return produce(context, request, RETRY_LIMIT);
		}

		return null;
	}

	public static ResultModel produce(Context context, NetRequest request,
			int retriesLimit) {
		boolean isSuccessful = false;
		ResultModel result = null;
		int retry = 0;

		// 重试直到拿到非空响应或达到次数上限
		while (!isSuccessful && retry < retriesLimit) {
			if (request.getIsUpload() == 0) {
				result = new HttpTaskExecutor().doHttpUpload(request);
			} else {
				result = NetworkUtil.doHttp(context, request.getMethod(),
						request.getUrl(), request.getBody(), null);
			}
			// A null result leaves isSuccessful false, so the loop tries again; with a limit of 3,
			// three null or empty responses end the loop and the last result, which may be null,
			// is returned.
			if (result != null) {
				// Only a non-empty body counts here; the body's own success flag is checked later
				// in onPostExecute, so a business error still stops the retries.
				isSuccessful = !Util.isEmpty(result.getResponse());
			}
			retry++;

			LogUtil.info(TAG, "produce", request.getUrl(), retry, 0, "", "channel",
					request.getBody());
		}

		return result;
	}

	private Context mContext;
	private final com.baidu.waimai.link.model.Callback mCallback;
	private final NetRequest mRequest;
	private final int mRetryLimit;

	public BaseTask(Context context, NetRequest request, com.baidu.waimai.link.model.Callback callback) {
		this(context, request, callback, RETRY_LIMIT);
	}

	public BaseTask(Context context, NetRequest request, com.baidu.waimai.link.model.Callback callback,
			int retryLimit) {
		mContext = context;
		mRequest = request;
		mCallback = callback;
		mRetryLimit = retryLimit;
	}

	@Override
	protected ResultModel doInBackground(Void... params) {
		LogUtil.info(TAG, "doInBackground");

		if (mRequest != null && !TextUtils.isEmpty(mRequest.getUrl())) {
			return produce(mContext, mRequest, mRetryLimit);
		}

		return null;
	}

	@Override
	protected void onPostExecute(ResultModel result) {
		super.onPostExecute(result);

		// A null result, from a missing request or from every attempt returning null, reaches
		// neither onSuccess nor onFailure.
		if (result != null) {
			LogUtil.info(TAG, "onPostExecute", 0, result.getResponse(),
					"channel");
			BaseModel model = BaseModel.fromJson(result.getResponse());
			if (mCallback != null) {
				if (model != null && model.isSuccessful()) {
					// Only the data field of the response reaches onSuccess.
					mCallback.onSuccess(extractData(result.getResponse()));
				} else {
					if (model != null) {
						// The model's error number is added to the transport errno; for example, a
						// model error of 2 with a result errno of 0 gives 2.
						result.setErrno(model.getErrorNo() + result.getErrno());
						result.setReason(model.getErrorMsg());
					}
					mCallback.onFailure(result.getErrno(), result.getReason());
				}
			} else {
				LogUtil.info(TAG, "onPostExecuteCallBack", 1,
						"callback is null", "channel");
			}
		}
	}

}
