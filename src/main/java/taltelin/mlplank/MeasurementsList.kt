/*
 * Lists saved measurements that have a weight, newest first, and shows an empty-state panel when
 * there are none. onViewCreated opens a readable database and sends list taps, the add button and
 * the menu item to AddMeasure. onStart re-queries each time the fragment becomes visible, so
 * changes made on other screens show up on return. The cursor given to the adapter stays open
 * until the next query or onDestroy, which also closes the database and helper.
 */
package taltelin.mlplank

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mlplank.classes.measure.MeasurementsListAdapter
import taltelin.mlplank.databinding.FragmentMeasurementsListBinding
import taltelin.mlplank.db.PDBHelper

class MeasurementsList : Fragment() {
    private var _binding: FragmentMeasurementsListBinding? = null
    private var helper: PDBHelper? = null
    private var cursor: Cursor? = null
    private var sqlDB: SQLiteDatabase? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeasurementsListBinding
            .inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper?.close() // the one opened for an earlier view of this fragment
        helper = PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        // Rows without an lwDate view are ignored; otherwise that view's tag must be an Int and is
        // passed to AddMeasure.
        binding.fwlList.setOnItemClickListener { _, viewIn, _, _ ->
            if (viewIn.findViewById<View>(R.id.lwDate)!=null) AddMeasure.start(requireActivity(), viewIn.findViewById<View>(R.id.lwDate).tag as Int)
        }
        // Passes -1 instead of a row tag, the same value the menu item sends.
        binding.fwlNDAdd.setOnClickListener { v: View? -> AddMeasure.start(requireActivity(), -1) }
    }

    companion object {
        fun init(): MeasurementsList {
            return MeasurementsList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_weight_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_wl_new -> AddMeasure.start(requireActivity(), -1)
        }
        return false
    }


    private fun updateData() {
        cursor?.close()
        // Keeps only rows whose weight is neither empty nor null, ordered by mdate descending; the
        // previous cursor is closed first because the old adapter was reading it.
        cursor = sqlDB!!.rawQuery("select * from tmeasures where weight!=\"\" and weight is not null order by mdate desc", null)
        binding.fwlList.adapter = MeasurementsListAdapter(context, cursor)
        // With zero rows the list hides and fwlND shows; a null cursor counts as not empty and
        // leaves the list visible.
        binding.fwlList.visibility = if (cursor != null && cursor!!.count == 0) View.GONE else View.VISIBLE
        binding.fwlND.visibility = if (cursor != null && cursor!!.count == 0) View.VISIBLE else View.GONE

    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so sqlDB is open here and the list is re-queried on each
        // start.
        updateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cursor != null) cursor!!.close()
        sqlDB?.close()
        helper?.close()
    }
}
