/*
 * Styles MPAndroidChart line charts and swaps a chart for a tappable "no data" placeholder.
 * setDataOnChartEnabled either shows the chart or hides it and builds the placeholder inside the
 * given container. It marks every placeholder with the tag "nd" so a later call can find and
 * remove it. prepareChart sets the axes, grid and legend of a chart, and prepareDataSet styles
 * each data set put into it. clearChart empties a chart and resets its axis range before new data
 * is loaded.
 */
package taltelin.mlplank.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import taltelin.mlplank.AddMeasure;
import taltelin.mlplank.R;
import taltelin.mlplank.StartTraining;

public class ChartsHelper {
    /**
     * icon is a drawable resource id handed to Glide. call picks where a tap on the placeholder
     * leads.
     */
    public static void setDataOnChartEnabled(Activity activity, LineChart chartLine, LinearLayout adDataContainer, boolean enabled, String title, Integer icon, int call){
        // Does nothing once the activity is finishing, so no views or image loads are started for
        // a screen that is going away.
        if(activity==null||activity.isFinishing())return;
        if(enabled){
            chartLine.setVisibility(View.VISIBLE);
            // A tap on the chart no longer does what the placeholder's tap did.
            adDataContainer.setOnClickListener(null);
            // Removes any placeholder added by an earlier call to this method, matched by its "nd"
            // tag.
            for (int i =0;i<adDataContainer.getChildCount();i++)
                if(adDataContainer.getChildAt(i)!=null){
                    if(adDataContainer.getChildAt(i).getTag()!=null){
                        if(adDataContainer.getChildAt(i).getTag().equals("nd")){
                            adDataContainer.removeView(adDataContainer.getChildAt(i));
                        }
                    }
                }
        } else {
            chartLine.setVisibility(View.GONE);
            // Removes an older placeholder first, so repeated calls with enabled false leave only
            // one placeholder in the container.
            for (int i =0;i<adDataContainer.getChildCount();i++)
                if(adDataContainer.getChildAt(i)!=null){
                    if(adDataContainer.getChildAt(i).getTag()!=null){
                        if(adDataContainer.getChildAt(i).getTag().equals("nd")){
                            adDataContainer.removeView(adDataContainer.getChildAt(i));
                        }
                    }
                }
            // placeholder shown instead of the chart when there is no data
            LinearLayout add = new LinearLayout(activity);
            add.setOrientation(LinearLayout.VERTICAL);
            // The placeholder fills the container's width at a fixed 200 dp height. Its icon is a
            // 60 dp square and 12 dp of padding surrounds the content.
            add.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(200)));
            int padd = Utils.dpToPx(12);
            add.setPadding(padd, padd, padd, padd);
            add.setGravity(Gravity.CENTER);
            int iHS = Utils.dpToPx(60);
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(iHS, iHS));
            image.setAlpha(.8f);
            Glide.with(activity).load(icon).into(image);
            add.addView(image);
            TextView text = new TextView(activity);
            text.setAlpha(.8f);
            text.setPadding(0, padd, 0, 0);
            text.setText(title);
            // Balanced breaking evens out the line lengths of a title that wraps. It is applied
            // only from Android Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                text.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
            }
            text.setGravity(Gravity.CENTER);
            text.setTextColor(ContextCompat.getColor(activity, R.color.Body));
            add.addView(text);
            // The tag is what both branches search for when removing the placeholder.
            add.setTag("nd");
            adDataContainer.addView(add);
            // A call value of 1 starts the next workout. Any other value opens the add-measure
            // screen with -1.
            adDataContainer.setOnClickListener(v -> {
                if(call==1) {
                    StartTraining.Companion.startNextWorkout(activity);
                } else {
                    AddMeasure.Companion.start(activity, -1);
                }
            });
        }
    }

    /**
     * Meant to run once per chart before data is set. Only the left Y axis is shown, both Y axes
     * start at 0, and the legend is kept off.
     */
    public static void prepareChart(Context context, LineChart lineChart){
        lineChart.setExtraOffsets(0, 0, 0, 5);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisLeft.setGranularity(1f);    // minimum axis-step (interval) is 1
        yAxisRight.setGranularity(1f);    // minimum axis-step (interval) is 1
        // Colours need a context. Without one, the rest of the styling is still applied.
        if(context!=null) {
            yAxisLeft.setTextColor(ContextCompat.getColor(context, R.color.Body));
            yAxisLeft.setGridColor(ContextCompat.getColor(context, R.color.Body2));
            yAxisRight.setGridColor(ContextCompat.getColor(context, R.color.Body2));

            Legend l = lineChart.getLegend();
            l.setTextColor(ContextCompat.getColor(context, R.color.Body));
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.Body));
        }
        // Pins the value range to start at zero, so lines are drawn against a zero baseline rather
        // than the data's own minimum.
        yAxisRight.setAxisMinimum(0);
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setXOffset(14f);
        // The right axis is hidden, but its grid settings are still set alongside the left one.
        yAxisRight.setEnabled(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisRight.setDrawGridLines(true);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setZeroLineWidth(0);
        // Dashes 8 long with gaps of 8, at phase 8.
        yAxisLeft.enableGridDashedLine(8, 8, 8);
        yAxisRight.enableGridDashedLine(8, 8, 8);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A null description removes the chart's description label.
        lineChart.setDescription(null);
        lineChart.getXAxis().setGranularity(1f); // only intervals of 1
        // The legend is switched off. Its form and alignment are still set, and take effect only
        // if it is enabled again.
        if (lineChart.getLegend() != null) {
            lineChart.getLegend().setEnabled(false);
            lineChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
            lineChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        }
    }

    /**
     * Removes the chart's data, puts both Y axes back at a minimum of 0 and an automatic maximum
     * so an earlier fixed range does not carry over, then redraws.
     */
    public static void clearChart(LineChart lineChart){
        lineChart.clear();
        lineChart.getAxisLeft().setAxisMinimum(0);
        lineChart.getAxisRight().setAxisMinimum(0);
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getAxisRight().resetAxisMaximum();
        lineChart.invalidate();
    }

    /**
     * colorFrom is a colour resource id, resolved through the context for the line and circle
     * colours.
     */
    public static void prepareDataSet(Context context, LineDataSet set1, int colorFrom) {
        if(context!=null) {
            set1.setColor(ContextCompat.getColor(context, colorFrom));
              set1.setCircleColor(ContextCompat.getColor(context, colorFrom));

            // Setting the fill colour only takes effect together with the setDrawFilled call
            // below, which shades the area under the line.
            set1.setFillColor(ContextCompat.getColor(context, R.color.chartFillColor));
            set1.setValueTextColor(ContextCompat.getColor(context, R.color.Body));
            set1.setDrawHighlightIndicators(false);
        }
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setCircleHoleRadius(2.5f);
        set1.setDrawFilled(true);

        set1.setValueTextSize(11f);
        // Draws the line as a smooth horizontal Bezier curve rather than straight segments between
        // points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }
}
