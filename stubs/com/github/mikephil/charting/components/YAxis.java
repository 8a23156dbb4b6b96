// Stand-in for MPAndroidChart's Y axis (not served by any registry): keeps what it is given.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float zeroLineWidth;

    /**
     * Kept as given; the library converts this width from dp to pixels.
     */
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }
}
