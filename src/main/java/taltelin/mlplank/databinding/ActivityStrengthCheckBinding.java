/*
 * Turns the activity_strength_check layout into a holder of nine typed child views under a
 * ScrollView root. inflate builds the tree and passes it to bind. bind checks each id in turn and
 * either creates the immutable holder or throws naming the first one missing. No state is shared
 * between instances.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_strength_check, the strength test screen of StrengthCheck. Fields are set
 * only after every lookup succeeds, so none is null.
 */
public final class ActivityStrengthCheckBinding implements ViewBinding {
  /**
   * Kept as ScrollView because bind casts the given view to it. A ScrollView accepts only one
   * direct child, so every looked-up view lives below that child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView scBeat;

  @NonNull
  public final ImageView scExit;

  @NonNull
  public final LinearLayout scFinish;

  @NonNull
  public final TextView scGetReady;

  @NonNull
  public final ImageView scIcon;

  /**
   * scPreviousResult, scPreviousResult2 and scPreviousResultL are three separate ids of different
   * classes, each checked on its own.
   */
  @NonNull
  public final TextView scPreviousResult;

  @NonNull
  public final TextView scPreviousResult2;

  @NonNull
  public final RelativeLayout scPreviousResultL;

  @NonNull
  public final TextView scTime;

  /**
   * Private; bind is the sole caller, and it passes only non-null views.
   */
  private ActivityStrengthCheckBinding(@NonNull ScrollView rootView, @NonNull TextView scBeat,
      @NonNull ImageView scExit, @NonNull LinearLayout scFinish, @NonNull TextView scGetReady,
      @NonNull ImageView scIcon, @NonNull TextView scPreviousResult,
      @NonNull TextView scPreviousResult2, @NonNull RelativeLayout scPreviousResultL,
      @NonNull TextView scTime) {
    this.rootView = rootView;
    this.scBeat = scBeat;
    this.scExit = scExit;
    this.scFinish = scFinish;
    this.scGetReady = scGetReady;
    this.scIcon = scIcon;
    this.scPreviousResult = scPreviousResult;
    this.scPreviousResult2 = scPreviousResult2;
    this.scPreviousResultL = scPreviousResultL;
    this.scTime = scTime;
  }

  /**
   * Returns the concrete ScrollView type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and attaches nothing.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityStrengthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ScrollView itself; true would return
    // parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.activity_strength_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // findChildViewById searches the descendants of rootView, here through its single child, and
      // returns null if rootView is not a ViewGroup, which makes this first check fail.
      id = R.id.scBeat;
      TextView scBeat = ViewBindings.findChildViewById(rootView, id);
      if (scBeat == null) {
        break missingId;
      }

      id = R.id.scExit;
      ImageView scExit = ViewBindings.findChildViewById(rootView, id);
      if (scExit == null) {
        break missingId;
      }

      id = R.id.scFinish;
      LinearLayout scFinish = ViewBindings.findChildViewById(rootView, id);
      if (scFinish == null) {
        break missingId;
      }

      id = R.id.scGetReady;
      TextView scGetReady = ViewBindings.findChildViewById(rootView, id);
      if (scGetReady == null) {
        break missingId;
      }

      id = R.id.scIcon;
      ImageView scIcon = ViewBindings.findChildViewById(rootView, id);
      if (scIcon == null) {
        break missingId;
      }

      id = R.id.scPreviousResult;
      TextView scPreviousResult = ViewBindings.findChildViewById(rootView, id);
      if (scPreviousResult == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so if scPreviousResult and scPreviousResult2 are
      // both absent, scPreviousResult is reported.
      id = R.id.scPreviousResult2;
      TextView scPreviousResult2 = ViewBindings.findChildViewById(rootView, id);
      if (scPreviousResult2 == null) {
        break missingId;
      }

      id = R.id.scPreviousResultL;
      RelativeLayout scPreviousResultL = ViewBindings.findChildViewById(rootView, id);
      if (scPreviousResultL == null) {
        break missingId;
      }

      // Passing this last check means all nine fields are non-null for the constructor.
      id = R.id.scTime;
      TextView scTime = ViewBindings.findChildViewById(rootView, id);
      if (scTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ActivityStrengthCheckBinding((ScrollView) rootView, scBeat, scExit, scFinish,
          scGetReady, scIcon, scPreviousResult, scPreviousResult2, scPreviousResultL, scTime);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only scTime missing, id holds R.id.scTime, and the message ends in :id/scTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
