/*
 * Gives typed access to the statistics screen: six summary texts, an ad view with its container,
 * four line charts each with its container, and six further texts. inflate builds the tree from
 * fragment_statistics, attaches it only when asked and passes it to bind. bind resolves all
 * twenty-two children in a fixed order and casts the root only after every lookup returns a view.
 * A returned binding therefore holds every field, and the references stay fixed for its life.
 * Inflating the layout requires the ad view and chart classes it imports to be present, since the
 * fields are typed with them.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed;
import com.github.mikephil.charting.charts.LineChart;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_statistics, whose root is a ScrollView. Each of the four LineChart fields
 * sits in the LinearLayout of the same name plus "L". No field is null once bind returns.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fssAvgWeight;

  @NonNull
  public final TextView fssCalory;

  @NonNull
  public final TextView fssDays;

  @NonNull
  public final TextView fssMaxWeight;

  @NonNull
  public final TextView fssMinWeight;

  @NonNull
  public final TextView fssStrength;

  /**
   * Typed as NativeAdViewNewsFeed, so the view under fstAds must be that class or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final NativeAdViewNewsFeed fstAds;

  @NonNull
  public final LinearLayout fstAdsL;

  /**
   * Each chart field is typed as LineChart; a different chart or view class under one of these ids
   * throws ClassCastException in bind.
   */
  @NonNull
  public final LineChart stChartsCalories;

  @NonNull
  public final LinearLayout stChartsCaloriesL;

  @NonNull
  public final LineChart stChartsParam;

  @NonNull
  public final LinearLayout stChartsParamL;

  @NonNull
  public final LineChart stChartsWeight;

  @NonNull
  public final LinearLayout stChartsWeightL;

  @NonNull
  public final LineChart stChartsWorkouts;

  @NonNull
  public final LinearLayout stChartsWorkoutsL;

  @NonNull
  public final TextView stw11;

  @NonNull
  public final TextView stw12;

  @NonNull
  public final TextView stw21;

  @NonNull
  public final TextView stw22;

  @NonNull
  public final TextView stw31;

  @NonNull
  public final TextView stw32;

  /**
   * Private; bind passes the twenty-two views in the order it looked them up, each already checked
   * for null.
   */
  private FragmentStatisticsBinding(@NonNull ScrollView rootView, @NonNull TextView fssAvgWeight,
      @NonNull TextView fssCalory, @NonNull TextView fssDays, @NonNull TextView fssMaxWeight,
      @NonNull TextView fssMinWeight, @NonNull TextView fssStrength,
      @NonNull NativeAdViewNewsFeed fstAds, @NonNull LinearLayout fstAdsL,
      @NonNull LineChart stChartsCalories, @NonNull LinearLayout stChartsCaloriesL,
      @NonNull LineChart stChartsParam, @NonNull LinearLayout stChartsParamL,
      @NonNull LineChart stChartsWeight, @NonNull LinearLayout stChartsWeightL,
      @NonNull LineChart stChartsWorkouts, @NonNull LinearLayout stChartsWorkoutsL,
      @NonNull TextView stw11, @NonNull TextView stw12, @NonNull TextView stw21,
      @NonNull TextView stw22, @NonNull TextView stw31, @NonNull TextView stw32) {
    this.rootView = rootView;
    this.fssAvgWeight = fssAvgWeight;
    this.fssCalory = fssCalory;
    this.fssDays = fssDays;
    this.fssMaxWeight = fssMaxWeight;
    this.fssMinWeight = fssMinWeight;
    this.fssStrength = fssStrength;
    this.fstAds = fstAds;
    this.fstAdsL = fstAdsL;
    this.stChartsCalories = stChartsCalories;
    this.stChartsCaloriesL = stChartsCaloriesL;
    this.stChartsParam = stChartsParam;
    this.stChartsParamL = stChartsParamL;
    this.stChartsWeight = stChartsWeight;
    this.stChartsWeightL = stChartsWeightL;
    this.stChartsWorkouts = stChartsWorkouts;
    this.stChartsWorkoutsL = stChartsWorkoutsL;
    this.stw11 = stw11;
    this.stw12 = stw12;
    this.stw21 = stw21;
    this.stw22 = stw22;
    this.stw31 = stw31;
    this.stw32 = stw32;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so a tree that fails bind stays
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fssAvgWeight;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null for an absent id. The generic result is cast to the declared type on assignment, so a
      // class mismatch throws ClassCastException here.
      TextView fssAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (fssAvgWeight == null) {
        break missingId;
      }

      id = R.id.fssCalory;
      TextView fssCalory = ViewBindings.findChildViewById(rootView, id);
      if (fssCalory == null) {
        break missingId;
      }

      id = R.id.fssDays;
      TextView fssDays = ViewBindings.findChildViewById(rootView, id);
      if (fssDays == null) {
        break missingId;
      }

      id = R.id.fssMaxWeight;
      TextView fssMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (fssMaxWeight == null) {
        break missingId;
      }

      id = R.id.fssMinWeight;
      TextView fssMinWeight = ViewBindings.findChildViewById(rootView, id);
      if (fssMinWeight == null) {
        break missingId;
      }

      id = R.id.fssStrength;
      TextView fssStrength = ViewBindings.findChildViewById(rootView, id);
      if (fssStrength == null) {
        break missingId;
      }

      id = R.id.fstAds;
      // Seventh lookup. If this ad view is missing, none of the chart or stw lookups after it run,
      // and the message names fstAds even if others are absent too.
      NativeAdViewNewsFeed fstAds = ViewBindings.findChildViewById(rootView, id);
      if (fstAds == null) {
        break missingId;
      }

      id = R.id.fstAdsL;
      LinearLayout fstAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fstAdsL == null) {
        break missingId;
      }

      // The charts are looked up each just before its container, in the order calories, param,
      // weight, workouts, matching the constructor parameters.
      id = R.id.stChartsCalories;
      LineChart stChartsCalories = ViewBindings.findChildViewById(rootView, id);
      if (stChartsCalories == null) {
        break missingId;
      }

      id = R.id.stChartsCaloriesL;
      LinearLayout stChartsCaloriesL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsCaloriesL == null) {
        break missingId;
      }

      id = R.id.stChartsParam;
      LineChart stChartsParam = ViewBindings.findChildViewById(rootView, id);
      if (stChartsParam == null) {
        break missingId;
      }

      id = R.id.stChartsParamL;
      LinearLayout stChartsParamL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsParamL == null) {
        break missingId;
      }

      id = R.id.stChartsWeight;
      LineChart stChartsWeight = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWeight == null) {
        break missingId;
      }

      id = R.id.stChartsWeightL;
      LinearLayout stChartsWeightL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWeightL == null) {
        break missingId;
      }

      id = R.id.stChartsWorkouts;
      LineChart stChartsWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWorkouts == null) {
        break missingId;
      }

      id = R.id.stChartsWorkoutsL;
      LinearLayout stChartsWorkoutsL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWorkoutsL == null) {
        break missingId;
      }

      id = R.id.stw11;
      TextView stw11 = ViewBindings.findChildViewById(rootView, id);
      if (stw11 == null) {
        break missingId;
      }

      id = R.id.stw12;
      TextView stw12 = ViewBindings.findChildViewById(rootView, id);
      if (stw12 == null) {
        break missingId;
      }

      id = R.id.stw21;
      TextView stw21 = ViewBindings.findChildViewById(rootView, id);
      if (stw21 == null) {
        break missingId;
      }

      id = R.id.stw22;
      TextView stw22 = ViewBindings.findChildViewById(rootView, id);
      if (stw22 == null) {
        break missingId;
      }

      id = R.id.stw31;
      TextView stw31 = ViewBindings.findChildViewById(rootView, id);
      if (stw31 == null) {
        break missingId;
      }

      // stw32 is the twenty-second and last lookup. With all earlier ids found and this one
      // absent, id still holds R.id.stw32 when the block is left.
      id = R.id.stw32;
      TextView stw32 = ViewBindings.findChildViewById(rootView, id);
      if (stw32 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentStatisticsBinding((ScrollView) rootView, fssAvgWeight, fssCalory, fssDays,
          fssMaxWeight, fssMinWeight, fssStrength, fstAds, fstAdsL, stChartsCalories,
          stChartsCaloriesL, stChartsParam, stChartsParamL, stChartsWeight, stChartsWeightL,
          stChartsWorkouts, stChartsWorkoutsL, stw11, stw12, stw21, stw22, stw31, stw32);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus a full resource name of the form package:id/entry, so
    // the case above ends with :id/stw32.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
