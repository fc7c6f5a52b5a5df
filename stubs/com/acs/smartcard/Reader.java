/*
 * Stand-in for the smart card reader SDK's reader class (com.acs.smartcard.Reader); the SDK is not
 * served by any registry. Plain stand-in for a USB card reader with no
 * card in it: it opens and closes the USB device, reports the card as absent, and every card
 * operation fails with RemovedCardException. Method names are the SDK's.
 */
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

public class Reader {
    /** Card state: no card in the slot. */
    public static final int CARD_ABSENT = 1;

    private final UsbManager mManager;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;

    public Reader(UsbManager manager) {
        if (manager == null) {
            throw new IllegalArgumentException("The USB manager is null.");
        }
        mManager = manager;
    }

    /** Opens the reader on the USB device. */
    public void open(UsbDevice device) {
        if (device == null) {
            throw new IllegalArgumentException("The device is null.");
        }
        UsbDeviceConnection connection = mManager.openDevice(device);
        if (connection == null) {
            throw new IllegalArgumentException("Cannot open the device.");
        }
        mDevice = device;
        mConnection = connection;
    }

    /** Closes the reader. */
    public void close() {
        if (mConnection != null) {
            mConnection.close();
        }
        mConnection = null;
        mDevice = null;
    }

    /** Whether the reader is open. */
    public boolean isOpened() {
        return mConnection != null;
    }

    private void checkOpened() {
        if (mDevice == null) {
            throw new IllegalStateException("The reader is not opened.");
        }
    }

    /** The card's ATR. */
    public byte[] getAtr(int slot) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("The card is absent.");
    }

    /** The protocol in use with the card. */
    public int getProtocol(int slot) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("The card is absent.");
    }

    /** The slot's card state. */
    public int getState(int slot) {
        checkOpened();
        return CARD_ABSENT;
    }

    /** Powers the card down (0) or resets it (1 cold, 2 warm); gives the ATR. */
    public byte[] power(int slot, int action) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("The card is absent.");
    }

    /** Sets the protocol to use with the card; gives the one chosen. */
    public int setProtocol(int slot, int preferredProtocols) throws ReaderException {
        checkOpened();
        throw new RemovedCardException("The card is absent.");
    }

    /** Sends an APDU to the card; gives the length of the response. */
    public int transmit(int slot, byte[] command, int commandLength, byte[] response, int responseLength)
            throws ReaderException {
        checkOpened();
        throw new RemovedCardException("The card is absent.");
    }
}
