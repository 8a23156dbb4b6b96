/*
 * Maps the dialog_exercise_info layout onto a holder with one Button and two TextViews. A caller
 * either inflates the layout or calls bind on an existing view. Inflating reads the layout without
 * attaching it, adds it to a parent if asked, and binds the root. bind checks the three ids in
 * order and throws on the first gap, so a holder exists only when all three views were found.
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
 * Binds R.layout.dialog_exercise_info, the exercise description sheet of DialogExerciseInfo. Fields
 * are set only after every lookup succeeds, so none is null.
 */
public final class DialogExerciseInfoBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, and it narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deiOk;

  @NonNull
  public final TextView deiText;

  @NonNull
  public final TextView deiTitle;

  /**
   * Reached only from bind, after all three lookups have passed.
   */
  private DialogExerciseInfoBinding(@NonNull LinearLayout rootView, @NonNull Button deiOk,
      @NonNull TextView deiText, @NonNull TextView deiTitle) {
    this.rootView = rootView;
    this.deiOk = deiOk;
    this.deiText = deiText;
    this.deiTitle = deiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root even when parent is
    // given. With attach true the inflater would return parent instead, and bind would search from
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_exercise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.deiOk;
      Button deiOk = ViewBindings.findChildViewById(rootView, id);
      if (deiOk == null) {
        break missingId;
      }

      id = R.id.deiText;
      TextView deiText = ViewBindings.findChildViewById(rootView, id);
      if (deiText == null) {
        break missingId;
      }

      id = R.id.deiTitle;
      // deiTitle is looked up last, so a layout missing both deiText and deiTitle reports deiText.
      TextView deiTitle = ViewBindings.findChildViewById(rootView, id);
      if (deiTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogExerciseInfoBinding((LinearLayout) rootView, deiOk, deiText, deiTitle);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
