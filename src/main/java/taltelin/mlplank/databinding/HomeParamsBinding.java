/*
 * Wraps the views of the home_params layout so callers reach them as typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id, in the same order as the fields, and creates an instance
 * only when all ten are found. bind can also be called directly on a tree inflated elsewhere, as
 * long as its root is a LinearLayout. Once built, the object holds fixed references and no other
 * state.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

public final class HomeParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhAddMeasurement;

  @NonNull
  public final TextView fhChest;

  @NonNull
  public final TextView fhHips;

  @NonNull
  public final TextView fhHistory;

  @NonNull
  public final LinearLayout fhMeasL;

  @NonNull
  public final TextView fhWaist;

  @NonNull
  public final TextView fhWeight;

  @NonNull
  public final LinearLayout fhWeightL;

  @NonNull
  public final ImageView hpNd1;

  @NonNull
  public final TextView hpNd2;

  /**
   * Private, so bind is the only way in. bind calls this only after every lookup has succeeded,
   * which is what keeps each public field non-null.
   */
  private HomeParamsBinding(@NonNull LinearLayout rootView, @NonNull TextView fhAddMeasurement,
      @NonNull TextView fhChest, @NonNull TextView fhHips, @NonNull TextView fhHistory,
      @NonNull LinearLayout fhMeasL, @NonNull TextView fhWaist, @NonNull TextView fhWeight,
      @NonNull LinearLayout fhWeightL, @NonNull ImageView hpNd1, @NonNull TextView hpNd2) {
    this.rootView = rootView;
    this.fhAddMeasurement = fhAddMeasurement;
    this.fhChest = fhChest;
    this.fhHips = fhHips;
    this.fhHistory = fhHistory;
    this.fhMeasL = fhMeasL;
    this.fhWaist = fhWaist;
    this.fhWeight = fhWeight;
    this.fhWeightL = fhWeightL;
    this.hpNd1 = hpNd1;
    this.hpNd2 = hpNd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the layout's own root
    // comes back and can be handed to bind. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.home_params, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeParamsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhAddMeasurement;
      TextView fhAddMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (fhAddMeasurement == null) {
        break missingId;
      }

      id = R.id.fhChest;
      TextView fhChest = ViewBindings.findChildViewById(rootView, id);
      if (fhChest == null) {
        break missingId;
      }

      id = R.id.fhHips;
      TextView fhHips = ViewBindings.findChildViewById(rootView, id);
      if (fhHips == null) {
        break missingId;
      }

      id = R.id.fhHistory;
      TextView fhHistory = ViewBindings.findChildViewById(rootView, id);
      if (fhHistory == null) {
        break missingId;
      }

      id = R.id.fhMeasL;
      LinearLayout fhMeasL = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasL == null) {
        break missingId;
      }

      id = R.id.fhWaist;
      TextView fhWaist = ViewBindings.findChildViewById(rootView, id);
      if (fhWaist == null) {
        break missingId;
      }

      id = R.id.fhWeight;
      TextView fhWeight = ViewBindings.findChildViewById(rootView, id);
      if (fhWeight == null) {
        break missingId;
      }

      id = R.id.fhWeightL;
      LinearLayout fhWeightL = ViewBindings.findChildViewById(rootView, id);
      if (fhWeightL == null) {
        break missingId;
      }

      id = R.id.hpNd1;
      ImageView hpNd1 = ViewBindings.findChildViewById(rootView, id);
      if (hpNd1 == null) {
        break missingId;
      }

      id = R.id.hpNd2;
      TextView hpNd2 = ViewBindings.findChildViewById(rootView, id);
      if (hpNd2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new HomeParamsBinding((LinearLayout) rootView, fhAddMeasurement, fhChest, fhHips,
          fhHistory, fhMeasL, fhWaist, fhWeight, fhWeightL, hpNd1, hpNd2);
    }
    // Reached only by a break, so id still holds the failed lookup. If fhChest and fhHips are both
    // absent, the message names fhChest, in the form taltelin.mlplank:id/fhChest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
