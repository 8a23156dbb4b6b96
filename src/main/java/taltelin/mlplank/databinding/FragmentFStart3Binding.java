/*
 * Gives typed access to the three cards of the fragment_f_start3 tree; each card is a container
 * with its text and two images. inflate builds the tree, adds it to a parent only when asked, and
 * passes it to bind. bind looks up all twelve children in card order and casts the root to
 * ScrollView only after every lookup has returned a view. The binding holds these references
 * unchanged, so a caller can keep it as long as it keeps the tree.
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
 * Binds R.layout.fragment_f_start3: three choice cards, each a ConstraintLayout with its text,
 * level icon and check image. None is null once bind returns.
 */
public final class FragmentFStart3Binding implements ViewBinding {
  /**
   * The same view bind received, cast to ScrollView; getRoot returns it without change.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout fs3T1;

  @NonNull
  public final ImageView fs3T1i;

  @NonNull
  public final ImageView fs3T1i2;

  @NonNull
  public final TextView fs3T1t;

  @NonNull
  public final ConstraintLayout fs3T2;

  @NonNull
  public final ImageView fs3T2i;

  @NonNull
  public final ImageView fs3T2i2;

  @NonNull
  public final TextView fs3T2t;

  @NonNull
  public final ConstraintLayout fs3T3;

  @NonNull
  public final ImageView fs3T3i;

  @NonNull
  public final ImageView fs3T3i2;

  @NonNull
  public final TextView fs3T3t;

  /**
   * Private, so instances come only from bind, after all twelve views have been found; parameters
   * follow the lookup order card by card.
   */
  private FragmentFStart3Binding(@NonNull ScrollView rootView, @NonNull ConstraintLayout fs3T1,
      @NonNull ImageView fs3T1i, @NonNull ImageView fs3T1i2, @NonNull TextView fs3T1t,
      @NonNull ConstraintLayout fs3T2, @NonNull ImageView fs3T2i, @NonNull ImageView fs3T2i2,
      @NonNull TextView fs3T2t, @NonNull ConstraintLayout fs3T3, @NonNull ImageView fs3T3i,
      @NonNull ImageView fs3T3i2, @NonNull TextView fs3T3t) {
    this.rootView = rootView;
    this.fs3T1 = fs3T1;
    this.fs3T1i = fs3T1i;
    this.fs3T1i2 = fs3T1i2;
    this.fs3T1t = fs3T1t;
    this.fs3T2 = fs3T2;
    this.fs3T2i = fs3T2i;
    this.fs3T2i2 = fs3T2i2;
    this.fs3T2t = fs3T2t;
    this.fs3T3 = fs3T3;
    this.fs3T3i = fs3T3i;
    this.fs3T3i2 = fs3T3i2;
    this.fs3T3t = fs3T3t;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes produce no layout params, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentFStart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentFStart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_f_start3, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so a failing bind leaves the
      // root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFStart3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fs3T1;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is absent; a view of another class under the id throws ClassCastException
      // on this assignment.
      ConstraintLayout fs3T1 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T1 == null) {
        break missingId;
      }

      id = R.id.fs3T1i;
      ImageView fs3T1i = ViewBindings.findChildViewById(rootView, id);
      if (fs3T1i == null) {
        break missingId;
      }

      id = R.id.fs3T1i2;
      ImageView fs3T1i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T1i2 == null) {
        break missingId;
      }

      id = R.id.fs3T1t;
      TextView fs3T1t = ViewBindings.findChildViewById(rootView, id);
      if (fs3T1t == null) {
        break missingId;
      }

      id = R.id.fs3T2;
      ConstraintLayout fs3T2 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T2 == null) {
        break missingId;
      }

      // If the first card is complete but fs3T2i is absent, the break happens at the sixth of
      // twelve lookups. fs3T2i2 through fs3T3t are then not searched, so another missing id later
      // on would not be reported.
      id = R.id.fs3T2i;
      ImageView fs3T2i = ViewBindings.findChildViewById(rootView, id);
      if (fs3T2i == null) {
        break missingId;
      }

      id = R.id.fs3T2i2;
      ImageView fs3T2i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T2i2 == null) {
        break missingId;
      }

      id = R.id.fs3T2t;
      TextView fs3T2t = ViewBindings.findChildViewById(rootView, id);
      if (fs3T2t == null) {
        break missingId;
      }

      id = R.id.fs3T3;
      ConstraintLayout fs3T3 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T3 == null) {
        break missingId;
      }

      id = R.id.fs3T3i;
      ImageView fs3T3i = ViewBindings.findChildViewById(rootView, id);
      if (fs3T3i == null) {
        break missingId;
      }

      id = R.id.fs3T3i2;
      ImageView fs3T3i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs3T3i2 == null) {
        break missingId;
      }

      id = R.id.fs3T3t;
      TextView fs3T3t = ViewBindings.findChildViewById(rootView, id);
      if (fs3T3t == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentFStart3Binding((ScrollView) rootView, fs3T1, fs3T1i, fs3T1i2, fs3T1t,
          fs3T2, fs3T2i, fs3T2i2, fs3T2t, fs3T3, fs3T3i, fs3T3i2, fs3T3t);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the form package:id/entry, so
    // the sixth-lookup case above ends with :id/fs3T2i.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
