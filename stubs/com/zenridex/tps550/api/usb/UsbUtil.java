/*
 * Stand-in for the TPS550 terminal SDK's com.zenridex.tps550.api.usb.UsbUtil (not served by any
 * registry). Plain stand-in for a phone that is no TPS550 terminal: no card reader slot has a USB
 * device, so getUsbDevice answers null for every slot.
 */
package com.zenridex.tps550.api.usb;

public class UsbUtil {
    /** USB device name of the card reader in the given slot (0 IC card, 1 and 2 PSAM); null: none. */
    public static String getUsbDevice(int slot) {
        return null;
    }
}
