/*
 * Status is kept in the nested result object's error code instead of base fields. Until result is
 * set, the status reads -1 and isSuccessful is false. Setting status then does nothing, and the
 * description is always empty.
 */
package com.baidu.lbs.net.response;

import com.baidu.lbs.net.base.BaseResponse;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.net.type.CheckNewVersionResult;

public class CheckNewVersionResponse extends BaseResponse {

	public CheckNewVersionResult result;
	public CheckNewVersionContent content;

	@Override
	public void setStatus(int status) {
		if (this.result != null) {
			this.result.error = status;
		}
	}

	@Override
	public int getStatus() {
		// A missing result maps to -1, so it never looks like success.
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
		return this.result != null && this.result.error == 0;
	}

}
