package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when the IC card is not supported by the IC reader
 * device.
 */
public class UnsupportedCardException extends ICCardException {

	private static final long serialVersionUID = 1228204654879298707L;

	/**
	 * Creates a new instance of UnsupportedCardException.
	 */
	public UnsupportedCardException() {
	}

	/**
	 * Creates a new instance of UnsupportedCardException with the specified detail
	 * message.
	 * 
	 * @param message              the detail message.
	 */
	public UnsupportedCardException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of UnsupportedCardException with the specified detail
	 * message that contains the causes.
	 * 
	 * @param message					the detail message.
	 * @param cause						the causes.
	 */
	public UnsupportedCardException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of UnsupportedCardException with the specified causes.
	 * 
	 * @param cause                   the causes.
	 */
	public UnsupportedCardException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Unsupport type of the IC card!";
	}

}
