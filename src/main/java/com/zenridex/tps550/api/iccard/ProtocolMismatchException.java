package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when unsupported protocol is sent.
 */
public class ProtocolMismatchException extends ICCardException {

	private static final long serialVersionUID = 5756689607375123307L;

	/**
	 * Creates a new instance of ProtocolMismatchException.
	 */
	public ProtocolMismatchException() {
	}

	/**
	 * Creates a new instance of ProtocolMismatchException with the specified detail
	 * message.
	 * 
	 * @param message					     the detail message.
	 */
	public ProtocolMismatchException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of ProtocolMismatchException with the specified detail
	 * message that contains the causes.
	 * 
	 * @param message					     the detail message.
	 * @param cause					         the causes.
	 */
	public ProtocolMismatchException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of ProtocolMismatchException with the specified
	 * causes.
	 * 
	 * @param cause                        the causes.
	 */
	public ProtocolMismatchException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Protocol mismatch!";
	}

}
