/*
 * Binds a ListView, a LinearLayout and a start Button of WorkoutsList from a root view the caller
 * supplies, and clears them again on unbind.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutsList_ViewBinding implements Unbinder {
  private WorkoutsList target;

  /**
   * No window-based constructor exists here, so the caller must pass the already inflated root
   * view to search.
   */
  @UiThread
  public WorkoutsList_ViewBinding(WorkoutsList target, View source) {
    this.target = target;

    target.fslList = Utils.findRequiredViewAsType(source, R.id.fslList, "field 'fslList'", ListView.class);
    target.fslND = Utils.findRequiredViewAsType(source, R.id.fslND, "field 'fslND'", LinearLayout.class);
    target.fslNDStart = Utils.findRequiredViewAsType(source, R.id.fslNDStart, "field 'fslNDStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsList target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fslList = null;
    target.fslND = null;
    target.fslNDStart = null;
  }
}
