// Stand-in for MPAndroidChart's axis settings (not served by any registry): keeps what it is given.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    private boolean enabled = true;
    private int textColor;
    private int gridColor;
    private float xOffset;
    private float granularity;
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float[] gridDash;
    private ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setGridColor(int color) { gridColor = color; }
    public void setXOffset(float offset) { xOffset = offset; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    /**
     * Kept nullable here, so getAxisMinimum gives null until a minimum is set; the library returns
     * a float worked out from the data.
     */
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public void resetAxisMaximum() { axisMaximum = null; }
    /** The set minimum, or null when it follows the data. */
    public Float getAxisMinimum() { return axisMinimum; }
    /** The set maximum, or null when it follows the data. */
    public Float getAxisMaximum() { return axisMaximum; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public void setDrawLabels(boolean draw) { drawLabels = draw; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * Null until set here; the library returns a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
