/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.UnpoweredCardException (not served by any registry).
 */
package com.acs.smartcard;

public class UnpoweredCardException extends ReaderException {
    public UnpoweredCardException(String message) {
        super(message);
    }
}
