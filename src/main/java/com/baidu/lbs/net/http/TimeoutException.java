/*
 * A checked exception for a request that timed out, with an optional message and cause.
 */
package com.baidu.lbs.net.http;

public class TimeoutException extends Exception {

    private static final long serialVersionUID = 1L;

    public TimeoutException() {
        super();
    }

    public TimeoutException(String error, Throwable throwable) {
        super(error, throwable);
    }
}
