// Stand-in for MPAndroidChart's LineChart (not served by any registry): a plain view that keeps
// its data, axes, legend and formatters and draws each data set's entries as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setDescription(Description description) { this.description = description; }

    /** Left, top, right, bottom, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only each data set's line is drawn here; the library also draws axes, grid lines,
        // labels, legend, description and entry circles, so the settings kept for them change
        // nothing on screen.
        super.onDraw(canvas);
        // No data leaves the view blank here, where the library writes its no-data text.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        if (minX > maxX) return;
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
        float dp = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraOffsets[0] * dp;
        float top = getPaddingTop() + extraOffsets[1] * dp;
        float width = getWidth() - getPaddingRight() - extraOffsets[2] * dp - left;
        float height = getHeight() - getPaddingBottom() - extraOffsets[3] * dp - top;
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - minX) / (maxX - minX) * width;
                float y = top + (maxY - e.getY()) / (maxY - minY) * height;
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
        }
    }
}
