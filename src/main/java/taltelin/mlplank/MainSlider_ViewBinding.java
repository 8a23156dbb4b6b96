/*
 * Binds the ten annotated views of one MainSlider card and clears them on unbind. Each inflated
 * card has its own binder, created in onCreateView and released in onDestroyView.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainSlider_ViewBinding implements Unbinder {
  private MainSlider target;

  /**
   * Each required lookup throws with the quoted field name if the card layout lacks the id or the
   * view has another class. The layout ids and the annotations must therefore be changed together.
   */
  public MainSlider_ViewBinding(MainSlider target, View source) {
    this.target = target;

    target.ms1Name = Utils.findRequiredViewAsType(source, R.id.ms1Name, "field 'ms1Name'", TextView.class);
    target.ms1Hard = Utils.findRequiredViewAsType(source, R.id.ms1Hard, "field 'ms1Hard'", ImageView.class);
    target.ms1ProgressDays = Utils.findRequiredViewAsType(source, R.id.ms1ProgressDays, "field 'ms1ProgressDays'", TextView.class);
    target.ms1ProgressT = Utils.findRequiredViewAsType(source, R.id.ms1ProgressT, "field 'ms1ProgressT'", TextView.class);
    target.ms1Progress = Utils.findRequiredViewAsType(source, R.id.ms1Progress, "field 'ms1Progress'", ProgressBar.class);
    target.ms1Icon = Utils.findRequiredViewAsType(source, R.id.ms1Icon, "field 'ms1Icon'", ImageView.class);
    target.ms1BG = Utils.findRequiredViewAsType(source, R.id.ms1BG, "field 'ms1BG'", RelativeLayout.class);
    target.ms1Start = Utils.findRequiredViewAsType(source, R.id.ms1Start, "field 'ms1Start'", Button.class);
    target.msEdit = Utils.findRequiredViewAsType(source, R.id.msEdit, "field 'msEdit'", ImageView.class);
    target.ms1View = Utils.findRequiredViewAsType(source, R.id.ms1View, "field 'ms1View'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first means a second unbind throws
    // instead of touching the fragment again.
    MainSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ms1Name = null;
    target.ms1Hard = null;
    target.ms1ProgressDays = null;
    target.ms1ProgressT = null;
    target.ms1Progress = null;
    target.ms1Icon = null;
    target.ms1BG = null;
    target.ms1Start = null;
    target.msEdit = null;
    target.ms1View = null;
  }
}
