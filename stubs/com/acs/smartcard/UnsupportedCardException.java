/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.UnsupportedCardException (not served by any registry).
 */
package com.acs.smartcard;

public class UnsupportedCardException extends ReaderException {
    public UnsupportedCardException(String message) {
        super(message);
    }
}
