/*
 * Marks a fixed set of days in a MaterialCalendarView with a background drawable and a text
 * colour. The calendar asks shouldDecorate for each day and applies decorate to the days that
 * match. The ids and types maps are kept by reference in public fields but are not read here.
 */
package taltelin.mlplank.helpers;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashMap;
import java.util.HashSet;

public class ManiCalendarDecorator implements DayViewDecorator {
    private Context context;
    private Integer doneWorkout, color;
    public final HashSet<CalendarDay> dates;
    public HashMap<CalendarDay, Integer> ids, types;
    /**
     * doneWorkout is a drawable resource id, while color is a resolved colour value, as
     * ForegroundColorSpan takes.
     */
    public ManiCalendarDecorator(Context context, Integer doneWorkout, HashSet<CalendarDay> dates, Integer color, HashMap<CalendarDay, Integer> ids, HashMap<CalendarDay, Integer> types) {
        this.context = context;
        this.doneWorkout = doneWorkout;
        // Copies the set, so later changes to the caller's set do not change which days are
        // marked.
        this.dates = new HashSet<>(dates);
        this.color = color;
        this.ids = ids;
        this.types = types;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, doneWorkout));
        view.addSpan(new ForegroundColorSpan(color));
    }
}
