/*
 * Holds a list of platform and token pairs and looks up the token for one platform by scanning the
 * whole list. getStoken reads the list directly, so the list must be filled before it is called.
 */
package com.baidu.waimai.pass.model;

import android.text.TextUtils;

import java.util.List;

/**
 * POJO-获得Account中的stokens
 */
public class WmSTokensModel {
	private List<WMSTokenModel> wmstokens;

	public String getStoken(String platform) {
		String stoken ="";
		// 取最后一个平台匹配项的 token，未匹配时返回空字符串
		for (WMSTokenModel tokenModel : wmstokens) {
			stoken = TextUtils.equals(platform, tokenModel.getPlatform()) ?  tokenModel.getWMSTOKEN() : stoken;
		}
		return stoken;
	}

	public List<WMSTokenModel> getWmstokens() {
		return wmstokens;
	}

	public class WMSTokenModel {
		private String WMSTOKEN;
		private String platform;

		public String getPlatform() {
			return platform;
		}

		public String getWMSTOKEN() {
			return WMSTOKEN;
		}
	}

}
