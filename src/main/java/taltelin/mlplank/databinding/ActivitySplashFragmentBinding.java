/*
 * Turns the activity_splash_fragment layout into a holder of one ImageView under a FrameLayout
 * root. inflate feeds bind, and bind either builds the holder or throws naming the missing id.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.activity_splash_fragment, the splash screen of SplashFragment. Fields are set only
 * after every lookup succeeds, so none is null.
 */
public final class ActivitySplashFragmentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after the cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashImg;

  /**
   * Private, so a binding with a null splashImg cannot be built from outside.
   */
  private ActivitySplashFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView splashImg) {
    this.rootView = rootView;
    this.splashImg = splashImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_ attributes are dropped and the tree is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; passing true here would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      // Only the descendants of rootView are searched. If rootView is a bare ImageView with this
      // id, the lookup still returns null and bind throws.
      id = R.id.splashImg;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivitySplashFragmentBinding((FrameLayout) rootView, splashImg);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without splashImg, the message ends in :id/splashImg, and a NullPointerException is
    // thrown instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
