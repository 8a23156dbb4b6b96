// Stand-in for MaterialCalendarView 2.x's day decorator (only 1.4.3 is served).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
