package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when the card cannot be powered.
 */
public class DevicePowerFailureException extends ICCardException {

	private static final long serialVersionUID = -8534648343460155285L;

	/**
	 * Creates a new instance of DevicePowerFailureException.
	 */
	public DevicePowerFailureException() {
	}

	/**
	 * Creates a new instance of DevicePowerFailureException with the specified
	 * detail message.
	 * 
	 * @param message                 the detail message.
	 */
	public DevicePowerFailureException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of DevicePowerFailureException with the specified
	 * detail message that contains the causes.
	 * 
	 * @param message					the detail message.
	 * @param cause					    the causes.
	 */
	public DevicePowerFailureException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of DevicePowerFailureException with the specified
	 * causes.
	 * 
	 * @param cause                  the causes.
	 */
	public DevicePowerFailureException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Failed to power on the card!";
	}

}
