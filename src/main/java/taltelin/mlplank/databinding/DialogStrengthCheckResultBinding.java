/*
 * Inflates or wraps the dialog_strength_check_result layout and exposes two text views and a
 * button as fields. Either inflate overload ends in bind, which checks the three ids in order and
 * constructs the binding only when none is missing.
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
 * Binds R.layout.dialog_strength_check_result, the result sheet of DialogStrengthCheckResult.
 * Fields are set only after every lookup succeeds, so none is null.
 */
public final class DialogStrengthCheckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scrCurrentTime;

  @NonNull
  public final Button scrFinish;

  @NonNull
  public final TextView scrPreviousTime;

  /**
   * Private, so bind, after its three checks, is the only source of instances.
   */
  private DialogStrengthCheckResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scrCurrentTime, @NonNull Button scrFinish,
      @NonNull TextView scrPreviousTime) {
    this.rootView = rootView;
    this.scrCurrentTime = scrCurrentTime;
    this.scrFinish = scrFinish;
    this.scrPreviousTime = scrPreviousTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrengthCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogStrengthCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False even when attaching, since true would make the inflater return the parent instead of
    // the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_strength_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree; a root that is not a LinearLayout passes the child lookups and
   * fails only at the final cast.
   */
  @NonNull
  public static DialogStrengthCheckResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // If scrFinish and scrPreviousTime are both absent, only scrFinish, the second lookup, is
      // named in the exception.
      id = R.id.scrCurrentTime;
      // A view under scrCurrentTime that is not a TextView fails the implicit cast here with
      // ClassCastException.
      TextView scrCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (scrCurrentTime == null) {
        break missingId;
      }

      id = R.id.scrFinish;
      Button scrFinish = ViewBindings.findChildViewById(rootView, id);
      if (scrFinish == null) {
        break missingId;
      }

      id = R.id.scrPreviousTime;
      TextView scrPreviousTime = ViewBindings.findChildViewById(rootView, id);
      if (scrPreviousTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogStrengthCheckResultBinding((LinearLayout) rootView, scrCurrentTime,
          scrFinish, scrPreviousTime);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the package-qualified resource name, for example one ending in
    // id/scrPreviousTime when the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
