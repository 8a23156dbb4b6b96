/*
 * Static helpers that give MPAndroidChart line charts a shared look. prepareChart styles a chart's
 * axes, grid and legend once. prepareDataSet styles each line data set with a caller-chosen color
 * resource. clearChart empties a chart and resets its axes so the next data starts at zero with an
 * automatic maximum. Colors come from app resources and are applied only when a non-null Context
 * is passed, while layout and size settings apply either way.
 */
package taltelin.mlplank.helpers.charts;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import taltelin.mlplank.R;

public class ChartsHelper {
    public static void prepareChart(Context context, LineChart chart) {
        chart.setExtraOffsets(0, 0, 0, 5);
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        leftAxis.setGranularity(1);
        rightAxis.setGranularity(1);
        // With a null context the chart keeps the library's default colors but still receives
        // every layout setting below.
        if (context != null) {
            leftAxis.setTextColor(ContextCompat.getColor(context, R.color.Body));
            leftAxis.setGridColor(ContextCompat.getColor(context, R.color.Body2));
            rightAxis.setGridColor(ContextCompat.getColor(context, R.color.Body2));
            chart.getLegend().setTextColor(ContextCompat.getColor(context, R.color.Body));
            chart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.Body));
        }
        // Pinning both minimums to zero means negative values would fall below the visible range.
        rightAxis.setAxisMinimum(0);
        leftAxis.setAxisMinimum(0);
        leftAxis.setXOffset(14);
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setZeroLineWidth(0);
        leftAxis.enableGridDashedLine(8,8,8);
        rightAxis.enableGridDashedLine(8,8,8);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.setDescription(null);
        chart.getXAxis().setGranularity(1);
        // The legend is styled but disabled, so its form and alignment only show if it is enabled
        // later.
        if (chart.getLegend() != null) {
            chart.getLegend().setEnabled(false);
            chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
            chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        }

    }

    public static void clearChart(LineChart chart) {
        chart.clear();
        // Re-pinning the minimum and resetting the maximum keeps a previously fixed upper bound
        // from carrying over to the next data set.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisRight().setAxisMinimum(0);
        chart.getAxisLeft().resetAxisMaximum();
        chart.getAxisRight().resetAxisMaximum();

        // Redraws at once so the emptied chart is visible without waiting for new data.
        chart.invalidate();
    }

    /**
     * baseColor is a color resource id, resolved through ContextCompat.getColor, not a color int.
     * With a null context no colors are set and highlight indicators keep their default.
     */
    public static void prepareDataSet(Context context, LineDataSet dataSet, int baseColor) {
        if (context != null) {
            dataSet.setColor(ContextCompat.getColor(context, baseColor));
            dataSet.setCircleColor(ContextCompat.getColor(context, baseColor));
            dataSet.setFillColor(ContextCompat.getColor(context, R.color.chartFillColor));
            dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.Body));
            dataSet.setDrawHighlightIndicators(false);
        }
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setCircleHoleRadius(2.5f);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(11);
        // Horizontal Bezier mode draws smoothed curves between points instead of straight
        // segments.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }


}
