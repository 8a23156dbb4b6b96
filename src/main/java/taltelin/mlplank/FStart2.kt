/*
 * Lets the user toggle any of four goal cards, keeping the chosen indices 0 to 3 in selected and
 * saving them after every tap as a space-separated string under key getGoals in the myprefs
 * preferences. When the view is created the stored string is split back into integers and the
 * cards are painted from that list. Each tap flips one index, repaints all four cards and rewrites
 * the stored string. A tap does not move to another page.
 */
package taltelin.mlplank

import android.content.Context
import android.content.SharedPreferences.Editor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import taltelin.mlplank.databinding.FragmentFStart2Binding

class FStart2 : Fragment() {
    private var _binding: FragmentFStart2Binding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFStart2Binding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Chosen card indices in tap order; the toggle logic keeps each index at most once, and this
     * order is the order written to storage.
     */
    private var selected: MutableList<Int> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stringGoals = getGoals(requireContext())
        // A view made again for the same fragment starts from the stored goals, not on top of them.
        selected.clear()
        // An empty string would split into one empty token and toInt would throw, so nothing
        // stored means nothing selected.
        if (stringGoals.isNotEmpty()) {
            // Splitting on a single space matches what setListS writes, e.g. "2 0 3" gives [2, 0,
            // 3]; toInt throws on any token that is not an integer.
            stringGoals.split(" ").forEach { el ->
                selected.add(el.toInt())
            }
        }
        setSelection()
        binding.fs2T1.setOnClickListener {
            // On a MutableList<Int>, remove takes the element, not an index, so remove(0) drops
            // the value 0 wherever it sits in the list.
            if (!selected.contains(0)) selected.add(0) else selected.remove(0)
            setSelection()
            setListS()
        }
        binding.fs2T2.setOnClickListener {
            if (!selected.contains(1)) selected.add(1) else selected.remove(1)
            setSelection()
            setListS()
        }
        binding.fs2T3.setOnClickListener {
            if (!selected.contains(2)) selected.add(2) else selected.remove(2)
            setSelection()
            setListS()
        }
        binding.fs2T4.setOnClickListener {
            if (!selected.contains(3)) selected.add(3) else selected.remove(3)
            setSelection()
            setListS()
        }
    }

    /**
     * Joins indices with single spaces and no trailing separator, e.g. [1, 3] becomes "1 3"; an
     * empty list stores "", which onViewCreated reads back as no goals.
     */
    private fun setListS(){
        var lS = ""
        for (sel in selected) {
            if (lS.isNotEmpty()) lS += " "
            lS += sel
        }
        setGoals(requireContext(), lS)
    }

    private fun setSelection() {
        setSelection(selected.contains(0), binding.fs2T1, binding.fs2T1t, binding.fs2T1i2)
        setSelection(selected.contains(1), binding.fs2T2, binding.fs2T2t, binding.fs2T2i2)
        setSelection(selected.contains(2), binding.fs2T3, binding.fs2T3t, binding.fs2T3i2)
        setSelection(selected.contains(3), binding.fs2T4, binding.fs2T4t, binding.fs2T4i2)
    }

    private fun setSelection(selected: Boolean, bg: ConstraintLayout, text: TextView, img2: ImageView) {
        bg.background = ContextCompat.getDrawable(requireContext(), if(selected) R.drawable.card_bg_selected2 else R.drawable.card_bg)
        text.setTextColor(ContextCompat.getColor(requireContext(), if(selected) R.color.white else R.color.Subhead))
        img2.setImageResource(if(selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }


    private fun getGoals(context: Context): String {
        val sharedPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // A missing key reads as the empty string, and the elvis turns the nullable result of
        // getString into that same empty string.
        return sharedPref.getString("getGoals", "") ?: ""
    }

    private fun setGoals(cont: Context, goals: String) {
        val sharedPref = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor: Editor = sharedPref.edit()
        editor.putString("getGoals", goals)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getGoals in the same process sees the new value.
        editor.apply()
    }
}
