/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.InternalErrorException (not served by any registry).
 */
package com.acs.smartcard;

public class InternalErrorException extends ReaderException {
    public InternalErrorException(String message) {
        super(message);
    }
}
