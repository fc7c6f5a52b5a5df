/*
 * Asks the getloginfailedtimes path about one username.
 */
package com.baidu.lbs.net.request;

public class LoginFailCountRequest extends BaseServiceRequest {

	public LoginFailCountRequest(String name) {
		mPath = "/crm?qt=getloginfailedtimes";
		addParamGet("username", name);

	}

}
