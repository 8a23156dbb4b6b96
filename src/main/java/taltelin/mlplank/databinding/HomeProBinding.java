/*
 * Gives typed access to the five required views of the home_pro layout, ranging from a CardView to
 * a Button. inflate builds the tree and hands its root to bind. bind looks each view up by id and
 * either returns a complete instance or throws. The instance holds only final references.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

public final class HomeProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mvPro;

  @NonNull
  public final TextView mvPro2;

  @NonNull
  public final ImageView mvProButt;

  @NonNull
  public final Button mvProb1;

  @NonNull
  public final TextView mvProb2;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private HomeProBinding(@NonNull LinearLayout rootView, @NonNull CardView mvPro,
      @NonNull TextView mvPro2, @NonNull ImageView mvProButt, @NonNull Button mvProb1,
      @NonNull TextView mvProb2) {
    this.rootView = rootView;
    this.mvPro = mvPro;
    this.mvPro2 = mvPro2;
    this.mvProButt = mvProButt;
    this.mvProb1 = mvProb1;
    this.mvProb2 = mvProb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; attaching happens just
    // below, and only when requested.
    View root = inflater.inflate(R.layout.home_pro, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. For example, a layout
      // lacking both mvProButt and mvProb2 fails on mvProButt.
      id = R.id.mvPro;
      CardView mvPro = ViewBindings.findChildViewById(rootView, id);
      if (mvPro == null) {
        break missingId;
      }

      id = R.id.mvPro2;
      TextView mvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (mvPro2 == null) {
        break missingId;
      }

      id = R.id.mvProButt;
      ImageView mvProButt = ViewBindings.findChildViewById(rootView, id);
      if (mvProButt == null) {
        break missingId;
      }

      id = R.id.mvProb1;
      Button mvProb1 = ViewBindings.findChildViewById(rootView, id);
      if (mvProb1 == null) {
        break missingId;
      }

      id = R.id.mvProb2;
      TextView mvProb2 = ViewBindings.findChildViewById(rootView, id);
      if (mvProb2 == null) {
        break missingId;
      }

      // The tree passed in must have a LinearLayout at its top; any other root type throws
      // ClassCastException here.
      return new HomeProBinding((LinearLayout) rootView, mvPro, mvPro2, mvProButt, mvProb1,
          mvProb2);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
