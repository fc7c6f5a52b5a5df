/*
 * Bundles the options for one login tab: its title, the login type shown first, and switches for
 * register, forgot-password, voice code, combined account and SMS mode, protocol display and
 * account recording. The constructor sets most values, and setters can change them afterwards.
 * Custom arguments, protocol text and URL, and account recording start unset and are filled only
 * through setters.
 */
package com.baidu.waimai.pass.ui;

import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.CustomArgModel;

import java.util.List;

/**
 * 登录设置参数
 */
public class LoginSetting {

	/**
	 * 自定义参数
	 */
	private List<CustomArgModel> mCustomArgs;

	/**
	 * tab标题
	 */
	private String mTabTitle;

	/**
	 * 初始显示的登录类型
	 */
	private LoginType mLoginType = LoginType.PWD_CAPTCHA;

	/**
	 * 是否需要注册
	 */
	private boolean mNeedRegister;

	/**
	 * 是否需要忘记密码
	 */
	private boolean mNeedForgetPwd;

	/**
	 * 是否需要语音验证码
	 */
	private boolean mNeedVoiceCode;

	/**
	 * 是否需要协议
	 */
	private boolean mNeedProtocol;

	/**
	 * 是否需要记录账号
	 */
	private boolean mNeedRecordAccount;

	/**
	 * 账户短信二合一
	 */
	private boolean mAccountSms = true;

	/**
	 * Both stay null until their setters are called, because the constructor does not take them.
	 */
	private String mProtocolText;
	private String mProtocolUrl;

	public LoginSetting(String tabTitle, LoginType loginType,
						boolean needRegister, boolean needForgetPwd,
						boolean needVoiceCode, boolean accountSms,
						boolean needProtocol) {
		// This is the only constructor, so the PWD_CAPTCHA and true field defaults are always
		// replaced by the arguments, even by a null loginType.
		this.mLoginType = loginType;
		this.mNeedRegister = needRegister;
		this.mNeedForgetPwd = needForgetPwd;
		this.mNeedVoiceCode = needVoiceCode;
		this.mAccountSms = accountSms;
		this.mNeedProtocol = needProtocol;
		this.mTabTitle = tabTitle;
	}

	public List<CustomArgModel> getCustomArgs() {
		return mCustomArgs;
	}

	public LoginType getLoginType() {
		return mLoginType;
	}

	public String getProtocolText() {
		return mProtocolText;
	}

	public String getProtocolUrl() {
		return mProtocolUrl;
	}

	public String getTabTitle() {
		return mTabTitle;
	}

	public boolean isAccountSms() {
		return mAccountSms;
	}

	public boolean isNeedForgetPwd() {
		return mNeedForgetPwd;
	}

	public boolean isNeedProtocol() {
		return mNeedProtocol;
	}

	/**
	 * False unless setNeedRecordAccount is called, since the constructor never sets it.
	 */
	public boolean isNeedRecordAccount() {
		return mNeedRecordAccount;
	}

	public boolean isNeedRegister() {
		return mNeedRegister;
	}

	public boolean isNeedVoiceCode() {
		return mNeedVoiceCode;
	}

	public void setAccountSms(boolean accountSms) {
		this.mAccountSms = accountSms;
	}

	public void setCustomArgs(List<CustomArgModel> customArgs) {
		this.mCustomArgs = customArgs;
	}

	public void setLoginType(LoginType loginType) {
		this.mLoginType = loginType;
	}

	public void setNeedForgetPwd(boolean needForgetPwd) {
		this.mNeedForgetPwd = needForgetPwd;
	}

	/**
	 * 参数不生效，是否需要协议只由构造函数决定
	 */
	public void setNeedProtocol(boolean needProtocol) {

	}

	public void setNeedRecordAccount(boolean needRecordAccount) {
		this.mNeedRecordAccount = needRecordAccount;
	}

	public void setNeedRegister(boolean needRegister) {
		this.mNeedRegister = needRegister;
	}

	public void setProtocolText(String protocolText) {
		this.mProtocolText = protocolText;
	}

	public void setProtocolUrl(String protocolUrl) {
		this.mProtocolUrl = protocolUrl;
	}

	public void setTabTitle(String tabTitle) {
		this.mTabTitle = tabTitle;
	}

	public void setmNeedVoiceCode(boolean needVoiceCode) {
		this.mNeedVoiceCode = needVoiceCode;
	}
}
