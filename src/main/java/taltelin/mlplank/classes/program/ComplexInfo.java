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
        switch (hard) {
            case 1:
                return R.drawable.hard_level1;
            case 2:
                return R.drawable.hard_level2;
            case 3:
                return R.drawable.hard_level3;
            default:
                return R.drawable.hard_level0;
        }
    }

    public static int getBG(int cid) {
        switch (cid) {
            case 1:
                return R.drawable.program_bg1;
            case 2:
                return R.drawable.program_bg2;
            case 3:
                return R.drawable.program_bg3;
            default:
                return R.drawable.program_bg_own;
        }
    }

    public static int getProgramIcon(Context context, int cid) {
        switch (cid) {
            case 1:
                return R.drawable.program_icon1;
            case 2:
                return R.drawable.program_icon2;
            case 3:
                return R.drawable.program_icon3;
            default:
                return R.drawable.program_icon_own;
        }
    }

    /**
     * The name from pName for programs 1..3, "" for any other id.
     */
    public static String getName(Context context, int cid) {
        if (cid >= 1 && cid <= 3) return context.getResources().getStringArray(R.array.pName)[cid - 1];
        return "";
    }

    /**
     * The history-list icon of a program; 0 is a workout without a program.
     */
    public static int getSportListIconById(int ccid) {
        switch (ccid) {
            case 1:
                return R.drawable.history_program1;
            case 2:
                return R.drawable.history_program2;
            case 3:
                return R.drawable.history_program3;
            default:
                return R.drawable.history_own;
        }
    }
}
