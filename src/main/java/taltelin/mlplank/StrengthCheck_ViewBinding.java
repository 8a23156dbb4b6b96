/*
 * Binds the strength-check activity's views and two click targets, finish and exit, into fields of
 * that activity. Both clicks go to onViewClicked(View) through debouncing listeners. Unbind must
 * run once, after binding, to clear the fields and detach the listeners.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StrengthCheck_ViewBinding implements Unbinder {
  private StrengthCheck target;

  private View viewScFinish;

  private View viewScExit;

  /**
   * Searches the activity window's decor view, so the layout must already be inflated when this
   * runs.
   */
  public StrengthCheck_ViewBinding(StrengthCheck target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrengthCheck_ViewBinding(final StrengthCheck target, View source) {
    this.target = target;

    View view;
    target.scIcon = Utils.findRequiredViewAsType(source, R.id.scIcon, "field 'scIcon'", ImageView.class);
    target.scTime = Utils.findRequiredViewAsType(source, R.id.scTime, "field 'scTime'", TextView.class);
    // scFinish is a LinearLayout used as a click target, so the whole row reacts to taps and is
    // cast to LinearLayout for its field.
    view = Utils.findRequiredView(source, R.id.scFinish, "field 'scFinish' and method 'onViewClicked'");
    target.scFinish = Utils.castView(view, R.id.scFinish, "field 'scFinish'", LinearLayout.class);
    viewScFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scStrengthIcon = Utils.findRequiredViewAsType(source, R.id.scStrengthIcon, "field 'scStrengthIcon'", ImageView.class);
    target.scPreviousResult = Utils.findRequiredViewAsType(source, R.id.scPreviousResult, "field 'scPreviousResult'", TextView.class);
    target.scPreviousResultL = Utils.findRequiredViewAsType(source, R.id.scPreviousResultL, "field 'scPreviousResultL'", RelativeLayout.class);
    target.scBeat = Utils.findRequiredViewAsType(source, R.id.scBeat, "field 'scBeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scExit, "field 'scExit' and method 'onViewClicked'");
    target.scExit = Utils.castView(view, R.id.scExit, "field 'scExit'", ImageView.class);
    viewScExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scGetReady = Utils.findRequiredViewAsType(source, R.id.scGetReady, "field 'scGetReady'", TextView.class);
    target.scPreviousResult2 = Utils.findRequiredViewAsType(source, R.id.scPreviousResult2, "field 'scPreviousResult2'", TextView.class);
  }

  @Override
  public void unbind() {
    StrengthCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scIcon = null;
    target.scTime = null;
    target.scFinish = null;
    target.scStrengthIcon = null;
    target.scPreviousResult = null;
    target.scPreviousResultL = null;
    target.scBeat = null;
    target.scExit = null;
    target.scGetReady = null;
    target.scPreviousResult2 = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewScFinish.setOnClickListener(null);
    viewScFinish = null;
    viewScExit.setOnClickListener(null);
    viewScExit = null;
  }
}
