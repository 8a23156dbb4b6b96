/*
 * Looks up exercise content in resource arrays by 1-based exercise id, from 1 to EXERCISES_COUNT,
 * reading array position id minus one. Ids outside that range get fallbacks instead of an
 * exception: the first exercise's image, an empty name or description, difficulty 1, one side and
 * the video type.
 */
package taltelin.mlplank.classes.exercises;

import android.content.Context;
import android.content.res.TypedArray;

import taltelin.mlplank.R;

public class ExerciseData {

    /**
     * Example: id 3 reads position 2, while id 0 or 26 reads position 0. The TypedArray is
     * recycled after the single read, and 0 comes back if the item holds no resource id.
     */
    static public Integer getPhotoOther(Context context, int idx) {
        Integer res;
        TypedArray eBA = context.getResources().obtainTypedArray(R.array.ePhotosOther);
        res = eBA.getResourceId(idx >= 1 && idx <= EXERCISES_COUNT ? idx - 1 : 0, 0);
        eBA.recycle();
        return res;
    }

    /**
     * Must not exceed the length of any array read here, or a valid id would index past its end.
     */
    static public final Integer EXERCISES_COUNT = 25;


    public enum VideoType {photo, video}

    public static String getName(Context context, int idx) {
        return idx >= 1 && idx <= EXERCISES_COUNT ? context.getResources().getStringArray(R.array.exercisesNames)[idx - 1] : "";
    }

    public static String getDescr(Context context, int idx) {
        return idx >= 1 && idx <= EXERCISES_COUNT ? context.getResources().getStringArray(R.array.exercisesDescriptions)[idx - 1] : "";
    }

    public static Integer getIcon(Context context, int idx) {
        Integer res;
        TypedArray eBA = context.getResources().obtainTypedArray(R.array.eIcons);
        res = eBA.getResourceId(idx >= 1 && idx <= EXERCISES_COUNT ? idx - 1 : 0, 0);
        eBA.recycle();
        return res;
    }

    public static Integer getPhoto(Context context, int idx) {
        Integer res;
        TypedArray eBA = context.getResources().obtainTypedArray(R.array.ePhotos);
        res = eBA.getResourceId(idx >= 1 && idx <= EXERCISES_COUNT ? idx - 1 : 0, 0);
        eBA.recycle();
        return res;
    }

    public static int getMHard(Context context, int idx) {
        int hard = 1;
        if (idx >= 1 && idx <= EXERCISES_COUNT) {
            hard = context.getResources().getIntArray(R.array.eHard)[idx - 1];
        }
        return hard;
    }

    /**
     * A non-zero entry in eVideoOrImg means photo and zero means video, so out-of-range ids get
     * video.
     */
    public static VideoType getMVideoOrIMG(Context context, int idx) {
        return idx >= 1 && idx <= EXERCISES_COUNT && context.getResources().getIntArray(R.array.eVideoOrImg)[idx - 1] != 0 ? VideoType.photo : VideoType.video;
    }

    /**
     * A value of 2 makes ExerciseParser count the exercise time twice plus 5.
     */
    public static int getSides(Context context, int idx) {
        return idx >= 1 && idx <= EXERCISES_COUNT ? context.getResources().getIntArray(R.array.eSides)[idx - 1] : 1;
    }
}
