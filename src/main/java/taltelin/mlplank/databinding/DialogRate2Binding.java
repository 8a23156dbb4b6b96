/*
 * Maps the dialog_rate2 layout onto a holder of an ImageView, a Button, a RatingBar and two
 * TextViews. Either inflate overload reads the layout without attaching it, adds the root to a
 * parent when asked, and passes it to bind. bind resolves the five ids in declaration order, stops
 * at the first one missing and throws, naming it. Otherwise the private constructor stores all
 * five in final fields.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_rate2, the stars sheet of PreRate.showPreStarsDialog. Fields are set only
 * after every lookup succeeds, so none is null.
 */
public final class DialogRate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dr2Icon;

  @NonNull
  public final Button dr2Rate;

  /**
   * Stored as found; this holder sets none of its star count, step or rating.
   */
  @NonNull
  public final RatingBar dr2Rating;

  @NonNull
  public final TextView dr2T1;

  @NonNull
  public final TextView dr2T2;

  /**
   * Reached only from bind, so its five views are non-null and all descend from rootView.
   */
  private DialogRate2Binding(@NonNull LinearLayout rootView, @NonNull ImageView dr2Icon,
      @NonNull Button dr2Rate, @NonNull RatingBar dr2Rating, @NonNull TextView dr2T1,
      @NonNull TextView dr2T2) {
    this.rootView = rootView;
    this.dr2Icon = dr2Icon;
    this.dr2Rate = dr2Rate;
    this.dr2Rating = dr2Rating;
    this.dr2T1 = dr2T1;
    this.dr2T2 = dr2T2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root. With true, the inflater
    // would return parent, and the LinearLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.dialog_rate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRate2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.dr2Icon;
      // A rootView that is not a ViewGroup makes every lookup return null, so the error then names
      // dr2Icon, the first id tried.
      ImageView dr2Icon = ViewBindings.findChildViewById(rootView, id);
      if (dr2Icon == null) {
        break missingId;
      }

      id = R.id.dr2Rate;
      Button dr2Rate = ViewBindings.findChildViewById(rootView, id);
      if (dr2Rate == null) {
        break missingId;
      }

      id = R.id.dr2Rating;
      RatingBar dr2Rating = ViewBindings.findChildViewById(rootView, id);
      if (dr2Rating == null) {
        break missingId;
      }

      id = R.id.dr2T1;
      TextView dr2T1 = ViewBindings.findChildViewById(rootView, id);
      if (dr2T1 == null) {
        break missingId;
      }

      id = R.id.dr2T2;
      TextView dr2T2 = ViewBindings.findChildViewById(rootView, id);
      if (dr2T2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRate2Binding((LinearLayout) rootView, dr2Icon, dr2Rate, dr2Rating, dr2T1,
          dr2T2);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with the icon and button but no RatingBar throws with a message ending
    // taltelin.mlplank:id/dr2Rating; the two text views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
