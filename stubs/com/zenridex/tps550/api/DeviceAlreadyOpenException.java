/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.DeviceAlreadyOpenException (not served by any registry).
 */
package com.zenridex.tps550.api;

public class DeviceAlreadyOpenException extends ZenridexException {
    public DeviceAlreadyOpenException() {
    }

    public DeviceAlreadyOpenException(String message) {
        super(message);
    }

    public DeviceAlreadyOpenException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceAlreadyOpenException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "The device is already open!";
    }
}
