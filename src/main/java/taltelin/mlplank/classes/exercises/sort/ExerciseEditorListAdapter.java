/*
 * Shows a list of exercise entries for editing a workout. Each row has a name, a time, a sides
 * label, a difficulty image and an icon, plus a check toggle and plus/minus buttons. The click
 * handlers change the shared entry objects in place (isSelected, timeDo), restyle the row through
 * setSelection and then call the viewer callback so the host can recompute totals. Unselected rows
 * use grey drawables and a grayscale icon. Item ids come from each entry's index at construction,
 * which keeps them stable while rows move.
 */
package taltelin.mlplank.classes.exercises.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.exercises.ExerciseData;
import taltelin.mlplank.classes.program.ComplexInfo;
import taltelin.mlplank.helpers.Utils;

/**
 * ArrayAdapter over ExersiseSortData entries. Row contents are read from exersiseSortData by
 * position, not through getItem.
 */
public class ExerciseEditorListAdapter extends ArrayAdapter<ExersiseSortData> {
    /**
     * The list given to the constructor, shared with the caller. Handlers read and write its
     * entries by position.
     */
    private ArrayList<ExersiseSortData> exersiseSortData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Called after every toggle or time change so the host can refresh whatever depends on the
     * list.
     */
    private ExerciseEditorListAdapterViewer exerciseEditorListAdapterViewer;
    /**
     * Maps each entry to its index in the list as passed to the constructor. getItemId returns
     * that index, so an item keeps its id after the list is reordered, also where an exercise
     * appears twice.
     */
    private HashMap<ExersiseSortData, Integer> mIdMap = new HashMap<>();

    public ExerciseEditorListAdapter(Context activity, ArrayList<ExersiseSortData> data, ExerciseEditorListAdapterViewer exerciseEditorListAdapterViewer) {
        super(activity, R.layout.list_exercises, data);
        this.mContext = activity;
        this.exersiseSortData = data;
        this.exerciseEditorListAdapterViewer = exerciseEditorListAdapterViewer;
        inflater = LayoutInflater.from(activity);
        // The map is built only here, from the starting order, and is never updated afterwards.
        for (int i = 0; i < data.size(); i++) {
            mIdMap.put(data.get(i), i);
        }
    }

    @Override
    public long getItemId(int position) {
        int res = -1;
        // Positions at or past the number of entries seen at construction return -1, as do
        // entries missing from the map.
        if (position >= 0 && position < mIdMap.size() && getItem(position) != null) {
            ExersiseSortData item = getItem(position);
            if (mIdMap.get(item) != null) res = mIdMap.get(item);
        }
        return res;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderExercises h;
        // A new row is inflated only when no recycled view is offered; a recycled view brings its
        // holder through the tag set in getViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_exercises, parent, false);
            h = getViewHolder(convertView);
        } else {
            h = (ViewHolderExercises) convertView.getTag();
        }
        // A recycled view still shows the look of the row it last displayed, so it is restyled
        // from this position's flag before anything else.
        setSelection(h, position);

        // Listeners are replaced on every bind so they capture this row's position and holder. A
        // tap flips the flag, restyles the row and notifies the host.
        h.leChb.setOnClickListener(v -> {
            exersiseSortData.get(position).isSelected = !exersiseSortData.get(position).isSelected;
            setSelection(h, position);
            exerciseEditorListAdapterViewer.viewer();
        });

        h.leName.setText(ExerciseData.getName(mContext, exersiseSortData.get(position).exerciseId));
        h.leTime.setText(Utils.getTimeWrite(exersiseSortData.get(position).timeDo));

        // The sides label is visible only for exercises whose side count is 2.
        h.leSides.setVisibility(ExerciseData.getSides(mContext, exersiseSortData.get(position).exerciseId) == 2 ? View.VISIBLE : View.GONE);

        // The animation runs from the old value to the new one before the field changes, for
        // example 30 to 35. Changing the time also selects an unselected entry.
        h.lePlus.setOnClickListener(v -> {
            Utils.animateTime(h.leTime, exersiseSortData.get(position).timeDo, exersiseSortData.get(position).timeDo + 5);
            exersiseSortData.get(position).timeDo += 5;
            if (!exersiseSortData.get(position).isSelected) {
                exersiseSortData.get(position).isSelected = true;
                setSelection(h, position);
            }
            exerciseEditorListAdapterViewer.viewer();
        });

        h.leMinus.setOnClickListener(v -> {
            // Time drops only while it is above 10: 15 becomes 10, and 10 stays at 10. The entry
            // is still selected and the host notified even when the time did not change.
            if (exersiseSortData.get(position).timeDo > 10) {
                Utils.animateTime(h.leTime, exersiseSortData.get(position).timeDo, exersiseSortData.get(position).timeDo - 5);
                exersiseSortData.get(position).timeDo -= 5;
            }
            if (!exersiseSortData.get(position).isSelected) {
                exersiseSortData.get(position).isSelected = true;
                setSelection(h, position);
            }
            exerciseEditorListAdapterViewer.viewer();
        });

        return convertView;
    }

    /**
     * Derives every colour and drawable of a row from its isSelected flag, so calling it again
     * after any flag change brings the row up to date.
     */
    private void setSelection(ViewHolderExercises h, int position) {
        h.leChb.setSelected(exersiseSortData.get(position).isSelected);
        h.leChb.setImageResource(exersiseSortData.get(position).isSelected ? R.drawable.check_yes : R.drawable.check_no);
        h.lePlus.setImageResource(exersiseSortData.get(position).isSelected ? R.drawable.iplus : R.drawable.iplus_not_active);
        h.leMinus.setImageResource(exersiseSortData.get(position).isSelected ? R.drawable.iminus : R.drawable.iminus_not_active);
        h.leTime.setTextColor(ContextCompat.getColor(mContext, exersiseSortData.get(position).isSelected ? R.color.Headline : R.color.Body2));
        h.leName.setTextColor(ContextCompat.getColor(mContext, !exersiseSortData.get(position).isSelected ? R.color.Body2 : R.color.Headline));
        // The difficulty image comes from ComplexInfo.getHardLevel for a selected entry and from
        // the grey set for an unselected one.
        h.leHard.setImageResource(exersiseSortData.get(position).isSelected ? ComplexInfo.getHardLevel(ExerciseData.getMHard(mContext, exersiseSortData.get(position).exerciseId)) : getHardLevelNotActive(ExerciseData.getMHard(mContext, exersiseSortData.get(position).exerciseId)));
        // Both branches load the same icon. The unselected branch adds a grayscale transform.
        if (exersiseSortData.get(position).isSelected)
            Glide.with(mContext)
                    .load(ExerciseData.getIcon(mContext, exersiseSortData.get(position).exerciseId))
                    .into(h.leIcon);
        else
            Glide.with(mContext)
                    .load(ExerciseData.getIcon(mContext, exersiseSortData.get(position).exerciseId))
                    .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()))
                    .into(h.leIcon);
    }

    /**
     * Maps levels 1 to 3 to grey drawables. Any other value gives hard_level0.
     */
    private static Integer getHardLevelNotActive(int hardLevel) {
        switch (hardLevel) {
            case 1:
                return R.drawable.hard_level1_grey;
            case 2:
                return R.drawable.hard_level2_grey;
            case 3:
                return R.drawable.hard_level3_grey;
            default:
                return R.drawable.hard_level0;
        }
    }

    /**
     * Looks each child view up once and stores the holder as the view's tag, so getView can skip
     * findViewById on recycled rows.
     */
    private ViewHolderExercises getViewHolder(View view) {
        ViewHolderExercises holder = new ViewHolderExercises();
        holder.leName = view.findViewById(R.id.leName);
        holder.leTime = view.findViewById(R.id.leTime);
        holder.leIcon = view.findViewById(R.id.leIcon);
        holder.leChb = view.findViewById(R.id.leChb);
        holder.leHard = view.findViewById(R.id.leHard);
        holder.lePlus = view.findViewById(R.id.lePlus);
        holder.leMinus = view.findViewById(R.id.leMinus);
        holder.leSides = view.findViewById(R.id.leSides);
        holder.leParent = view.findViewById(R.id.leParent);
        view.setTag(holder);
        return holder;
    }

    /**
     * Declared stable because getItemId returns construction-time indexes that move with their
     * entries.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    static class ViewHolderExercises {
        TextView leName;
        TextView leTime;
        TextView leSides;
        ImageView leIcon;
        ImageView leChb;
        ImageView leHard;
        ImageView lePlus;
        ImageView leMinus;
        ConstraintLayout leParent;
    }

    /**
     * Implemented by the host to react to any change made in a row.
     */
    public interface ExerciseEditorListAdapterViewer {
        void viewer();
    }

}
