/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.iccard.ICCardException: the base of the IC card reader's errors (not served by any registry).
 */
package com.zenridex.tps550.api.iccard;

public class ICCardException extends com.zenridex.tps550.api.ZenridexException {
    public ICCardException() {
    }

    public ICCardException(String message) {
        super(message);
    }

    public ICCardException(String message, Throwable cause) {
        super(message, cause);
    }

    public ICCardException(Throwable cause) {
        super(cause);
    }
}
