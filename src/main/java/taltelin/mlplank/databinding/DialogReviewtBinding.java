/*
 * Inflates or wraps the dialog_reviewt layout and exposes nine of its views as typed, non-null
 * fields. Control flows from either inflate overload into bind, which checks each id in a fixed
 * order and only then calls the private constructor. If any id is absent, bind throws instead of
 * returning a partial binding, so callers never need null checks on these fields.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_reviewt, the feedback sheet of DialogReview; drvCheckBoxes holds drvV1 to
 * drvV4. Fields are set only after every lookup succeeds, so none is null.
 */
public final class DialogReviewtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Since drvV1 to drvV4 are each looked up from the root, callers reach the boxes directly and
   * need this container only when acting on the group as a whole.
   */
  @NonNull
  public final LinearLayout drvCheckBoxes;

  @NonNull
  public final ImageView drvImage;

  @NonNull
  public final Button drvSend;

  @NonNull
  public final EditText drvText;

  @NonNull
  public final TextView drvTitle;

  @NonNull
  public final CheckBox drvV1;

  @NonNull
  public final CheckBox drvV2;

  @NonNull
  public final CheckBox drvV3;

  @NonNull
  public final CheckBox drvV4;

  /**
   * Private, and bind is its only caller, so all ten arguments have already been null-checked.
   */
  private DialogReviewtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drvCheckBoxes,
      @NonNull ImageView drvImage, @NonNull Button drvSend, @NonNull EditText drvText,
      @NonNull TextView drvTitle, @NonNull CheckBox drvV1, @NonNull CheckBox drvV2,
      @NonNull CheckBox drvV3, @NonNull CheckBox drvV4) {
    this.rootView = rootView;
    this.drvCheckBoxes = drvCheckBoxes;
    this.drvImage = drvImage;
    this.drvSend = drvSend;
    this.drvText = drvText;
    this.drvTitle = drvTitle;
    this.drvV1 = drvV1;
    this.drvV2 = drvV2;
    this.drvV3 = drvV3;
    this.drvV4 = drvV4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with true it would return the parent, and
    // bind must receive the inflated root.
    View root = inflater.inflate(R.layout.dialog_reviewt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewtBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Order decides which id is reported: if both drvText and drvV3 were absent, only drvText,
      // the fourth lookup, appears in the message.
      id = R.id.drvCheckBoxes;
      LinearLayout drvCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (drvCheckBoxes == null) {
        break missingId;
      }

      id = R.id.drvImage;
      ImageView drvImage = ViewBindings.findChildViewById(rootView, id);
      if (drvImage == null) {
        break missingId;
      }

      id = R.id.drvSend;
      Button drvSend = ViewBindings.findChildViewById(rootView, id);
      if (drvSend == null) {
        break missingId;
      }

      id = R.id.drvText;
      // Assigning to EditText casts the result, so a plain TextView under drvText throws
      // ClassCastException instead of being reported missing.
      EditText drvText = ViewBindings.findChildViewById(rootView, id);
      if (drvText == null) {
        break missingId;
      }

      id = R.id.drvTitle;
      TextView drvTitle = ViewBindings.findChildViewById(rootView, id);
      if (drvTitle == null) {
        break missingId;
      }

      id = R.id.drvV1;
      CheckBox drvV1 = ViewBindings.findChildViewById(rootView, id);
      if (drvV1 == null) {
        break missingId;
      }

      id = R.id.drvV2;
      CheckBox drvV2 = ViewBindings.findChildViewById(rootView, id);
      if (drvV2 == null) {
        break missingId;
      }

      id = R.id.drvV3;
      CheckBox drvV3 = ViewBindings.findChildViewById(rootView, id);
      if (drvV3 == null) {
        break missingId;
      }

      id = R.id.drvV4;
      CheckBox drvV4 = ViewBindings.findChildViewById(rootView, id);
      if (drvV4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogReviewtBinding((LinearLayout) rootView, drvCheckBoxes, drvImage, drvSend,
          drvText, drvTitle, drvV1, drvV2, drvV3, drvV4);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, package first, for example one ending in
    // id/drvV4 when the last check box is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
