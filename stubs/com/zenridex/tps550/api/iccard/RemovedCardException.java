/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.iccard.RemovedCardException (not served by any registry).
 */
package com.zenridex.tps550.api.iccard;

public class RemovedCardException extends ICCardException {
    public RemovedCardException() {
    }

    public RemovedCardException(String message) {
        super(message);
    }

    public RemovedCardException(String message, Throwable cause) {
        super(message, cause);
    }

    public RemovedCardException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "The IC card has been removed!";
    }
}
