/*
 * A checked exception for a failed network call, with an optional message.
 */
package com.baidu.lbs.net.http;

public class NetworkErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    public NetworkErrorException() {
        super();
    }

    public NetworkErrorException(String error) {
        super(error);
    }
}
