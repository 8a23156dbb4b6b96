/*
 * Holds one exercise entry of an editable program: its id, time in seconds and whether it is
 * selected. The static helpers build the list from a parser, pad it with exercises not yet used,
 * drop unselected entries, write it as "id:time" text and total its duration. The fields are
 * package-private so the adapter in this package can change them directly.
 */
package taltelin.mlplank.classes.exercises.sort;

import android.content.Context;

import java.util.ArrayList;

import taltelin.mlplank.classes.MSettings;
import taltelin.mlplank.classes.exercises.ExerciseData;
import taltelin.mlplank.classes.exercises.ExerciseParser;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class ExersiseSortData {
    int exerciseId;
    int timeDo;//Exercise time
    boolean isSelected;

    private ExersiseSortData(int exerciseId, int time, boolean isOn) {
        this.exerciseId = exerciseId;
        timeDo = time;
        isSelected = isOn;
    }

    public static ArrayList<ExersiseSortData> GetData(ExerciseParser parser) {
        ArrayList<ExersiseSortData> result = new ArrayList<>();
        // Reads lAct and lActTimes as parallel lists of the same length. Every entry starts
        // selected.
        for (int i = 0; i < parser.lAct.size(); i++) {
            result.add(new ExersiseSortData(parser.lAct.get(i), parser.lActTimes.get(i), true));
        }
        return result;
    }

    public static String getExercisesLine(ArrayList<ExersiseSortData> exData) {
        StringBuilder res = new StringBuilder();
        for (ExersiseSortData exersiseSortData : exData) {
            // A space goes before every entry after the first: (3, 30) and (7, 45) give "3:30
            // 7:45".
            if (!res.toString().equals("")) res.append(" ");
            res.append(exersiseSortData.exerciseId).append(":").append(exersiseSortData.timeDo);
        }
        return res.toString();
    }

    // Appends each id from 1 to EXERCISES_COUNT that is not already in the list. Each one is
    // added unselected with the custom work time.
    public static void uppendUnUsedExercises(Context context, ArrayList<ExersiseSortData> sort) {
        ArrayList<Integer> unUsedExerciseId = new ArrayList<>();
            for (int i = 1; i <= ExerciseData.EXERCISES_COUNT; i++) {
                unUsedExerciseId.add(i);
            }
        for (ExersiseSortData data : sort) {
            // The cast makes remove match by value, not by index. Each call removes one matching
            // id, so a repeated entry causes no error.
            unUsedExerciseId.remove((Integer) data.exerciseId);
        }
        int time = MSettings.getCustomWorkTime(context);
        for (int i = 0; i < unUsedExerciseId.size(); i++) {
            sort.add(new ExersiseSortData(unUsedExerciseId.get(i), time, false));
        }
    }

    public static void removeUnUsedExercises(ArrayList<ExersiseSortData> sort) {
        ArrayList<ExersiseSortData> selected = new ArrayList<>();
        for (ExersiseSortData data : sort) {
            if (data.isSelected) selected.add(data);
        }
        // The same list object is cleared and refilled, so anyone holding a reference to it sees
        // only the selected entries.
        sort.clear();
        sort.addAll(selected);
    }

    public static int[] getListData(Context context, ArrayList<ExersiseSortData> list, int prepareTime, int restTime, int cycles) {
        // res[0] collects seconds and res[1] counts selected entries.
        int[] res = {0, 0};
        for (ExersiseSortData data : list) {
            if (data.isSelected) {
                res[1]++;
                if (ExerciseData.getSides(context, data.exerciseId) == 2) {
                    // A two-sided exercise counts its time twice plus 5: 30 gives 65.
                    res[0] += data.timeDo * 2 + 5;
                } else {
                    res[0] += data.timeDo;
                }
            }
        }
        // Example: selected entries of 30 (one side) and 30 (two sides), prepare 10, rest 15, 3
        // cycles: (95 + 2 × 25) × 3 = 435.
        res[0] = (res[0] + res[1] * (prepareTime + restTime)) * cycles;
        return res;
    }

    public static String getExercisesListForViewer(ArrayList<ExersiseSortData> exData) {
        StringBuilder res = new StringBuilder();
        for (ExersiseSortData exersiseSortData : exData) {
            if (!res.toString().equals("")) res.append(" ");
            // Unselected entries are written with time 0, as in "3:30 7:0".
            res.append(exersiseSortData.exerciseId).append(":").append(exersiseSortData.isSelected ? exersiseSortData.timeDo : 0);
        }
        return res.toString();
    }
}
