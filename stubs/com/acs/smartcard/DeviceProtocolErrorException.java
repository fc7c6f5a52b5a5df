/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.DeviceProtocolErrorException (not served by any registry).
 */
package com.acs.smartcard;

public class DeviceProtocolErrorException extends ReaderException {
    public DeviceProtocolErrorException(String message) {
        super(message);
    }
}
