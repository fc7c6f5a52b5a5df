/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.InvalidDeviceStateException (not served by any registry).
 */
package com.acs.smartcard;

public class InvalidDeviceStateException extends ReaderException {
    public InvalidDeviceStateException(String message) {
        super(message);
    }
}
