/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.InternalErrorException (not served by any registry).
 */
package com.zenridex.tps550.api;

public class InternalErrorException extends ZenridexException {
    public InternalErrorException() {
    }

    public InternalErrorException(String message) {
        super(message);
    }

    public InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalErrorException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "Internal error of the device!";
    }
}
