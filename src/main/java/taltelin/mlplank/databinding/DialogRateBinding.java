/*
 * Inflates or wraps the dialog_rate layout and exposes its three buttons and its root as typed
 * fields. Both inflate overloads end in bind, which is the only caller of the private constructor,
 * so an instance exists only once every button has been found.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mlplank.R;

/**
 * Binds R.layout.dialog_rate, the timed rate prompt of PreRate.showRateDialog. Fields are set only
 * after every lookup succeeds, so none is null.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button drLater;

  @NonNull
  public final Button drNever;

  @NonNull
  public final Button drRate;

  /**
   * Private, so instances come only from bind, after all three lookups have passed.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull Button drLater,
      @NonNull Button drNever, @NonNull Button drRate) {
    this.rootView = rootView;
    this.drLater = drLater;
    this.drNever = drNever;
    this.drRate = drRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root gets no parent layout params and stays
   * detached until the caller places it.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for error reporting: the first absent id in this sequence is the
    // one named.
    missingId: {
      id = R.id.drLater;
      // The lookup result is cast to Button on assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      Button drLater = ViewBindings.findChildViewById(rootView, id);
      if (drLater == null) {
        break missingId;
      }

      id = R.id.drNever;
      Button drNever = ViewBindings.findChildViewById(rootView, id);
      if (drNever == null) {
        break missingId;
      }

      id = R.id.drRate;
      Button drRate = ViewBindings.findChildViewById(rootView, id);
      if (drRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, drLater, drNever, drRate);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing drNever yields a message
    // ending in id/drNever.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
