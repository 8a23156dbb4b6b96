/*
 * Binds the list_exercises layout, whose root is a ConstraintLayout holding five ImageViews and
 * three TextViews. inflate builds the tree and passes its root to bind. bind looks up eight
 * children by id and takes leParent from the root itself, so getRoot and leParent return the same
 * object. Any absent child makes bind throw instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

public final class ListExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leChb;

  @NonNull
  public final ImageView leHard;

  @NonNull
  public final ImageView leIcon;

  @NonNull
  public final ImageView leMinus;

  @NonNull
  public final TextView leName;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout leParent;

  @NonNull
  public final ImageView lePlus;

  @NonNull
  public final TextView leSides;

  @NonNull
  public final TextView leTime;

  /**
   * Only bind constructs this, and only after all eight child lookups have succeeded.
   */
  private ListExercisesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leChb,
      @NonNull ImageView leHard, @NonNull ImageView leIcon, @NonNull ImageView leMinus,
      @NonNull TextView leName, @NonNull ConstraintLayout leParent, @NonNull ImageView lePlus,
      @NonNull TextView leSides, @NonNull TextView leTime) {
    this.rootView = rootView;
    this.leChb = leChb;
    this.leHard = leHard;
    this.leIcon = leIcon;
    this.leMinus = leMinus;
    this.leName = leName;
    this.leParent = leParent;
    this.lePlus = lePlus;
    this.leSides = leSides;
    this.leTime = leTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply the root's layout
    // parameters, while returning the root rather than the parent.
    View root = inflater.inflate(R.layout.list_exercises, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExercisesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order. With leIcon and leTime both absent, the error names leIcon.
      id = R.id.leChb;
      ImageView leChb = ViewBindings.findChildViewById(rootView, id);
      if (leChb == null) {
        break missingId;
      }

      id = R.id.leHard;
      ImageView leHard = ViewBindings.findChildViewById(rootView, id);
      if (leHard == null) {
        break missingId;
      }

      id = R.id.leIcon;
      ImageView leIcon = ViewBindings.findChildViewById(rootView, id);
      if (leIcon == null) {
        break missingId;
      }

      id = R.id.leMinus;
      ImageView leMinus = ViewBindings.findChildViewById(rootView, id);
      if (leMinus == null) {
        break missingId;
      }

      id = R.id.leName;
      TextView leName = ViewBindings.findChildViewById(rootView, id);
      if (leName == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up among the children, so it needs no null
      // check. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout leParent = (ConstraintLayout) rootView;

      id = R.id.lePlus;
      ImageView lePlus = ViewBindings.findChildViewById(rootView, id);
      if (lePlus == null) {
        break missingId;
      }

      id = R.id.leSides;
      TextView leSides = ViewBindings.findChildViewById(rootView, id);
      if (leSides == null) {
        break missingId;
      }

      id = R.id.leTime;
      TextView leTime = ViewBindings.findChildViewById(rootView, id);
      if (leTime == null) {
        break missingId;
      }

      return new ListExercisesBinding((ConstraintLayout) rootView, leChb, leHard, leIcon, leMinus,
          leName, leParent, lePlus, leSides, leTime);
    }
    // For the message, getResourceName maps the id back to a name such as
    // taltelin.mlplank:id/leChb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
