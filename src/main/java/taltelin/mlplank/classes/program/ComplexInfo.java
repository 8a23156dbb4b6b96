/*
 * Maps an id to one of three fixed resources through pick, which returns its fourth argument for
 * every id but 1, 2 and 3. getName instead indexes a string array.
 */
package taltelin.mlplank.classes.program;

import android.content.Context;

import taltelin.mlplank.R;

/**
 * Drawables and names of the built-in programs 1..3. Any other id (own programs, 0, -1) gets the
 * plain default.
 */
public class ComplexInfo {

    /**
     * Difficulty 1..3; anything else shows hard_level0.
     */
    public static int getHardLevel(int hard) {
        return pick(hard, R.drawable.hard_level1, R.drawable.hard_level2, R.drawable.hard_level3, R.drawable.hard_level0);
    }

    public static int getBG(int cid) {
        return pick(cid, R.drawable.program_bg1, R.drawable.program_bg2, R.drawable.program_bg3, R.drawable.program_bg_own);
    }

    public static int getProgramIcon(Context context, int cid) {
        return pick(cid, R.drawable.program_icon1, R.drawable.program_icon2, R.drawable.program_icon3, R.drawable.program_icon_own);
    }

    /**
     * The name from pName for programs 1..3, "" for any other id.
     */
    public static String getName(Context context, int cid) {
        // Example: cid 2 gives pName[1]. The upper bound is Complex.PROGRAMS_COUNT, so pName must
        // hold at least that many entries.
        if (cid >= 1 && cid <= Complex.PROGRAMS_COUNT) return context.getResources().getStringArray(R.array.pName)[cid - 1];
        return "";
    }

    /**
     * The history-list icon of a program; 0 is a workout without a program.
     */
    public static int getSportListIconById(int ccid) {
        // ccid 0 takes the fallback branch and shares history_own with own programs.
        return pick(ccid, R.drawable.history_program1, R.drawable.history_program2, R.drawable.history_program3, R.drawable.history_own);
    }

    private static int pick(int id, int one, int two, int three, int other) {
        return id == 1 ? one : id == 2 ? two : id == 3 ? three : other;
    }
}
