/*
 * Binds each row of a measurements Cursor to a list row showing the date, the weight with its
 * unit, and chest, waist and hips values. It adds a month header above the first row and wherever
 * the month changes, and an arrow that compares the row's weight with the next row's. getView
 * moves the shared cursor to neighbouring rows and back, so later column reads depend on it being
 * returned to the current row. Header decisions are cached per position in mRowStates. View
 * lookups are cached per row view in a ViewHolderWeight tag.
 */
package taltelin.mlplank.classes.measure;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import taltelin.mlplank.R;
import taltelin.mlplank.helpers.DTFormatter;
import taltelin.mlplank.helpers.Utils;

public class MeasurementsListAdapter extends BaseAdapter {
    private Converter converter;
    private LayoutInflater inflater;
    private Cursor mCursor;

    /**
     * One entry per cursor row, sized from the cursor count at construction: 0 means not yet
     * computed, otherwise SECTIONED_STATE or REGULAR_STATE, so the cursor's row count must stay
     * the same while this adapter is used.
     */
    private int[] mRowStates;
    private static final int SECTIONED_STATE = 1;
    private static final int REGULAR_STATE = 2;

    public MeasurementsListAdapter(Context context, Cursor cursor) {
        mCursor = cursor;
        // getCount reads mCursor, so the cursor has to be assigned before the array is sized.
        mRowStates = new int[getCount()];
        converter = new Converter(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Positions the shared cursor; every column read below refers to this row until the cursor
        // is moved again.
        mCursor.moveToPosition(position);
        ViewHolderWeight viewHolder;
        View rowView;
        // A recycled view already carries its holder as a tag, set in getViewHolder, so child
        // lookups happen only for newly inflated rows.
        if(view == null) {
            rowView = inflater.inflate(R.layout.list_measurements, viewGroup, false);
            viewHolder = getViewHolder(rowView);
        }
        else {
            rowView = view;
            viewHolder = (ViewHolderWeight)rowView.getTag();
        }
        Calendar cCurDate = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
        viewHolder.lwDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        viewHolder.lwDate.setText(DTFormatter.Companion.getDMT(cCurDate));
        String weight = converter.getWeightString(mCursor.getString(mCursor.getColumnIndex("weight")));
        // A null or empty converted weight shows a dash; otherwise the value is followed by the
        // converter's unit suffix.
        viewHolder.lwWeight.setText(weight == null || weight.equals("") ? "-" : String.format("%s %s", weight, converter.getSufW()));
        int lwChestVal = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("gryd")));
        int lwWaistVal = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("talia")));
        int lwHipsVal = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("bedra")));
        // The parameters block is shown only if at least one of chest, waist or hips is positive,
        // and each non-positive value is shown as a dash.
        viewHolder.lwParametersL.setVisibility(
                (lwChestVal > 0 || lwWaistVal > 0 || lwHipsVal > 0) ? View.VISIBLE : View.GONE
        );
        viewHolder.lwChest.setText(lwChestVal <= 0 ? "-" : converter.getValueEmpty(lwChestVal, true));
        viewHolder.lwWaist.setText(lwWaistVal <= 0 ? "-" : converter.getValueEmpty(lwWaistVal, true));
        viewHolder.lwHips.setText(lwHipsVal <= 0 ? "-" : converter.getValueEmpty(lwHipsVal, true));
        int month = cCurDate.get(Calendar.MONTH);
        boolean separator = false;
        // The first time a position is bound, its month is compared with the previous row's month
        // and the result is stored, so later rebinds skip the extra cursor moves. For example, a
        // previous row in March and this row in April gives a header, while both in April gives
        // none. Only the month field is compared, and a failure reading the previous date leaves
        // the row without a header.
        if(mRowStates[position] == 0) {
            if (position == 0){
                separator = true;
            }else{
                mCursor.moveToPosition(position-1);
                Calendar cPrevDate = null;
                try {
                    cPrevDate = Utils.getCalendar(mCursor.getString(mCursor.getColumnIndex("mdate")));
                    if (month != cPrevDate.get(Calendar.MONTH)) separator = true;
                }catch (Exception e){}
                // Returns the cursor to this row so the weight reads below see it.
                mCursor.moveToPosition(position);
            }
            mRowStates[position] = separator ? SECTIONED_STATE : REGULAR_STATE;
        }else if(mRowStates[position] == SECTIONED_STATE){
            separator = true;
        }else if(mRowStates[position] == REGULAR_STATE){
            separator = false;
        }
        //Arrows
        if((position + 1)<mCursor.getCount()){
            mCursor.moveToPosition(position + 1);
            float nextRowWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
            // The cursor goes back to this row before its own weight is read.
            mCursor.moveToPosition(position);
            float rowWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
            if(nextRowWeight > rowWeight){
                viewHolder.lwWeightArrow.setImageResource(R.drawable.arrow_bottom);
                viewHolder.lwWeightArrow.setVisibility(View.VISIBLE);
            } else if(nextRowWeight < rowWeight && nextRowWeight > 0){
                viewHolder.lwWeightArrow.setImageResource(R.drawable.arrow_top);
                viewHolder.lwWeightArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lwWeightArrow.setVisibility(View.INVISIBLE);
            }
        }else{
            viewHolder.lwWeightArrow.setVisibility(View.INVISIBLE);
        }
        // Overrides the arrow chosen above when this row has no weight to show.
        if (weight == null || weight.equals("")) viewHolder.lwWeightArrow.setVisibility(View.INVISIBLE);
        //Separator
        viewHolder.lwSeparator.setVisibility(separator?View.VISIBLE:View.GONE);
        if(separator) viewHolder.lwSeparator.setText(DTFormatter.Companion.getMY(cCurDate));
        return rowView;
    }

    /**
     * Looks up each child view once and stores the holder as the row's tag, for reuse when getView
     * recycles the view.
     */
    private ViewHolderWeight getViewHolder(View rowView){
        ViewHolderWeight viewHolder = new ViewHolderWeight();
        viewHolder.lwSeparator = rowView.findViewById(R.id.lwSeparator);
        viewHolder.lwDate = rowView.findViewById(R.id.lwDate);
        viewHolder.lwWeightL = rowView.findViewById(R.id.lwWeightL);
        viewHolder.lwWeight = rowView.findViewById(R.id.lwWeight);
        viewHolder.lwWeightArrow = rowView.findViewById(R.id.lwWeightArrow);
        viewHolder.lwParametersL = rowView.findViewById(R.id.lwParametersL);
        viewHolder.lwChest = rowView.findViewById(R.id.lwChest);
        viewHolder.lwWaist = rowView.findViewById(R.id.lwWaist);
        viewHolder.lwHips = rowView.findViewById(R.id.lwHips);
        rowView.setTag(viewHolder);
        return viewHolder;
    }

    static class ViewHolderWeight{
        TextView lwSeparator;
        TextView lwDate;
        LinearLayout lwWeightL;
        TextView lwWeight;
        ImageView lwWeightArrow;
        LinearLayout lwParametersL;
        TextView lwChest;
        TextView lwWaist;
        TextView lwHips;
    }
}
