/*
 * Gives typed access to the four cards of the fragment_f_start2 tree; each card is a container,
 * its text and an image. inflate builds the tree without letting the inflater attach it, adds it
 * to the parent if asked, then passes it to bind. Callers that already hold a tree call bind
 * directly. bind resolves all twelve children in a fixed order and checks the root type only after
 * that. A successful return means every field is set and stays set for the life of the object.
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
 * Binds R.layout.fragment_f_start2: four choice cards, each a ConstraintLayout with its text and
 * check image. None is null once bind returns.
 */
public final class FragmentFStart2Binding implements ViewBinding {
  /**
   * The same object bind was given, cast to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout fs2T1;

  @NonNull
  public final ImageView fs2T1i2;

  @NonNull
  public final TextView fs2T1t;

  @NonNull
  public final ConstraintLayout fs2T2;

  @NonNull
  public final ImageView fs2T2i2;

  @NonNull
  public final TextView fs2T2t;

  @NonNull
  public final ConstraintLayout fs2T3;

  @NonNull
  public final ImageView fs2T3i2;

  @NonNull
  public final TextView fs2T3t;

  @NonNull
  public final ConstraintLayout fs2T4;

  @NonNull
  public final ImageView fs2T4i2;

  @NonNull
  public final TextView fs2T4t;

  /**
   * Private; the twelve views arrive already checked for null, so the constructor only stores them
   * in the order bind found them.
   */
  private FragmentFStart2Binding(@NonNull ScrollView rootView, @NonNull ConstraintLayout fs2T1,
      @NonNull ImageView fs2T1i2, @NonNull TextView fs2T1t, @NonNull ConstraintLayout fs2T2,
      @NonNull ImageView fs2T2i2, @NonNull TextView fs2T2t, @NonNull ConstraintLayout fs2T3,
      @NonNull ImageView fs2T3i2, @NonNull TextView fs2T3t, @NonNull ConstraintLayout fs2T4,
      @NonNull ImageView fs2T4i2, @NonNull TextView fs2T4t) {
    this.rootView = rootView;
    this.fs2T1 = fs2T1;
    this.fs2T1i2 = fs2T1i2;
    this.fs2T1t = fs2T1t;
    this.fs2T2 = fs2T2;
    this.fs2T2i2 = fs2T2i2;
    this.fs2T2t = fs2T2t;
    this.fs2T3 = fs2T3;
    this.fs2T3i2 = fs2T3i2;
    this.fs2T3t = fs2T3t;
    this.fs2T4 = fs2T4;
    this.fs2T4i2 = fs2T4i2;
    this.fs2T4t = fs2T4t;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then carries no layout
   * params from its XML layout attributes.
   */
  @NonNull
  public static FragmentFStart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentFStart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false here; the parent, when
    // non-null, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_f_start2, parent, false);
    if (attachToParent) {
      // Runs before bind, so a tree that then fails bind has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFStart2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fs2T1;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null for an
      // absent id; a view of another class under this id throws ClassCastException here instead.
      ConstraintLayout fs2T1 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T1 == null) {
        break missingId;
      }

      id = R.id.fs2T1i2;
      ImageView fs2T1i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T1i2 == null) {
        break missingId;
      }

      id = R.id.fs2T1t;
      TextView fs2T1t = ViewBindings.findChildViewById(rootView, id);
      if (fs2T1t == null) {
        break missingId;
      }

      id = R.id.fs2T2;
      ConstraintLayout fs2T2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T2 == null) {
        break missingId;
      }

      id = R.id.fs2T2i2;
      ImageView fs2T2i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T2i2 == null) {
        break missingId;
      }

      id = R.id.fs2T2t;
      TextView fs2T2t = ViewBindings.findChildViewById(rootView, id);
      if (fs2T2t == null) {
        break missingId;
      }

      id = R.id.fs2T3;
      ConstraintLayout fs2T3 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T3 == null) {
        break missingId;
      }

      id = R.id.fs2T3i2;
      ImageView fs2T3i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T3i2 == null) {
        break missingId;
      }

      id = R.id.fs2T3t;
      TextView fs2T3t = ViewBindings.findChildViewById(rootView, id);
      if (fs2T3t == null) {
        break missingId;
      }

      id = R.id.fs2T4;
      ConstraintLayout fs2T4 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T4 == null) {
        break missingId;
      }

      id = R.id.fs2T4i2;
      ImageView fs2T4i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2T4i2 == null) {
        break missingId;
      }

      // fs2T4t is the twelfth and last lookup. With every earlier id found and this one absent, id
      // still holds R.id.fs2T4t when the block is left, and that is the name reported.
      id = R.id.fs2T4t;
      TextView fs2T4t = ViewBindings.findChildViewById(rootView, id);
      if (fs2T4t == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentFStart2Binding((ScrollView) rootView, fs2T1, fs2T1i2, fs2T1t, fs2T2,
          fs2T2i2, fs2T2t, fs2T3, fs2T3i2, fs2T3t, fs2T4, fs2T4i2, fs2T4t);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the fixed prefix plus the full resource name of the form package:id/entry, for
    // example ending in :id/fs2T3i2 when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
