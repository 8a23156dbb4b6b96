/*
 * Turns the activity_notificationz layout into a holder of four typed child views under a
 * CoordinatorLayout root. inflate produces the tree and passes it to bind. bind looks up each
 * child by id and either builds the immutable holder or throws naming the first absent id. Either
 * entry point works, and instances share no state.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_notificationz, the reminder list screen of Notificationz. Fields are set
 * only after every lookup succeeds, so none is null.
 */
public final class ActivityNotificationzBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout because bind casts the given view to that type before calling the
   * constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The FloatingActionButton from the Material components library. The view at this id must be
   * that class or a subclass, or the assignment in bind throws a cast error.
   */
  @NonNull
  public final FloatingActionButton anAdd;

  @NonNull
  public final ListView anList;

  @NonNull
  public final LinearLayout anND;

  @NonNull
  public final Toolbar anoToolbar;

  /**
   * Reachable only through bind, so every field arrives already checked for null.
   */
  private ActivityNotificationzBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton anAdd, @NonNull ListView anList, @NonNull LinearLayout anND,
      @NonNull Toolbar anoToolbar) {
    this.rootView = rootView;
    this.anAdd = anAdd;
    this.anList = anList;
    this.anND = anND;
    this.anoToolbar = anoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationzBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityNotificationzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching through
    // the inflater would return parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_notificationz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // The lookups follow the ids' alphabetical order. If both anList and anoToolbar are missing,
      // anList is the one reported.
      id = R.id.anAdd;
      FloatingActionButton anAdd = ViewBindings.findChildViewById(rootView, id);
      if (anAdd == null) {
        break missingId;
      }

      id = R.id.anList;
      ListView anList = ViewBindings.findChildViewById(rootView, id);
      if (anList == null) {
        break missingId;
      }

      id = R.id.anND;
      LinearLayout anND = ViewBindings.findChildViewById(rootView, id);
      if (anND == null) {
        break missingId;
      }

      // This lookup expects the androidx appcompat Toolbar; a platform Toolbar at this id would
      // fail the cast.
      id = R.id.anoToolbar;
      Toolbar anoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityNotificationzBinding((CoordinatorLayout) rootView, anAdd, anList, anND,
          anoToolbar);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with anND absent, id holds R.id.anND when the block is left, so the message ends in
    // :id/anND.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
