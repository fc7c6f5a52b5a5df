/*
 * Stand-in for the smart card reader SDK's com.acs.smartcard.CommunicationErrorException (not served by any registry).
 */
package com.acs.smartcard;

public class CommunicationErrorException extends ReaderException {
    public CommunicationErrorException(String message) {
        super(message);
    }
}
