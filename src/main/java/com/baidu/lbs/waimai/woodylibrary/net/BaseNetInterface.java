/*
 * Runs network requests on a background pool and makes POST request builders aimed at the upload
 * host and port read from MetaDataUtil. execute wraps a request and callback in a BaseTask, which
 * runs the request off the calling thread and then reports through the callback.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;

import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 
 * 网络请求接口, 采用统一的请求模式
 * 
 */
public class BaseNetInterface {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * One cached pool is shared by every instance and subclass, so idle threads are reused across
	 * requests.
	 */
	static final Executor EXECUTOR = Executors.newCachedThreadPool();
	protected final Context mContext;
	
	public BaseNetInterface(Context context) {
		this.mContext = context;
	}
	
	static void execute(Context context, NetRequest request, Callback callback) {
		if(PatchProxy.isSupport(new Object[]{context,request,callback},null,changeQuickRedirect,true,166,new Class[]{Context.class,NetRequest.class,Callback.class},Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{context,request,callback},null,changeQuickRedirect,true,166,new Class[]{Context.class,NetRequest.class,Callback.class},Void.TYPE);
		}else{
			new BaseTask(context, request, callback).executeOnExecutor(EXECUTOR);
		}
	}
	
	/**
	 * 生成一个Builder, 以用来提交LOG
	 * 
	 * @param path
	 *            请求的path
	 * @return
	 */
	public NetRequest.Builder createLogPostBuilder(String path) {
		if(PatchProxy.isSupport(new Object[]{path},this,changeQuickRedirect,false,165,new Class[]{String.class},NetRequest.Builder.class)){
			return (NetRequest.Builder)PatchProxy.accessDispatch(new Object[]{path},this,changeQuickRedirect,false,165,new Class[]{String.class},NetRequest.Builder.class);
		}
		// Sets the http scheme and replaces the builder's default GET and port 80.
		return new NetRequest.Builder(MetaDataUtil.getUploadHost(), path).protocol("http", MetaDataUtil.getUploadPort()).method("POST");
	}
}
