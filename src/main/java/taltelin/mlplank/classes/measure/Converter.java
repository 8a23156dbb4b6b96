/*
 * Converts and formats weight and length between the metric and imperial forms. The unit flag is
 * read from MParameters at construction; true picks the kg and centimetre suffix resources. The
 * static helpers parse text leniently and return 0 on bad input. The instance formatters print one
 * decimal with Locale.US and return an empty string for values of zero or below.
 */
package taltelin.mlplank.classes.measure;

import android.content.Context;

import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.MParameters;

public class Converter {
    private Context context;
    public Boolean unit;

    public Converter(Context context){
        this.context = context;
        unit = MParameters.getUnit(context);
    }

    public static Integer getKGOnly(float w){
        // The whole part after rounding to one decimal, as getGOnly rounds: 72.9 gives 72, 72.96
        // gives 73.
        return Math.round(w * 10) / 10;
    }
    public static Integer getGOnly(float w){
        if (w <= 0) return 0;
        // Rounds to one decimal with a dot separator and returns the digit after the point: 72.94
        // gives "72.9", so 9, and 72.96 gives "73.0", so 0.
        String str = String.format(Locale.US, "%.1f", w);
        if (str.contains(".")){
            try{
                return Integer.parseInt(str.split("\\.")[1]);
            } catch (Exception e){
                return 0;
            }
        } else return 0;
    }

    public static int getClearedValueOfInt(String str) {
        // A null, empty or non-integer string gives 0.
        if (str == null || str.equals("")) return 0;
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getLength(boolean unit, int val) { //in inch
        if (!unit) {
            // Rounds to whole inches: 100 gives 39.37, which becomes 39.
            return Math.round(val / 2.54f);
        } else {
            return val;
        }
    }

    public String getValueEmpty(int val, boolean m){
        // Zero or negative values print as empty. With m set, the length suffix follows a space.
        if (val<=0) return "";
        else return getLength(unit, val)+(m ? " "+getSufL() : "");
    }

    public String getSufW(){
        return unit ? context.getString(R.string.txt_kg) : context.getString(R.string.txt_lb);
    }

    private String getSufL(){
        return context.getString(unit ? R.string.txt_sm : R.string.txt_ftin);
    }

    public String getValWe(float weightOfField, Boolean b){
        if (weightOfField<=0) return "";
        // The weight is taken as kilograms and shown in pounds when unit is false: 70 gives
        // "154.3".
        String m = b ? " "+getSufW() : "";
        return String.format(Locale.US,"%.1f%s",unit ? weightOfField : getLB(weightOfField), m);
    }


    public String getWeightString(String w) {
        if (w == null || w.equals("")) return "";
        float f;
        try {
            // A comma is accepted as the decimal mark. Unparseable or non-positive input gives an
            // empty string.
            f = Float.parseFloat(w.replace(",", "."));
        } catch (Exception e) {
            return "";
        }
        if (f <= 0) return "";
        else return String.format(Locale.US, "%.1f", unit ? f : getLB(f));
    }

    public float getClearedValue(String str) {
        if (str == null || str.equals("")) return 0.0F;
        try {
            // A comma is accepted as the decimal mark. Bad input gives 0.
            return Float.parseFloat(str.replace(",", "."));
        } catch (Exception e) {
            return 0;
        }
    }



    public static int getCM(boolean m, int value) {
        // With m true the value passes through unchanged.
        if (value <= 0) return 0;
        // Treats value as inches: 39 gives 39 * 2.54 = 99.06, rounded to 99.
        if (!m) value = Math.round(value * 2.54f);
        return value;
    }

    /**
     * Uses 2.20462 pounds per kilogram; getLB applies the inverse.
     */
    public static float getKG(float lbs) {
        return lbs / 2.20462f;
    }

    public static float getLB(float kg) {
        return kg * 2.20462f;
    }

}
