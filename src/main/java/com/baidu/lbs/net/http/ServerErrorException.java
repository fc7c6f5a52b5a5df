/*
 * A checked exception carrying the server's numeric error code and message; the message also
 * becomes the exception message.
 */
package com.baidu.lbs.net.http;

public class ServerErrorException extends Exception {
	private static final long serialVersionUID = 1L;
	private int errorCode;
	private String errorMessage;

	public ServerErrorException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
