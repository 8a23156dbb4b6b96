/*
 * Turns the activity_view_complex layout into a typed holder of its toolbar, two text views, list,
 * button and inner LinearLayout. Either inflate overload reads the layout and hands its root to
 * bind. bind looks up each child by id in a fixed order and either builds the holder or throws.
 * bind can also be called directly on a view inflated elsewhere. The constructor is private and
 * reached only from bind, so every instance has passed all six lookups, and its final fields never
 * change afterwards.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_view_complex, the program screen of ViewComplex. Fields are set only
 * after every lookup succeeds, so none is null.
 */
public final class ActivityViewComplexBinding implements ViewBinding {
  /**
   * The view bind received, kept private and handed out unchanged by getRoot; every child field
   * below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar avcToolbar;

  @NonNull
  public final TextView vcCTrainDone;

  @NonNull
  public final TextView vcCount;

  /**
   * A ListView, unlike the RecyclerView in the finished workout binding; this holder only stores
   * it and attaches no adapter.
   */
  @NonNull
  public final ListView vcList;

  @NonNull
  public final Button vcNew;

  @NonNull
  public final LinearLayout vcNoTrain;

  private ActivityViewComplexBinding(@NonNull LinearLayout rootView, @NonNull Toolbar avcToolbar,
      @NonNull TextView vcCTrainDone, @NonNull TextView vcCount, @NonNull ListView vcList,
      @NonNull Button vcNew, @NonNull LinearLayout vcNoTrain) {
    this.rootView = rootView;
    this.avcToolbar = avcToolbar;
    this.vcCTrainDone = vcCTrainDone;
    this.vcCount = vcCount;
    this.vcList = vcList;
    this.vcNew = vcNew;
    this.vcNoTrain = vcNoTrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout_ attributes on the layout's root,
   * and the returned view is left without a parent.
   */
  @NonNull
  public static ActivityViewComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityViewComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewComplexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.avcToolbar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns the
      // view through an unchecked cast. A view with this id but of another class therefore throws
      // ClassCastException on this assignment instead of breaking out.
      Toolbar avcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avcToolbar == null) {
        break missingId;
      }

      id = R.id.vcCTrainDone;
      TextView vcCTrainDone = ViewBindings.findChildViewById(rootView, id);
      if (vcCTrainDone == null) {
        break missingId;
      }

      id = R.id.vcCount;
      TextView vcCount = ViewBindings.findChildViewById(rootView, id);
      if (vcCount == null) {
        break missingId;
      }

      id = R.id.vcList;
      ListView vcList = ViewBindings.findChildViewById(rootView, id);
      if (vcList == null) {
        break missingId;
      }

      id = R.id.vcNew;
      Button vcNew = ViewBindings.findChildViewById(rootView, id);
      if (vcNew == null) {
        break missingId;
      }

      id = R.id.vcNoTrain;
      LinearLayout vcNoTrain = ViewBindings.findChildViewById(rootView, id);
      if (vcNoTrain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityViewComplexBinding((LinearLayout) rootView, avcToolbar, vcCTrainDone,
          vcCount, vcList, vcNew, vcNoTrain);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the toolbar and both counters present but vcList absent, id is
    // R.id.vcList. getResourceName gives package, type and entry, so the message reads Missing
    // required view with ID: taltelin.mlplank:id/vcList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
