/*
 * Connects the statistics screen's layout to its controller's fields. It binds summary text views,
 * a three-by-two grid of stw text views, four line charts each with its own container, and two
 * click targets. Every click goes to onViewClicked(View) through a debouncing listener. Unbind
 * clears everything exactly once, and a repeated call throws.
 */
package taltelin.mlplank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class Statistics_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled in. Unbind nulls it, and a repeated unbind is detected by
   * finding it already null.
   */
  private Statistics target;

  private View viewFsConfigureCharts;

  private View viewFsViewAll;

  /**
   * This is the only constructor, so callers must supply the root view themselves. There is no
   * fallback to a window decor view here, and source must already contain every listed id.
   */
  public Statistics_ViewBinding(final Statistics target, View source) {
    this.target = target;

    View view;
    // Any id that is missing, or any view that is not of the stated class, makes the lookup throw
    // at bind time rather than leaving a null field for later.
    target.fssDays = Utils.findRequiredViewAsType(source, R.id.fssDays, "field 'fssDays'", TextView.class);
    target.fssCalory = Utils.findRequiredViewAsType(source, R.id.fssCalory, "field 'fssCalory'", TextView.class);
    target.fssStrength = Utils.findRequiredViewAsType(source, R.id.fssStrength, "field 'fssStrength'", TextView.class);
    target.fsData = Utils.findRequiredViewAsType(source, R.id.fsData, "field 'fsData'", LinearLayout.class);
    target.stw11 = Utils.findRequiredViewAsType(source, R.id.stw11, "field 'stw11'", TextView.class);
    target.stw12 = Utils.findRequiredViewAsType(source, R.id.stw12, "field 'stw12'", TextView.class);
    target.stw21 = Utils.findRequiredViewAsType(source, R.id.stw21, "field 'stw21'", TextView.class);
    target.stw22 = Utils.findRequiredViewAsType(source, R.id.stw22, "field 'stw22'", TextView.class);
    target.stw31 = Utils.findRequiredViewAsType(source, R.id.stw31, "field 'stw31'", TextView.class);
    target.stw32 = Utils.findRequiredViewAsType(source, R.id.stw32, "field 'stw32'", TextView.class);
    // Each of the four LineChart views is bound together with a LinearLayout whose id is the chart
    // id plus L, so the target gets both the chart and its surrounding layout.
    target.stChartsWorkouts = Utils.findRequiredViewAsType(source, R.id.stChartsWorkouts, "field 'stChartsWorkouts'", LineChart.class);
    target.stChartsWorkoutsL = Utils.findRequiredViewAsType(source, R.id.stChartsWorkoutsL, "field 'stChartsWorkoutsL'", LinearLayout.class);
    target.stChartsCalories = Utils.findRequiredViewAsType(source, R.id.stChartsCalories, "field 'stChartsCalories'", LineChart.class);
    target.stChartsCaloriesL = Utils.findRequiredViewAsType(source, R.id.stChartsCaloriesL, "field 'stChartsCaloriesL'", LinearLayout.class);
    target.stChartsWeight = Utils.findRequiredViewAsType(source, R.id.stChartsWeight, "field 'stChartsWeight'", LineChart.class);
    target.stChartsWeightL = Utils.findRequiredViewAsType(source, R.id.stChartsWeightL, "field 'stChartsWeightL'", LinearLayout.class);
    target.stChartsParam = Utils.findRequiredViewAsType(source, R.id.stChartsParam, "field 'stChartsParam'", LineChart.class);
    target.stChartsParamL = Utils.findRequiredViewAsType(source, R.id.stChartsParamL, "field 'stChartsParamL'", LinearLayout.class);
    target.fsScrollView = Utils.findRequiredViewAsType(source, R.id.fsScrollView, "field 'fsScrollView'", ScrollView.class);
    target.fssMinWeight = Utils.findRequiredViewAsType(source, R.id.fssMinWeight, "field 'fssMinWeight'", TextView.class);
    target.fssAvgWeight = Utils.findRequiredViewAsType(source, R.id.fssAvgWeight, "field 'fssAvgWeight'", TextView.class);
    target.fssMaxWeight = Utils.findRequiredViewAsType(source, R.id.fssMaxWeight, "field 'fssMaxWeight'", TextView.class);
    // fsConfigureCharts and fsViewAll are bound only for their clicks. They are kept in private
    // fields so unbind can detach their listeners, and both clicks reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.fsConfigureCharts, "method 'onViewClicked'");
    viewFsConfigureCharts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsViewAll, "method 'onViewClicked'");
    viewFsViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Statistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fssDays = null;
    target.fssCalory = null;
    target.fssStrength = null;
    target.fsData = null;
    target.stw11 = null;
    target.stw12 = null;
    target.stw21 = null;
    target.stw22 = null;
    target.stw31 = null;
    target.stw32 = null;
    target.stChartsWorkouts = null;
    target.stChartsWorkoutsL = null;
    target.stChartsCalories = null;
    target.stChartsCaloriesL = null;
    target.stChartsWeight = null;
    target.stChartsWeightL = null;
    target.stChartsParam = null;
    target.stChartsParamL = null;
    target.fsScrollView = null;
    target.fssMinWeight = null;
    target.fssAvgWeight = null;
    target.fssMaxWeight = null;

    // The listeners capture target, so they are removed to keep these views from holding the
    // controller alive.
    viewFsConfigureCharts.setOnClickListener(null);
    viewFsConfigureCharts = null;
    viewFsViewAll.setOnClickListener(null);
    viewFsViewAll = null;
  }
}
