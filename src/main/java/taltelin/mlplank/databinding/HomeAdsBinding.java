/*
 * Typed access to the home ads layout, whose LinearLayout root must hold a NativeAdViewNewsFeed
 * with id fhAds somewhere below it. inflate never lets the inflater attach; it adds the root
 * itself when asked and then passes it to bind. bind either wraps the root and the ad view or
 * throws with the missing id's resource name.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed;

import taltelin.mlplank.R;

/**
 * Binds R.layout.home_ads, whose only required child is the native ad view fhAds.
 */
public final class HomeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdViewNewsFeed fhAds;

  /**
   * Only bind calls this, and only after the lookup found fhAds.
   */
  private HomeAdsBinding(@NonNull LinearLayout rootView, @NonNull NativeAdViewNewsFeed fhAds) {
    this.rootView = rootView;
    this.fhAds = fhAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a root with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static HomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhAds;
      // findChildViewById searches the descendants of rootView, so fhAds can sit at any depth but
      // cannot be rootView itself.
      NativeAdViewNewsFeed fhAds = ViewBindings.findChildViewById(rootView, id);
      if (fhAds == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeAdsBinding((LinearLayout) rootView, fhAds);
    }
    // Reached only when fhAds is absent below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
