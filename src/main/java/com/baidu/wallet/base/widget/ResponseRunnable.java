package com.baidu.wallet.base.widget;

public class ResponseRunnable implements Runnable {

	final DialogFragment fragment;

	final int requestCode;

	final Object response;

	final String tag;

	/**
	 * Captures the arguments so that handleResponse runs later with exactly these values.
	 */
	ResponseRunnable(DialogFragment fragment, int requestCode, Object response, String tag) {
		this.fragment = fragment;
		this.requestCode = requestCode;
		this.response = response;
		this.tag = tag;
	}

	@Override
	public void run() {
		fragment.handleResponse(requestCode, response, tag);
	}
}
