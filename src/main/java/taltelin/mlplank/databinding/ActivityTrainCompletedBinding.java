/*
 * Holds typed references to the views of the activity_train_completed layout, so callers can reach
 * its children without repeated lookups. Both inflate methods end in bind, and a caller may also
 * pass an already inflated root to bind directly. bind resolves thirty-seven child IDs in a fixed
 * order and builds an instance only once every one is found; otherwise it throws a
 * NullPointerException naming the first absent ID. The private constructor sets all fields once,
 * and all of them are final.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import taltelin.mlplank.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Each view
 * reference is a public final field, so callers read it directly instead of calling findViewById.
 */
public final class ActivityTrainCompletedBinding implements ViewBinding {
  /**
   * Holds the inflated layout root. bind casts the passed view to ConstraintLayout, so the
   * layout's top element must be one, or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null for any instance, because bind returns only after each
   * lookup succeeds. A layout lacking one of these IDs makes bind throw instead of leaving a null
   * field.
   */
  @NonNull
  public final TextView atdActNum;

  @NonNull
  public final ImageView atdActNumIC;

  @NonNull
  public final TextView atdActNumT;

  /**
   * Typed as the Material Components AppBarLayout, so the element with this ID must be that class
   * or a subclass; otherwise the implicit cast on assignment in bind fails.
   */
  @NonNull
  public final AppBarLayout atdAppBar;

  @NonNull
  public final TextView atdCalories;

  @NonNull
  public final ImageView atdCaloriesIC;

  @NonNull
  public final TextView atdCaloriesT;

  /**
   * The only Button field in this binding; no listener is attached here, so click handling is up
   * to whoever holds the instance.
   */
  @NonNull
  public final Button atdFinish;

  @NonNull
  public final LinearLayout atdHardType0;

  @NonNull
  public final ImageView atdHardType0I;

  @NonNull
  public final TextView atdHardType0T;

  @NonNull
  public final LinearLayout atdHardType1;

  @NonNull
  public final ImageView atdHardType1I;

  @NonNull
  public final TextView atdHardType1T;

  @NonNull
  public final LinearLayout atdHardType2;

  @NonNull
  public final ImageView atdHardType2I;

  @NonNull
  public final TextView atdHardType2T;

  @NonNull
  public final TextView atdHardTypeComment;

  @NonNull
  public final ConstraintLayout atdHardTypeL;

  @NonNull
  public final TextView atdHardTypeSubtitle;

  @NonNull
  public final TextView atdHardTypeTitle;

  @NonNull
  public final ConstraintLayout atdL1;

  @NonNull
  public final TextView atdL1Comment;

  @NonNull
  public final TextView atdL1Congrat;

  @NonNull
  public final ConstraintLayout atdLLL;

  @NonNull
  public final TextView atdLength;

  @NonNull
  public final ImageView atdLengthIC;

  @NonNull
  public final TextView atdLengthT;

  @NonNull
  public final TextView atdMeasurementComment;

  @NonNull
  public final ConstraintLayout atdMeasurementL;

  @NonNull
  public final TextView atdMeasurementTitle;

  @NonNull
  public final ConstraintLayout atdNotifL;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the XML element with
   * this ID must be the AppCompat class for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar atdToolbar;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView212;

  @NonNull
  public final LinearLayout tdHardTypeLL;

  @NonNull
  public final TextView textView34;

  /**
   * Private, so instances come only from bind, which passes only found, non-null views. Many
   * parameters share a type, so a swapped argument in bind's single constructor call would still
   * compile; the order must track the field list exactly.
   */
  private ActivityTrainCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atdActNum, @NonNull ImageView atdActNumIC, @NonNull TextView atdActNumT,
      @NonNull AppBarLayout atdAppBar, @NonNull TextView atdCalories,
      @NonNull ImageView atdCaloriesIC, @NonNull TextView atdCaloriesT, @NonNull Button atdFinish,
      @NonNull LinearLayout atdHardType0, @NonNull ImageView atdHardType0I,
      @NonNull TextView atdHardType0T, @NonNull LinearLayout atdHardType1,
      @NonNull ImageView atdHardType1I, @NonNull TextView atdHardType1T,
      @NonNull LinearLayout atdHardType2, @NonNull ImageView atdHardType2I,
      @NonNull TextView atdHardType2T, @NonNull TextView atdHardTypeComment,
      @NonNull ConstraintLayout atdHardTypeL, @NonNull TextView atdHardTypeSubtitle,
      @NonNull TextView atdHardTypeTitle, @NonNull ConstraintLayout atdL1,
      @NonNull TextView atdL1Comment, @NonNull TextView atdL1Congrat,
      @NonNull ConstraintLayout atdLLL, @NonNull TextView atdLength, @NonNull ImageView atdLengthIC,
      @NonNull TextView atdLengthT, @NonNull TextView atdMeasurementComment,
      @NonNull ConstraintLayout atdMeasurementL, @NonNull TextView atdMeasurementTitle,
      @NonNull ConstraintLayout atdNotifL, @NonNull Toolbar atdToolbar,
      @NonNull ImageView imageView21, @NonNull ImageView imageView212,
      @NonNull LinearLayout tdHardTypeLL, @NonNull TextView textView34) {
    // Plain stores with no checks; bind has already established that every view exists.
    this.rootView = rootView;
    this.atdActNum = atdActNum;
    this.atdActNumIC = atdActNumIC;
    this.atdActNumT = atdActNumT;
    this.atdAppBar = atdAppBar;
    this.atdCalories = atdCalories;
    this.atdCaloriesIC = atdCaloriesIC;
    this.atdCaloriesT = atdCaloriesT;
    this.atdFinish = atdFinish;
    this.atdHardType0 = atdHardType0;
    this.atdHardType0I = atdHardType0I;
    this.atdHardType0T = atdHardType0T;
    this.atdHardType1 = atdHardType1;
    this.atdHardType1I = atdHardType1I;
    this.atdHardType1T = atdHardType1T;
    this.atdHardType2 = atdHardType2;
    this.atdHardType2I = atdHardType2I;
    this.atdHardType2T = atdHardType2T;
    this.atdHardTypeComment = atdHardTypeComment;
    this.atdHardTypeL = atdHardTypeL;
    this.atdHardTypeSubtitle = atdHardTypeSubtitle;
    this.atdHardTypeTitle = atdHardTypeTitle;
    this.atdL1 = atdL1;
    this.atdL1Comment = atdL1Comment;
    this.atdL1Congrat = atdL1Congrat;
    this.atdLLL = atdLLL;
    this.atdLength = atdLength;
    this.atdLengthIC = atdLengthIC;
    this.atdLengthT = atdLengthT;
    this.atdMeasurementComment = atdMeasurementComment;
    this.atdMeasurementL = atdMeasurementL;
    this.atdMeasurementTitle = atdMeasurementTitle;
    this.atdNotifL = atdNotifL;
    this.atdToolbar = atdToolbar;
    this.imageView21 = imageView21;
    this.imageView212 = imageView212;
    this.tdHardTypeLL = tdHardTypeLL;
    this.textView34 = textView34;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityTrainCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_train_completed and binds it. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityTrainCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned View is the layout root
    // itself rather than parent. Parent is still supplied so the root's layout params are built
    // for that container type.
    View root = inflater.inflate(R.layout.activity_train_completed, parent, false);
    // Attachment is done by hand after inflation, appending the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child ID throws only after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. It receives no layout resource, so it relies
   * only on the expected child IDs being present under rootView.
   */
  @NonNull
  public static ActivityTrainCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block used as a jump target. A failed lookup breaks out past the return with id
    // still holding the ID just tried, so the code after the block knows which view was absent.
    missingId: {
      // Lookups run in this fixed order, so if both atdActNum and atdFinish were missing, only
      // atdActNum would be named in the exception.
      id = R.id.atdActNum;
      // findChildViewById searches rootView's descendants and returns null when none has the ID.
      // Its generic result is cast to TextView on assignment, so an element of the wrong type
      // throws ClassCastException instead.
      TextView atdActNum = ViewBindings.findChildViewById(rootView, id);
      if (atdActNum == null) {
        break missingId;
      }

      id = R.id.atdActNumIC;
      ImageView atdActNumIC = ViewBindings.findChildViewById(rootView, id);
      if (atdActNumIC == null) {
        break missingId;
      }

      id = R.id.atdActNumT;
      TextView atdActNumT = ViewBindings.findChildViewById(rootView, id);
      if (atdActNumT == null) {
        break missingId;
      }

      id = R.id.atdAppBar;
      AppBarLayout atdAppBar = ViewBindings.findChildViewById(rootView, id);
      if (atdAppBar == null) {
        break missingId;
      }

      id = R.id.atdCalories;
      TextView atdCalories = ViewBindings.findChildViewById(rootView, id);
      if (atdCalories == null) {
        break missingId;
      }

      id = R.id.atdCaloriesIC;
      ImageView atdCaloriesIC = ViewBindings.findChildViewById(rootView, id);
      if (atdCaloriesIC == null) {
        break missingId;
      }

      id = R.id.atdCaloriesT;
      TextView atdCaloriesT = ViewBindings.findChildViewById(rootView, id);
      if (atdCaloriesT == null) {
        break missingId;
      }

      id = R.id.atdFinish;
      Button atdFinish = ViewBindings.findChildViewById(rootView, id);
      if (atdFinish == null) {
        break missingId;
      }

      id = R.id.atdHardType0;
      LinearLayout atdHardType0 = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType0 == null) {
        break missingId;
      }

      id = R.id.atdHardType0I;
      ImageView atdHardType0I = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType0I == null) {
        break missingId;
      }

      id = R.id.atdHardType0T;
      TextView atdHardType0T = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType0T == null) {
        break missingId;
      }

      id = R.id.atdHardType1;
      LinearLayout atdHardType1 = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType1 == null) {
        break missingId;
      }

      id = R.id.atdHardType1I;
      ImageView atdHardType1I = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType1I == null) {
        break missingId;
      }

      id = R.id.atdHardType1T;
      TextView atdHardType1T = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType1T == null) {
        break missingId;
      }

      id = R.id.atdHardType2;
      LinearLayout atdHardType2 = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType2 == null) {
        break missingId;
      }

      id = R.id.atdHardType2I;
      ImageView atdHardType2I = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType2I == null) {
        break missingId;
      }

      id = R.id.atdHardType2T;
      TextView atdHardType2T = ViewBindings.findChildViewById(rootView, id);
      if (atdHardType2T == null) {
        break missingId;
      }

      id = R.id.atdHardTypeComment;
      TextView atdHardTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (atdHardTypeComment == null) {
        break missingId;
      }

      id = R.id.atdHardTypeL;
      ConstraintLayout atdHardTypeL = ViewBindings.findChildViewById(rootView, id);
      if (atdHardTypeL == null) {
        break missingId;
      }

      id = R.id.atdHardTypeSubtitle;
      TextView atdHardTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (atdHardTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.atdHardTypeTitle;
      TextView atdHardTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (atdHardTypeTitle == null) {
        break missingId;
      }

      id = R.id.atdL1;
      ConstraintLayout atdL1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL1 == null) {
        break missingId;
      }

      id = R.id.atdL1Comment;
      TextView atdL1Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Comment == null) {
        break missingId;
      }

      id = R.id.atdL1Congrat;
      TextView atdL1Congrat = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Congrat == null) {
        break missingId;
      }

      id = R.id.atdLLL;
      ConstraintLayout atdLLL = ViewBindings.findChildViewById(rootView, id);
      if (atdLLL == null) {
        break missingId;
      }

      id = R.id.atdLength;
      TextView atdLength = ViewBindings.findChildViewById(rootView, id);
      if (atdLength == null) {
        break missingId;
      }

      id = R.id.atdLengthIC;
      ImageView atdLengthIC = ViewBindings.findChildViewById(rootView, id);
      if (atdLengthIC == null) {
        break missingId;
      }

      id = R.id.atdLengthT;
      TextView atdLengthT = ViewBindings.findChildViewById(rootView, id);
      if (atdLengthT == null) {
        break missingId;
      }

      id = R.id.atdMeasurementComment;
      TextView atdMeasurementComment = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasurementComment == null) {
        break missingId;
      }

      id = R.id.atdMeasurementL;
      ConstraintLayout atdMeasurementL = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasurementL == null) {
        break missingId;
      }

      id = R.id.atdMeasurementTitle;
      TextView atdMeasurementTitle = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasurementTitle == null) {
        break missingId;
      }

      id = R.id.atdNotifL;
      ConstraintLayout atdNotifL = ViewBindings.findChildViewById(rootView, id);
      if (atdNotifL == null) {
        break missingId;
      }

      id = R.id.atdToolbar;
      Toolbar atdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atdToolbar == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView212;
      ImageView imageView212 = ViewBindings.findChildViewById(rootView, id);
      if (imageView212 == null) {
        break missingId;
      }

      id = R.id.tdHardTypeLL;
      LinearLayout tdHardTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (tdHardTypeLL == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. The cast requires rootView itself to
      // be a ConstraintLayout, which the missing-ID path does not check.
      return new ActivityTrainCompletedBinding((ConstraintLayout) rootView, atdActNum, atdActNumIC,
          atdActNumT, atdAppBar, atdCalories, atdCaloriesIC, atdCaloriesT, atdFinish, atdHardType0,
          atdHardType0I, atdHardType0T, atdHardType1, atdHardType1I, atdHardType1T, atdHardType2,
          atdHardType2I, atdHardType2T, atdHardTypeComment, atdHardTypeL, atdHardTypeSubtitle,
          atdHardTypeTitle, atdL1, atdL1Comment, atdL1Congrat, atdLLL, atdLength, atdLengthIC,
          atdLengthT, atdMeasurementComment, atdMeasurementL, atdMeasurementTitle, atdNotifL,
          atdToolbar, imageView21, imageView212, tdHardTypeLL, textView34);
    }
    // getResourceName turns the numeric ID into the package:type/entry form. For example, a
    // missing atdToolbar yields taltelin.mlplank:id/atdToolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate catches this, so a layout missing any required ID fails when the
    // binding is created rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
