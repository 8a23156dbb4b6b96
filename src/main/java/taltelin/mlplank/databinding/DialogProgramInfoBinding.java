/*
 * Binds the dialog_program_info layout to a holder of one Button and two TextViews, with the same
 * shape as the exercise info binding. inflate reads the layout without attaching it, adds it to
 * parent when asked, and passes the root to bind. bind looks up the three ids in order and either
 * returns a filled holder or throws, naming the first missing one.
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
 * Binds R.layout.dialog_program_info, the program description sheet of DialogProgramInfo. Fields
 * are set only after every lookup succeeds, so none is null.
 */
public final class DialogProgramInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dpiOk;

  @NonNull
  public final TextView dpiText;

  @NonNull
  public final TextView dpiTitle;

  private DialogProgramInfoBinding(@NonNull LinearLayout rootView, @NonNull Button dpiOk,
      @NonNull TextView dpiText, @NonNull TextView dpiTitle) {
    this.rootView = rootView;
    this.dpiOk = dpiOk;
    this.dpiText = dpiText;
    this.dpiTitle = dpiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind must receive for its
    // cast to hold.
    View root = inflater.inflate(R.layout.dialog_program_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.dpiOk;
      // Only descendants of rootView are searched, so an id placed on the root element itself is
      // never found here.
      Button dpiOk = ViewBindings.findChildViewById(rootView, id);
      if (dpiOk == null) {
        break missingId;
      }

      id = R.id.dpiText;
      TextView dpiText = ViewBindings.findChildViewById(rootView, id);
      if (dpiText == null) {
        break missingId;
      }

      id = R.id.dpiTitle;
      TextView dpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dpiTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogProgramInfoBinding((LinearLayout) rootView, dpiOk, dpiText, dpiTitle);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing only dpiTitle passes two lookups and throws with a message
    // ending taltelin.mlplank:id/dpiTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
