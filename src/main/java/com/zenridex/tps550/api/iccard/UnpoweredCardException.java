package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when a command that needs a powered card is sent.
 */
public class UnpoweredCardException extends ICCardException {

	private static final long serialVersionUID = -2027363447600681952L;

	/**
	 * Creates a new instance of UnpoweredCardException.
	 */
	public UnpoweredCardException() {
	}

	/**
	 * Creates a new instance of UnpoweredCardException with the specified detail
	 * message.
	 * 
	 * @param message                  the detail message.
	 */
	public UnpoweredCardException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of UnpoweredCardException with the specified detail
	 * message that contains the causes.
	 * 
	 * @param message					  the detail message.	
	 * @param cause					      the causes.
	 */
	public UnpoweredCardException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of UnpoweredCardException with the specified causes.
	 * 
	 * @param cause                     the causes.
	 */
	public UnpoweredCardException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "The IC card is not powed!";
	}

}
