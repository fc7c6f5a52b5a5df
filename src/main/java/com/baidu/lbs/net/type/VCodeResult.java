package com.baidu.lbs.net.type;

/**
 * Error code that VCodeResponse reports as its status; zero means success.
 */
public class VCodeResult {

	public int error;

}
