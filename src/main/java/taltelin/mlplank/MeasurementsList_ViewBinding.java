/*
 * Binds MeasurementsList's ListView fwlList, LinearLayout fwlND and ImageView fwlNDIcon from a
 * given root view, and nulls them on unbind.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeasurementsList_ViewBinding implements Unbinder {
  private MeasurementsList target;

  /**
   * This binder has no window-based constructor, so callers must pass the view tree that holds
   * these ids.
   */
  public MeasurementsList_ViewBinding(MeasurementsList target, View source) {
    this.target = target;

    target.fwlList = Utils.findRequiredViewAsType(source, R.id.fwlList, "field 'fwlList'", ListView.class);
    target.fwlND = Utils.findRequiredViewAsType(source, R.id.fwlND, "field 'fwlND'", LinearLayout.class);
    target.fwlNDIcon = Utils.findRequiredViewAsType(source, R.id.fwlNDIcon, "field 'fwlNDIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeasurementsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwlList = null;
    target.fwlND = null;
    target.fwlNDIcon = null;
  }
}
