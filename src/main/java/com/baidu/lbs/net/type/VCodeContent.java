/*
 * Serializable holder of a vcode string that can be turned into a captcha image address.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class VCodeContent implements Serializable {

	private static final long serialVersionUID = 1L;

	public String vcode;

	public String getVCodeImageUrl() {
		// Plain string concatenation, so a null vcode becomes the text null in the address.
		String strImageUrl = "http://map.baidu.com/maps/services/captcha/image?vcode="
				+ vcode;
		return strImageUrl;
	}
}
