// Stand-in for the ad SDK's consent manager error (not served by any registry).
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
    public ConsentManagerException(String message) {
        super(message);
    }
}
