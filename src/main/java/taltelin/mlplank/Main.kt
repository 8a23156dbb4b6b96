/*
 * Shows the home list from a database opened with the view, through HomeAdapter on fhRV.
 * onViewCreated opens the helper and a readable database before onStart runs, and onStart builds a
 * fresh HomeAdapter from that database each time. The last helper and database outlive the view
 * and are closed in onDestroy.
 */
package taltelin.mlplank

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mlplank.databinding.FragmentMainBinding
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.HomeAdapter

class Main : Fragment() {
    private var _binding: FragmentMainBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var adapter: HomeAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)

        return binding.root

    }
    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so sqlDB is already open here, and each return to this
        // screen gets a new adapter.
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper?.close() // the one opened for an earlier view of this fragment
        helper = PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
    }

    private fun updateUI() {
        adapter = HomeAdapter(requireActivity(), sqlDB)
        binding.fhRV.adapter = adapter
    }
    fun showAdsUpdate(){
        // Called from MainActivity's native-ad callback to rebind only position 2; if onStart has
        // not yet created an adapter, nothing happens.
        adapter?.notifyItemChanged(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        sqlDB?.close()
        helper?.close()
    }
}
