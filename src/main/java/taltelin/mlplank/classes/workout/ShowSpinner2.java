/*
 * Shows a workout's exercises as a horizontal strip of cards in a RecyclerView, built from an
 * ExerciseParser. show() installs the layout manager, the adapter and a click handler. A tap opens
 * the exercise swipe screen at the tapped position. In long mode it opens for editing with the
 * parser's exercise line; otherwise it opens for viewing with the ids from lAct. The adapter reads
 * lAct and lActTimes by the same index, so lActTimes must have an entry for every element of lAct.
 */
package taltelin.mlplank.classes.workout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.SwipeViewOfExercises;
import taltelin.mlplank.classes.exercises.ExerciseData;
import taltelin.mlplank.classes.exercises.ExerciseParser;
import taltelin.mlplank.helpers.Utils;

public class ShowSpinner2 {

    public static void show(final Activity act, ExerciseParser eParser, RecyclerView sRecyclerView, int tRest, int tReady, int mRestMid, boolean modeLong){
        // Returns before touching the RecyclerView when there is no activity or no exercises, so
        // an empty parser leaves any earlier adapter in place; eParser itself must be non-null
        // because its field is read directly.
        if(act==null || eParser.lAct==null || eParser.lAct.size()==0) return;
        // Cards run left to right in a single row, in list order.
        sRecyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(act, eParser, tRest, tReady);
        adapter.setClickListener((view, position) -> {
            // The position handed in is the adapter position reported by ViewHolder.onClick, so it
            // indexes lAct directly.
            if(modeLong) {
                String tls = eParser.getExercisesLine();
                SwipeViewOfExercises.Companion.startEdit(act, tls,position,"MODE_EDIT");
            }else{
                // View mode passes only the ids from lAct joined with a space separator, not the
                // parser's full exercise line.
                String tls = Utils.getStringFromList(eParser.lAct, " ");
                SwipeViewOfExercises.Companion.start(act,tls,position,"MODE_VIEW");
            }
        });
        sRecyclerView.setAdapter(adapter);

    }
    /**
     * One card per element of lAct, showing the exercise icon, its duration from lActTimes and a
     * shared rest or ready time.
     */
    public static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private final ExerciseParser exerciseParser;
        private int tRest;
        private int tReady;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;
        Context context;
        /**
         * Resolved once in the constructor from the ShowSpinnerSec string, so binding does no
         * resource lookup.
         */
        String sec = "";
        MyRecyclerViewAdapter(Context context, ExerciseParser ep, int rests, int ready) {
            this.sec = context.getResources().getString(R.string.ShowSpinnerSec);
            this.mInflater = LayoutInflater.from(context);
            this.exerciseParser = ep;
            this.tRest = rests;
            this.tReady = ready;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.show_spinner, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A zero duration hides the first label, but its text is still set below so a recycled
            // card never shows stale text.
            if(exerciseParser.lActTimes.get(position)==0)
                holder.sspT1.setVisibility(View.GONE);
            else
                holder.sspT1.setVisibility(View.VISIBLE);
            // The second label is hidden only when both times are zero.
            if(tReady==0 && tRest==0)
                holder.sspT2.setVisibility(View.GONE);
            else holder.sspT2.setVisibility(View.VISIBLE);
            holder.sspT1.setText(String.format(Locale.US,"%d %s", exerciseParser.lActTimes.get(position), sec));
            // Rest time wins when non-zero, else ready time: tRest 30, tReady 10 gives "30 " plus
            // the unit; tRest 0, tReady 10 gives "10 " plus the unit.
            holder.sspT2.setText(String.format(Locale.US,"%d %s",(tRest==0)?tReady:tRest, sec));
            // The exercise id from lAct is turned into an icon by ExerciseData.getIcon and loaded
            // with Glide.
            Glide.with(context).load(ExerciseData.getIcon(context, exerciseParser.lAct.get(position)))
                    .into(holder.sspI1);
            // The last card hides the next-step indicator, since no exercise follows it.
            if(position==getItemCount()-1) holder.ssNext.setVisibility(View.GONE);
            else holder.ssNext.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return exerciseParser.lAct.size();
        }



        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView sspT1;
            TextView sspT2;
            ImageView sspI1;
            LinearLayout ssNext;
            ViewHolder(View itemView) {
                super(itemView);
                sspT1 = itemView.findViewById(R.id.sspT1);
                sspT2 = itemView.findViewById(R.id.sspT2);
                sspI1 = itemView.findViewById(R.id.sspI1);
                ssNext = itemView.findViewById(R.id.ssNext);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Clicks before a listener is set are ignored; getBindingAdapterPosition gives the
                // position as the adapter currently sees it, which can differ from the on-screen
                // layout position while updates are pending.
                if (mClickListener != null) mClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }


        /**
         * Returns the exercise id stored in lAct at that index; an out-of-range index throws from
         * the list.
         */
        public Integer getItem(int id) {
            return exerciseParser.lAct.get(id);
        }



        void setClickListener(ItemClickListener itemClickListenerData) {
            this.mClickListener = itemClickListenerData;
        }
        interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
