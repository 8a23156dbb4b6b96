/*
 * Gives typed references to the six required views of the home_strength layout, including a
 * Button, an ImageView and a nested LinearLayout. Callers get an instance through inflate, which
 * builds the tree and forwards its root to bind. They can also call bind on a tree they have
 * already inflated. bind checks the ids in the same order as the fields and gives up at the first
 * one absent, so a returned instance always has every field filled. Nothing here changes after
 * construction.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

public final class HomeStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fhStrengthCheck;

  @NonNull
  public final ImageView fhStrengthIcon;

  @NonNull
  public final TextView fhStrengthLevel;

  @NonNull
  public final TextView fhStrengthLevelDate;

  @NonNull
  public final LinearLayout fhStrengthLevelL;

  @NonNull
  public final TextView fhStrengthText;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private HomeStrengthBinding(@NonNull LinearLayout rootView, @NonNull Button fhStrengthCheck,
      @NonNull ImageView fhStrengthIcon, @NonNull TextView fhStrengthLevel,
      @NonNull TextView fhStrengthLevelDate, @NonNull LinearLayout fhStrengthLevelL,
      @NonNull TextView fhStrengthText) {
    this.rootView = rootView;
    this.fhStrengthCheck = fhStrengthCheck;
    this.fhStrengthIcon = fhStrengthIcon;
    this.fhStrengthLevel = fhStrengthLevel;
    this.fhStrengthLevelDate = fhStrengthLevelDate;
    this.fhStrengthLevelL = fhStrengthLevelL;
    this.fhStrengthText = fhStrengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only supplies layout parameters. The root is added to it below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_strength, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStrengthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error. A layout missing both fhStrengthLevel and fhStrengthText
      // reports fhStrengthLevel, since that check comes first.
      id = R.id.fhStrengthCheck;
      Button fhStrengthCheck = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthCheck == null) {
        break missingId;
      }

      id = R.id.fhStrengthIcon;
      ImageView fhStrengthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthIcon == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevel;
      TextView fhStrengthLevel = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevel == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevelDate;
      TextView fhStrengthLevelDate = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevelDate == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevelL;
      LinearLayout fhStrengthLevelL = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevelL == null) {
        break missingId;
      }

      id = R.id.fhStrengthText;
      TextView fhStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HomeStrengthBinding((LinearLayout) rootView, fhStrengthCheck, fhStrengthIcon,
          fhStrengthLevel, fhStrengthLevelDate, fhStrengthLevelL, fhStrengthText);
    }
    // id still holds the failed lookup here, so the message ends with its resource name, such as
    // taltelin.mlplank:id/fhStrengthIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
