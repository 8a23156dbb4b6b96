/*
 * Lists finished workouts and test sessions from the local SQLite database, newest first, or shows
 * a start panel when there are none. The database is opened in onViewCreated and queried again on
 * every onStart, so the list refreshes after returning from ViewTrainDone. The cursor, database
 * and helper are all closed in onDestroy. Tapping a row whose lsStrength view is tagged "0" opens
 * ViewTrainDone with the Int stored in that row's lsDate tag.
 */
package taltelin.mlplank

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mlplank.classes.workout.WorkoutsListAdapter
import taltelin.mlplank.databinding.FragmentWorkoutsListBinding
import taltelin.mlplank.db.PDBHelper

class WorkoutsList : Fragment() {

    private var _binding: FragmentWorkoutsListBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Any access outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private var helper: PDBHelper? = null
    private var sqlDB: SQLiteDatabase? = null
    private var cursor: Cursor? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorkoutsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper?.close() // the one opened for an earlier view of this fragment
        helper = PDBHelper(this.requireContext())
        sqlDB = helper!!.readableDatabase
        binding.fslNDStart.setOnClickListener {
            StartTraining.startNextWorkout(requireActivity())
        }
        binding.fslList.setOnItemClickListener { _, v, _, _ ->
            if (v.findViewById<View?>(R.id.lsStrength) != null) {
                if (v.findViewById<View>(R.id.lsStrength).tag == "0") {
                    ViewTrainDone.start(requireActivity(), v.findViewById<View>(R.id.lsDate).tag as Int)
                }
            }
        }

    }
    private fun updateData() {
        // The previous cursor is closed before it is replaced. A new adapter is then built around
        // the new cursor.
        cursor?.close()
        // The union joins completed complex trainings with their program and testing sessions.
        // Test ids are offset by 10000, so test _id 5 becomes 10005. Test rows get placeholder
        // values such as ctid -999 and level -1. A null actids falls back to the program's
        // act_ids, and a null level or cday becomes 0.
        cursor = sqlDB!!.rawQuery(
            "select t1._id as _id, mdate, ldoing, case when actids is null then act_ids else actids end as actids, ctid, " +
                " case when level is null then 0 else level end as level,  case when cday is null then 0 else cday end as cday, " +
                "name, lcalory, ccid from tdcomplex t1 " +
                "left outer join (" +
                "select t1._id as _id, ccid, level, cday, act_ids, name from tcomplextrain t1 left join tcomplex t2 on t1.ccid = t2.cid" +
                ") t2 on t1.ctid = t2._id " +
                " union all " +
                " select 10000 + _id as _id, mdate, ldoing, '' as actids, -999 as ctid, -1 as level, -1 as cday, '' as name, 0 as lcalory, -1 as ccid " +
                " from ttesting " +
                " order by mdate desc",
            null
        )
        binding.fslList.setAdapter(WorkoutsListAdapter(context, cursor))
        // An empty result hides the list and shows the fslND panel with its start button. Any rows
        // reverse this.
        binding.fslList.visibility = if (cursor != null && cursor!!.count == 0) View.GONE else View.VISIBLE
        binding.fslND.visibility = if (cursor != null && cursor!!.count == 0) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        updateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cursor is closed before the database and the helper that produced it.
        cursor?.close()
        sqlDB?.close()
        helper?.close()

    }
}
