/*
 * Holds typed references to the views of activity_add_measure. inflate builds the layout and hands
 * its root to bind, while bind alone wraps a layout already inflated elsewhere, for example by
 * setContentView. bind looks up every required id under the root, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_add_measure, the add and edit screen of AddMeasure. Fields are set only
 * after every lookup succeeds, so none is null.
 */
public final class ActivityAddMeasureBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar aamToolbar;

  @NonNull
  public final TextView amChest;

  /**
   * amChest, amHips, amWaist and amWeight each have a LinearLayout of the same name with an L
   * suffix, and bind requires both members of every pair.
   */
  @NonNull
  public final LinearLayout amChestL;

  @NonNull
  public final TextView amDate;

  @NonNull
  public final TextView amHips;

  @NonNull
  public final LinearLayout amHipsL;

  @NonNull
  public final Button amSave;

  @NonNull
  public final TextView amWaist;

  @NonNull
  public final LinearLayout amWaistL;

  @NonNull
  public final TextView amWeight;

  @NonNull
  public final LinearLayout amWeightL;

  /**
   * NativeAdViewNewsFeed comes from the Appodeal SDK; the binding only holds the view and loads
   * nothing into it.
   */
  @NonNull
  public final NativeAdViewNewsFeed famAds;

  /**
   * Private, so bind is the only way to get an instance, and only after all twelve child views
   * were found.
   */
  private ActivityAddMeasureBinding(@NonNull LinearLayout rootView, @NonNull Toolbar aamToolbar,
      @NonNull TextView amChest, @NonNull LinearLayout amChestL, @NonNull TextView amDate,
      @NonNull TextView amHips, @NonNull LinearLayout amHipsL, @NonNull Button amSave,
      @NonNull TextView amWaist, @NonNull LinearLayout amWaistL, @NonNull TextView amWeight,
      @NonNull LinearLayout amWeightL, @NonNull NativeAdViewNewsFeed famAds) {
    this.rootView = rootView;
    this.aamToolbar = aamToolbar;
    this.amChest = amChest;
    this.amChestL = amChestL;
    this.amDate = amDate;
    this.amHips = amHips;
    this.amHipsL = amHipsL;
    this.amSave = amSave;
    this.amWaist = amWaist;
    this.amWaistL = amWaistL;
    this.amWeight = amWeight;
    this.amWeightL = amWeightL;
    this.famAds = famAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, so whatever container it is later added to supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAddMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after addView has
    // already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeasureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // ViewBindings.findChildViewById looks only below rootView, so a root that is not a
      // ViewGroup fails here, with aamToolbar named.
      id = R.id.aamToolbar;
      Toolbar aamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aamToolbar == null) {
        break missingId;
      }

      id = R.id.amChest;
      TextView amChest = ViewBindings.findChildViewById(rootView, id);
      if (amChest == null) {
        break missingId;
      }

      id = R.id.amChestL;
      LinearLayout amChestL = ViewBindings.findChildViewById(rootView, id);
      if (amChestL == null) {
        break missingId;
      }

      id = R.id.amDate;
      TextView amDate = ViewBindings.findChildViewById(rootView, id);
      if (amDate == null) {
        break missingId;
      }

      id = R.id.amHips;
      TextView amHips = ViewBindings.findChildViewById(rootView, id);
      if (amHips == null) {
        break missingId;
      }

      id = R.id.amHipsL;
      LinearLayout amHipsL = ViewBindings.findChildViewById(rootView, id);
      if (amHipsL == null) {
        break missingId;
      }

      id = R.id.amSave;
      Button amSave = ViewBindings.findChildViewById(rootView, id);
      if (amSave == null) {
        break missingId;
      }

      id = R.id.amWaist;
      TextView amWaist = ViewBindings.findChildViewById(rootView, id);
      if (amWaist == null) {
        break missingId;
      }

      id = R.id.amWaistL;
      LinearLayout amWaistL = ViewBindings.findChildViewById(rootView, id);
      if (amWaistL == null) {
        break missingId;
      }

      id = R.id.amWeight;
      TextView amWeight = ViewBindings.findChildViewById(rootView, id);
      if (amWeight == null) {
        break missingId;
      }

      id = R.id.amWeightL;
      LinearLayout amWeightL = ViewBindings.findChildViewById(rootView, id);
      if (amWeightL == null) {
        break missingId;
      }

      id = R.id.famAds;
      NativeAdViewNewsFeed famAds = ViewBindings.findChildViewById(rootView, id);
      if (famAds == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAddMeasureBinding((LinearLayout) rootView, aamToolbar, amChest, amChestL,
          amDate, amHips, amHipsL, amSave, amWaist, amWaistL, amWeight, amWeightL, famAds);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if amDate is the first absent view, amChest and amChestL were found, id was left at
    // R.id.amDate, and the message ends with its resource name in the package:id/amDate form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
