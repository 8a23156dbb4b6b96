// Stand-in for MPAndroidChart's line data set (not served by any registry): keeps the entries
// and the settings it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.GRAY;
    private int circleColor;
    private int fillColor;
    private int valueTextColor;
    private float valueTextSize;
    private boolean drawHighlightIndicators = true;
    /**
     * Starts at 1 and is kept as given; the library starts at 2.5, clamps the width and converts
     * it from dp.
     */
    private float lineWidth = 1f;
    private float circleRadius;
    private float circleHoleRadius;
    private boolean drawFilled;
    /**
     * Null until set; the library's mode starts at LINEAR.
     */
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setFillColor(int color) { fillColor = color; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setDrawHighlightIndicators(boolean draw) { drawHighlightIndicators = draw; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
}
