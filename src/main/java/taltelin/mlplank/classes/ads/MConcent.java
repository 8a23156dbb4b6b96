/*
 * Asks the consent SDK whether the user must be asked for ad and analytics consent and, when
 * needed, shows its consent form. Work starts in the constructor. The info-update callback either
 * records the status directly, or registers two Firebase vendors and opens the form, and the
 * outcome goes to result. result stores the answer under pref_ads, which Ads reads when it
 * initializes. It also applies the answer to Appodeal, Crashlytics and Analytics. Other preference
 * flags record whether consent applies and whether it was asked for.
 */
package taltelin.mlplank.classes.ads;

import android.app.Activity;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.appodeal.ads.Appodeal;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.Vendor;
import com.explorestack.consent.exception.ConsentManagerException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import taltelin.mlplank.helpers.MUtils2;

public class MConcent {
    private Activity activity;
    private ConsentForm consentForm;
    private boolean needRestart;
    private boolean isShouldShowFromSettings;

    /**
     * needRestart restarts the app after the form closes; isShouldShowFromSettings forces the form
     * even when the SDK does not require a dialog.
     */
    public MConcent(Activity activity, boolean needRestart, boolean isShouldShowFromSettings) {
        this.activity = activity;
        this.needRestart = needRestart;
        this.isShouldShowFromSettings = isShouldShowFromSettings;
        //! Appodeal key
        final String APP_DEV_KEY = Ads.appKey;
        ConsentManager consentManager = ConsentManager.getInstance(activity);
        consentManager.requestConsentInfoUpdate(APP_DEV_KEY, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(Consent consent) {
                // Example: if no dialog is needed and the status is UNKNOWN, consent is treated as
                // not required and result gets true. Status PERSONALIZED gives true, and any other
                // status gives false.
                if (consentManager.shouldShowConsentDialog() != Consent.ShouldShow.TRUE && !isShouldShowFromSettings) {
                    //ConcentRequested - хотя бы раз запрашивали, чтобы убедиться, что сцешно подгружен
                    MConcent.setConcentRequested(activity, true);

                    //Если не требуется запрашивать (не ЕС или малолеток - все ок)
                    if (Consent.Status.UNKNOWN.equals(consent.getStatus())) {
                        setConcentRequered(activity, false);
                        result(true);
                    } else {
                        setConcentRequered(activity, true);
                        boolean hasConcent = consent.getStatus() == Consent.Status.PERSONALIZED;
                        result(hasConcent);
                    }

                } else {
                    // Both vendors get the same purpose ids 1, 4 and 5 and are registered before
                    // the form is shown.
                    final List<Integer> custom_purpose = new ArrayList<>();
                    custom_purpose.add(1);
                    custom_purpose.add(4);
                    custom_purpose.add(5);
                    //Firebase services are registered as custom vendors
                    Vendor googleAnalytics = new Vendor.Builder("Google Analytics for Firebase", "customvendor1", "https://firebase.google.com/policies/analytics")
                            .setPurposeIds(custom_purpose)
                            .build();
                    consentManager.setCustomVendor(googleAnalytics);
                    Vendor firebase = new Vendor.Builder("Firebase Crashlytics", "customvendor2", "https://firebase.google.com/terms/crashlytics")
                            .setPurposeIds(custom_purpose)
                            .build();
                    consentManager.setCustomVendor(firebase);

                    //We set there was an attempt to ask for consent
                    setConcentRequered(activity, true);
                    //Show consent form
                    showConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException errorDescription) {
                // A failed update counts as no consent, which turns off personalized ads and
                // Firebase collection.
                result(false);
            }
        });
    }


    /**
     * Read by Ads when it initializes Appodeal; false until result first stores a value.
     */
    public static boolean getConcent(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_ads", false);
    }
    public static void setConcent(Context context, boolean b){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_ads", b).apply();
    }
    /**
     * Set false when the SDK returns UNKNOWN without needing a dialog, and true in every other
     * path that reaches it, including before the form is shown.
     */
    public static boolean getConcentRequered(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("getConcentRequered", false);
    }
    public static void setConcentRequered(Context context, boolean b){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("getConcentRequered", b).apply();
    }
    /**
     * Set after an info update that needs no dialog, and when the form opens or closes.
     */
    public static boolean wasConcentRequested(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wasConcentRequested", false);
    }
    public static void setConcentRequested(Context context, boolean b){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wasConcentRequested", b).apply();
    }

    /**
     * The form is built once per MConcent and reused; if it is not loaded yet, load() is called
     * and onConsentFormLoaded shows it.
     */
    private void showConsentForm(){
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(activity)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Each callback checks the activity, since the form can finish loading
                            // or closing after the activity is gone.
                            if (activity != null && !activity.isFinishing())consentForm.showAsDialog();
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException error) {
                            result(false);
                        }

                        @Override
                        public void onConsentFormOpened() {
                            if (activity != null && !activity.isFinishing())setConcentRequested(activity, true);
                        }

                        @Override
                        public void onConsentFormClosed(Consent consent) {
                            // If the activity is finishing when the form closes, the choice is
                            // neither stored nor applied, and no restart happens.
                            if (activity != null && !activity.isFinishing()) {
                                setConcentRequested(activity, true);
                                boolean hasConcent = consent.getStatus() == Consent.Status.PERSONALIZED;
                                result(hasConcent);
                                if (needRestart)MUtils2.INSTANCE.restart(activity);
                            }
                        }
                    })
                    .build();
        }
        if (activity != null && !activity.isFinishing()) {
            if (consentForm.isLoaded()) {
                consentForm.showAsDialog();
            } else {
                consentForm.load();
            }
        }
    }

    /**
     * Runs only while the activity is alive. The same flag goes to storage, Appodeal, Crashlytics
     * and Analytics, and the user property records it as the text "true" or "false".
     */
    private void result(boolean hasConcent){
        if (activity != null && !activity.isFinishing()) {
            setConcent(activity, hasConcent);
            Appodeal.updateConsent(hasConcent);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(hasConcent);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            firebaseAnalytics.setAnalyticsCollectionEnabled(hasConcent);
            firebaseAnalytics.setUserProperty("allow_personalized_ads", String.valueOf(hasConcent));
        }
    }
}
