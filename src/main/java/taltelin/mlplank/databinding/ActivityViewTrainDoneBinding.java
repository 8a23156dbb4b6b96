/*
 * Wraps the activity_view_train_done layout in a holder exposing a RecyclerView, five TextViews
 * and a Toolbar. Both inflate overloads read the layout with attachment deferred, optionally add
 * the root to a parent, and pass it to bind. bind checks the seven ids in order and either returns
 * a fully filled holder or throws, naming the first id it could not find. Nothing is cached
 * between calls, so each inflate or bind yields a separate holder over its own view tree.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_view_train_done, the finished workout screen of ViewTrainDone. Fields are
 * set only after every lookup succeeds, so none is null.
 */
public final class ActivityViewTrainDoneBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, after the cast; getRoot returns this same reference on
   * every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as found; this holder attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView avtdActivitys;

  @NonNull
  public final TextView avtdCalories;

  @NonNull
  public final TextView avtdDate;

  @NonNull
  public final TextView avtdExercises;

  @NonNull
  public final TextView avtdName;

  @NonNull
  public final TextView avtdTime;

  @NonNull
  public final Toolbar avtdToolbar;

  /**
   * Private, so bind is the only way to create an instance, and its arguments arrive already
   * checked non-null.
   */
  private ActivityViewTrainDoneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avtdActivitys, @NonNull TextView avtdCalories,
      @NonNull TextView avtdDate, @NonNull TextView avtdExercises, @NonNull TextView avtdName,
      @NonNull TextView avtdTime, @NonNull Toolbar avtdToolbar) {
    this.rootView = rootView;
    this.avtdActivitys = avtdActivitys;
    this.avtdCalories = avtdCalories;
    this.avtdDate = avtdDate;
    this.avtdExercises = avtdExercises;
    this.avtdName = avtdName;
    this.avtdTime = avtdTime;
    this.avtdToolbar = avtdToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTrainDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. LayoutInflater then drops the root's layout_
    // attributes, and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityViewTrainDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, and attaching is applied by hand
    // afterwards. This way bind always receives the layout's own root rather than the parent,
    // which is what the LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.activity_view_train_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTrainDoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.avtdActivitys;
      // If two descendants share this id, the one inside the earliest child subtree wins. The
      // search walks rootView's children in order and stops at the first hit.
      RecyclerView avtdActivitys = ViewBindings.findChildViewById(rootView, id);
      if (avtdActivitys == null) {
        break missingId;
      }

      id = R.id.avtdCalories;
      TextView avtdCalories = ViewBindings.findChildViewById(rootView, id);
      if (avtdCalories == null) {
        break missingId;
      }

      id = R.id.avtdDate;
      TextView avtdDate = ViewBindings.findChildViewById(rootView, id);
      if (avtdDate == null) {
        break missingId;
      }

      id = R.id.avtdExercises;
      TextView avtdExercises = ViewBindings.findChildViewById(rootView, id);
      if (avtdExercises == null) {
        break missingId;
      }

      id = R.id.avtdName;
      TextView avtdName = ViewBindings.findChildViewById(rootView, id);
      if (avtdName == null) {
        break missingId;
      }

      id = R.id.avtdTime;
      TextView avtdTime = ViewBindings.findChildViewById(rootView, id);
      if (avtdTime == null) {
        break missingId;
      }

      id = R.id.avtdToolbar;
      Toolbar avtdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avtdToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityViewTrainDoneBinding((LinearLayout) rootView, avtdActivitys, avtdCalories,
          avtdDate, avtdExercises, avtdName, avtdTime, avtdToolbar);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when the five text lookups succeed but avtdToolbar is absent, the last assignment
    // left id at R.id.avtdToolbar. The message then ends with taltelin.mlplank:id/avtdToolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
