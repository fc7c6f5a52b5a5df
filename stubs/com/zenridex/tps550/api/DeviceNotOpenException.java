/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.DeviceNotOpenException (not served by any registry).
 */
package com.zenridex.tps550.api;

public class DeviceNotOpenException extends ZenridexException {
    public DeviceNotOpenException() {
    }

    public DeviceNotOpenException(String message) {
        super(message);
    }

    public DeviceNotOpenException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceNotOpenException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "The device is not open!";
    }
}
