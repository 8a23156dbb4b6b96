/*
 * Turns the activity_start_training layout into a holder of 19 typed child views under a
 * CoordinatorLayout root. inflate builds the tree and delegates to bind, which may also be given a
 * tree inflated elsewhere. bind performs one id lookup per field in a fixed order and constructs
 * the holder only when all succeed; otherwise it throws, naming the first absent id. All fields
 * are final and set once, and no state crosses instances.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_start_training, the workout preview screen of StartTraining. Fields are
 * set only after every lookup succeeds, so none is null.
 */
public final class ActivityStartTrainingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView astActNum;

  /**
   * A RecyclerView from androidx.recyclerview. The view at this id must be that class or a
   * subclass, because the lookup result is cast to it.
   */
  @NonNull
  public final RecyclerView astActivitys;

  @NonNull
  public final RelativeLayout astBG;

  @NonNull
  public final TextView astCalories;

  @NonNull
  public final TextView astDay;

  @NonNull
  public final ImageView astHard;

  @NonNull
  public final TextView astLength;

  @NonNull
  public final TextView astName;

  @NonNull
  public final LinearLayout astParent;

  @NonNull
  public final TextView astPrepare;

  /**
   * astPrepareMinus, astPreparePlus, astRestMinus and astRestPlus are four separate ImageView ids;
   * each is checked on its own, and any one missing fails bind.
   */
  @NonNull
  public final ImageView astPrepareMinus;

  @NonNull
  public final ImageView astPreparePlus;

  @NonNull
  public final TextView astRest;

  @NonNull
  public final ImageView astRestMinus;

  @NonNull
  public final ImageView astRestPlus;

  @NonNull
  public final Button astStart;

  @NonNull
  public final TextView astStrength;

  /**
   * atsToolbar and stEditExercises break the ast prefix used by the other ids, which also places
   * them last in the alphabetical lookup sequence.
   */
  @NonNull
  public final Toolbar atsToolbar;

  @NonNull
  public final TextView stEditExercises;

  /**
   * Only bind calls this, after all 19 null checks pass, which keeps the NonNull guarantee on
   * every field.
   */
  private ActivityStartTrainingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView astActNum, @NonNull RecyclerView astActivitys,
      @NonNull RelativeLayout astBG, @NonNull TextView astCalories, @NonNull TextView astDay,
      @NonNull ImageView astHard, @NonNull TextView astLength, @NonNull TextView astName,
      @NonNull LinearLayout astParent, @NonNull TextView astPrepare,
      @NonNull ImageView astPrepareMinus, @NonNull ImageView astPreparePlus,
      @NonNull TextView astRest, @NonNull ImageView astRestMinus, @NonNull ImageView astRestPlus,
      @NonNull Button astStart, @NonNull TextView astStrength, @NonNull Toolbar atsToolbar,
      @NonNull TextView stEditExercises) {
    this.rootView = rootView;
    this.astActNum = astActNum;
    this.astActivitys = astActivitys;
    this.astBG = astBG;
    this.astCalories = astCalories;
    this.astDay = astDay;
    this.astHard = astHard;
    this.astLength = astLength;
    this.astName = astName;
    this.astParent = astParent;
    this.astPrepare = astPrepare;
    this.astPrepareMinus = astPrepareMinus;
    this.astPreparePlus = astPreparePlus;
    this.astRest = astRest;
    this.astRestMinus = astRestMinus;
    this.astRestPlus = astRestPlus;
    this.astStart = astStart;
    this.astStrength = astStrength;
    this.atsToolbar = atsToolbar;
    this.stEditExercises = stEditExercises;
  }

  /**
   * Returns the concrete CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityStartTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_start_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws after addView has already run, leaving the new tree in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStartTrainingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Lookups follow the ids' alphabetical order. If astActNum and astStart are both missing,
      // astActNum is reported because it is checked first.
      id = R.id.astActNum;
      TextView astActNum = ViewBindings.findChildViewById(rootView, id);
      if (astActNum == null) {
        break missingId;
      }

      // Cast to RecyclerView when it is assigned. A view of an unrelated class at this id throws
      // ClassCastException here instead of breaking out.
      id = R.id.astActivitys;
      RecyclerView astActivitys = ViewBindings.findChildViewById(rootView, id);
      if (astActivitys == null) {
        break missingId;
      }

      id = R.id.astBG;
      RelativeLayout astBG = ViewBindings.findChildViewById(rootView, id);
      if (astBG == null) {
        break missingId;
      }

      id = R.id.astCalories;
      TextView astCalories = ViewBindings.findChildViewById(rootView, id);
      if (astCalories == null) {
        break missingId;
      }

      id = R.id.astDay;
      TextView astDay = ViewBindings.findChildViewById(rootView, id);
      if (astDay == null) {
        break missingId;
      }

      id = R.id.astHard;
      ImageView astHard = ViewBindings.findChildViewById(rootView, id);
      if (astHard == null) {
        break missingId;
      }

      id = R.id.astLength;
      TextView astLength = ViewBindings.findChildViewById(rootView, id);
      if (astLength == null) {
        break missingId;
      }

      id = R.id.astName;
      TextView astName = ViewBindings.findChildViewById(rootView, id);
      if (astName == null) {
        break missingId;
      }

      id = R.id.astParent;
      LinearLayout astParent = ViewBindings.findChildViewById(rootView, id);
      if (astParent == null) {
        break missingId;
      }

      id = R.id.astPrepare;
      TextView astPrepare = ViewBindings.findChildViewById(rootView, id);
      if (astPrepare == null) {
        break missingId;
      }

      id = R.id.astPrepareMinus;
      ImageView astPrepareMinus = ViewBindings.findChildViewById(rootView, id);
      if (astPrepareMinus == null) {
        break missingId;
      }

      id = R.id.astPreparePlus;
      ImageView astPreparePlus = ViewBindings.findChildViewById(rootView, id);
      if (astPreparePlus == null) {
        break missingId;
      }

      id = R.id.astRest;
      TextView astRest = ViewBindings.findChildViewById(rootView, id);
      if (astRest == null) {
        break missingId;
      }

      id = R.id.astRestMinus;
      ImageView astRestMinus = ViewBindings.findChildViewById(rootView, id);
      if (astRestMinus == null) {
        break missingId;
      }

      id = R.id.astRestPlus;
      ImageView astRestPlus = ViewBindings.findChildViewById(rootView, id);
      if (astRestPlus == null) {
        break missingId;
      }

      id = R.id.astStart;
      Button astStart = ViewBindings.findChildViewById(rootView, id);
      if (astStart == null) {
        break missingId;
      }

      id = R.id.astStrength;
      TextView astStrength = ViewBindings.findChildViewById(rootView, id);
      if (astStrength == null) {
        break missingId;
      }

      // The androidx appcompat Toolbar. A platform android.widget.Toolbar at this id is a
      // different class and fails the cast.
      id = R.id.atsToolbar;
      Toolbar atsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atsToolbar == null) {
        break missingId;
      }

      // Last check. Reaching the constructor means all 19 lookups returned non-null.
      id = R.id.stEditExercises;
      TextView stEditExercises = ViewBindings.findChildViewById(rootView, id);
      if (stEditExercises == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityStartTrainingBinding((CoordinatorLayout) rootView, astActNum, astActivitys,
          astBG, astCalories, astDay, astHard, astLength, astName, astParent, astPrepare,
          astPrepareMinus, astPreparePlus, astRest, astRestMinus, astRestPlus, astStart,
          astStrength, atsToolbar, stEditExercises);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only stEditExercises is absent, id is R.id.stEditExercises when the block exits,
    // and the message ends in :id/stEditExercises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
