package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when some errors occur during transmission.
 */
public class DeviceProtocolErrorException extends ICCardException {

	private static final long serialVersionUID = 3481144417469054713L;

	/**
	 * Creates a new instance of DeviceProtocolErrorException.
	 */
	public DeviceProtocolErrorException() {
	}

	/**
	 * Creates a new instance of DeviceProtocolErrorException with the specified
	 * detail message.
	 * 
	 * @param message				  the detail message.
	 */
	public DeviceProtocolErrorException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of DeviceProtocolErrorException with the specified
	 * detail message that contains the causes.
	 * 
	 * @param message					  the detail message.
	 * @param cause					     the causes.
	 */
	public DeviceProtocolErrorException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of DeviceProtocolErrorException with the specified
	 * causes.
	 * 
	 * @param cause                     the causes.
	 */
	public DeviceProtocolErrorException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Failed to transmit with current protocol!";
	}

}
