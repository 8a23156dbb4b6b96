/*
 * Binds Home's seven annotated views to their fields and nulls them on unbind. Home creates it
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  /**
   * Takes the fragment's inflated root rather than a window, because a fragment's views live under
   * the view it returns from onCreateView.
   */
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view has another class.
    target.fhProgramsSlider = Utils.findRequiredViewAsType(source, R.id.fhProgramsSlider, "field 'fhProgramsSlider'", ViewPager.class);
    target.fhChest = Utils.findRequiredViewAsType(source, R.id.fhChest, "field 'fhChest'", TextView.class);
    target.fhWaist = Utils.findRequiredViewAsType(source, R.id.fhWaist, "field 'fhWaist'", TextView.class);
    target.fhHips = Utils.findRequiredViewAsType(source, R.id.fhHips, "field 'fhHips'", TextView.class);
    target.fhWeight = Utils.findRequiredViewAsType(source, R.id.fhWeight, "field 'fhWeight'", TextView.class);
    target.fhStrengthLevel = Utils.findRequiredViewAsType(source, R.id.fhStrengthLevel, "field 'fhStrengthLevel'", TextView.class);
    target.fhStrengthLevelDate = Utils.findRequiredViewAsType(source, R.id.fhStrengthLevelDate, "field 'fhStrengthLevelDate'", TextView.class);
  }

  @Override
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fhProgramsSlider = null;
    target.fhChest = null;
    target.fhWaist = null;
    target.fhHips = null;
    target.fhWeight = null;
    target.fhStrengthLevel = null;
    target.fhStrengthLevelDate = null;
  }
}
