/*
 * Sends username, password, captcha and verification cookie as POST fields to loginpost and parses
 * the reply into a LoginResponse. It extends BaseServiceRequest rather than the relogin base, so a
 * -409 reply here does not clear login info.
 */
package com.baidu.lbs.net.request;

import com.baidu.lbs.net.core.BaseResponse;
import com.baidu.lbs.net.json.BaseJsonParser;
import com.baidu.lbs.net.response.LoginResponse;

public class LoginRequest extends BaseServiceRequest {
	/**
	 * Values for the auto_login field, which the constructor sends as text: 1 for automatic, 0 for
	 * manual.
	 */
	public static final int LOGIN_AUTO = 1;
	public static final int LOGIN_MANUAL = 0;

	@Override
	protected BaseJsonParser createParser() {
		return new LoginRequest.Parser(this);
	}

	class Parser extends BaseJsonParser {
		final LoginRequest request;

		Parser(LoginRequest request) {
			this.request = request;
		}

		@Override
		public BaseResponse createResponse() {
			return new LoginResponse();
		}

	}

	public LoginRequest(String name, String pass, String captcha,
			String vcodeCookie, int loginType) {
		mPath = "/crm?qt=loginpost";
		addParamPost("username", name);
		addParamPost("password", pass);
		addParamPost("captcha", captcha);
		addParamPost("vcode", vcodeCookie);
		addParamPost("auto_login", loginType + "");
	}
}
