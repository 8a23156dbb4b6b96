/*
 * Static helpers for the app. They track elapsed time since a moment stored in the "myprefs"
 * preferences, and handle one-shot flags. They convert between "yyyy-MM-dd" and "dd.MM.yyyy"
 * dates, with or without time, and parse numbers with -1 as the fallback. Others format durations,
 * convert dp to pixels and animate numbers in text views. setTimaPassedFromStart writes timestamps
 * in getNowToDb's "yyyy-MM-dd HH:mm" form, and getCalendarTime reads them back, so elapsed times
 * are counted at minute resolution.
 */
package taltelin.mlplank.helpers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Display;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {
    public enum TimaPassedFromStart {hours,minutes,seconds,days}
    public static int daysPassedFromAppStart(Context context){
        return timaPassedFromStart(context,"setAppFirstStartTimeTime", TimaPassedFromStart.days);
    }
    /**
     * The first call for a key stores the current time and returns 0. Later calls return whole
     * elapsed units, rounded down. For example, a stamp 2 days and 5 hours old gives 190800
     * seconds, and 2 in days.
     */
    public static int timaPassedFromStart(Context context, String key, TimaPassedFromStart timaPassedFromStart){
        String fc = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString(key, "");
        if (fc==null || fc.equals("")) {
            setTimaPassedFromStart(context,key);
            return 0;
        }
        Calendar firstOpen = getCalendarTime(fc);
        Calendar now = getCalendarTime("");
        // Both sides have seconds cleared by getCalendarTime, so the difference is always a whole
        // number of minutes.
        int secondsPassed = (int) ((now.getTimeInMillis() - firstOpen.getTimeInMillis()) / 1000);
        switch (timaPassedFromStart){
            case seconds:
                return secondsPassed;
            case minutes:
                return secondsPassed/60;
            case hours:
                return secondsPassed/60/60;
            case days:
                return secondsPassed/60/60/24;
            default:
                return secondsPassed;
        }
    }
    public static String UppercaseFirstLetter(String s){
        // Null or empty input gives an empty string.
        return (s==null||s.equals(""))?"":(s.substring(0, 1).toUpperCase() + s.substring(1));
    }
    /**
     * A one-shot flag: it is true on the first call for a key, after which false is stored, so
     * every later call returns false.
     */
    public static boolean isBooleanKey(Context context, String key){
        if(context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getBoolean(key,true)){
            context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).edit().putBoolean(key,false).apply();
            return true;
        } else return false;
    }
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String html) {
        if (html == null) {// return an empty spannable if the html is null
            return new SpannableString("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N. We are using this flag to give a consistent behaviour
            return Html.fromHtml(html, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.FROM_HTML_MODE_LEGACY : 0);
        } else return Html.fromHtml(html);
    }

    /**
     * Both calendars are changed in place to midnight, so callers' objects lose their time of day.
     * The absolute difference makes the order of the arguments irrelevant. For example, 23:00 on
     * one day and 01:00 two days later gives 2.
     */
    public static int daysBetweenDates(Calendar calendarStart, Calendar calendarEnd) {
        cleanCalendarTime(calendarStart);
        cleanCalendarTime(calendarEnd);
        long milliseconds1 = calendarStart.getTimeInMillis();
        long milliseconds2 = calendarEnd.getTimeInMillis();
        long diff = Math.abs(milliseconds2 - milliseconds1);
        // Rounded, since a day across a daylight-saving change lasts 23 or 25 hours.
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }
    public static void cleanCalendarTime(Calendar c){
        c.set(Calendar.HOUR_OF_DAY,0);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
    }
    /**
     * Starts from 1 January 2018, a Monday, so the seven short names in the default locale run
     * from Monday to Sunday.
     */
    public static ArrayList<String> getWeekDays() {
        Calendar cal = Utils.getCalendar("");
        cal.set(Calendar.YEAR, 2018);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<String> weekDays = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
        weekDays.add(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        cal.add(Calendar.DATE, 1);
    }
        return weekDays;
}

    /**
     * Returns -1 for null, empty or unparseable text, so a real value of -1 cannot be told apart
     * from a failure.
     */
    public static Integer getIntData(String intValue){
        Integer result = -1;
        if(intValue!=null&&!intValue.equals("")){
            try{
                result = Integer.parseInt(intValue);
            }catch (Exception ignored){}
        }
        return result;
    }
    /**
     * Adds hours only from one hour up. For example, 3725 seconds gives 62 minutes and "01:02:05",
     * while 125 seconds falls through to "02:05".
     */
    public static String getTimeWriteH(int totalSeconds){
        int minutes = totalSeconds/60;

        return minutes/60>0
                ? String.format(Locale.US,"%02d:%02d:%02d",minutes/60,minutes%60,totalSeconds%60)
                : getTimeWrite(totalSeconds);
    }

    /**
     * Minutes are not capped at 60, so 3725 seconds gives "62:05".
     */
    public static String getTimeWrite(int totalSeconds){
        return String.format(Locale.US,"%02d:%02d",totalSeconds/60,totalSeconds%60);
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no context is needed. 24 dp at a density of 2.75
        // gives 66 px, truncated.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    /**
     * Adds minor as tenths: 72 and 5 give 72.5, and a minor of 12 adds 1.2.
     */
    public static float getDoubleFrom2Int(int major, int minor){
        float result = major;
        result+=minor/10f;
        return result;
    }
    /**
     * Same -1 fallback as getIntData.
     */
    public static float getDoubleData(String doubleValue){
        float result = -1;
        if(doubleValue!=null&&!doubleValue.equals("")){
            try{
                result = Float.parseFloat(doubleValue);
            }catch (Exception ignored){}
        }
        return result;
    }

    /**
     * Normalises the input to "yyyy-MM-dd" through getDBDate and falls back to today if parsing
     * fails. The result is always at midnight.
     */
    public static Calendar getCalendar(String dateString){
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(getDBDate(dateString)));
        } catch (Exception e) {
            calendar.setTime(new Date());
        }
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }
    /**
     * Chooses the pattern by the presence of a space, dot or dash. An empty string, text that
     * matches none of them, or null (whose NullPointerException is caught) gives the current time.
     * Seconds and milliseconds are cleared in every case.
     */
    public static Calendar getCalendarTime(String dateString){

        Calendar calendar = Calendar.getInstance();
        try {
            if(dateString.equals(""))calendar.setTime(new Date());
            else if(dateString.contains(" ")&&dateString.contains(".")) { //25.01.2022 00:00
                calendar.setTime(new SimpleDateFormat("dd.MM.yyyy HH:mm").parse(dateString));
            } else if(dateString.contains(".")) {
            calendar.setTime(new SimpleDateFormat("dd.MM.yyyy").parse(dateString));
        } else if(dateString.contains(" ")&&dateString.contains("-")) { //2022-01-25 00:00
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString));
        } else if(dateString.contains("-")) {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateString));
        }
    } catch (Exception e) {
        calendar.setTime(new Date());
    }

      calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }
    /**
     * Drops any time part after a space. A dashed date is returned as is, and a dotted date is
     * reordered, so "25.01.2022" becomes "2022-01-25". Null, empty text or fewer than three dotted
     * parts give today.
     */
    private static String getDBDate(String dateString){
        String dateResult = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if(dateString!=null&&!dateString.equals("")){
            if(dateString.contains(" ")) dateString = dateString.split(" ")[0];
            if(dateString.contains("-")){ //yyyy-MM-dd
                return dateString;
            } else try{//dd.MM.yyyy
                String[] dt = dateString.split("\\.");
                dateResult = dt[2] + "-" + dt[1] + "-" + dt[0];
            } catch (Exception e){
                dateResult = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            }
        }
        return dateResult;
    }
    public static void toast(Context context, String text){
        Toast.makeText(context,text,Toast.LENGTH_LONG).show();
    }

    /**
     * lineType values: "full" gives the short weekday, the locale's short date and HH:mm. "t"
     * gives HH:mm, ".." gives dd.MM.yyyy HH:mm, "-" gives yyyy-MM-dd, "--" adds HH:mm to that, and
     * "." is delegated. Any other value returns "". Calendar months count from 0, hence the +1.
     */
    public static String getDateLine(Calendar calendar, String lineType){
        if(calendar==null||lineType==null||lineType.equals(""))return "";
        String date = "";
        switch (lineType){
            case "full":
                try {
                    Date d = calendar.getTime();
                    SimpleDateFormat sdfDay = new SimpleDateFormat("E");
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                    date =  sdfDay.format(d) + ", " + DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(d) + ", " +  sdfTime.format(d);
                } catch (Exception e){
                    date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date());
                }
                break;
            case "t":
                date = String.format(Locale.US, "%02d:%02d",calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE));
                break;
            case ".":
               date = DTFormatter.Companion.getDM(calendar);
                break;
            case "..":
                date =  String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "." +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1) + "." +
                        String.format(Locale.US, "%d", calendar.get(Calendar.YEAR)) + " " +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE));
                break;
            case "-":
                date =  String.format(Locale.US, "%d", calendar.get(Calendar.YEAR)) + "-" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1) + "-" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case "--":
                date =  String.format(Locale.US, "%d", calendar.get(Calendar.YEAR)) + "-" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1) + "-" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)) + " " +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE));
                break;
        }
        return date;
    }

    /**
     * Null or empty lists give "". Otherwise each element's text is joined with the separator
     * between them.
     */
    public static <T> String getStringFromList(ArrayList<T> array, String separator){
        String result = "";
        if(array!=null&&array.size()!=0){
            StringBuilder builder = new StringBuilder();
            for (T oneValue: array    ) {
                if(!builder.toString().equals("")) builder.append(separator);
                builder.append(oneValue);
            }
            result = builder.toString();
        }
        return result;
    }
    /**
     * Writes in the "yyyy-MM-dd HH:mm" pattern that getCalendarTime recognises by its space and
     * dash.
     */
    public static String getNowToDb(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
    public static void animateNumber(TextView view, int start,int end){
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> view.setText(String.format(Locale.US,"%d",(Integer) animation.getAnimatedValue())));
        animator.start();
    }
    /**
     * Shows the running value as minutes and seconds, so 125 is displayed as "02:05".
     */
    public static void animateTime(TextView view, int start,int end){
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> view.setText(String.format(Locale.US, "%02d:%02d",(Integer) animation.getAnimatedValue()/60,(Integer) animation.getAnimatedValue() % 60)));
        animator.start();
    }
    /**
     * Returns true once the elapsed count in the chosen unit reaches the threshold passed as
     * minutes. The first call for a key stores the current time and returns false. For example,
     * with hours, a threshold of 24 and a stamp 30 hours old, 108000 / 3600 = 30, so the result is
     * true.
     */
    public static boolean timaPassedFromStart(Context context, String key, TimaPassedFromStart timaPassedFromStart, int minutes){
        String fc =context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString(key, "");
        if (fc.equals("")) {
            setTimaPassedFromStart(context,key);
            return false;
        }

        Calendar firstOpen = getCalendarTime(fc);
        Calendar now = getCalendarTime("");
        int secondsPassed = (int) ((now.getTimeInMillis() - firstOpen.getTimeInMillis()) / 1000);
        switch (timaPassedFromStart){
            case seconds:
                return secondsPassed >= minutes;
            case minutes:
                return  secondsPassed/60 >= minutes;
            case hours:
                return secondsPassed/60/60 >=minutes;
            default:
                return secondsPassed >= minutes;
        }
    }
    /**
     * Overwrites any stored value, so calling it restarts the count for that key.
     */
    public static void setTimaPassedFromStart(Context context, String key){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString(key, getNowToDb()).apply();
    }
    /**
     * Returns a percentage of the display width in pixels. For example, 90 on a 1080 px wide
     * display gives 972.
     */
    public static int getDialogWidth(Activity context, float percent){
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int)(size.x*(percent/100f));
    }
    /**
     * Gives the same result as getDateLine with ".".
     */
    public static String getDotDateNoYear(Calendar calendar){
        return DTFormatter.Companion.getDM(calendar);
    }
}
