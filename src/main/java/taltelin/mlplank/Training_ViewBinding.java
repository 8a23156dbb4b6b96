/*
 * Binds the workout-in-progress activity's views: text status fields, a video player view, a
 * custom TrainProgress bar, cards and layouts. It also wires four click targets, pause, next, exit
 * and the video layout, to the activity's single onViewClicked(View) method through debouncing
 * listeners. Views are located under the root view at construction, and unbind clears the fields
 * and detaches the listeners exactly once.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mlplank.helpers.prograssbar.TrainProgress;

public class Training_ViewBinding implements Unbinder {
  private Training target;

  private View viewTPause;

  private View viewTNext;

  private View viewTExit;

  private View viewTVideoLayout;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public Training_ViewBinding(Training target) {
    this(target, target.getWindow().getDecorView());
  }

  public Training_ViewBinding(final Training target, View source) {
    this.target = target;

    View view;
    target.tVideoPhoto = Utils.findRequiredViewAsType(source, R.id.tVideoPhoto, "field 'tVideoPhoto'", ImageView.class);
    target.tTimeFrom = Utils.findRequiredViewAsType(source, R.id.tTimeFrom, "field 'tTimeFrom'", TextView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tStatus = Utils.findRequiredViewAsType(source, R.id.tStatus, "field 'tStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tPause, "field 'tPause' and method 'onViewClicked'");
    target.tPause = Utils.castView(view, R.id.tPause, "field 'tPause'", ImageView.class);
    viewTPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field tTimeD is bound to the id tTime, so renaming either one alone breaks this lookup.
    target.tTimeD = Utils.findRequiredViewAsType(source, R.id.tTime, "field 'tTimeD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tNext, "field 'tNext' and method 'onViewClicked'");
    target.tNext = Utils.castView(view, R.id.tNext, "field 'tNext'", ImageView.class);
    viewTNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tExercisesStatus = Utils.findRequiredViewAsType(source, R.id.tExercisesStatus, "field 'tExercisesStatus'", TextView.class);
    target.tTop = Utils.findRequiredViewAsType(source, R.id.tTop, "field 'tTop'", RelativeLayout.class);
    target.tCaloriesStatus = Utils.findRequiredViewAsType(source, R.id.tCaloriesStatus, "field 'tCaloriesStatus'", TextView.class);
    target.tTimeStatus = Utils.findRequiredViewAsType(source, R.id.tTimeStatus, "field 'tTimeStatus'", TextView.class);
    target.tVideo = Utils.findRequiredViewAsType(source, R.id.tVideo, "field 'tVideo'", PlayerView.class);
    target.tExerciseInfo = Utils.findRequiredViewAsType(source, R.id.tExerciseInfo, "field 'tExerciseInfo'", ImageView.class);
    // The view with id tProgressView must be an instance of TrainProgress, or the required lookup
    // throws at bind time.
    target.tProgressView = Utils.findRequiredViewAsType(source, R.id.tProgressView, "field 'tProgressView'", TrainProgress.class);
    target.tData = Utils.findRequiredViewAsType(source, R.id.tData, "field 'tData'", CardView.class);
    target.tSide = Utils.findRequiredViewAsType(source, R.id.tSide, "field 'tSide'", TextView.class);
    // tExit and tVideoLayout are bound only for clicks and have no target field. They are kept
    // here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tExit, "method 'onViewClicked'");
    viewTExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tVideoLayout, "method 'onViewClicked'");
    viewTVideoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Training target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tVideoPhoto = null;
    target.tTimeFrom = null;
    target.tTitle = null;
    target.tStatus = null;
    target.tPause = null;
    target.tTimeD = null;
    target.tNext = null;
    target.tExercisesStatus = null;
    target.tTop = null;
    target.tCaloriesStatus = null;
    target.tTimeStatus = null;
    target.tVideo = null;
    target.tExerciseInfo = null;
    target.tProgressView = null;
    target.tData = null;
    target.tSide = null;

    // All four listeners capture target, so they are detached to keep the activity from staying
    // reachable through its views.
    viewTPause.setOnClickListener(null);
    viewTPause = null;
    viewTNext.setOnClickListener(null);
    viewTNext = null;
    viewTExit.setOnClickListener(null);
    viewTExit = null;
    viewTVideoLayout.setOnClickListener(null);
    viewTVideoLayout = null;
  }
}
