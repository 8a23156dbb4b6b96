/*
 * Typed access to the home calendar card: a MaterialCalendarView, an ImageView and three TextViews
 * below a LinearLayout root. Both inflate overloads end in bind, which resolves the five ids in
 * declaration order and stops at the first one missing. So when several views are gone, the error
 * names the earliest of them. Callers then use the public final fields and never look the views up
 * again.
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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.mlplank.R;

/**
 * Binds R.layout.home_cal. Fields are set only after all five lookups succeed, so none is null.
 */
public final class HomeCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView fhCal;

  @NonNull
  public final ImageView fhCalendar;

  @NonNull
  public final TextView fhViewHistory;

  @NonNull
  public final TextView fhWorkoutsComment;

  @NonNull
  public final TextView fhWorkoutsWeek;

  /**
   * Private; the arguments are the five views bind found, in the same order as the fields.
   */
  private HomeCalBinding(@NonNull LinearLayout rootView, @NonNull MaterialCalendarView fhCal,
      @NonNull ImageView fhCalendar, @NonNull TextView fhViewHistory,
      @NonNull TextView fhWorkoutsComment, @NonNull TextView fhWorkoutsWeek) {
    this.rootView = rootView;
    this.fhCal = fhCal;
    this.fhCalendar = fhCalendar;
    this.fhViewHistory = fhViewHistory;
    this.fhWorkoutsComment = fhWorkoutsComment;
    this.fhWorkoutsWeek = fhWorkoutsWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both fhCal and fhWorkoutsWeek are absent, the
      // exception names fhCal.
      id = R.id.fhCal;
      MaterialCalendarView fhCal = ViewBindings.findChildViewById(rootView, id);
      if (fhCal == null) {
        break missingId;
      }

      id = R.id.fhCalendar;
      ImageView fhCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fhCalendar == null) {
        break missingId;
      }

      id = R.id.fhViewHistory;
      TextView fhViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (fhViewHistory == null) {
        break missingId;
      }

      id = R.id.fhWorkoutsComment;
      TextView fhWorkoutsComment = ViewBindings.findChildViewById(rootView, id);
      if (fhWorkoutsComment == null) {
        break missingId;
      }

      // The last check; passing it means all five views exist, so the constructor never receives a
      // null.
      id = R.id.fhWorkoutsWeek;
      TextView fhWorkoutsWeek = ViewBindings.findChildViewById(rootView, id);
      if (fhWorkoutsWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeCalBinding((LinearLayout) rootView, fhCal, fhCalendar, fhViewHistory,
          fhWorkoutsComment, fhWorkoutsWeek);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw int, for example
    // taltelin.mlplank:id/fhViewHistory when that TextView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
