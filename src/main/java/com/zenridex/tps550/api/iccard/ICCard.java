package com.zenridex.tps550.api.iccard;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.acs.smartcard.BufferOverflowException;
import com.acs.smartcard.InternalErrorException;
import com.acs.smartcard.Reader;
import com.zenridex.tps550.api.DeviceAlreadyOpenException;
import com.zenridex.tps550.api.DeviceNotFoundException;
import com.zenridex.tps550.api.DeviceNotOpenException;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.usb.UsbUtil;

import java.util.Iterator;

/**
 * <p>
 * The ICCard class encapsulates functionality that allows the application to
 * communicate with the IC card which locates in the slot.
 * </p>
 * <em>The reader must be opened before being used.</em>
 *
 */
public class ICCard {

	public static final int CARD_UNKNOWN = 0x00;

	/** Card is absent. */
	public static final int CARD_ABSENT = 0x01;

	/** Card is present. */
	public static final int CARD_PRESENT = 0x02;

	/** Card is present but in Swallowed state. */
	public static final int CARD_SWALLOWED = 0x03;

	/** Card is present, powered, but communication not established. */
	public static final int CARD_POWERED = 0x04;

	/** Card is present, in Active state, but not negotiable. */
	public static final int CARD_NEGOTIABLE = 0x05;

	/**
	 * Card is present and powered, and communication established in specific mode.
	 */
	public static final int CARD_SPECIFIC = 0x06;
	public static final int CARD_POWER_DOWN = 0x00;
	public static final int CARD_COLD_RESET = 0x01;
	public static final int CARD_WARM_RESET = 0x02;
	public static final int ICC_ID = 0;
	public static final int PSAM_ID = 1;
	public static final int PSAM2_ID = 2;

	public static final int PROTOCOL_UNDEFINED = 0x0000;

	/** T=0 protocol. */
	public static final int PROTOCOL_T0 = 0x0001;

	/** T=1 protocol. */
	public static final int PROTOCOL_T1 = 0x0002;
	public static final int PROTOCOL_RAW = 0x10000;

	private static UsbDevice usbDevice = null;
	private static Reader reader = null;
	private static boolean openFlag = false;
	private static int readerNo = 0;

	/*
	 * 初始化设备
	 */
	public static UsbDevice initReader(Context m_Context, int slot_no)
			throws DeviceAlreadyOpenException, DeviceNotFoundException {
		if (openFlag) {
			throw new DeviceAlreadyOpenException();
		}

		String device_name = null;
		switch (slot_no) {
		case ICC_ID:
			device_name = UsbUtil.getUsbDevice(0);
			break;
		case PSAM_ID:
			device_name = UsbUtil.getUsbDevice(1);
			break;
		case PSAM2_ID:
			device_name = UsbUtil.getUsbDevice(2);
			break;
		default:
			throw new IllegalArgumentException();
		}

		if (device_name == null) {
			throw new DeviceNotFoundException();
		}

		Log.w("ICCard", "initReader path:" + device_name);
		UsbManager mUsbManager = (UsbManager) m_Context.getSystemService(Context.USB_SERVICE);
		reader = new Reader(mUsbManager);

		UsbDevice devices = null;
		for (Iterator<UsbDevice> iterator = mUsbManager.getDeviceList().values().iterator(); iterator.hasNext();) {
			devices = iterator.next();
			if (devices.getDeviceName().equals(device_name)) {
				usbDevice = devices;
				return devices;
			}
		}
		throw new DeviceNotFoundException();
	}

	/**
	 * Exit the IC card reader device. An application must call this method before
	 * exit.
	 */
	public synchronized static void close() {
		if (openFlag) {
			reader.close();
		}
		openFlag = false;
	}

	private static ZenridexException converException(Exception e) {

		if (e.getClass() == BufferOverflowException.class) {
			return new NotEnoughBufferException();
		}
		if (e.getClass() == com.acs.smartcard.CommunicationErrorException.class) {
			return new com.zenridex.tps550.api.iccard.CommunicationErrorException();
		}
		if (e.getClass() == com.acs.smartcard.DevicePowerFailureException.class) {
			return new com.zenridex.tps550.api.iccard.DevicePowerFailureException();
		}
		if (e.getClass() == com.acs.smartcard.DeviceProtocolErrorException.class) {
			return new com.zenridex.tps550.api.iccard.DeviceProtocolErrorException();
		}
		if (e.getClass() == InternalErrorException.class) {
			return new com.zenridex.tps550.api.InternalErrorException();
		}
		if (e.getClass() == com.acs.smartcard.InvalidDeviceStateException.class) {
			return new com.zenridex.tps550.api.iccard.InvalidDeviceStateException();
		}
		if (e.getClass() == com.acs.smartcard.ProtocolMismatchException.class) {
			return new com.zenridex.tps550.api.iccard.ProtocolMismatchException();
		}
		if (e.getClass() == com.acs.smartcard.RemovedCardException.class) {
			return new com.zenridex.tps550.api.iccard.RemovedCardException();
		}
		if (e.getClass() == com.acs.smartcard.UnpoweredCardException.class) {
			return new com.zenridex.tps550.api.iccard.UnpoweredCardException();
		}
		if (e.getClass() == com.acs.smartcard.UnresponsiveCardException.class) {
			return new com.zenridex.tps550.api.iccard.UnresponsiveCardException();
		}
		if (e.getClass() == com.acs.smartcard.UnsupportedCardException.class) {
			return new com.zenridex.tps550.api.iccard.UnsupportedCardException();
		}
		Log.e("Error", e.getStackTrace().toString());
		return new com.zenridex.tps550.api.InternalErrorException();
	}

	/**
	 * Retrieve information about the IC card which locates in the slot.
	 **/
	public synchronized static byte[] getAtr() throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getAtr(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}

	public synchronized static int getDeviceId() {
		return 0;
	}

	/**
	 * Retrieve the active protocol of the IC card which locates in the slot.
	 **/
	public synchronized static int getProtocol() throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getProtocol(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}

	/**
	 * Retrieve the current status of the IC card reader.
	 **/
	public synchronized static int getState() throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getState(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}

	public synchronized static boolean isOpen() {
		if (!openFlag) {
			return false;
		} else {
			return reader.isOpened();
		}

	}

	/**
	 * Open the IC card reader. An application must call this method before access
	 * the other methods.
	 **/
	public synchronized static void open() throws ZenridexException {

		if (openFlag) {
			throw new DeviceAlreadyOpenException();
		}
		if ((reader == null) || (usbDevice == null)) {
			throw new DeviceNotFoundException();
		}

		try {
			reader.open(usbDevice);

			openFlag = true;
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}

	}

	/**
	 * Power on/off/reset the IC card. An application must call this method before
	 * access <b>transmit</b> method.
	 **/
	public synchronized static byte[] power(int action) throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}

		int m_Action = 0;
		switch (action) {
		case CARD_POWER_DOWN:
			m_Action = 0;
			break;
		case CARD_COLD_RESET:
			m_Action = 1;
			break;
		case CARD_WARM_RESET:
			m_Action = 2;
			break;
		default:
			throw new IllegalArgumentException();
		}

		try {
			return reader.power(readerNo, m_Action);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}

	/**
	 * Set the active protocol of the IC card.
	 **/
	public synchronized static int setProtocol(int preferredProtocols) throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.setProtocol(readerNo, preferredProtocols);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}

	/**
	 * Exchange data with the card.
	 **/
	public static int transmit(byte[] pCommandAPDU, int iCommandLen, byte[] pResponseAPDU, int iExpectedReplyLen)
			throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.transmit(readerNo, pCommandAPDU, iCommandLen, pResponseAPDU, iExpectedReplyLen);
		} catch (Exception e) {
			e.printStackTrace();
			throw ICCard.converException(e);
		}
	}
}
