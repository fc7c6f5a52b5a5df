/*
 * Plain serializable holder for a photo's two URLs and its is_master string.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class Photo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String url;
	public String newurl;
	public String is_master;
}
