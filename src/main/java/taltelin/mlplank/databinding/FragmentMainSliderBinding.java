/*
 * Gives typed access to one card of the fragment_main_slider tree: its background layout, three
 * images, name text, a progress bar with two texts and two buttons. inflate builds the card,
 * optionally adds it to a parent and passes it to bind; bind can also wrap a card that already
 * exists. bind resolves the ten children in a fixed order and casts the root to CardView last. A
 * returned binding therefore holds every view for as long as the caller keeps it.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_main_slider, one program card. Fields are set only after all ten lookups
 * succeed, so none is null.
 */
public final class FragmentMainSliderBinding implements ViewBinding {
  /**
   * The same view bind received, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout ms1BG;

  @NonNull
  public final ImageView ms1Edit;

  @NonNull
  public final ImageView ms1Hard;

  @NonNull
  public final ImageView ms1Icon;

  @NonNull
  public final TextView ms1Name;

  @NonNull
  public final ProgressBar ms1Progress;

  @NonNull
  public final TextView ms1ProgressDays;

  @NonNull
  public final TextView ms1ProgressT;

  @NonNull
  public final Button ms1Start;

  @NonNull
  public final Button ms1View;

  /**
   * Private; bind passes the ten views in the order it looked them up, each already checked for
   * null.
   */
  private FragmentMainSliderBinding(@NonNull CardView rootView, @NonNull RelativeLayout ms1BG,
      @NonNull ImageView ms1Edit, @NonNull ImageView ms1Hard, @NonNull ImageView ms1Icon,
      @NonNull TextView ms1Name, @NonNull ProgressBar ms1Progress,
      @NonNull TextView ms1ProgressDays, @NonNull TextView ms1ProgressT, @NonNull Button ms1Start,
      @NonNull Button ms1View) {
    this.rootView = rootView;
    this.ms1BG = ms1BG;
    this.ms1Edit = ms1Edit;
    this.ms1Hard = ms1Hard;
    this.ms1Icon = ms1Icon;
    this.ms1Name = ms1Name;
    this.ms1Progress = ms1Progress;
    this.ms1ProgressDays = ms1ProgressDays;
    this.ms1ProgressT = ms1ProgressT;
    this.ms1Start = ms1Start;
    this.ms1View = ms1View;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's root gets no layout params from its XML layout attributes and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout params for the
    // card root.
    View root = inflater.inflate(R.layout.fragment_main_slider, parent, false);
    if (attachToParent) {
      // Adds the card as the parent's last child before bind runs, so a card that fails bind stays
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSliderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ms1BG;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null for an absent id; a view of another class under the id throws ClassCastException on
      // this assignment.
      RelativeLayout ms1BG = ViewBindings.findChildViewById(rootView, id);
      if (ms1BG == null) {
        break missingId;
      }

      id = R.id.ms1Edit;
      ImageView ms1Edit = ViewBindings.findChildViewById(rootView, id);
      if (ms1Edit == null) {
        break missingId;
      }

      id = R.id.ms1Hard;
      ImageView ms1Hard = ViewBindings.findChildViewById(rootView, id);
      if (ms1Hard == null) {
        break missingId;
      }

      id = R.id.ms1Icon;
      ImageView ms1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ms1Icon == null) {
        break missingId;
      }

      id = R.id.ms1Name;
      TextView ms1Name = ViewBindings.findChildViewById(rootView, id);
      if (ms1Name == null) {
        break missingId;
      }

      id = R.id.ms1Progress;
      ProgressBar ms1Progress = ViewBindings.findChildViewById(rootView, id);
      if (ms1Progress == null) {
        break missingId;
      }

      id = R.id.ms1ProgressDays;
      TextView ms1ProgressDays = ViewBindings.findChildViewById(rootView, id);
      if (ms1ProgressDays == null) {
        break missingId;
      }

      id = R.id.ms1ProgressT;
      TextView ms1ProgressT = ViewBindings.findChildViewById(rootView, id);
      if (ms1ProgressT == null) {
        break missingId;
      }

      id = R.id.ms1Start;
      Button ms1Start = ViewBindings.findChildViewById(rootView, id);
      if (ms1Start == null) {
        break missingId;
      }

      // ms1View is the tenth and last lookup. If all nine before it are found and it is not, id
      // still holds R.id.ms1View and the message names it.
      id = R.id.ms1View;
      Button ms1View = ViewBindings.findChildViewById(rootView, id);
      if (ms1View == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new FragmentMainSliderBinding((CardView) rootView, ms1BG, ms1Edit, ms1Hard, ms1Icon,
          ms1Name, ms1Progress, ms1ProgressDays, ms1ProgressT, ms1Start, ms1View);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus a full resource name of the form package:id/entry,
    // ending for instance in :id/ms1Progress when that is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
