/*
 * Feeds a ListView with one row per finished workout, reading straight from a shared cursor. Each
 * row shows the date, program label, icon, calories, exercise count and duration. It also shows a
 * strength value with its change against the following row, and a month-year separator when the
 * month differs from the row before. getView moves the cursor to neighbouring rows to compare them
 * and moves it back before reading the current row again. Rows whose ctid is -999 are drawn as
 * strength checks instead of workouts.
 */
package taltelin.mlplank.classes.workout;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.Strength;
import taltelin.mlplank.classes.program.Complex;
import taltelin.mlplank.classes.program.ComplexInfo;
import taltelin.mlplank.helpers.DTFormatter;
import taltelin.mlplank.helpers.Utils;

public class WorkoutsListAdapter extends BaseAdapter {
    private Context mContext;
    private Cursor mCursor;
    private LayoutInflater inflater;
    /**
     * Caches the separator decision per position: 0 means not decided yet, SECTIONED_STATE shows
     * the separator and REGULAR_STATE hides it; the array is sized from the cursor count at
     * construction.
     */
    private int[] mRowStates;
    private static final int SECTIONED_STATE = 1;
    private static final int REGULAR_STATE = 2;

    public WorkoutsListAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
        mRowStates = new int[getCount()];
        // The context must be an Activity, since it is cast to get the inflater.
        inflater = ((Activity) mContext).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int position) {

        // No item object is returned; getView reads row data from the cursor instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolderSports holder = null;
        View rowView;
        // A recycled view already holds its ViewHolderSports in its tag, set by getViewHolder.
        if (view == null) {
            rowView = inflater.inflate(R.layout.list_workouts, parent, false);
            holder = getViewHolder(rowView);
        } else {
            rowView = view;
            holder = (ViewHolderSports) rowView.getTag();
        }

        // The cursor is shared across rows, so it is positioned before any column read.
        mCursor.moveToPosition(position);

        Calendar calendar = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
        holder.lsDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        holder.lsDate.setText(DTFormatter.Companion.getDMT(calendar));


        String cName = "";
        int dayN = -1;
        int level = -1;
        String rezName = "";
        int ctid = mCursor.getInt(mCursor.getColumnIndex("ctid"));
        // A negative ctid means no program template; such rows get the custom label and the icon
        // for id 0.
        if(ctid>=0) {
            dayN = mCursor.getInt(mCursor.getColumnIndex("cday"));
            level = mCursor.getInt(mCursor.getColumnIndex("level"));
            int ccid = mCursor.getInt(mCursor.getColumnIndex("ccid"));
            // built-in programs take their name from resources, custom ones from the cursor
            if (ccid > Complex.PROGRAMS_COUNT) {
                cName = mCursor.getString(mCursor.getColumnIndex("name"));
            } else
                cName = ComplexInfo.getName(mContext, ccid);
            // Level and day must both be positive and the name non-empty; otherwise the custom
            // label is shown, e.g. "Core", level 2, day 5 gives "Core, 2/5".
            if (level <= 0 || dayN <= 0 || cName == null || cName.equals(""))
                rezName = mContext.getString(R.string.customProgram);
            else {
                rezName = String.format(Locale.US, "%s, %d/%d", cName, level, dayN);
            }
            Glide.with(mContext)
                    .load(ComplexInfo.getSportListIconById(
                            mCursor.getInt(mCursor.getColumnIndex("ccid")))
                    )
                    .into(holder.lsIcon);
        }else {
            rezName = mContext.getString(R.string.customProgram);
            Glide.with(mContext)
                    .load(ComplexInfo.getSportListIconById(0))
                    .into(holder.lsIcon);
        }
        holder.lsName.setText(rezName);
        holder.lsCalories.setText(String.format(Locale.US,"%d", mCursor.getInt(mCursor.getColumnIndex("lcalory"))));
        String exercises = mCursor.getString(mCursor.getColumnIndex("actids"));
        if(exercises==null || exercises.equals("")){
            holder.lsExercises.setText("?");
        }else{
            // Counts ids as spaces plus one, so "3 7 12" with two spaces gives 3; this assumes one
            // space between ids.
            int exN = (exercises.length() - exercises.replaceAll(" ", "").length())+1;
            holder.lsExercises.setText(String.format(Locale.US,"%d", exN));
        }
        holder.lsTime.setText(Utils.getTimeWrite(mCursor.getInt(mCursor.getColumnIndex("ldoing"))));

        int month = calendar.get(Calendar.MONTH);

        int sectionState = mRowStates[position];
        boolean showSeparator = true;
        switch (sectionState) {
            case SECTIONED_STATE:
                showSeparator = true;
                break;
            case REGULAR_STATE:
                showSeparator = false;
                break;

            default:
                // The first row always opens a section; later rows compare their month with the
                // previous row's, and a failed date read hides the separator.
                if (position == 0) {
                    showSeparator = true;
                }else {
                    mCursor.moveToPosition(position - 1);
                    try {
                        Calendar cal = Utils.getCalendar(mCursor.getString(mCursor.getColumnIndex("mdate")));
                        showSeparator = month != cal.get(Calendar.MONTH);
                    } catch (Exception ignore) {
                        showSeparator = false;
                    }

                    // Moving back is needed because the strength and ctid reads below use the
                    // current row.
                    mCursor.moveToPosition(position);
                }
                // Storing the result means later binds of this position skip the neighbour lookup.
                mRowStates[position] = showSeparator ? SECTIONED_STATE : REGULAR_STATE;
        }
        int strength = Strength.getStrengthFromCalory(mCursor.getInt(mCursor.getColumnIndex("lcalory")));
        int strengthN = 0;
        // The next row (position + 1) is the baseline; the last row has none, so strengthN stays
        // 0.
        if((position + 1) < mCursor.getCount()){
            mCursor.moveToPosition(position + 1);
            strengthN = Strength.getStrengthFromCalory(mCursor.getInt(mCursor.getColumnIndex("lcalory")));
            mCursor.moveToPosition(position);
        }
        // With strength 5: no baseline gives "5 (+5)", baseline 3 gives "5 (+2)", baseline 7 gives
        // "5 (-2)" and baseline 5 gives "5".
        if(strengthN==0) holder.lsStrength.setText(String.format(Locale.US,"%d (+%d)",strength,strength));
        else{
            if(strength>strengthN) holder.lsStrength.setText(String.format(Locale.US,"%d (+%d)",strength,strength-strengthN));
            else if(strength<strengthN) holder.lsStrength.setText(String.format(Locale.US,"%d (-%d)",strength,strengthN-strength));
            else holder.lsStrength.setText(String.format(Locale.US,"%d",strength));
        }
        int lDoing = mCursor.getInt(mCursor.getColumnIndex("ldoing"));
        // A ctid of -999 marks a strength check, which replaces the label, hides the data block,
        // shows ldoing as a number plus formatted time and tags the strength view "1".
        if(mCursor.getInt(mCursor.getColumnIndex("ctid"))==-999){
            holder.lsName.setText(mContext.getString(R.string.strengthCheck));
            holder.lsDataL.setVisibility(View.GONE);
            holder.lsStrength.setText(String.format(Locale.US, "%d (%s)",lDoing , Utils.getTimeWrite(lDoing)));
            Glide.with(mContext)
                    .load(R.drawable.strengt)
                    .into(holder.lsIcon);
            holder.lsStrength.setTag("1");
        }else {
            // The data block is shown again and the tag reset to "0" here, because a recycled view
            // may have been a strength-check row.
            holder.lsDataL.setVisibility(View.VISIBLE);
            holder.lsStrength.setTag("0");
        }

        if (showSeparator) {
            holder.lsSeparator.setText(DTFormatter.Companion.getMY(calendar));
            holder.lsSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.lsSeparator.setVisibility(View.GONE);
        }

        return rowView;
    }
    /**
     * Looks up each child view once and stores the holder in the row's tag, so recycled rows skip
     * findViewById.
     */
    private ViewHolderSports getViewHolder(View rowView) {

        ViewHolderSports holder;
        holder = new ViewHolderSports();
        holder.lsSeparator = rowView.findViewById(R.id.lsSeparator);
        holder.lsIcon = rowView.findViewById(R.id.lsIcon);
        holder.lsName = rowView.findViewById(R.id.lsName);
        holder.lsDate = rowView.findViewById(R.id.lsDate);
        holder.lsStrength = rowView.findViewById(R.id.lsStrength);
        holder.lsExercises = rowView.findViewById(R.id.lsLength);
        holder.lsTime = rowView.findViewById(R.id.lsActNum);
        holder.lsCalories = rowView.findViewById(R.id.lsCalories);
        holder.lsParent = rowView.findViewById(R.id.lsParent);
        holder.lsDataL = rowView.findViewById(R.id.lsLLL);
        rowView.setTag(holder);
        return holder;
    }

    static class ViewHolderSports {
        TextView lsSeparator;

        TextView lsName;
        TextView lsDate;
        ImageView lsIcon;
        TextView lsExercises;
        TextView lsTime;
        TextView lsStrength;
        TextView lsCalories;
        ConstraintLayout lsParent;
        ConstraintLayout lsDataL;


    }
}
