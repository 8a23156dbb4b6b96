/*
 * Binds the ExerciseViewer views found under a caller-supplied root view. Twelve views, among them
 * a PlayerView, images, texts and layouts, are found and stored in the target's fields. The minus,
 * plus and add controls also forward clicks to target.onViewClicked(View). Only the two-argument
 * constructor exists, so the caller must pass a root that contains every id. unbind() nulls all
 * twelve fields and removes the three listeners, and may run only once.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class ExerciseViewer_ViewBinding implements Unbinder {
  private ExerciseViewer target;

  /**
   * Kept only for views given a click listener so unbind() can detach them; views bound with
   * findRequiredViewAsType need no holder.
   */
  private View fevMinusView;
  private View fevPlusView;
  private View fevAddView;

  @UiThread
  public ExerciseViewer_ViewBinding(final ExerciseViewer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and type check in one call and throws with the quoted
    // description if the id is missing or the view is not a PlayerView.
    target.fevVideo = Utils.findRequiredViewAsType(source, R.id.fevVideo, "field 'fevVideo'", PlayerView.class);
    target.fevImage = Utils.findRequiredViewAsType(source, R.id.fevImage, "field 'fevImage'", ImageView.class);
    target.fevName = Utils.findRequiredViewAsType(source, R.id.fevName, "field 'fevName'", TextView.class);
    target.fevHard = Utils.findRequiredViewAsType(source, R.id.fevHard, "field 'fevHard'", ImageView.class);
    target.fevDescription = Utils.findRequiredViewAsType(source, R.id.fevDescription, "field 'fevDescription'", TextView.class);
    // Clickable views are looked up and cast in two steps so the untyped view can be kept for
    // unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.fevMinus, "field 'fevMinus' and method 'onViewClicked'");
    target.fevMinus = Utils.castView(view, R.id.fevMinus, "field 'fevMinus'", ImageView.class);
    fevMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fevTime = Utils.findRequiredViewAsType(source, R.id.fevTime, "field 'fevTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fevPlus, "field 'fevPlus' and method 'onViewClicked'");
    target.fevPlus = Utils.castView(view, R.id.fevPlus, "field 'fevPlus'", ImageView.class);
    fevPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fevTimeL = Utils.findRequiredViewAsType(source, R.id.fevTimeL, "field 'fevTimeL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fevAdd, "field 'fevAdd' and method 'onViewClicked'");
    target.fevAdd = Utils.castView(view, R.id.fevAdd, "field 'fevAdd'", Button.class);
    fevAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fevAddL = Utils.findRequiredViewAsType(source, R.id.fevAddL, "field 'fevAddL'", LinearLayout.class);
    target.fevSides = Utils.findRequiredViewAsType(source, R.id.fevSides, "field 'fevSides'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseViewer target = this.target;
    // this.target is the only marker of cleared state, so a repeated call is caught here before
    // touching the nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fevVideo = null;
    target.fevImage = null;
    target.fevName = null;
    target.fevHard = null;
    target.fevDescription = null;
    target.fevMinus = null;
    target.fevTime = null;
    target.fevPlus = null;
    target.fevTimeL = null;
    target.fevAdd = null;
    target.fevAddL = null;
    target.fevSides = null;

    // The listeners reference the target, so detaching them stops the views from keeping it alive
    // after unbinding.
    fevMinusView.setOnClickListener(null);
    fevMinusView = null;
    fevPlusView.setOnClickListener(null);
    fevPlusView = null;
    fevAddView.setOnClickListener(null);
    fevAddView = null;
  }
}
