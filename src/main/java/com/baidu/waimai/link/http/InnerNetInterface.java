/*
 * Builds GET requests for the channel app list and for the global configuration, and runs them
 * asynchronously through BaseNetInterface.execute.
 */
package com.baidu.waimai.link.http;

import android.content.Context;

import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.NetRequest;
import com.baidu.waimai.link.util.Util;

public class InnerNetInterface extends BaseNetInterface {

	private static final String PATH_CHANNEL_APPS = "/v1/getchannelapps";
	private static final String PATH_GLOBAL_CFG = "/v1/globalconf";
	private final String mCuid;
	private static final String PARAM_CUID = "cuid";
	private static final String PARAM_MD5 = "md5";

	public InnerNetInterface(Context context) {
		super(context);
		// The cuid is read once at construction and reused by every request.
		mCuid = Util.getCuid(context);
	}

	public void getChannelApps(Context context, String md5, Callback callback) {
		NetRequest.Builder builder = createGetBuilder(PATH_CHANNEL_APPS);
		// md5 is sent only when it is non-empty; without it the app list query carries just the
		// cuid.
		if (!Util.isEmpty(md5)) {
			builder.addQueryParameter(PARAM_MD5, md5);
		}

		builder.addQueryParameter(PARAM_CUID, mCuid);

		execute(context, builder.build(), callback);
	}

	public void getGlobalConfig(Context context, String md5, Callback callback) {
		// Unlike the app list request, this one sends no cuid, so an empty md5 leaves no query
		// parameters.
		NetRequest.Builder builder = createGetBuilder(PATH_GLOBAL_CFG);

		if (!Util.isEmpty(md5)) {
			builder.addQueryParameter(PARAM_MD5, md5);
		}

		execute(context, builder.build(), callback);
	}

}
