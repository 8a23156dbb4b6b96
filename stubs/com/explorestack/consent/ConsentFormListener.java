// Stand-in for the ad SDK's consent form listener (not served by any registry).
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentFormListener {
    void onConsentFormLoaded();
    void onConsentFormError(ConsentManagerException error);
    void onConsentFormOpened();
    void onConsentFormClosed(Consent consent);
}
