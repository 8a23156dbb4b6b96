/*
 * Gives typed access to the single required child of the fragment_main_slider_new tree and to its
 * CardView root. inflate builds the tree, adds it to a parent when asked and passes it to bind.
 * bind looks up msnCreate and only then casts the root, so an instance always holds both views.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_main_slider_new, whose root is a CardView and whose only required child
 * is msnCreate.
 */
public final class FragmentMainSliderNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout msnCreate;

  /**
   * Private; bind is the only caller and passes a msnCreate already known to be non-null.
   */
  private FragmentMainSliderNewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout msnCreate) {
    this.rootView = rootView;
    this.msnCreate = msnCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSliderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMainSliderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_main_slider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSliderNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.msnCreate;
      // findChildViewById searches beneath rootView, not rootView itself; a view of another class
      // with this id throws ClassCastException here instead of returning null.
      LinearLayout msnCreate = ViewBindings.findChildViewById(rootView, id);
      if (msnCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new FragmentMainSliderNewBinding((CardView) rootView, msnCreate);
    }
    // Reached only when msnCreate is absent below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of msnCreate, of the form package:id/msnCreate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
