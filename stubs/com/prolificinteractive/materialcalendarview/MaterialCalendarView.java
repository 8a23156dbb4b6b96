// Stand-in for MaterialCalendarView 2.x (only 1.4.3, months 0..11, is served): a small month
// view with a header, the week days and a grid of day cells (TextViews tagged with their
// CalendarDay) from the minimum to the maximum date (default: the current month). Each
// decorator that wants a day sets the cell's background and text spans; a tap on a day goes to
// the OnDateSelectedListener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Draws one grid without paging or arrows, from the minimum to the maximum date; the library shows
 * one month at a time and pages between months.
 */
public class MaterialCalendarView extends LinearLayout {
    private final TextView header;
    private final LinearLayout weekDays;
    private final LinearLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int dateTextAppearance;
    private int weekDayTextAppearance;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        addView(header);
        weekDays = new LinearLayout(context);
        addView(weekDays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        rebuild();
    }

    public State state() {
        return new State();
    }

    public void setTopbarVisible(boolean visible) {
        header.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHeaderTextAppearance(int resId) {
        TextViewCompat.setTextAppearance(header, resId);
    }

    public void setWeekDayTextAppearance(int resId) {
        weekDayTextAppearance = resId;
        rebuild();
    }

    public void setDateTextAppearance(int resId) {
        dateTextAppearance = resId;
        rebuild();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        rebuild();
    }

    public void removeDecorators() {
        decorators.clear();
        rebuild();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            rebuild();
        }
    }

    private void rebuild() {
        Calendar c = Calendar.getInstance();
        if (minimumDate != null) c.set(minimumDate.getYear(), minimumDate.getMonth() - 1, minimumDate.getDay());
        else c.set(Calendar.DAY_OF_MONTH, 1);
        CalendarDay first = day(c);
        CalendarDay last = maximumDate;
        // With no maximum the grid stops at the end of the month it starts in, where the library
        // leaves the range open.
        if (last == null) {
            Calendar end = (Calendar) c.clone();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            last = day(end);
        }
        header.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(c.getTime()));
        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) c.add(Calendar.DAY_OF_MONTH, -1);

        weekDays.removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView t = cell(weekDayTextAppearance);
            t.setText(names[(c.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            weekDays.addView(t);
        }

        grid.removeAllViews();
        while (key(day(c)) <= key(last)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                CalendarDay day = day(c);
                TextView t = cell(dateTextAppearance);
                if (key(day) >= key(first) && key(day) <= key(last)) dayCell(t, day);
                row.addView(t);
            }
            grid.addView(row);
        }
    }

    private void dayCell(TextView t, CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        // decorate runs again for every matching day here, while the library calls it once per
        // decorator and applies that one result to each day shouldDecorate accepts.
        for (DayViewDecorator d : decorators) if (d.shouldDecorate(day)) d.decorate(facade);
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(text);
        if (facade.background != null) t.setBackground(facade.background);
        t.setTag(day);
        t.setOnClickListener(v -> {
            // Always passes true and neither keeps nor draws a selection, while the library marks
            // the tapped day as selected.
            if (listener != null) listener.onDateSelected(this, day, true);
        });
    }

    private TextView cell(int textAppearance) {
        TextView t = new TextView(getContext());
        if (textAppearance != 0) TextViewCompat.setTextAppearance(t, textAppearance);
        t.setGravity(Gravity.CENTER);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        t.setLayoutParams(new LayoutParams(0, size, 1f));
        return t;
    }

    private static CalendarDay day(Calendar c) {
        return CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static int key(CalendarDay d) {
        return (d.getYear() * 100 + d.getMonth()) * 100 + d.getDay();
    }
}
