/*
 * Binds the list_notifications layout, whose root is a CardView holding one ImageView and three
 * TextViews. inflate builds the tree and passes the root to bind. bind looks up the four children
 * by id and throws on the first one missing, so every returned instance has all its fields set.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

public final class ListNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView lnIcon;

  @NonNull
  public final TextView lnName;

  @NonNull
  public final TextView lnRepeat;

  @NonNull
  public final TextView lnTime;

  /**
   * Only bind calls this, passing four views it has already checked for null.
   */
  private ListNotificationsBinding(@NonNull CardView rootView, @NonNull ImageView lnIcon,
      @NonNull TextView lnName, @NonNull TextView lnRepeat, @NonNull TextView lnTime) {
    this.rootView = rootView;
    this.lnIcon = lnIcon;
    this.lnName = lnName;
    this.lnRepeat = lnRepeat;
    this.lnTime = lnTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned view; the optional attach happens next.
    View root = inflater.inflate(R.layout.list_notifications, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lnIcon;
      ImageView lnIcon = ViewBindings.findChildViewById(rootView, id);
      if (lnIcon == null) {
        break missingId;
      }

      id = R.id.lnName;
      TextView lnName = ViewBindings.findChildViewById(rootView, id);
      if (lnName == null) {
        break missingId;
      }

      id = R.id.lnRepeat;
      TextView lnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lnRepeat == null) {
        break missingId;
      }

      id = R.id.lnTime;
      TextView lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a CardView.
      return new ListNotificationsBinding((CardView) rootView, lnIcon, lnName, lnRepeat, lnTime);
    }
    // With lnName and lnTime both missing, id holds lnName's value here, and the message ends with
    // taltelin.mlplank:id/lnName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
