/*
 * Keeps the rate-prompt schedule in the preferences file named after the package: a show mode, the
 * last show time, and a counter that selects a wait interval. needShowPreRateDialog combines all
 * three. Each setShowMode(SHOW_LATER) increments the counter, so the first wait after a showing
 * reads counter 1 (7 days), then 8 days, then 14 days for every later one.
 */
package taltelin.mlplank.classes.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

class TimeSettings {

    private static final String KEY_LAST_SHOW_TIME = "last_show_time";
    private static final String KEY_SHOW_MODE = "show_mode";
    /**
     * Counter values 0 to 2 pick these intervals; any counter of 3 or more uses
     * SHOW_LATER_INTERVALE3.
     */
    private static final long FIRST_SHOW_INTERVALE0 = TimeUnit.DAYS.toMillis(4);
    private static final long FIRST_SHOW_INTERVALE1 = TimeUnit.DAYS.toMillis(7);
    private static final long FIRST_SHOW_INTERVALE2 = TimeUnit.DAYS.toMillis(8);
    private static final long SHOW_LATER_INTERVALE3 = TimeUnit.DAYS.toMillis(14);
    private static final String KEY_INTERVALE = "KEY_INTERVALE";
    /**
     * Stored mode values; a missing key reads as SHOW, so a fresh install counts as due at once.
     */
    static final int SHOW = 0;
    static final int SHOW_LATER = 1;
    static final int NOT_SHOW = 2;

    /**
     * SHOW is always due; SHOW_LATER is due once strictly more than the chosen interval has passed
     * since the saved time; NOT_SHOW and any other value are never due. Example: counter 1 and
     * last show at T is due only after T plus 7 days.
     */
    static boolean needShowPreRateDialog(Context context) {
        int mode = getShowMode(context);
        if (mode == SHOW) {
            return true;
        } else if (mode == SHOW_LATER) {
            long interval;
            switch (inttervaleGet(context)) {
                case 0:
                    interval = FIRST_SHOW_INTERVALE0;
                    break;
                case 1:
                    interval = FIRST_SHOW_INTERVALE1;
                    break;
                case 2:
                    interval = FIRST_SHOW_INTERVALE2;
                    break;
                default:
                    interval = SHOW_LATER_INTERVALE3;
                    break;
            }
            // An unsaved time reads as 0, so the elapsed check passes at once if SHOW_LATER was
            // set without a saved time.
            long lastShowTime = getLastShowTime(context);
            long currentTime = System.currentTimeMillis();

            return (currentTime - lastShowTime) > interval;
        }

        return false;
    }

    private static long getLastShowTime(Context context) {
        return getPrefs(context).getLong(KEY_LAST_SHOW_TIME, 0);
    }

    static void saveLastShowTime(Context context) {
        SharedPreferences settings = getPrefs(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
        editor.apply();
    }

    private static int getShowMode(Context context) {
        return getPrefs(context).getInt(KEY_SHOW_MODE, SHOW);
    }

    static void setShowMode(Context context, int mode) {
        SharedPreferences settings = getPrefs(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_SHOW_MODE, mode);
        editor.apply();
        // Only SHOW_LATER advances the counter, and nothing here resets it, so a later switch back
        // to SHOW keeps the count.
        if (mode == SHOW_LATER) inttervaleIncrease(context);
    }

    /**
     * Adds one to the stored counter, starting from 0 when the key is missing.
     */
    static void inttervaleIncrease(Context context) {
        SharedPreferences settings = getPrefs(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_INTERVALE, inttervaleGet(context) + 1);
        editor.apply();
    }

    static int inttervaleGet(Context context) {
        return getPrefs(context).getInt(KEY_INTERVALE, 0);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * True after any NOT_SHOW write, which the Never button and the direct store path also make,
     * not only an actual rating.
     */
    public static boolean isRatedBefore(Context context) {
        return getShowMode(context) == NOT_SHOW;
    }
}
