/*
 * Decides when to show full-screen interstitial ads through Appodeal, and shows them. The
 * constructor fixes the ad-free state once. It then initializes Appodeal with the consent flag
 * that MConcent stored, so it uses whatever value is stored at that moment. showBigBannerAlways
 * then needs that state, an optional 180-second gap and a loaded ad.
 */
package taltelin.mlplank.classes.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.UserSettings;

import taltelin.mlplank.classes.MParameters;
import taltelin.mlplank.classes.money.Money;
import taltelin.mlplank.helpers.Utils;

public class Ads {

    public static final String appKey = "YOUR_APPODEAL_APP_KEY";
    private Activity activity;
    boolean hasPro;

    public Ads(Activity activity){
        this.activity = activity;
        hasPro = isAdsFree(activity);
        if (!hasPro) {
            // Initialization is skipped if interstitials are already initialized, so building
            // several Ads objects sets up the SDK only once.
            if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
                Appodeal.muteVideosIfCallsMuted(true);
                Appodeal.setUserGender((MParameters.getSex(activity)? UserSettings.Gender.MALE : UserSettings.Gender.FEMALE));
                Appodeal.initialize(activity, appKey, Appodeal.INTERSTITIAL, MConcent.getConcent(activity));
            }
        }
    }

    /**
     * True while pro is enabled, or while Utils reports that 4 hours have not yet passed since the
     * time stored under registerFirstAppStartTime.
     */
    public static boolean isAdsFree(Context context){
        if (Money.Companion.isProEnabled(context))return true;
        return !Utils.timaPassedFromStart(context, "registerFirstAppStartTime", Utils.TimaPassedFromStart.hours, 4);
    }
    public static void registerFirstAppStart(Context context){
        // The flag lets only the first call store the start time; later calls leave it unchanged.
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("registerFirstAppStart", false)) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("registerFirstAppStart", true).apply();
            Utils.setTimaPassedFromStart(context, "registerFirstAppStartTime");
        }
    }

    /**
     * Does nothing if no interstitial has loaded yet; passing false skips the time-gap check.
     */
    public void showBigBannerAlways(boolean checkTime){
        if (needToShowAds(checkTime)) {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                showAds();
            }
        }
    }

    private void showAds() {
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
        // Stores the show time that canShowInTime measures its 180 seconds from.
        Utils.setTimaPassedFromStart(activity, "canShowInTime");
    }
    private boolean needToShowAds(boolean checkTime){
        return !hasPro && (checkTime ? canShowInTime() : true);
    }
    private boolean canShowInTime() {
        return Utils.timaPassedFromStart(activity, "canShowInTime", Utils.TimaPassedFromStart.seconds, 180);
    }

}
