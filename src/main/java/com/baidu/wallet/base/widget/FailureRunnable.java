package com.baidu.wallet.base.widget;

public class FailureRunnable implements Runnable {

	final int errorCode;

	final DialogFragment fragment;

	final String errorMessage;

	final int statusCode;

	/**
	 * Parameter order is errorCode, statusCode, then message, matching handleFailure.
	 */
	FailureRunnable(DialogFragment fragment, int errorCode, int statusCode, String errorMessage) {
		this.fragment = fragment;
		this.errorCode = errorCode;
		this.statusCode = statusCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		fragment.handleFailure(errorCode, statusCode, errorMessage);
	}
}
