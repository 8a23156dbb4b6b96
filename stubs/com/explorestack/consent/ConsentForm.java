// Stand-in for the ad SDK's consent form (not served by any registry): a plain two-button
// dialog; the answer (personalized or not) is stored and handed to onConsentFormClosed.
package com.explorestack.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isLoaded() { return loaded; }

    public void load() {
        // Loads at once and never fails here; the SDK fetches the form over the network and may
        // report onConsentFormError.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onConsentFormLoaded();
        });
    }

    public void showAsDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Personalized ads")
                .setMessage("Allow personalized ads and analytics?")
                .setPositiveButton("Allow", (d, w) -> close(Consent.Status.PERSONALIZED))
                .setNegativeButton("Don't allow", (d, w) -> close(Consent.Status.NON_PERSONALIZED))
                .setCancelable(false)
                .show();
        if (listener != null) listener.onConsentFormOpened();
    }

    private void close(Consent.Status status) {
        ConsentManager.store(context, status);
        if (listener != null) listener.onConsentFormClosed(new Consent(status));
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
