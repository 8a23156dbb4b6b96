/*
 * Inflates or wraps the dialog_train_settings layout and exposes a close button and four check
 * boxes as fields. Both inflate overloads pass their root to bind, which looks up the five ids in
 * a fixed order and constructs the binding only when every one is present. Otherwise it throws and
 * names the first missing id, so no field is ever left unset.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_train_settings, the sound settings sheet of DialogTrainSettings. Fields are
 * set only after every lookup succeeds, so none is null.
 */
public final class DialogTrainSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dtsClose;

  /**
   * The four CheckBox fields are independent views; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox dtsSoundHelperPhase;

  @NonNull
  public final CheckBox dtsSoundOther;

  @NonNull
  public final CheckBox dtsSoundTts;

  @NonNull
  public final CheckBox dtsSoundVibrate;

  /**
   * Private; bind calls it once all five views are found.
   */
  private DialogTrainSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button dtsClose,
      @NonNull CheckBox dtsSoundHelperPhase, @NonNull CheckBox dtsSoundOther,
      @NonNull CheckBox dtsSoundTts, @NonNull CheckBox dtsSoundVibrate) {
    this.rootView = rootView;
    this.dtsClose = dtsClose;
    this.dtsSoundHelperPhase = dtsSoundHelperPhase;
    this.dtsSoundOther = dtsSoundOther;
    this.dtsSoundTts = dtsSoundTts;
    this.dtsSoundVibrate = dtsSoundVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogTrainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent, so attaching is done by hand
    // and bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_train_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Order fixes the reported id: with dtsSoundOther and dtsSoundVibrate both gone, the message
      // names dtsSoundOther, the third lookup.
      id = R.id.dtsClose;
      Button dtsClose = ViewBindings.findChildViewById(rootView, id);
      if (dtsClose == null) {
        break missingId;
      }

      id = R.id.dtsSoundHelperPhase;
      // Assigning to CheckBox casts the result, so a different widget type under this id throws
      // ClassCastException.
      CheckBox dtsSoundHelperPhase = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundHelperPhase == null) {
        break missingId;
      }

      id = R.id.dtsSoundOther;
      CheckBox dtsSoundOther = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundOther == null) {
        break missingId;
      }

      id = R.id.dtsSoundTts;
      CheckBox dtsSoundTts = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundTts == null) {
        break missingId;
      }

      id = R.id.dtsSoundVibrate;
      CheckBox dtsSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundVibrate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogTrainSettingsBinding((LinearLayout) rootView, dtsClose, dtsSoundHelperPhase,
          dtsSoundOther, dtsSoundTts, dtsSoundVibrate);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the package-qualified name, for example one ending in id/dtsClose when
    // the very first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
