/*
 * Binds the home_programs layout, whose only required child is a RecyclerView. inflate creates the
 * tree and calls bind. bind either finds that child and wraps it together with the LinearLayout
 * root, or throws, naming the missing id.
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

public final class HomeProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhPrograms;

  /**
   * Private; bind calls it only once fhPrograms has been found, so the field is never null.
   */
  private HomeProgramsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fhPrograms) {
    this.rootView = rootView;
    this.fhPrograms = fhPrograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_programs, parent, false);
    if (attachToParent) {
      // Attaches only when requested; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProgramsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhPrograms;
      RecyclerView fhPrograms = ViewBindings.findChildViewById(rootView, id);
      if (fhPrograms == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new HomeProgramsBinding((LinearLayout) rootView, fhPrograms);
    }
    // With a single lookup, the message can only name fhPrograms, as
    // taltelin.mlplank:id/fhPrograms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
