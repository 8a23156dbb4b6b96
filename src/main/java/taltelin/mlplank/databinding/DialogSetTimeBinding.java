/*
 * Inflates or wraps the dialog_set_time layout and exposes two text views, three buttons and two
 * radio buttons as fields. Both inflate overloads finish in bind, which performs seven lookups in
 * order and builds the instance only when all of them succeed. A missing id ends the process with
 * an exception naming it, so a returned binding is always complete.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_set_time, the time sheet of DialogSetTime; dstType1 and dstType2 share one
 * RadioGroup. Fields are set only after every lookup succeeds, so none is null.
 */
public final class DialogSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogSetTimeComment and dialogSetTimeTime are typed as TextView, so any TextView subclass in
   * the layout satisfies the cast in bind.
   */
  @NonNull
  public final TextView dialogSetTimeComment;

  @NonNull
  public final Button dialogSetTimeMinus;

  @NonNull
  public final Button dialogSetTimeOk;

  @NonNull
  public final Button dialogSetTimePlus;

  @NonNull
  public final TextView dialogSetTimeTime;

  @NonNull
  public final RadioButton dstType1;

  @NonNull
  public final RadioButton dstType2;

  /**
   * Private, and reached only from bind once all seven views are non-null.
   */
  private DialogSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSetTimeComment, @NonNull Button dialogSetTimeMinus,
      @NonNull Button dialogSetTimeOk, @NonNull Button dialogSetTimePlus,
      @NonNull TextView dialogSetTimeTime, @NonNull RadioButton dstType1,
      @NonNull RadioButton dstType2) {
    this.rootView = rootView;
    this.dialogSetTimeComment = dialogSetTimeComment;
    this.dialogSetTimeMinus = dialogSetTimeMinus;
    this.dialogSetTimeOk = dialogSetTimeOk;
    this.dialogSetTimePlus = dialogSetTimePlus;
    this.dialogSetTimeTime = dialogSetTimeTime;
    this.dstType1 = dstType1;
    this.dstType2 = dstType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, with attaching done below, so that the inflater returns the layout root,
    // which is what bind requires.
    View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under the given root without inflating anything, so a view inflated by other means
   * can be bound as well.
   */
  @NonNull
  public static DialogSetTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // The first missing id in this sequence wins: if both dialogSetTimeOk and dstType2 are
      // absent, the message names dialogSetTimeOk, the third lookup.
      id = R.id.dialogSetTimeComment;
      TextView dialogSetTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeComment == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeMinus;
      Button dialogSetTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeMinus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeOk;
      Button dialogSetTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeOk == null) {
        break missingId;
      }

      id = R.id.dialogSetTimePlus;
      Button dialogSetTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimePlus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeTime;
      TextView dialogSetTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeTime == null) {
        break missingId;
      }

      id = R.id.dstType1;
      // Only the two RadioButtons are bound; their RadioGroup has no field in this class.
      RadioButton dstType1 = ViewBindings.findChildViewById(rootView, id);
      if (dstType1 == null) {
        break missingId;
      }

      id = R.id.dstType2;
      RadioButton dstType2 = ViewBindings.findChildViewById(rootView, id);
      if (dstType2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSetTimeBinding((LinearLayout) rootView, dialogSetTimeComment,
          dialogSetTimeMinus, dialogSetTimeOk, dialogSetTimePlus, dialogSetTimeTime, dstType1,
          dstType2);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name with its package, for example one ending in id/dstType1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
