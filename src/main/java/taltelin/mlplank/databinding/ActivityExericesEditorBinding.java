/*
 * Holds typed references to the three required views of activity_exerices_editor. inflate builds
 * the layout and passes its root to bind, while bind alone wraps a layout inflated elsewhere.
 * Either way, an instance exists only once the list, the save button and the toolbar have all been
 * found.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.exercises.sort.ExerciseEditorListView;

/**
 * Binds R.layout.activity_exerices_editor, the workout editor screen of ExericesEditor. Fields are
 * set only after every lookup succeeds, so none is null.
 */
public final class ActivityExericesEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExerciseEditorListView, so methods such as setExerciseList need no cast. The
   * assignment in bind checks the class, so a view of another class under this id throws
   * ClassCastException there.
   */
  @NonNull
  public final ExerciseEditorListView aeeList;

  @NonNull
  public final Button aeeSave;

  @NonNull
  public final Toolbar aeeToolbar;

  private ActivityExericesEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ExerciseEditorListView aeeList, @NonNull Button aeeSave,
      @NonNull Toolbar aeeToolbar) {
    this.rootView = rootView;
    this.aeeList = aeeList;
    this.aeeSave = aeeSave;
    this.aeeToolbar = aeeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExericesEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the container it joins
    // later decides its layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityExericesEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exerices_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExericesEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so no id looked up
      // here may belong to the root LinearLayout.
      id = R.id.aeeList;
      ExerciseEditorListView aeeList = ViewBindings.findChildViewById(rootView, id);
      if (aeeList == null) {
        break missingId;
      }

      id = R.id.aeeSave;
      Button aeeSave = ViewBindings.findChildViewById(rootView, id);
      if (aeeSave == null) {
        break missingId;
      }

      id = R.id.aeeToolbar;
      Toolbar aeeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aeeToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExericesEditorBinding((LinearLayout) rootView, aeeList, aeeSave,
          aeeToolbar);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with aeeSave absent, aeeList was found, id was left at R.id.aeeSave, and the
    // message names it as package:id/aeeSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
