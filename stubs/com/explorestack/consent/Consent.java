// Stand-in for the ad SDK's consent manager (not served by any registry): a consent answer.
package com.explorestack.consent;

public class Consent {
    public enum Status { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }

    public enum ShouldShow { TRUE, FALSE }

    private final Status status;

    Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() { return status; }
}
