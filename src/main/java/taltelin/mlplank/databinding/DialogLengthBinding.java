/*
 * Provides typed handles to the dialog_length layout: a NumberPicker, a Button and two TextViews.
 * Inflation defers attachment, optionally adds the root to a parent, and hands it to bind. bind
 * resolves the four ids in declaration order and either constructs the holder or throws, naming
 * the first absent id. The holder sets no picker range or listener; it only stores the views.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_length, the length picker sheet of DialogL. Fields are set only after every
 * lookup succeeds, so none is null.
 */
public final class DialogLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found; this holder changes none of its minimum, maximum or value.
   */
  @NonNull
  public final NumberPicker smNum;

  @NonNull
  public final Button smSet;

  @NonNull
  public final TextView smTitle;

  @NonNull
  public final TextView smType;

  private DialogLengthBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker smNum,
      @NonNull Button smSet, @NonNull TextView smTitle, @NonNull TextView smType) {
    this.rootView = rootView;
    this.smNum = smNum;
    this.smSet = smSet;
    this.smTitle = smTitle;
    this.smType = smType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root ends up
    // with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLengthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.smNum;
      // The search starts from rootView's children. If rootView is not a ViewGroup, every lookup
      // returns null, and the first id, smNum, is the one reported.
      NumberPicker smNum = ViewBindings.findChildViewById(rootView, id);
      if (smNum == null) {
        break missingId;
      }

      id = R.id.smSet;
      Button smSet = ViewBindings.findChildViewById(rootView, id);
      if (smSet == null) {
        break missingId;
      }

      id = R.id.smTitle;
      TextView smTitle = ViewBindings.findChildViewById(rootView, id);
      if (smTitle == null) {
        break missingId;
      }

      id = R.id.smType;
      TextView smType = ViewBindings.findChildViewById(rootView, id);
      if (smType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLengthBinding((LinearLayout) rootView, smNum, smSet, smTitle, smType);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking smType passes three lookups and throws with a message ending
    // taltelin.mlplank:id/smType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
