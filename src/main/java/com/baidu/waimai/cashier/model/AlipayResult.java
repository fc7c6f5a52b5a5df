/*
 * Serializable holder that pairs an Alipay result string with the caller's custom params map.
 */
package com.baidu.waimai.cashier.model;

import java.io.Serializable;
import java.util.HashMap;

public class AlipayResult implements Serializable{
	HashMap<String, String> params;
	String result;

	public AlipayResult(String result, HashMap<String, String> params) {
		this.result = result;
		this.params = params;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	public String getResult() {
		return result;
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
