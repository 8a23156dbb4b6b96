/*
 * Holds typed references to the twenty child views of the activity_training layout plus its
 * ConstraintLayout root. Both inflate methods end in bind, which looks up each child ID in a fixed
 * order. It constructs an instance only when all twenty are found; otherwise it throws a
 * NullPointerException naming the first absent ID. The fields include the app's own TrainProgress
 * view and an ExoPlayer PlayerView, so the layout elements with those IDs must be those classes.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mlplank.R;
import taltelin.mlplank.helpers.prograssbar.TrainProgress;

/**
 * Every public field is final and non-null once an instance exists; callers read views straight
 * from the fields and get the root through getRoot.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline positions its ConstraintLayout siblings but draws nothing. It is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tCaloriesStatus;

  @NonNull
  public final ConstraintLayout tData;

  @NonNull
  public final ImageView tExerciseInfo;

  @NonNull
  public final TextView tExercisesStatus;

  @NonNull
  public final ImageView tExit;

  @NonNull
  public final ImageView tNext;

  @NonNull
  public final ImageView tPause;

  /**
   * bind's assignment casts to this app class, so the XML element with this ID must be
   * TrainProgress or a subclass.
   */
  @NonNull
  public final TrainProgress tProgressView;

  @NonNull
  public final ConstraintLayout tProgressViewL;

  @NonNull
  public final TextView tSide;

  @NonNull
  public final ImageView tSounds;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView tTimeFrom;

  @NonNull
  public final TextView tTimeStatus;

  @NonNull
  public final TextView tTitle;

  /**
   * This binding only holds the PlayerView reference; attaching a player to it is left to the
   * holder.
   */
  @NonNull
  public final PlayerView tVideo;

  @NonNull
  public final ConstraintLayout tVideoLayout;

  @NonNull
  public final ImageView tVideoPhoto;

  /**
   * Reached only from bind. Many arguments share a type and are positional, so their order must
   * track the field list exactly.
   */
  private ActivityTrainingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull TextView tCaloriesStatus, @NonNull ConstraintLayout tData,
      @NonNull ImageView tExerciseInfo, @NonNull TextView tExercisesStatus,
      @NonNull ImageView tExit, @NonNull ImageView tNext, @NonNull ImageView tPause,
      @NonNull TrainProgress tProgressView, @NonNull ConstraintLayout tProgressViewL,
      @NonNull TextView tSide, @NonNull ImageView tSounds, @NonNull TextView tStatus,
      @NonNull TextView tTime, @NonNull TextView tTimeFrom, @NonNull TextView tTimeStatus,
      @NonNull TextView tTitle, @NonNull PlayerView tVideo, @NonNull ConstraintLayout tVideoLayout,
      @NonNull ImageView tVideoPhoto) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.tCaloriesStatus = tCaloriesStatus;
    this.tData = tData;
    this.tExerciseInfo = tExerciseInfo;
    this.tExercisesStatus = tExercisesStatus;
    this.tExit = tExit;
    this.tNext = tNext;
    this.tPause = tPause;
    this.tProgressView = tProgressView;
    this.tProgressViewL = tProgressViewL;
    this.tSide = tSide;
    this.tSounds = tSounds;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTimeFrom = tTimeFrom;
    this.tTimeStatus = tTimeStatus;
    this.tTitle = tTitle;
    this.tVideo = tVideo;
    this.tVideoLayout = tVideoLayout;
    this.tVideoPhoto = tVideoPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object for the binding's whole lifetime.
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root, not parent, while
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing ID is reported after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id set to the ID that failed, which
    // the lines after the block turn into the error message.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tCaloriesStatus;
      TextView tCaloriesStatus = ViewBindings.findChildViewById(rootView, id);
      if (tCaloriesStatus == null) {
        break missingId;
      }

      id = R.id.tData;
      ConstraintLayout tData = ViewBindings.findChildViewById(rootView, id);
      if (tData == null) {
        break missingId;
      }

      id = R.id.tExerciseInfo;
      ImageView tExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tExerciseInfo == null) {
        break missingId;
      }

      id = R.id.tExercisesStatus;
      TextView tExercisesStatus = ViewBindings.findChildViewById(rootView, id);
      if (tExercisesStatus == null) {
        break missingId;
      }

      id = R.id.tExit;
      ImageView tExit = ViewBindings.findChildViewById(rootView, id);
      if (tExit == null) {
        break missingId;
      }

      id = R.id.tNext;
      ImageView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.tPause;
      ImageView tPause = ViewBindings.findChildViewById(rootView, id);
      if (tPause == null) {
        break missingId;
      }

      id = R.id.tProgressView;
      // As with every lookup here, the generic result is cast to the variable's type on
      // assignment, so an element of another class fails with ClassCastException rather than
      // returning null.
      TrainProgress tProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tProgressView == null) {
        break missingId;
      }

      id = R.id.tProgressViewL;
      ConstraintLayout tProgressViewL = ViewBindings.findChildViewById(rootView, id);
      if (tProgressViewL == null) {
        break missingId;
      }

      id = R.id.tSide;
      TextView tSide = ViewBindings.findChildViewById(rootView, id);
      if (tSide == null) {
        break missingId;
      }

      id = R.id.tSounds;
      ImageView tSounds = ViewBindings.findChildViewById(rootView, id);
      if (tSounds == null) {
        break missingId;
      }

      id = R.id.tStatus;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.tTime;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.tTimeFrom;
      TextView tTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTimeFrom == null) {
        break missingId;
      }

      id = R.id.tTimeStatus;
      TextView tTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tTimeStatus == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tVideo;
      PlayerView tVideo = ViewBindings.findChildViewById(rootView, id);
      if (tVideo == null) {
        break missingId;
      }

      id = R.id.tVideoLayout;
      ConstraintLayout tVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tVideoLayout == null) {
        break missingId;
      }

      id = R.id.tVideoPhoto;
      ImageView tVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tVideoPhoto == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; a root of a different class
      // fails here, after all child lookups have passed.
      return new ActivityTrainingBinding((ConstraintLayout) rootView, guideline2, tCaloriesStatus,
          tData, tExerciseInfo, tExercisesStatus, tExit, tNext, tPause, tProgressView,
          tProgressViewL, tSide, tSounds, tStatus, tTime, tTimeFrom, tTimeStatus, tTitle, tVideo,
          tVideoLayout, tVideoPhoto);
    }
    // Resolves the numeric ID to its package:type/entry name, for example
    // taltelin.mlplank:id/tVideo if tVideo were the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here or in inflate catches this exception, so it reaches whoever created the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
