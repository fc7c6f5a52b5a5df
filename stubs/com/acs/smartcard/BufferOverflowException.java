/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.BufferOverflowException (not served by any registry).
 */
package com.acs.smartcard;

public class BufferOverflowException extends ReaderException {
    public BufferOverflowException(String message) {
        super(message);
    }
}
