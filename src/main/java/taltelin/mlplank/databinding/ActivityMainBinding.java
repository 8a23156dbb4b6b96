/*
 * Holds typed references to the bottom navigation bar and the toolbar of activity_main. inflate
 * creates the layout and gives its root to bind. bind wraps a root from any source, finds both
 * views under it and builds the binding, or throws naming the first one absent. Other views in the
 * layout get no field and are not checked.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_main, the main screen of MainActivity; the nav host fragment is found by
 * its id. Fields are set only after every lookup succeeds, so none is null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView amMenu;

  @NonNull
  public final Toolbar amToolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView amMenu,
      @NonNull Toolbar amToolbar) {
    this.rootView = rootView;
    this.amMenu = amMenu;
    this.amToolbar = amToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped, so the container it is later
    // placed in decides its size.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here even when attachToParent has already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Looks only among the root's descendants, so a root with no children fails on amMenu first.
      id = R.id.amMenu;
      BottomNavigationView amMenu = ViewBindings.findChildViewById(rootView, id);
      if (amMenu == null) {
        break missingId;
      }

      id = R.id.amToolbar;
      Toolbar amToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, amMenu, amToolbar);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if amMenu exists but amToolbar does not, id is still R.id.amToolbar and the message
    // names package:id/amToolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
