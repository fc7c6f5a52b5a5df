/*
 * Status lives in result.error rather than in base fields, with -1 reported while result is null.
 * Setting a status with no result is ignored, and the description is always empty.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.VCodeContent;
import com.baidu.lbs.net.type.VCodeResult;

public class VCodeResponse extends BaseResponse {

	public VCodeResult result;

	public VCodeContent content;

	@Override
	public void setStatus(int status) {
		if (this.result != null) {
			this.result.error = status;
		}
	}

	@Override
	public int getStatus() {
		return this.result != null ? this.result.error : -1;
	}

	@Override
	public void setDesc(String desc) {
	}

	@Override
	public String getDesc() {
		return "";
	}

	@Override
	public boolean isSuccessful() {
		// Success needs both a non-null result and an error of exactly zero.
		return this.result != null && this.result.error == 0;
	}

}
