// Stand-in for MPAndroidChart's legend settings (not served by any registry): keeps them, draws none.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Only CIRCLE here; the library's LegendForm also has SQUARE, LINE, NONE and others.
     */
    public enum LegendForm { CIRCLE }

    public enum LegendHorizontalAlignment { RIGHT }

    private boolean enabled = true;
    private int textColor;
    private LegendForm form;
    private LegendHorizontalAlignment horizontalAlignment;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextColor(int color) { textColor = color; }
    public void setForm(LegendForm form) { this.form = form; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
}
