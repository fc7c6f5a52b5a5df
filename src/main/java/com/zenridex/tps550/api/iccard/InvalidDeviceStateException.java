package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when the general functions do not supported by the
 * current state of the device or the IC Card.
 */
public class InvalidDeviceStateException extends ICCardException {

	private static final long serialVersionUID = -3231577622048235602L;

	/**
	 * Creates a new instance of InvalidDeviceStateException.
	 */
	public InvalidDeviceStateException() {
	}

	/**
	 * Creates a new instance of InvalidDeviceStateException with the specified
	 * detail message.
	 * 
	 * @param message                 the detail message.
	 */
	public InvalidDeviceStateException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of InvalidDeviceStateException with the specified
	 * detail message that contains the causes.
	 * 
	 * @param message					 the detail message.
	 * @param cause					     the causes.
	 */
	public InvalidDeviceStateException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of InvalidDeviceStateException with the specified
	 * causes.
	 * 
	 * @param cause                    the causes.
	 */
	public InvalidDeviceStateException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Invalid state of the device or IC card!";
	}

}
