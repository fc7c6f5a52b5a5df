/*
 * Builds account requests and sends them to fixed API paths: captcha token, SMS and voice codes,
 * registration, the login variants, password reset and change, phone change, session lookup, WMS
 * token and logout. Every request starts from the overridden createPostBuilder or
 * createGetBuilder. That builder stamps on the device fields captured once in the constructor,
 * plus configuration read from PassManager at call time. Each private get...Request method then
 * adds its own body fields and builds a NetRequest. Each public method pairs one such request with
 * a callback and passes both to the inherited execute. Every password value goes through
 * Util.getEncrypt before it enters a request.
 */
package com.baidu.waimai.pass;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.http.BaseNetInterface;
import com.baidu.waimai.pass.http.CallBack;
import com.baidu.waimai.pass.http.WMSTokenCallback;
import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.NetRequest;
import com.baidu.waimai.pass.model.NetRequest.Builder;
import com.baidu.waimai.pass.util.Util;

import java.util.List;
import java.util.Map;

/**
 * 账户相关接口服务，所有请求均附带公共参数
 */
public class PassService extends BaseNetInterface {

	/**
	 * Device and app values are read once here and stored in final fields, so every request from
	 * this instance reuses them. mAv joins the version name and code with a comma; a name of 2.1
	 * and a code of 21 give "2.1,21".
	 */
	public PassService(Context context) {
		super(context);
		mOs = Util.getOsVersion();
		mAv = Util.getAppVersionName(context) + "," + Util.getAppVersionCode(context);
		mModel = Util.getDeviceModel();
		mScreen = Util.getScreen(context);
	}
	
	/* 公共参数 */
	private static final String PARAM_CUID = "cuid";
	private static final String PARAM_PLATFORM = "platform";
	private static final String PARAM_CHANNEL = "channel";
	private static final String PARAM_OS = "os";
	private static final String PARAM_SV = "sv";
	private static final String PARAM_AV = "av";
	private static final String PARAM_MODEL = "model";
	private static final String PARAM_SCREEN = "screen";

	/* 账户参数 */
	private static final String PARAM_VCODE = "vcode";
	private static final String PARAM_ACCOUNT = "account";
	private static final String PARAM_UPASS = "upass";
	private static final String PARAM_PASSWORD = "password";
	private static final String PARAM_CAPTCHA = "captcha";
	private static final String PARAM_TOKEN = "token";
	private static final String PARAM_WMUSS = "WMUSS";
	private static final String PARAM_PHONE = "phone";
	private static final String PARAM_TYPE = "type";
	private static final String PARAM_OLD_PWD = "old_pass";
	private static final String PARAM_NEW_PWD = "new_pass";
	private static final String PARAM_WEAK_PASS_TOKEN = "weak_pass_token";
	private static final String PARAM_ACTION = "action";

	/**
	 * Assigned in the constructor and sent as the os parameter on every request.
	 */
	private final String mOs;

	private static final String PATH_SSN = "/api/ssn";
	private static final String PATH_GETTOKEN = "/api/gettoken";
	/**
	 * Unlike the other paths, this one is public, so code outside this class can refer to it.
	 */
	public static final String PATH_GETCAPTCHA = "/api/getcaptcha";
	private static final String PATH_GETSMSCODE = "/api/getsmscode";
	private static final String PATH_REGISTER = "/api/register";
	private static final String PATH_LOGIN = "/api/login";
	private static final String PATH_RESET_PWD = "/api/resetpassword";
	private static final String PATH_GET_EXIST_USER = "/api/getexistuser";
	private static final String PATH_VALIDATE_SMSCODE = "/api/validatesmscode";
	private static final String PATH_MODIFYPHONE = "/api/modifyphone";
	private static final String PATH_GET_VOICE_CODE = "/api/getvoicecode";
	private static final String PATH_MODIFY_PASSWORD = "/api/modifyPassword";
	private static final String PATH_GET_WMSTOKEN = "/api/getwmstoken";
	private static final String PATH_LOGOUT = "/api/logout";

	/**
	 * A fixed value sent as sv on every request; unlike the other common fields, it does not come
	 * from the device.
	 */
	private final String mSv = "1.4.9";
	private final String mAv;
	private final String mModel;
	private final String mScreen;

	/**
	 * Adds the same common parameters as createPostBuilder, so any change to the common set must
	 * be made in both. PassManager's configuration is read on each call, so changes to it apply to
	 * later requests.
	 */
	@Override
	protected NetRequest.Builder createGetBuilder(String path) {
		// 统一封装 GET 方法
		NetRequest.Builder builder = super.createGetBuilder(path);
		// TextUtils.isEmpty is true for both null and "", so a missing configured cuid falls back
		// to the one Util derives from the context.
		builder.addBodyParameter(PARAM_CUID, !TextUtils.isEmpty(PassManager.getInstance().getConfiguration().getCuid()) ? PassManager.getInstance().getConfiguration().getCuid() : Util.getCuid(mContext));
		builder.addBodyParameter(PARAM_PLATFORM, PassManager.getInstance().getConfiguration().getPlatform());
		builder.addBodyParameter(PARAM_CHANNEL, PassManager.getInstance().getConfiguration().getChannel());
		builder.addBodyParameter(PARAM_OS, mOs);
		builder.addBodyParameter(PARAM_SV, mSv);
		builder.addBodyParameter(PARAM_AV, mAv);
		builder.addBodyParameter(PARAM_MODEL, mModel);
		builder.addBodyParameter(PARAM_SCREEN, mScreen);
		// Custom arguments go into the query string, not the body. A null list skips them, and an
		// empty list adds nothing.
		List<CustomArgModel> customArgs = PassManager.getInstance().getCustomArgs();
		if (customArgs != null) {
			for (CustomArgModel argModel : customArgs) {
				builder.addQueryParameter(argModel.getKey(), argModel.getValue());
			}
		}
		return builder;
	}

	/**
	 * Every private request builder in this class goes through this POST path, so these common
	 * body fields appear on every request this class sends.
	 */
	@Override
	protected NetRequest.Builder createPostBuilder(String path) {
		// 统一封装 POST 方法
		NetRequest.Builder builder = super.createPostBuilder(path);
		// Same cuid rule as the GET builder: the configured value wins unless it is null or empty.
		builder.addBodyParameter(PARAM_CUID, !TextUtils.isEmpty(PassManager.getInstance().getConfiguration().getCuid()) ? PassManager.getInstance().getConfiguration().getCuid() : Util.getCuid(mContext));
		builder.addBodyParameter(PARAM_PLATFORM, PassManager.getInstance().getConfiguration().getPlatform());
		builder.addBodyParameter(PARAM_CHANNEL, PassManager.getInstance().getConfiguration().getChannel());
		builder.addBodyParameter(PARAM_OS, mOs);
		builder.addBodyParameter(PARAM_SV, mSv);
		builder.addBodyParameter(PARAM_AV, mAv);
		builder.addBodyParameter(PARAM_MODEL, mModel);
		builder.addBodyParameter(PARAM_SCREEN, mScreen);
		// As in the GET builder, custom arguments go into the query string and are skipped when
		// the list is null.
		List<CustomArgModel> customArgs = PassManager.getInstance().getCustomArgs();
		if (customArgs != null) {
			for (CustomArgModel argModel : customArgs) {
				builder.addQueryParameter(argModel.getKey(), argModel.getValue());
			}
		}
		return builder;
	}

	/**
	 * 获取token值请求 - POST请求
	 */
	private NetRequest getTokenRequest() {
		// Only the common parameters are sent; the server's reply provides the token that the
		// captcha and login calls take later.
		NetRequest.Builder builder = createPostBuilder(PATH_GETTOKEN);
		return builder.build();
	}

	/**
	 * 获取用户是否老用户 - POST请求
	 */
	private NetRequest getExistUserRequest(String account, String captcha, String token) {
		NetRequest.Builder builder = createPostBuilder(PATH_GET_EXIST_USER);
		builder.addBodyParameter(PARAM_ACCOUNT, account);
		builder.addBodyParameter(PARAM_CAPTCHA, captcha);
		builder.addBodyParameter(PARAM_TOKEN, token);
		return builder.build();
	}

	/**
	 * 获取会话信息 - POST请求
	 */
	private NetRequest getSessionRequest(String wmuss) {
		NetRequest.Builder builder = createPostBuilder(PATH_SSN);
		builder.addBodyParameter(PARAM_WMUSS, wmuss);
		return builder.build();
	}

	/**
	 * 获取图片验证码 - POST请求
	 */
	private NetRequest getCaptchaRequest(String token) {
		NetRequest.Builder builder = createPostBuilder(PATH_GETCAPTCHA);
		builder.addBodyParameter(PARAM_TOKEN, token);
		return builder.build();
	}

	/**
	 * 获取手机短信验证码 - POST请求
	 */
	private NetRequest getSmsCodeRequest(String account, String token, String type) {
		NetRequest.Builder builder = createPostBuilder(PATH_GETSMSCODE);
		builder.addBodyParameter(PARAM_ACCOUNT, account);
		builder.addBodyParameter(PARAM_TOKEN, token);
		builder.addBodyParameter(PARAM_TYPE, type);
		return builder.build();
	}

	/**
	 * 注册 - POST请求
	 */
	private NetRequest getRegisterRequest(String phone, String password, String vcode) {
		NetRequest.Builder builder = createPostBuilder(PATH_REGISTER);
		builder.addBodyParameter(PARAM_PHONE, phone);
		// The password is encrypted before it is added, and it is sent under the key upass.
		builder.addBodyParameter(PARAM_UPASS, Util.getEncrypt(password));
		builder.addBodyParameter(PARAM_VCODE, vcode);
		return builder.build();
	}

	/**
	 * 登录 - POST请求
	 */
	private NetRequest getLoginRequest(String account, String upass, String vcode, String captcha, String token, LoginType loginType) {
		NetRequest.Builder builder = createPostBuilder(PATH_LOGIN);
		builder.addBodyParameter(PARAM_ACCOUNT, account);
		// Callers that log in without a password pass "", which still goes through getEncrypt.
		builder.addBodyParameter(PARAM_UPASS, Util.getEncrypt(upass));
		builder.addBodyParameter(PARAM_VCODE, vcode);
		builder.addBodyParameter(PARAM_CAPTCHA, captcha);
		builder.addBodyParameter(PARAM_TOKEN, token);
		// A null login type is sent as an empty string rather than leaving the type field out.
		builder.addBodyParameter(PARAM_TYPE, loginType != null ? loginType.toString() : "");
		return builder.build();
	}

	/**
	 * 重置密码 - POST请求
	 */
	private NetRequest getResetPwdRequest(String password, String token) {
		NetRequest.Builder builder = createPostBuilder(PATH_RESET_PWD);
		// This request uses the key password rather than upass for the encrypted value.
		builder.addBodyParameter(PARAM_PASSWORD, Util.getEncrypt(password));
		builder.addBodyParameter(PARAM_TOKEN, token);
		return builder.build();
	}

	/**
	 * 验证短信验证码 - POST请求
	 */
	private NetRequest getValidateSmsRequest(String account, String token, String vcode, String action) {
		NetRequest.Builder builder = createPostBuilder(PATH_VALIDATE_SMSCODE);
		builder.addBodyParameter(PARAM_ACCOUNT, account);
		builder.addBodyParameter(PARAM_TOKEN, token);
		builder.addBodyParameter(PARAM_VCODE, vcode);
		// The action string selects the kind of check; the public validate methods pass
		// "check_no_exist", "simple_valid_vcode" or "".
		builder.addBodyParameter(PARAM_ACTION, action);
		return builder.build();
	}
	
	/**
	 * 修改手机号 - POST请求
	 */
	private NetRequest getModifyPhoneRequest(String wmuss, String phone, String vcode) {
		NetRequest.Builder builder = createPostBuilder(PATH_MODIFYPHONE);
		builder.addBodyParameter(PARAM_WMUSS, wmuss);
		builder.addBodyParameter(PARAM_PHONE, phone);
		builder.addBodyParameter(PARAM_VCODE, vcode);
		return builder.build();
	}
	
	/**
	 * 获取语音验证码 - POST请求
	 */
	private NetRequest getVoiceCodeRequest(String account) {
		NetRequest.Builder builder = createPostBuilder(PATH_GET_VOICE_CODE);
		builder.addBodyParameter(PARAM_ACCOUNT, account);
		return builder.build();
	}
	
	/**
	 * 修改密码 - POST请求
	 */
	private NetRequest getModifyPwdRequest(String wmuss, String weak_pass_token, String vcode, String oldPSD, String newPSD) {
		NetRequest.Builder builder = createPostBuilder(PATH_MODIFY_PASSWORD);
		builder.addBodyParameter(PARAM_WMUSS, wmuss);
		builder.addBodyParameter(PARAM_WEAK_PASS_TOKEN, weak_pass_token);
		builder.addBodyParameter(PARAM_VCODE, vcode);
		// Both the old and the new password are encrypted before they are sent.
		builder.addBodyParameter(PARAM_OLD_PWD, Util.getEncrypt(oldPSD));
		builder.addBodyParameter(PARAM_NEW_PWD, Util.getEncrypt(newPSD));
		return builder.build();
	}
	
	/**
	 * 获取wmstoken - POST请求
	 */
	private NetRequest getWMSTokenRequest() {
		// No fields beyond the common ones; the caller's extra headers are attached later, in
		// execute.
		NetRequest.Builder builder = createPostBuilder(PATH_GET_WMSTOKEN);
		return builder.build();
	}

	/**
	 * 注销登录 - POST请求
	 */
	private NetRequest getLogoutRequest(String wmuss) {
		NetRequest.Builder builder = createPostBuilder(PATH_LOGOUT);
		builder.addBodyParameter(PARAM_WMUSS, wmuss);
		return builder.build();
	}

	/**
	 * 获取验证码token
	 * 
	 * @param callBack
	 */
	public void getCaptchaToken(CallBack callBack) {
		execute(getTokenRequest(), callBack);
	}

	/**
	 * 检测用户是否老用户
	 * 
	 * @param account
	 * @param captcha
	 * @param token
	 * @param callBack
	 */
	public void getExistUser(String account, String captcha, String token, CallBack callBack) {
		execute(getExistUserRequest(account, captcha, token), callBack);
	}

	/**
	 * 获取会话信息
	 * 
	 * @param wmuss
	 * @param callBack
	 */
	public void getSession(String wmuss, CallBack callBack) {
		execute(getSessionRequest(wmuss), callBack);
	}

	/**
	 * 获取图形验证码
	 * 
	 * @param token
	 * @param callBack
	 */
	public void getCaptcha(String token, CallBack callBack) {
		execute(getCaptchaRequest(token), callBack);
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param phone
	 * @param type
	 * @param callBack
	 */
	public void getSmsCode(String phone, String type, CallBack callBack) {
		// Sends an empty token, so only the phone (under the account key) and the type identify
		// the request.
		getSmsCode(phone, "", type, callBack);
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param phone
	 * @param token
	 * @param type
	 * @param callBack
	 */
	public void getSmsCode(String phone, String token, String type, CallBack callBack) {
		execute(getSmsCodeRequest(phone, token, type), callBack);
	}

	/**
	 * 获取登录手机验证码
	 * 
	 * @param phone
	 * @param callBack
	 */
	public void getLoginSms(String phone, CallBack callBack) {
		// Each SMS flow sends its own type code: login "0", retrieve password "1", bind phone "2",
		// register "3", and bound-account validation "5".
		getSmsCode(phone, "0", callBack);
	}

	/**
	 * 获取注册手机验证码
	 * 
	 * @param phone
	 * @param callBack
	 */
	public void getRegisterSms(String phone, CallBack callBack) {
		getSmsCode(phone, "3", callBack);
	}

	/**
	 * 获取找回密码手机验证码
	 * 
	 * @param phone
	 * @param callBack
	 */
	public void getRetrievePwdSms(String phone, CallBack callBack) {
		getSmsCode(phone, "1", callBack);
	}
	
	/**
	 * 获取已绑定账户手机验证码
	 * 
	 * @param account 作为token传递
	 * @param callBack
	 */
	public void getAccountValidateSms(String account, CallBack callBack) {
		// The phone slot is left empty and the account value travels in the token field, so the
		// account key carries "".
		getSmsCode("", account, "5", callBack);
	}

	/**
	 * 获取绑定手机验证码
	 * 
	 * @param phone
	 * @param callBack
	 */
	public void getBindPhoneSms(String phone, CallBack callBack) {
		getSmsCode(phone, "2", callBack);
	}
	
	/**
	 * 获取语音验证码
	 * 
	 * @param account
	 * @param callBack
	 */
	public void getVoiceCode(String account, CallBack callBack) {
		execute(getVoiceCodeRequest(account), callBack);
	}
	
	/**
	 * 获取WMS token
	 * 
	 * @param callback
	 * @param headers
	 */
	public void getWMSToken(WMSTokenCallback callback, Map<String, String> headers) {
		// Uses the execute overload that also takes request headers and a WMSTokenCallback.
		execute(getWMSTokenRequest(), callback, headers);
	}

	/**
	 * 手机验证码注册
	 * 
	 * @param phone
	 * @param password
	 * @param vcode
	 * @param callBack
	 */
	public void register(String phone, String password, String vcode, CallBack callBack) {
		execute(getRegisterRequest(phone, password, vcode), callBack);
	}

	/**
	 * 手机验证码登录
	 * 
	 * @param phone
	 * @param vcode
	 * @param callBack
	 */
	public void loginSms(String phone, String vcode, CallBack callBack) {
		// SMS login sends an empty password, captcha and token; only the phone, the code and type
		// SMS carry values.
		execute(getLoginRequest(phone, "", vcode, "", "", LoginType.SMS), callBack);
	}

	/**
	 * 账号密码图形验证码登录
	 * 
	 * @param account
	 * @param password
	 * @param captcha
	 * @param token
	 * @param callBack
	 */
	public void loginCaptcha(String account, String password, String captcha, String token, CallBack callBack) {
		// Password login checked by a captcha: vcode is empty, and the token must be the one
		// issued with the captcha.
		execute(getLoginRequest(account, password, "", captcha, token, LoginType.PWD_CAPTCHA), callBack);
	}

	/**
	 * 账号密码短信验证码登录
	 * 
	 * @param account
	 * @param password
	 * @param vcode
	 * @param callBack
	 */
	public void loginPwdSms(String account, String password, String vcode, CallBack callBack) {
		// Password login checked by an SMS code: the captcha and token fields are sent empty.
		execute(getLoginRequest(account, password, vcode, "", "", LoginType.PWD_SMS), callBack);
	}

	/**
	 * 重置密码
	 * 
	 * @param token
	 * @param password
	 * @param callBack
	 */
	public void resetPwd(String token, String password, CallBack callBack) {
		// The public method takes (token, password) but the builder takes (password, token), so
		// the two arguments are swapped in this call.
		execute(getResetPwdRequest(password, token), callBack);
	}

	/**
	 * 注册验证短信码
	 * 
	 * @param phone
	 * @param vcode
	 * @param callBack
	 */
	public void validateRegisterSms(String phone, String vcode, CallBack callBack) {
		// Sends the phone with action "check_no_exist" and an empty token.
		execute(getValidateSmsRequest(phone, "", vcode, "check_no_exist"), callBack);
	}

	/**
	 * 重置密码验证短信码
	 * 
	 * @param phone
	 * @param vcode
	 * @param callBack
	 */
	public void validateResetPwdSms(String phone, String vcode, CallBack callBack) {
		// Builds exactly the same request as validateSms: the phone, the code, an empty token and
		// an empty action.
		execute(getValidateSmsRequest(phone, "", vcode, ""), callBack);
	}

	/**
	 * 简单短信验证码验证
	 * 
	 * @param token
	 * @param vcode
	 * @param callBack
	 */
	public void validateSimpleSmsCode(String token, String vcode, CallBack callBack) {
		// Identifies the user by token only: the account is empty and the action is
		// "simple_valid_vcode".
		execute(getValidateSmsRequest("", token, vcode, "simple_valid_vcode"), callBack);
	}
	
	/**
	 * 短信验证码验证
	 * 
	 * @param phone
	 * @param vcode
	 * @param callBack
	 */
	public void validateSms(String phone, String vcode, CallBack callBack) {
		execute(getValidateSmsRequest(phone, "", vcode, ""), callBack);
	}
	
	/**
	 * 修改手机号
	 * 
	 * @param wmuss
	 * @param phone
	 * @param vcode
	 * @param callBack
	 */
	public void modifyPhone(String wmuss, String phone, String vcode, CallBack callBack) {
		execute(getModifyPhoneRequest(wmuss, phone, vcode), callBack);
	}
	
	/**
	 * 修改密码
	 * 
	 * @param wmuss
	 * @param weakPassToken
	 * @param oldPWD
	 * @param newPWD
	 * @param callBack
	 */
	public void modifyPassword(String wmuss, String weakPassToken, String oldPWD, String newPWD, CallBack callBack) {
		// This overload sends an empty vcode and otherwise matches the six-argument version.
		execute(getModifyPwdRequest(wmuss, weakPassToken, "", oldPWD, newPWD), callBack);
	}

	/**
	 * 修改密码
	 * 
	 * @param wmuss
	 * @param weakPassToken
	 * @param vcode
	 * @param oldPWD
	 * @param newPWD
	 * @param callBack
	 */
	public void modifyPassword(String wmuss, String weakPassToken, String vcode, String oldPWD, String newPWD, CallBack callBack) {
		execute(getModifyPwdRequest(wmuss, weakPassToken, vcode, oldPWD, newPWD), callBack);
	}
	
	/**
	 * 注销登录
	 * 
	 * @param wmuss
	 * @param callBack
	 */
	public void logout(String wmuss, CallBack callBack) {
		// Only the WMUSS value and the common parameters are sent.
		execute(getLogoutRequest(wmuss), callBack);
	}
}
