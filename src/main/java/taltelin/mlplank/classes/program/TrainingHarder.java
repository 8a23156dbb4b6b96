/*
 * Stores and reads one integer coefficient in the "myprefs" shared preferences under a single key;
 * reading returns 0 until a value is set, and writes apply asynchronously.
 */
package taltelin.mlplank.classes.program;

import android.content.Context;
import android.content.SharedPreferences;

public class TrainingHarder {
    public static int getHardCoeff(Context cont){
        SharedPreferences prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getInt("getGardCoeff", 0);
    }
    public static void setHardCoeff(Context cont, int coeff){
        SharedPreferences prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("getGardCoeff", coeff).apply();
    }

}
