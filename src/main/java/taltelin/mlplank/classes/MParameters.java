/*
 * Keeps two boolean choices, unit and sex, in the private "myprefs" preferences file, read and
 * written through static getters and setters that each take a Context.
 */
package taltelin.mlplank.classes;

import android.content.Context;

public class MParameters {

    public static boolean getUnit(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("unit", true);
    }

    public static void setUnit(Context context, boolean val) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("unit", val).apply();
    }

    public static boolean getSex(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("sex", false);
    }

    /**
     * Also sets "haveSex" to true, so a saved false can be told apart from the unset default
     * false.
     */
    public static void setSex(Context context, boolean val) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("sex", val).apply();
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("haveSex", true).apply();
    }


}
