// Stand-in for MaterialCalendarView 2.x's CalendarDay (only 1.4.3, months 0..11, is served):
// a date with months 1..12.
package com.prolificinteractive.materialcalendarview;

public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1..12. */
    public static CalendarDay from(int year, int month, int day) {
        // Accepts any numbers here; the library builds a LocalDate from them, so an impossible
        // date such as month 13 throws.
        return new CalendarDay(year, month, day);
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay d = (CalendarDay) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
