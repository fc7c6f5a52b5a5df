/*
 * After each request, a response errno of -409 clears the saved login and opens the home screen
 * with type 1.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.account.AccountManager;
import com.baidu.lbs.commercialism.HomeActivity;

public class BaseReloginRequest extends BaseServiceRequest {
	@Override
	protected void onPostRequest() {
		super.onPostRequest();
		if (mResponse.errno == -409) {
			AccountManager am = AccountManager.getInstance();
			am.clearLoginInfo();
			HomeActivity.showWithType(1);
		}
	}

}
