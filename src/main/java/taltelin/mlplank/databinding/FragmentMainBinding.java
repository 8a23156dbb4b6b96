/*
 * Gives typed access to the RecyclerView in the fragment_main tree and to the LinearLayout root
 * holding it. inflate builds the tree, adds it to a parent if asked and passes it to bind. bind
 * looks up fhRV once and casts the root only after that lookup succeeds, so both fields are
 * non-null in any instance.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_main, whose only required child is the RecyclerView fhRV; its layout
 * manager comes from the XML.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhRV;

  /**
   * Private; reached only from bind, with a RecyclerView already known to be present.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fhRV) {
    this.rootView = rootView;
    this.fhRV = fhRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhRV;
      // fhRV is the only child checked; any other views in the layout get no field here.
      RecyclerView fhRV = ViewBindings.findChildViewById(rootView, id);
      if (fhRV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, fhRV);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // With fhRV absent, the message ends with its full resource name of the form package:id/fhRV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
