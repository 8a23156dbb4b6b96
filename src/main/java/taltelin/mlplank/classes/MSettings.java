/*
 * Gathers workout settings from two stores. The sound and vibration switches and the custom work,
 * rest and ready durations come from the default shared preferences, with durations kept as
 * strings. The flags saying whether each custom duration is in use live in the private "myprefs"
 * file. Every method except the constructor is static and reads or writes on each call.
 */
package taltelin.mlplank.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MSettings {
    public Boolean useSounds;
    public Boolean vivrate;
    /**
     * Reads both switches once, each defaulting to true; later preference changes are not seen by
     * this instance.
     */
    public MSettings(Context mContext){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        useSounds  = preferences.getBoolean("usesounds", true);
        vivrate  = preferences.getBoolean("vibrate", true);
    }

    /**
     * A missing key parses the default "30"; a value under 10, such as "7", becomes 30, and text
     * that fails to parse, such as "abc", leaves r at 30.
     */
    public static int getCustomWorkTime(Context mContext){
        int r=30;
            try{
                int p = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("getCustomWorkTime", "30"));
                if (p < 10) p = 30;
                r = p;
            }catch (Exception e){
            }
        return r;
    }

    /**
     * A missing key yields "5", but an unparseable value falls back to r, which is 10; negatives
     * become 10 and 0 is kept.
     */
    public static int getCustomRestTime(Context mContext){
        int r = 10;
            try{
                int p = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("getCustomRestTime", "5"));
                if (p < 0) p = 10;
                r = p;
            }catch (Exception e){
            }
        return r;
    }

    /**
     * Missing, negative or unparseable values all give 10, while 0 passes through.
     */
    public static int getCustomReadyTime(Context mContext){
        int r = 10;
            try{
                int p = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("getCustomReadyTime", "10"));
                if (p < 0) p = 10;
                r = p;
            }catch (Exception e){
            }
        return r;
    }

    /**
     * These flags default to false and are stored apart from the durations, so toggling one leaves
     * the stored duration unchanged.
     */
    public static boolean isCustomWorkTime(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomWorkTime", false);
    }
    public static void setCustomWorkTime(Context context, boolean val){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomWorkTime", val).apply();
    }
    public static boolean isCustomRestTime(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomRestTime", false);
    }
    public static void setCustomRestTime(Context context, boolean val){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomRestTime", val).apply();

    }
    public static boolean isCustomReadyTime(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomReadyTime", false);
    }
    public static void setCustomReadyTime(Context context, boolean val){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomReadyTime", val).apply();
    }

}
