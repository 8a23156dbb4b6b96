/*
 * Inflates or wraps the dialog_workouts_week layout and exposes minus, plus and save buttons and a
 * number text view as fields. Either inflate overload feeds bind, which checks four ids in a fixed
 * order and constructs the binding only when all are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_workouts_week, the workouts-per-week sheet of DialogWorkoutsWeek. Fields
 * are set only after every lookup succeeds, so none is null.
 */
public final class DialogWorkoutsWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dwwMinus;

  /**
   * The binding keeps no count of its own; it holds only this view.
   */
  @NonNull
  public final TextView dwwNumber;

  @NonNull
  public final Button dwwPlus;

  @NonNull
  public final Button dwwSave;

  /**
   * Private; bind calls it only after all four lookups have returned views.
   */
  private DialogWorkoutsWeekBinding(@NonNull LinearLayout rootView, @NonNull Button dwwMinus,
      @NonNull TextView dwwNumber, @NonNull Button dwwPlus, @NonNull Button dwwSave) {
    this.rootView = rootView;
    this.dwwMinus = dwwMinus;
    this.dwwNumber = dwwNumber;
    this.dwwPlus = dwwPlus;
    this.dwwSave = dwwSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogWorkoutsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the inflater returns the layout root; with true it would return the parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_workouts_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutsWeekBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // If both dwwNumber and dwwSave are absent, the message names dwwNumber, the second lookup,
      // and dwwSave is never checked.
      id = R.id.dwwMinus;
      Button dwwMinus = ViewBindings.findChildViewById(rootView, id);
      if (dwwMinus == null) {
        break missingId;
      }

      id = R.id.dwwNumber;
      // Assigning to TextView casts the result, so a non-text view under dwwNumber throws
      // ClassCastException.
      TextView dwwNumber = ViewBindings.findChildViewById(rootView, id);
      if (dwwNumber == null) {
        break missingId;
      }

      id = R.id.dwwPlus;
      Button dwwPlus = ViewBindings.findChildViewById(rootView, id);
      if (dwwPlus == null) {
        break missingId;
      }

      id = R.id.dwwSave;
      Button dwwSave = ViewBindings.findChildViewById(rootView, id);
      if (dwwSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWorkoutsWeekBinding((LinearLayout) rootView, dwwMinus, dwwNumber, dwwPlus,
          dwwSave);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified name, for example ending in id/dwwSave when the last
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
