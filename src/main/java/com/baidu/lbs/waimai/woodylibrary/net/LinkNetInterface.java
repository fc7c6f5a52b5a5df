/*
 * Sends log files as multipart POST bodies to the upload path on the host and port from
 * MetaDataUtil, tagging each request with service, cuid and timestamp query parameters.
 * getUploadLogNetRequest only builds the request for the caller to run. uploadLogFile builds it
 * through the overridden createLogPostBuilder and passes it to the shared executor through
 * execute. Both mark the request as an upload, which sends BaseTask down its file-upload path.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.content.Context;

import com.baidu.lbs.waimai.woodylibrary.utils.MetaDataUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class LinkNetInterface extends BaseNetInterface {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final String TAG = "LinkNetInterface";

	/**
	 * Query parameter name for the request time in milliseconds since the epoch.
	 */
	private static final String TIMESTAMP = "T";
	private static final String PATH_LOG_UPLOAD = "/clog/upload";
	private static final String PARAM_CUID = "cuid";


	public LinkNetInterface(Context context) {
		super(context);
	}

	public static NetRequest getUploadLogNetRequest(File logFile ) {

		if(PatchProxy.isSupport(new Object[]{logFile}, null, changeQuickRedirect, true, 209, new Class[]{File.class}, NetRequest.class)){
			return (NetRequest) PatchProxy.accessDispatch(new Object[]{logFile},null,changeQuickRedirect,true,209,new Class[]{File.class},NetRequest.class);
		}

		// Stays null if anything below throws, since the exception is dropped; callers must check
		// for null.
		NetRequest netRequest = null;
		try {
			NetRequest.Builder builder = new NetRequest.Builder(MetaDataUtil.getUploadHost(), PATH_LOG_UPLOAD)
					.protocol("http", MetaDataUtil.getUploadPort()).method("POST");

			builder.addQueryParameter("service", MetaDataUtil.getAppId());
			builder.addQueryParameter(PARAM_CUID, MetaDataUtil.getCuid());
			builder.addQueryParameter(TIMESTAMP, String.valueOf(System.currentTimeMillis()));

			MultipartEntity mpe = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			// The file goes into a single part named content, typed text/plain.
			FileBody fb = new FileBody(logFile, "text/plain");
			mpe.addPart("content", fb);

			netRequest = builder.build(true, mpe);
		} catch (Exception e) {
		}
		return netRequest;
	}
	
	@Override
	public NetRequest.Builder createLogPostBuilder(String path) {
		if(PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 207, new Class[]{String.class}, NetRequest.Builder.class)){
			return (NetRequest.Builder) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, 207, new Class[]{String.class}, NetRequest.Builder.class);
		}

		// The parameters are added after the base builder sets host, port and POST, so every log
		// builder from this class carries the same three query parameters.
		NetRequest.Builder builder = super.createLogPostBuilder(path);
		builder.addQueryParameter("service", MetaDataUtil.getAppId());
		builder.addQueryParameter(PARAM_CUID, MetaDataUtil.getCuid());
		builder.addQueryParameter(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
		return builder;
	}

	/**
	 * 使用NetRequest方式上传文件
	 * 
	 * @param logFile
	 */
	public void uploadLogFile(final Context context, final Callback callback, File logFile ) {
		if(PatchProxy.isSupport(new Object[]{context, callback,logFile}, this, changeQuickRedirect, false, 208, new Class[]{Context.class, Callback.class, File.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{context, callback, logFile}, this, changeQuickRedirect, false, 208, new Class[]{Context.class, Callback.class, File.class}, Void.TYPE);
			return;
		}

		try {
			// If any step here throws, execute is never reached and the callback is not called.
			NetRequest.Builder builder = createLogPostBuilder(PATH_LOG_UPLOAD);
			MultipartEntity mpe = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			FileBody fb = new FileBody(logFile, "text/plain");
			mpe.addPart("content", fb);

			NetRequest request = builder.build(true, mpe);

			execute(context, request, callback);
		} catch (Exception e) {
		}
		return;
	}

}
