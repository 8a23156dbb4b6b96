// Stand-in for the ad SDK's consent update listener (not served by any registry).
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(Consent consent);
    void onFailedToUpdateConsentInfo(ConsentManagerException error);
}
