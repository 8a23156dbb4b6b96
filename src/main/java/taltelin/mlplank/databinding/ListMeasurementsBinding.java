/*
 * Binds the list_measurements layout, a LinearLayout root with twelve required children: six
 * TextViews, five nested LinearLayouts and one ImageView. inflate produces the view tree and hands
 * the root to bind. bind resolves each child by id in the same order as the fields and returns an
 * instance only when all twelve are present. Callers that already hold an inflated tree can call
 * bind directly. The fields are final and set once, so the object is a fixed set of references to
 * the views it was built from.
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

public final class ListMeasurementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lwChest;

  @NonNull
  public final LinearLayout lwChestL;

  @NonNull
  public final TextView lwDate;

  @NonNull
  public final TextView lwHips;

  @NonNull
  public final LinearLayout lwHipsL;

  @NonNull
  public final LinearLayout lwParametersL;

  @NonNull
  public final TextView lwSeparator;

  @NonNull
  public final TextView lwWaist;

  @NonNull
  public final LinearLayout lwWaistL;

  @NonNull
  public final TextView lwWeight;

  @NonNull
  public final ImageView lwWeightArrow;

  @NonNull
  public final LinearLayout lwWeightL;

  /**
   * Private; bind is its only caller and passes only views it has already found, so none of the
   * twelve fields can be null.
   */
  private ListMeasurementsBinding(@NonNull LinearLayout rootView, @NonNull TextView lwChest,
      @NonNull LinearLayout lwChestL, @NonNull TextView lwDate, @NonNull TextView lwHips,
      @NonNull LinearLayout lwHipsL, @NonNull LinearLayout lwParametersL,
      @NonNull TextView lwSeparator, @NonNull TextView lwWaist, @NonNull LinearLayout lwWaistL,
      @NonNull TextView lwWeight, @NonNull ImageView lwWeightArrow,
      @NonNull LinearLayout lwWeightL) {
    this.rootView = rootView;
    this.lwChest = lwChest;
    this.lwChestL = lwChestL;
    this.lwDate = lwDate;
    this.lwHips = lwHips;
    this.lwHipsL = lwHipsL;
    this.lwParametersL = lwParametersL;
    this.lwSeparator = lwSeparator;
    this.lwWaist = lwWaist;
    this.lwWaistL = lwWaistL;
    this.lwWeight = lwWeight;
    this.lwWeightArrow = lwWeightArrow;
    this.lwWeightL = lwWeightL;
  }

  /**
   * Returns the LinearLayout passed to bind, which is also the view that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root,
    // which bind needs. Attaching, if any, happens next.
    View root = inflater.inflate(R.layout.list_measurements, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasurementsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With twelve lookups, order matters for the error. If lwHips, lwWaist and lwWeightArrow are
      // all missing, only lwHips is reported, because it is checked first.
      id = R.id.lwChest;
      TextView lwChest = ViewBindings.findChildViewById(rootView, id);
      if (lwChest == null) {
        break missingId;
      }

      id = R.id.lwChestL;
      LinearLayout lwChestL = ViewBindings.findChildViewById(rootView, id);
      if (lwChestL == null) {
        break missingId;
      }

      id = R.id.lwDate;
      TextView lwDate = ViewBindings.findChildViewById(rootView, id);
      if (lwDate == null) {
        break missingId;
      }

      id = R.id.lwHips;
      TextView lwHips = ViewBindings.findChildViewById(rootView, id);
      if (lwHips == null) {
        break missingId;
      }

      id = R.id.lwHipsL;
      LinearLayout lwHipsL = ViewBindings.findChildViewById(rootView, id);
      if (lwHipsL == null) {
        break missingId;
      }

      id = R.id.lwParametersL;
      LinearLayout lwParametersL = ViewBindings.findChildViewById(rootView, id);
      if (lwParametersL == null) {
        break missingId;
      }

      id = R.id.lwSeparator;
      TextView lwSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lwSeparator == null) {
        break missingId;
      }

      id = R.id.lwWaist;
      TextView lwWaist = ViewBindings.findChildViewById(rootView, id);
      if (lwWaist == null) {
        break missingId;
      }

      id = R.id.lwWaistL;
      LinearLayout lwWaistL = ViewBindings.findChildViewById(rootView, id);
      if (lwWaistL == null) {
        break missingId;
      }

      id = R.id.lwWeight;
      TextView lwWeight = ViewBindings.findChildViewById(rootView, id);
      if (lwWeight == null) {
        break missingId;
      }

      id = R.id.lwWeightArrow;
      ImageView lwWeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (lwWeightArrow == null) {
        break missingId;
      }

      id = R.id.lwWeightL;
      LinearLayout lwWeightL = ViewBindings.findChildViewById(rootView, id);
      if (lwWeightL == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the tree is a LinearLayout.
      return new ListMeasurementsBinding((LinearLayout) rootView, lwChest, lwChestL, lwDate,
          lwHips, lwHipsL, lwParametersL, lwSeparator, lwWaist, lwWaistL, lwWeight, lwWeightArrow,
          lwWeightL);
    }
    // id keeps the value of the lookup that failed, so the message reads, for example, Missing
    // required view with ID: taltelin.mlplank:id/lwHips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
