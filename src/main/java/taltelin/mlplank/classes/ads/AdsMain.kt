/*
 * Sets up Appodeal interstitial and native ads for users without the ads-free option, and offers
 * helpers that put a loaded native ad into a given view. The constructor does the setup once per
 * activity. The two companion methods check the ads-free state and whether a native ad has loaded,
 * then report through their result whether an ad was placed.
 */
package taltelin.mlplank.classes.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.Appodeal
import com.appodeal.ads.Native
import com.appodeal.ads.UserSettings
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed
import taltelin.mlplank.classes.MParameters

class AdsMain(val activity: Activity) {
    val hasPro = Ads.isAdsFree(activity)
    var needUpdateNativeOnstart = true

    /*Methods*/
    fun checkConcentRequest() {
        /* Request concent if needed */
        if (!MConcent.wasConcentRequested(activity)) {
            // Shows the consent request only if it was never asked before.
            MConcent(activity, false, false)
        }
    }

    /*Public methods*/
    companion object {
        /**
         * Returns false when the user is ads-free, no native ad has loaded, or the fetch returns
         * null or empty; otherwise it places the first ad in the feed.
         */
        fun showNativeAds(context: Context, feed: NativeAdViewNewsFeed): Boolean {
            var showed = false
            if (!Ads.isAdsFree(context)) {
                if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                    val ncards = Appodeal.getNativeAds(1)
                    if (ncards != null && ncards.isNotEmpty()) {
                        feed.setNativeAd(ncards[0])
                        showed = true
                    }
                }
            }
            return showed
        }

        /**
         * Works the same as showNativeAds, but targets the content-stream view used by the exit
         * dialog.
         */
        fun showNativeAdsExit(context: Context, feed: NativeAdViewContentStream): Boolean {
            var showed = false
            if (!Ads.isAdsFree(context)) {
                if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                    val ncards = Appodeal.getNativeAds(1)
                    if (ncards != null && ncards.isNotEmpty()) {
                        feed.setNativeAd(ncards[0])
                        showed = true
                    }
                }
            }
            return showed
        }

    }

    init {
        // Users who are ads-free skip the whole setup, including initialization.
        if (!hasPro) {
            Appodeal.muteVideosIfCallsMuted(true)
            Appodeal.setUserGender(if (MParameters.getSex(activity)) UserSettings.Gender.MALE else UserSettings.Gender.FEMALE)
            Appodeal.setNativeAdType(Native.NativeAdType.NoVideo)
            Appodeal.initialize(activity, "YOUR_APPODEAL_APP_KEY", Appodeal.INTERSTITIAL or Appodeal.NATIVE, MConcent.getConcent(activity))
        }
    }
}
