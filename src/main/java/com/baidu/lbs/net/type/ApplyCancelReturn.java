package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 使用土地仪开店，申请退款返回值
 *
 */
public class ApplyCancelReturn implements Serializable {

	/**
	 * 0 or 10
	 */
	public int status;

	/**
	 * 退款信息
	 */
	public String text;

}
