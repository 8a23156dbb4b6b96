// Stand-in for MaterialCalendarView 2.x's day facade (only 1.4.3 is served): collects what a
// decorator sets on one day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a background and spans here; the library's facade can also set a selection drawable and
 * disable days.
 */
public class DayViewFacade {
    Drawable background;
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {}

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }
}
