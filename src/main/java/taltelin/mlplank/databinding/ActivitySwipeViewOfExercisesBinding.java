/*
 * Turns the activity_swipe_view_of_exercises layout into a holder of a Toolbar and a ViewPager
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up both ids
 * and either builds the holder or throws naming the first missing one.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_swipe_view_of_exercises, the exercise pager screen of
 * SwipeViewOfExercises. Fields are set only after every lookup succeeds, so none is null.
 */
public final class ActivitySwipeViewOfExercisesBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar aswToolbar;

  /**
   * The androidx.viewpager ViewPager. A ViewPager2 at this id is a different class, so the
   * assignment in bind would throw a cast error.
   */
  @NonNull
  public final ViewPager svPager;

  /**
   * Private, so instances exist only after bind has checked both children for null.
   */
  private ActivitySwipeViewOfExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar aswToolbar, @NonNull ViewPager svPager) {
    this.rootView = rootView;
    this.aswToolbar = aswToolbar;
    this.svPager = svPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeViewOfExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySwipeViewOfExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only because attachToRoot is false; with true it would
    // return parent, and bind would search under the wrong view.
    View root = inflater.inflate(R.layout.activity_swipe_view_of_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeViewOfExercisesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Checked before svPager, so when both are absent the error names aswToolbar.
      id = R.id.aswToolbar;
      Toolbar aswToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aswToolbar == null) {
        break missingId;
      }

      id = R.id.svPager;
      ViewPager svPager = ViewBindings.findChildViewById(rootView, id);
      if (svPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySwipeViewOfExercisesBinding((LinearLayout) rootView, aswToolbar, svPager);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only svPager is missing, id holds R.id.svPager, and the message ends in
    // :id/svPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
