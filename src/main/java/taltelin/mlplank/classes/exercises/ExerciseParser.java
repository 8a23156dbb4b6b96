/*
 * Parses a space-separated line of exercise tokens, each an id or "id:time", into parallel lists
 * of ids and per-exercise times. getExercisesLine writes them back in the same form. setTimes
 * supplies start, work, rest and rounds and can overwrite the times. getTotalTime combines all of
 * these into the workout length.
 */
package taltelin.mlplank.classes.exercises;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import taltelin.mlplank.classes.MSettings;

public class ExerciseParser {
    private final Context context;
    public ArrayList<Integer> lAct = new ArrayList<>();//Exercise addrs
    public ArrayList<Integer> lActTimes = new ArrayList<>();
    public ArrayList<Integer> lActTimesDefault = new ArrayList<>();
    // start, work, rest, rounds
    private int[] time = {0, 0, 0, 1};
    /**
     * True once per-exercise times are known: either the input had a colon, or setTimes gave a
     * positive work time.
     */
    private boolean lineHasTime = false;

    /**
     * Example: "3:30 7" with a custom work time of 40 gives lAct [3, 7] and lActTimes [30, 40].
     * Parse exceptions are caught and the loop moves on to the next token; null or empty input
     * leaves both lists empty.
     */
    public ExerciseParser(Context context, String sExercises) {
        this.context = context;
        if (sExercises != null && !sExercises.equals("")) {
            ArrayList<String> exercises = new ArrayList<>();
            lineHasTime = sExercises.contains(":");
            if (!sExercises.contains(" ")) {
                exercises.add(sExercises);
            } else exercises.addAll(Arrays.asList(sExercises.split(" ")));
            int customTime = MSettings.getCustomWorkTime(context);
            for (String s : exercises) {
                if (s.contains(":")) {
                    String[] ss = s.split(":");
                    try {
                        lAct.add(Integer.parseInt(ss[0]));
                        lActTimes.add(Integer.parseInt(ss[1]));
                    } catch (Exception ignore) {
                    }
                } else {
                    try {
                        lAct.add(Integer.parseInt(s));
                        lActTimes.add(customTime);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    public void setTimes(int start, int work, int rest, int rounds) {
        time[0] = start;
        time[1] = work;
        time[2] = rest;
        time[3] = rounds;
        // The work time replaces every entry only when the line had no times of its own; setting
        // lineHasTime then stops later calls from doing it again.
        if (time[1] > 0 && !lineHasTime) {
            for (int i = 0; i < lAct.size(); i++)
                lActTimes.set(i, time[1]);
            lineHasTime = true;
        }
    }

    public int getExerciseTime(int pos) {
        return pos >= 0 && pos < lActTimes.size() ? lActTimes.get(pos) : 0;
    }
    public void updateExerciseTime(int pos, int propTime){
        if (pos >= 0 && pos < lActTimes.size()) {
            lActTimes.set(pos, propTime);
        }
    }

    public String getExercisesLine() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lAct.size(); i++) {
            if (!sb.toString().equals("")) sb.append(" ");
            // Entries with a time of zero or less are left out of the line.
            if (lActTimes.get(i) > 0) {
                sb.append(lAct.get(i));
                sb.append(":");
                sb.append(lActTimes.get(i));
            }
        }
        return sb.toString();
    }

    public int getTotalTime() {
        int res = 0;
        for (int j = 0; j < lAct.size(); j++) {
            // Example: times [30, 40] with exercise 7 two-sided, start 10, rest 15 and 2 rounds
            // gives 30 + (40*2+5) = 115, plus (10+15)*2 = 165, times 2 = 330. Without lineHasTime,
            // every exercise uses the work time.
            int tim = lineHasTime ? lActTimes.get(j) : time[1];

            if (ExerciseData.getSides(context, lAct.get(j)) == 2) tim = tim * 2 + 5;
            res += tim;
        }
        res += (time[0] + time[2]) * lAct.size();
        res *= time[3];
        return res;
    }
}
