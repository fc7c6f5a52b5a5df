/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.ReaderException (not served by any
 * registry): the base of the reader's errors.
 */
package com.acs.smartcard;

public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
