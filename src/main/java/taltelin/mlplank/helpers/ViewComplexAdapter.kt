/*
 * Binds each row of a workout cursor to a card view, showing the day label, total length,
 * difficulty icon, completion date, lock icon and a level header. getView reuses the holder kept
 * in the view's tag, moves the shared cursor to the row and reads columns by name. The row whose
 * _id equals complex.activeTrain is highlighted and its position kept in markedPos, which persists
 * between calls and makes that row skip the completed styling. Header decisions are cached per
 * position in mRowStates, so the previous row is read only the first time a position is bound.
 */
package taltelin.mlplank.helpers

import android.content.Context
import android.database.Cursor
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.util.Calendar
import java.util.Locale

import taltelin.mlplank.R
import taltelin.mlplank.classes.exercises.ExerciseParser
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexInfo

class ViewComplexAdapter( private val mContext: Context, private val mCursor: Cursor, val complex: Complex) : BaseAdapter() {
    private val mInflator: LayoutInflater = LayoutInflater.from( mContext )
    val hasPro: Boolean = Money.isProEnabled(mContext)
    var markedPos: Int = -1
    private val SECTIONED_STATE = 1
    private val REGULAR_STATE = 2
    /**
     * Holds one entry per row, sized from the cursor count at construction; 0 means the header
     * decision is not yet made, otherwise SECTIONED_STATE or REGULAR_STATE.
     */
    private val mRowStates: IntArray = IntArray( getCount() )

    override fun getView( pos: Int, inView: View?, parent: ViewGroup ): View? {
        val view: View
        val rv: ViewComplexAdapterRV
        if( inView == null ) {
            view = mInflator.inflate( R.layout.list_vc_trains, parent, false )
            rv = ViewComplexAdapterRV(
                view
            )
            view.tag = rv
        } else {
            view = inView
            rv = view.tag as ViewComplexAdapterRV
        }
        // The cursor is shared by all rows, so it must be moved to this position before any column
        // is read.
        mCursor.moveToPosition( pos )

        //set default back
        if (markedPos != pos){
            rv.lvcActivity.background = ContextCompat.getDrawable( mContext, R.drawable.card_bg)
        }

        val id = mCursor.getInt( mCursor.getColumnIndex( "_id" ) )
        //CHECK SELCTED BACKGROUND FOR ROW
        if (id == complex.activeTrain) {
            // Recording the position here makes the done check below skip this row, so the active
            // workout is never faded or struck through even if it has an mdate.
            markedPos = pos
            rv.lvcActivity.background = ContextCompat.getDrawable( mContext, R.drawable.card_bg_selected)
            rv.lvcDay.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            rv.lvcLength.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }else{
            rv.lvcActivity.background = ContextCompat.getDrawable( mContext, R.drawable.card_bg)
            rv.lvcDay.setTextColor(ContextCompat.getColor(mContext,R.color.Subhead))
            rv.lvcLength.setTextColor(ContextCompat.getColor(mContext,R.color.Subhead))
        }

        rv.lvcDay.text = String.format("%s %s", mContext.getString(R.string.day), mCursor.getString(mCursor.getColumnIndex("cday")))


        // The length shown is ep.totalTime, computed from the act_ids string together with the
        // row's tready, tdo and trest values.
        val ep = ExerciseParser(mContext, mCursor.getString(mCursor.getColumnIndex("act_ids")))
        ep.setTimes(mCursor.getInt(mCursor.getColumnIndex("tready")),
                mCursor.getInt(mCursor.getColumnIndex("tdo")),
                mCursor.getInt(mCursor.getColumnIndex("trest")),
                1 )
        rv.lvcLength.text = Utils.getTimeWrite( ep.totalTime )

        rv.lvcHard.setImageResource(ComplexInfo.getHardLevel(mCursor.getInt(mCursor.getColumnIndex("hard"))))
        val cdate = mCursor.getString(mCursor.getColumnIndex("mdate"))
        // A null or empty mdate means not done; otherwise the row shows the day and month, is
        // faded to 0.6 alpha and has its day struck through.
        if (cdate != null && cdate != "" && markedPos != pos) {
            val dCal: Calendar = Utils.getCalendar(cdate)
            rv.lvcDone.text = DTFormatter.getDM( dCal )
            rv.lvcActivity.alpha = 0.6f
            rv.lvcDay.paintFlags = rv.lvcDay.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Recycled views may carry the strike flag and fade from an earlier row, so both are
            // reset here.
            rv.lvcDay.paintFlags = rv.lvcDay.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            rv.lvcDone.text = ""
            rv.lvcActivity.alpha = 1f
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        rv.lvcLocked.visibility = if(isShouldShowLock(id)) View.VISIBLE else View.INVISIBLE

        var siSection: Boolean
        val rowState = mRowStates[pos]
        if (rowState == SECTIONED_STATE) {
            siSection = true
        } else if (rowState == REGULAR_STATE) {
            siSection = false
        } else {
            // A header appears when this row's level differs from the previous row's; for levels
            // 1, 1, 2, rows 0 and 2 get headers. Row 0 always gets one.
            if( pos != 0 ) {
                mCursor.moveToPosition( pos - 1 )
                val nLevel: Int = mCursor.getInt( mCursor.getColumnIndex( "level" ) )
                // The cursor is moved back to this row because the header text below reads its
                // level.
                mCursor.moveToPosition( pos )
                siSection = nLevel != mCursor.getInt( mCursor.getColumnIndex( "level" ) )
            } else {
                siSection = true
            }
            mRowStates[pos] = if( siSection ) SECTIONED_STATE else REGULAR_STATE  //set states to be updated
        }
        if( siSection ) {
            rv.lvcLLevel.visibility = View.VISIBLE

            rv.lvcLLevel.text = String.format(
                Locale.US,
                "%s %d",
                mContext.getString(R.string.level),
                mCursor.getInt(mCursor.getColumnIndex("level"))
            )
        } else {
            rv.lvcLLevel.visibility = View.GONE
        }



        return view
    }

    /**
     * With pro enabled nothing is locked; id -1 is locked only when cid exceeds 3 and trainCnt is
     * at least 5; every other id is decided by Money.isWorkoutLocked.
     */
    private fun isShouldShowLock(id: Int): Boolean = if (hasPro) false
                                                        else if (id == -1) complex.cid > 3 && complex.trainCnt >= 5
                                                        else Money.isWorkoutLocked( hasPro, id)


    /**
     * Every position maps to the same -1 here, so row data has to come from the cursor.
     */
    override fun getItem( pos: Int ): Any {
        return -1
    }

    override fun getItemId( pos: Int ): Long {
        return 0L
    }

    override fun getCount(): Int {
        return mCursor.getCount()
    }

    /**
     * Looks up the row's child views once per inflated view; each cast throws if the view is null
     * or the layout lacks that id or type.
     */
    class ViewComplexAdapterRV( view: View? ) {
        var lvcActivity: ConstraintLayout
        var lvcDay: TextView
        var lvcDone: TextView
        var lvcLength: TextView
        var lvcLocked: ImageView
        var lvcLLevel: TextView
        var lvcHard: ImageView
        init{
            lvcLLevel = view?.findViewById<View>( R.id.lvcLLevel ) as TextView
            lvcActivity = view?.findViewById<View>( R.id.lvcActivity ) as ConstraintLayout
            lvcDay = view?.findViewById<View>( R.id.lvcDay ) as TextView
            lvcDone = view?.findViewById<View>( R.id.lvcDone ) as TextView
            lvcLocked = view?.findViewById<View>( R.id.lvcLocked ) as ImageView
            lvcLength = view?.findViewById<View>( R.id.lvcLength ) as TextView
            lvcHard = view?.findViewById<View>( R.id.lvcHard ) as ImageView
        }
    }
}
