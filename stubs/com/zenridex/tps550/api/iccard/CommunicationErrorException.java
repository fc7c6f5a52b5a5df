/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.iccard.CommunicationErrorException (not served by any registry).
 */
package com.zenridex.tps550.api.iccard;

public class CommunicationErrorException extends ICCardException {
    public CommunicationErrorException() {
    }

    public CommunicationErrorException(String message) {
        super(message);
    }

    public CommunicationErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommunicationErrorException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "Communication with the IC card reader failed!";
    }
}
