/*
 * Inflates or wraps the fragment_exercise_viewer layout, whose root is a scroll view, and exposes
 * eleven of its descendants as typed fields, among them a PlayerView from the ExoPlayer UI
 * library. Both inflate overloads end in bind, which checks the ids in a fixed order and calls the
 * private constructor only when all of them are found. A missing id throws instead, so no field is
 * null and getRoot returns the ScrollView itself.
 */
package taltelin.mlplank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mlplank.R;

/**
 * Binds R.layout.fragment_exercise_viewer, whose root is a ScrollView. Every field is set only
 * after all eleven lookups succeed, including the ExoPlayer PlayerView fevVideo.
 */
public final class FragmentExerciseViewerBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than LinearLayout like the dialog bindings, and getRoot returns
   * this narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fevAdd;

  @NonNull
  public final TextView fevDescription;

  /**
   * fevHard, fevMinus and fevPlus are typed as ImageView, so the layout may use any ImageView
   * subclass there, including ImageButton.
   */
  @NonNull
  public final ImageView fevHard;

  @NonNull
  public final ImageView fevImage;

  @NonNull
  public final ImageView fevMinus;

  @NonNull
  public final TextView fevName;

  @NonNull
  public final ImageView fevPlus;

  @NonNull
  public final TextView fevSides;

  @NonNull
  public final TextView fevTime;

  /**
   * Bound as a LinearLayout separate from the TextView fevTime; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout fevTimeL;

  @NonNull
  public final PlayerView fevVideo;

  /**
   * Private, and called only from bind with all eleven views already found.
   */
  private FragmentExerciseViewerBinding(@NonNull ScrollView rootView, @NonNull Button fevAdd,
      @NonNull TextView fevDescription, @NonNull ImageView fevHard, @NonNull ImageView fevImage,
      @NonNull ImageView fevMinus, @NonNull TextView fevName, @NonNull ImageView fevPlus,
      @NonNull TextView fevSides, @NonNull TextView fevTime, @NonNull LinearLayout fevTimeL,
      @NonNull PlayerView fevVideo) {
    this.rootView = rootView;
    this.fevAdd = fevAdd;
    this.fevDescription = fevDescription;
    this.fevHard = fevHard;
    this.fevImage = fevImage;
    this.fevMinus = fevMinus;
    this.fevName = fevName;
    this.fevPlus = fevPlus;
    this.fevSides = fevSides;
    this.fevTime = fevTime;
    this.fevTimeL = fevTimeL;
    this.fevVideo = fevVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params only. Attaching happens afterwards through addView,
   * which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentExerciseViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the inflater returns the scroll view root; with true it would return the
    // parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_exercise_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree without inflating, so it can also bind a fragment_exercise_viewer
   * view inflated elsewhere.
   */
  @NonNull
  public static FragmentExerciseViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With eleven lookups, the earliest absent id wins: fevSides missing together with fevVideo
    // reports fevSides, the eighth lookup.
    missingId: {
      id = R.id.fevAdd;
      Button fevAdd = ViewBindings.findChildViewById(rootView, id);
      if (fevAdd == null) {
        break missingId;
      }

      id = R.id.fevDescription;
      TextView fevDescription = ViewBindings.findChildViewById(rootView, id);
      if (fevDescription == null) {
        break missingId;
      }

      id = R.id.fevHard;
      ImageView fevHard = ViewBindings.findChildViewById(rootView, id);
      if (fevHard == null) {
        break missingId;
      }

      id = R.id.fevImage;
      ImageView fevImage = ViewBindings.findChildViewById(rootView, id);
      if (fevImage == null) {
        break missingId;
      }

      id = R.id.fevMinus;
      ImageView fevMinus = ViewBindings.findChildViewById(rootView, id);
      if (fevMinus == null) {
        break missingId;
      }

      id = R.id.fevName;
      TextView fevName = ViewBindings.findChildViewById(rootView, id);
      if (fevName == null) {
        break missingId;
      }

      id = R.id.fevPlus;
      ImageView fevPlus = ViewBindings.findChildViewById(rootView, id);
      if (fevPlus == null) {
        break missingId;
      }

      id = R.id.fevSides;
      TextView fevSides = ViewBindings.findChildViewById(rootView, id);
      if (fevSides == null) {
        break missingId;
      }

      id = R.id.fevTime;
      TextView fevTime = ViewBindings.findChildViewById(rootView, id);
      if (fevTime == null) {
        break missingId;
      }

      id = R.id.fevTimeL;
      LinearLayout fevTimeL = ViewBindings.findChildViewById(rootView, id);
      if (fevTimeL == null) {
        break missingId;
      }

      id = R.id.fevVideo;
      // Cast to the ExoPlayer PlayerView on assignment, so a different view class under fevVideo
      // throws ClassCastException.
      PlayerView fevVideo = ViewBindings.findChildViewById(rootView, id);
      if (fevVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentExerciseViewerBinding((ScrollView) rootView, fevAdd, fevDescription,
          fevHard, fevImage, fevMinus, fevName, fevPlus, fevSides, fevTime, fevTimeL, fevVideo);
    }
    // id holds the last assigned id, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the package-qualified resource name, for example ending in id/fevVideo
    // when only the player view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
