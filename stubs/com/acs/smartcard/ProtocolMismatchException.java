/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.ProtocolMismatchException (not served by any registry).
 */
package com.acs.smartcard;

public class ProtocolMismatchException extends ReaderException {
    public ProtocolMismatchException(String message) {
        super(message);
    }
}
