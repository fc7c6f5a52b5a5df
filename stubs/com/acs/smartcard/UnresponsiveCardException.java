/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.UnresponsiveCardException (not served by any registry).
 */
package com.acs.smartcard;

public class UnresponsiveCardException extends ReaderException {
    public UnresponsiveCardException(String message) {
        super(message);
    }
}
