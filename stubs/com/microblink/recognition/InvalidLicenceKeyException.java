/* Stand-in for Microblink BlinkID's InvalidLicenceKeyException: what MicroblinkSDK throws for a refused licence. */
package com.microblink.recognition;

public class InvalidLicenceKeyException extends RuntimeException {
    public InvalidLicenceKeyException(String message) {
        super(message);
    }
}
