/*
 * Collects every ExerciseData value for one exercise id into public fields when constructed;
 * photosOther is -1 for one-sided exercises and the second image resource otherwise.
 */
package taltelin.mlplank.classes.exercises;

import android.content.Context;

public class MActivity {
    public String name;
    public String descr;
    public Integer photos;
    public Integer photosOther;
    public int hard;
    public int sides;
    public ExerciseData.VideoType videoType;

    public MActivity(Context context, Integer idx){
        name = ExerciseData.getName(context, idx);
        descr = ExerciseData.getDescr(context, idx);
        photos = ExerciseData.getPhoto(context, idx);
        hard = ExerciseData.getMHard(context, idx);
        sides = ExerciseData.getSides(context, idx);
        videoType = ExerciseData.getMVideoOrIMG(context, idx);
        photosOther = sides == 1 ? -1 : ExerciseData.getPhotoOther(context, idx);

    }
}
