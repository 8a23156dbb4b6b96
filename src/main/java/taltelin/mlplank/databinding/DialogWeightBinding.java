/*
 * Inflates or wraps the dialog_weight layout and exposes two number pickers, a button and a text
 * view as fields. Both inflate overloads end in bind, which checks four ids in order and only then
 * builds the instance.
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
 * Binds R.layout.dialog_weight, the weight picker sheet of DialogW; wNum1 holds the whole part,
 * wNum2 the tenths. Fields are set only after every lookup succeeds, so none is null.
 */
public final class DialogWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker wNum1;

  @NonNull
  public final NumberPicker wNum2;

  @NonNull
  public final Button wSet;

  @NonNull
  public final TextView wVal;

  /**
   * Private; every instance comes from bind with four non-null views.
   */
  private DialogWeightBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker wNum1,
      @NonNull NumberPicker wNum2, @NonNull Button wSet, @NonNull TextView wVal) {
    this.rootView = rootView;
    this.wNum1 = wNum1;
    this.wNum2 = wNum2;
    this.wSet = wSet;
    this.wVal = wVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False even when attaching, because true would make the inflater return the parent rather
    // than the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only searches an existing tree, so it can bind a dialog_weight layout inflated elsewhere.
   */
  @NonNull
  public static DialogWeightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // The earliest absent id is reported: if wSet and wVal are both missing, the message names
      // wSet, the third lookup.
      id = R.id.wNum1;
      // The result is cast to NumberPicker here, so another widget class under wNum1 throws
      // ClassCastException.
      NumberPicker wNum1 = ViewBindings.findChildViewById(rootView, id);
      if (wNum1 == null) {
        break missingId;
      }

      id = R.id.wNum2;
      NumberPicker wNum2 = ViewBindings.findChildViewById(rootView, id);
      if (wNum2 == null) {
        break missingId;
      }

      id = R.id.wSet;
      Button wSet = ViewBindings.findChildViewById(rootView, id);
      if (wSet == null) {
        break missingId;
      }

      id = R.id.wVal;
      TextView wVal = ViewBindings.findChildViewById(rootView, id);
      if (wVal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWeightBinding((LinearLayout) rootView, wNum1, wNum2, wSet, wVal);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the package-qualified resource name, for example ending in id/wNum2 when
    // the second picker is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
