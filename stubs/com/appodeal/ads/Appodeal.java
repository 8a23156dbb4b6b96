// Stand-in for the Appodeal ads SDK (not served by any registry): loads and shows no ads.
// Nothing is loaded unless a test itself calls setTestLoaded; show() only counts.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int NATIVE = 2;

    private static int initialized;
    private static int loaded;
    private static int shown;
    private static NativeCallbacks nativeCallbacks;
    private static UserSettings.Gender gender;
    private static Boolean consent;

    private Appodeal() {}

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        // Only records the types and consent here; nothing begins to load, whereas the SDK starts
        // caching these ad types after initialize by default.
        initialized |= adTypes;
        Appodeal.consent = consent;
    }

    public static boolean isInitialized(int adTypes) { return (initialized & adTypes) == adTypes; }

    public static void muteVideosIfCallsMuted(boolean mute) {}

    public static void setUserGender(UserSettings.Gender gender) { Appodeal.gender = gender; }

    public static void setNativeAdType(Native.NativeAdType type) {}

    public static void updateConsent(boolean consent) { Appodeal.consent = consent; }

    public static void setNativeCallbacks(NativeCallbacks callbacks) { nativeCallbacks = callbacks; }

    public static boolean isLoaded(int adTypes) { return (loaded & adTypes) == adTypes; }

    public static void show(Activity activity, int adTypes) {
        if (isLoaded(adTypes)) shown++;
    }

    public static List<NativeAd> getNativeAds(int count) {
        // Gives count empty ads whenever native is marked loaded; the SDK hands out only ads it
        // has cached, so it may give fewer.
        List<NativeAd> ads = new ArrayList<>();
        if (isLoaded(NATIVE)) for (int i = 0; i < count; i++) ads.add(new NativeAd());
        return ads;
    }

    /** Test use only: marks these ad types loaded (0: none); a native load is reported to the callbacks. */
    public static void setTestLoaded(int adTypes) {
        loaded = adTypes;
        final NativeCallbacks c = nativeCallbacks;
        if (c != null && (adTypes & NATIVE) != 0) new Handler(Looper.getMainLooper()).post(c::onNativeLoaded);
    }

    /** Test use only: the last gender and consent given (null: none). */
    public static UserSettings.Gender getTestGender() { return gender; }
    public static Boolean getTestConsent() { return consent; }

    /** Test use only: how many ads show() has shown. */
    public static int getTestShownCount() { return shown; }
}
