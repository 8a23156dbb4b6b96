/*
 * Gives typed access to the list, its empty-state layout and that layout's add button in the
 * fragment_measurements_list tree. inflate builds the tree, attaches it only when asked and passes
 * it to bind. bind looks up the three children in order and casts the root to LinearLayout last.
 * Any returned binding holds all three children and the root.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_measurements_list: the list and its empty state with the add button.
 * Fields are set only after all three lookups succeed.
 */
public final class FragmentMeasurementsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fwlList;

  @NonNull
  public final LinearLayout fwlND;

  @NonNull
  public final Button fwlNDAdd;

  /**
   * Private; bind passes the three views in lookup order once none is null.
   */
  private FragmentMeasurementsListBinding(@NonNull LinearLayout rootView, @NonNull ListView fwlList,
      @NonNull LinearLayout fwlND, @NonNull Button fwlNDAdd) {
    this.rootView = rootView;
    this.fwlList = fwlList;
    this.fwlND = fwlND;
    this.fwlNDAdd = fwlNDAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMeasurementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_measurements_list, parent, false);
    if (attachToParent) {
      // Runs before bind, so a tree that fails bind has already been added to parent as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fwlList;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null for an absent id; a mismatched view class throws ClassCastException on this
      // assignment.
      ListView fwlList = ViewBindings.findChildViewById(rootView, id);
      if (fwlList == null) {
        break missingId;
      }

      id = R.id.fwlND;
      LinearLayout fwlND = ViewBindings.findChildViewById(rootView, id);
      if (fwlND == null) {
        break missingId;
      }

      // Third and last lookup. If fwlList and fwlND are found but fwlNDAdd is not, id still holds
      // R.id.fwlNDAdd when the block is left.
      id = R.id.fwlNDAdd;
      Button fwlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMeasurementsListBinding((LinearLayout) rootView, fwlList, fwlND, fwlNDAdd);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus a full name of the form package:id/fwlNDAdd in the case
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
