/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.DevicePowerFailureException (not served by any registry).
 */
package com.acs.smartcard;

public class DevicePowerFailureException extends ReaderException {
    public DevicePowerFailureException(String message) {
        super(message);
    }
}
