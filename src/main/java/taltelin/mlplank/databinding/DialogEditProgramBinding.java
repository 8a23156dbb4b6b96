/*
 * Gives typed access to the dialog_edit_program layout: two buttons, a title TextView and an
 * EditText. inflate reads the layout and passes its root to bind. bind resolves the four ids in
 * order, throws on the first one missing, and otherwise builds the holder through the private
 * constructor. The fields are final, so a holder always refers to the one tree it was bound to.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_edit_program, the program name sheet of ComplexAdd (new and edit). Fields
 * are set only after every lookup succeeds, so none is null.
 */
public final class DialogEditProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dapeDelete;

  @NonNull
  public final TextView dapeTitle;

  /**
   * Field names match the R.id names used in bind, so renaming an id in the layout means changing
   * both.
   */
  @NonNull
  public final Button dapeok;

  @NonNull
  public final EditText dapet1;

  private DialogEditProgramBinding(@NonNull LinearLayout rootView, @NonNull Button dapeDelete,
      @NonNull TextView dapeTitle, @NonNull Button dapeok, @NonNull EditText dapet1) {
    this.rootView = rootView;
    this.dapeDelete = dapeDelete;
    this.dapeTitle = dapeTitle;
    this.dapeok = dapeok;
    this.dapet1 = dapet1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so LayoutInflater ignores any layout_ attributes on the
    // layout's root.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogEditProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProgramBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.dapeDelete;
      // findChildViewById casts without checking. A view with this id but of a different class
      // fails with ClassCastException at this assignment, not with the missing-view exception
      // below.
      Button dapeDelete = ViewBindings.findChildViewById(rootView, id);
      if (dapeDelete == null) {
        break missingId;
      }

      id = R.id.dapeTitle;
      TextView dapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dapeTitle == null) {
        break missingId;
      }

      id = R.id.dapeok;
      Button dapeok = ViewBindings.findChildViewById(rootView, id);
      if (dapeok == null) {
        break missingId;
      }

      id = R.id.dapet1;
      EditText dapet1 = ViewBindings.findChildViewById(rootView, id);
      if (dapet1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogEditProgramBinding((LinearLayout) rootView, dapeDelete, dapeTitle, dapeok,
          dapet1);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a failed lookup always ends in this throw. For example, a missing
    // dapet1 yields a message ending taltelin.mlplank:id/dapet1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
