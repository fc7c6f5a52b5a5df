/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.DeviceNotFoundException (not served by any registry).
 */
package com.zenridex.tps550.api;

public class DeviceNotFoundException extends ZenridexException {
    public DeviceNotFoundException() {
    }

    public DeviceNotFoundException(String message) {
        super(message);
    }

    public DeviceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceNotFoundException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getDescription() {
        return "The device is not found!";
    }
}
