/*
 * Runs a NetRequest with retries and turns the raw response into a success or failure callback.
 * produce(context, request, retryCount) does the blocking work and uses the request's flag to pick
 * the upload or the plain HTTP path. The callback form of produce uses it on the current thread,
 * while doInBackground and onPostExecute split the same steps between the worker and the
 * completion step. Success is judged by parsing the body as a BaseModel, and on success only the
 * "data" value is passed on.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseTask extends AsyncTask<Void, Void, ResultModel>{
	
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final String TAG="BaseTask";
	/**
	 * Counts attempts, not extra retries: 3 means at most three requests.
	 */
	private static final int RETRY_LIMIT = 3;
	private final Callback mCallback;
	private final NetRequest mRequest;
	private final int mRetryLimit;
	private Context mContext;
	
	public BaseTask(Context context, final NetRequest netRequest, Callback callback) {
		this(context, netRequest, callback, RETRY_LIMIT);
	}
	
	public BaseTask(Context context, final NetRequest netRequest, Callback callback, int retryLimit) {
		this.mContext = context;
		this.mRequest = netRequest;
		this.mCallback = callback;
		this.mRetryLimit = retryLimit;
	}

	/**
	 * 提取json对象中的data对象
	 * 
	 * @param json
	 * @return
	 */
	public static String extractData(String json) {
		if (PatchProxy.isSupport(new Object[]{json},null,changeQuickRedirect,true,169,new Class[]{String.class},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{json},null,changeQuickRedirect,true,169,new Class[]{String.class},String.class);
		}
		return JSONUtil.extractValue(json, "data");
	}

	public static ResultModel produce(Context context, NetRequest request, int retryCount){
		if (PatchProxy.isSupport(new Object[]{context,request,new Integer(retryCount)},null,changeQuickRedirect,true,170,new Class[]{Context.class,NetRequest.class,Integer.TYPE},ResultModel.class)){
			return (ResultModel)PatchProxy.accessDispatch(new Object[]{context,request,new Integer(retryCount)},null,changeQuickRedirect,true,170,new Class[]{Context.class,NetRequest.class,Integer.TYPE},ResultModel.class);
		}
		int count = 0;
		ResultModel model = null;
		String result = "";
		// Keeps trying until a non-empty response arrives or retryCount attempts are used up; a
		// null model or an empty response leads to another attempt. With retryCount 3, two empty
		// replies and then a body make three requests and return the third model. With retryCount
		// 0 the result is null.
		while(TextUtils.isEmpty(result) && count < retryCount){
				// The flag is inverted: 0 marks a multipart upload made with build(true, entity).
				if(request.getIsUpload()==0){
					model=new HttpTaskExecutor().doHttpUpload(request);
				}else{
					model = NetworkUtil.doHttp(context, request.getMethod(), request.getUrl(), request.getBody(), null);
				}
				if(model!=null)
				{
					result = model.getResponse();
				}
				count++;	
		}
		return model;
	}	

	/**
	 * 
	 * 同步执行指定任务, 在当前线程执行, 不另外开线程
	 * 
	 * @param context
	 * @param request
	 * @param callback
	 */
	public static void produce(Context context, NetRequest request, final Callback callback) {
		if (PatchProxy.isSupport(new Object[]{context,request,callback},null,changeQuickRedirect,true,171,new Class[]{Context.class,NetRequest.class,Callback.class},Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{context,request,callback},null,changeQuickRedirect,true,171,new Class[]{Context.class,NetRequest.class,Callback.class},Void.TYPE);
			return;
		}
		if (request == null || TextUtils.isEmpty(request.getUrl())){
			return;
		}
		ResultModel model = produce(context, request, RETRY_LIMIT);
		// No model at all counts as a failure, so the callback still hears of it.
		if (model == null){
			model = new ResultModel();
		}
		final BaseModel data = BaseModel.fromJson(model.getResponse());
		if (callback != null){
			if (data != null && data.isSuccessful()){
				// The callback gets only the value under "data", as text, or an empty string when
				// it is absent.
				callback.onSuccess(BaseTask.extractData(model.getResponse()));
			}else {
				if (data != null){
					// Adds the server's error_no to the transport error number; server 5 with
					// transport 0 gives 5.
					model.setErrno(data.getErrorNo() + model.getErrno());
					model.setReason(data.getErrorMsg());
				}
				callback.onFailure(model);
			}
		}
	}

	@Override
	public ResultModel doInBackground(Void... params) {
		if (PatchProxy.isSupport(new Object[]{params},this,changeQuickRedirect,false,167,new Class[]{Void[].class},ResultModel.class)){
			return (ResultModel)PatchProxy.accessDispatch(new Object[]{params},this,changeQuickRedirect,false,167,new Class[]{Void[].class},ResultModel.class);
		}
		if (mRequest == null || TextUtils.isEmpty(mRequest.getUrl())){
			return null;
		}
		return produce(mContext,mRequest,mRetryLimit);
	}

	@Override
	public void onPostExecute(ResultModel result) {
		if(PatchProxy.isSupport(new Object[]{result},this,changeQuickRedirect,false,168,new Class[]{ResultModel.class},Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{result},this,changeQuickRedirect,false,168,new Class[]{ResultModel.class},Void.TYPE);
			return;
		}
		super.onPostExecute(result);
		// A null result comes from a missing request or URL, or from every attempt giving no
		// model. No callback is made in any of these cases, whereas the synchronous produce
		// reports the last one as a failure.
		if (result == null){
			return;
		}
		final BaseModel data = BaseModel.fromJson(result.getResponse());
		if (mCallback != null){
			if (data != null && data.isSuccessful()){
				mCallback.onSuccess(BaseTask.extractData(result.getResponse()));
			}else {
				if (data != null){
					result.setErrno(data.getErrorNo() + result.getErrno());
					result.setReason(data.getErrorMsg());
				}
				mCallback.onFailure(result);
			}
		}
	}
}
