/*
 * Wraps an inflated view tree so callers reach its title and two cards through typed fields
 * instead of repeated id lookups. Callers either use inflate, which builds the tree from
 * fragment_f_start1 and hands it to bind, or call bind on a tree they already hold. bind checks
 * all seven required children before creating the object. An instance therefore exists only when
 * every one was found, and its final fields keep those views for its whole life.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_f_start1: the title and the two choice cards, each a ConstraintLayout
 * with its text and check image.
 */
public final class FragmentFStart1Binding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ScrollView and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout fs1T1;

  @NonNull
  public final ImageView fs1T1i2;

  @NonNull
  public final TextView fs1T1t;

  @NonNull
  public final ConstraintLayout fs1T2;

  @NonNull
  public final ImageView fs1T2i2;

  @NonNull
  public final TextView fs1T2t;

  @NonNull
  public final TextView fs1Title;

  /**
   * Private, so bind is the only place instances come from; it stores views that bind has already
   * checked for null.
   */
  private FragmentFStart1Binding(@NonNull ScrollView rootView, @NonNull ConstraintLayout fs1T1,
      @NonNull ImageView fs1T1i2, @NonNull TextView fs1T1t, @NonNull ConstraintLayout fs1T2,
      @NonNull ImageView fs1T2i2, @NonNull TextView fs1T2t, @NonNull TextView fs1Title) {
    this.rootView = rootView;
    this.fs1T1 = fs1T1;
    this.fs1T1i2 = fs1T1i2;
    this.fs1T1t = fs1T1t;
    this.fs1T2 = fs1T2;
    this.fs1T2i2 = fs1T2i2;
    this.fs1T2t = fs1T2t;
    this.fs1Title = fs1Title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the inflater nothing to build layout params from, so the root
   * gets none from the layout attributes in its XML.
   */
  @NonNull
  public static FragmentFStart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentFStart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attaching is asked for, the addView below does it
    // and places the root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_f_start1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFStart1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fs1T1;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is absent; a view of another class under this id throws
      // ClassCastException on this assignment.
      ConstraintLayout fs1T1 = ViewBindings.findChildViewById(rootView, id);
      if (fs1T1 == null) {
        break missingId;
      }

      id = R.id.fs1T1i2;
      ImageView fs1T1i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs1T1i2 == null) {
        break missingId;
      }

      id = R.id.fs1T1t;
      TextView fs1T1t = ViewBindings.findChildViewById(rootView, id);
      if (fs1T1t == null) {
        break missingId;
      }

      id = R.id.fs1T2;
      ConstraintLayout fs1T2 = ViewBindings.findChildViewById(rootView, id);
      if (fs1T2 == null) {
        break missingId;
      }

      id = R.id.fs1T2i2;
      ImageView fs1T2i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs1T2i2 == null) {
        break missingId;
      }

      id = R.id.fs1T2t;
      TextView fs1T2t = ViewBindings.findChildViewById(rootView, id);
      if (fs1T2t == null) {
        break missingId;
      }

      id = R.id.fs1Title;
      TextView fs1Title = ViewBindings.findChildViewById(rootView, id);
      if (fs1Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentFStart1Binding((ScrollView) rootView, fs1T1, fs1T1i2, fs1T1t, fs1T2,
          fs1T2i2, fs1T2t, fs1Title);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a full name of the form package:id/entry. If fs1T1 and fs1T1i2 are
    // found but fs1T1t is not, the message ends with :id/fs1T1t and the later lookups are never
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
