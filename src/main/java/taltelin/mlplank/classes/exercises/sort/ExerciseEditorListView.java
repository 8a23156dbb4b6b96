/*
 * Turns a long press into a drag mode held in dragPosition. On each touch move it shifts that row
 * through the shared list and redraws through the adapter. Touches outside a drag go straight to
 * ListView.
 */
package taltelin.mlplank.classes.exercises.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list whose rows are reordered by a long press and drag. The row moves to the position under
 * the finger inside the list given to setExerciseList, which must be the adapter's own list, so the
 * new order is the one the editor saves.
 */
public class ExerciseEditorListView extends ListView {
    private ArrayList<ExersiseSortData> exerciseList;
    /**
     * Position of the dragged row, or INVALID_POSITION while no drag is on.
     */
    private int dragPosition = INVALID_POSITION;

    public ExerciseEditorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            // Without a list, the long press is left unconsumed and no drag starts.
            if (exerciseList == null) return false;
            dragPosition = position;
            return true;
        });
    }

    public void setExerciseList(ArrayList<ExersiseSortData> exerciseList) {
        this.exerciseList = exerciseList;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Example: with rows A, B, C, D, row A dragged and the finger over position 2,
                // removing A gives B, C, D and inserting at 2 gives B, C, A, D, and dragPosition
                // becomes 2. Positions at or past the list size are skipped. The adapter must be a
                // BaseAdapter, or the cast below fails.
                if (position != INVALID_POSITION && position != dragPosition && position < exerciseList.size()) {
                    exerciseList.add(position, exerciseList.remove(dragPosition));
                    dragPosition = position;
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
                // Consuming the move keeps the list from scrolling while a row is dragged.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
