/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.RemovedCardException (not served by any registry).
 */
package com.acs.smartcard;

public class RemovedCardException extends ReaderException {
    public RemovedCardException(String message) {
        super(message);
    }
}
