package com.zenridex.tps550.api.iccard;

/**
 * This error is generated when no response from the IC card.
 */
public class UnresponsiveCardException extends ICCardException {

	private static final long serialVersionUID = 8127488922351792117L;

	/**
	 * Creates a new instance of UnresponsiveCardException.
	 */
	public UnresponsiveCardException() {
	}

	/**
	 * Creates a new instance of UnresponsiveCardException with the specified detail
	 * message.
	 * 
	 * @param message                 the detail message.
	 */
	public UnresponsiveCardException(String message) {
		super(message);
	}

	/**
	 * Creates a new instance of UnresponsiveCardException with the specified detail
	 * message that contains the causes.
	 * 
	 * @param message					  the detail message.
	 * @param cause					      the causes.
	 */
	public UnresponsiveCardException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new instance of UnresponsiveCardException with the specified
	 * causes.
	 * 
	 * @param cause                         the causes.
	 */
	public UnresponsiveCardException(Throwable cause) {
		super(cause);
	}

	@Override
	public String getDescription() {
		return "Cannot get response of the IC card!";
	}

}
