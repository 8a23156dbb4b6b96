// Stand-in for MaterialCalendarView 2.x's date listener (only 1.4.3 is served).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
