/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.iccard.NotEnoughBufferException (not served by any registry).
 */
package com.zenridex.tps550.api.iccard;

public class NotEnoughBufferException extends ICCardException {
    public NotEnoughBufferException() {
    }

    public NotEnoughBufferException(String message) {
        super(message);
    }

    public NotEnoughBufferException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotEnoughBufferException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "The buffer is not enough for the response!";
    }
}
