/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.ZenridexException: the base of the terminal's errors (not served by any registry).
 */
package com.zenridex.tps550.api;

public class ZenridexException extends Exception {
    public ZenridexException() {
    }

    public ZenridexException(String message) {
        super(message);
    }

    public ZenridexException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZenridexException(Throwable cause) {
        super(cause);
    }

    /** Text for the user; the subclasses name their cause. */
    public String getDescription() {
        return getMessage();
    }
}
