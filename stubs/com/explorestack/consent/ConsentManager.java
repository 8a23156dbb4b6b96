// Stand-in for the ad SDK's consent manager (not served by any registry): no server.
// The status is UNKNOWN and the form is due until a ConsentForm stores an answer (in the app's
// preferences); answers come through the listener on the main looper.
package com.explorestack.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentManager {
    private static final String PREFS = "consent_stand_in";
    private static final String KEY = "status";

    private final Context context;

    private ConsentManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentManager getInstance(Context context) {
        return new ConsentManager(context);
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        // Answers from the stored status alone here; the SDK asks its consent server first.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(new Consent(stored(context))));
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return stored(context) == Consent.Status.UNKNOWN ? Consent.ShouldShow.TRUE : Consent.ShouldShow.FALSE;
    }

    public void setCustomVendor(Vendor vendor) {}

    static Consent.Status stored(Context context) {
        return Consent.Status.valueOf(prefs(context).getString(KEY, Consent.Status.UNKNOWN.name()));
    }

    static void store(Context context, Consent.Status status) {
        prefs(context).edit().putString(KEY, status.name()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
