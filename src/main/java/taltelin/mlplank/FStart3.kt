/*
 * Offers three level cards; a tap stores a workouts-per-week count through DialogWorkoutsWeek and
 * a level number 1 to 3 under key getLevelHard in myprefs, repaints the cards and asks the host
 * activity to advance. Painting reads the level back from preferences instead of a field, so the
 * stored value is the only selection state. Level 0, the default when nothing is stored, matches
 * no card, so all three start unselected.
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

import taltelin.mlplank.databinding.FragmentFStart3Binding
import taltelin.mlplank.helpers.DialogWorkoutsWeek

class FStart3 : Fragment() {
    private var _binding: FragmentFStart3Binding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFStart3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Painted from the stored level before any tap, so returning to this page shows the
        // earlier choice.
        setSelection()
        binding.fs3T1.setOnClickListener{
            // Card to value mapping: the first card stores 2 workouts and level 1, the second 3
            // and level 2, the third 5 and level 3.
            DialogWorkoutsWeek.setWorkoutsWeek(requireContext(), 2)
            setLevel(requireContext(), 1)
            // Runs after setLevel; since apply updates the in-memory preferences at once, getLevel
            // inside setSelection already sees the new level.
            setSelection()
            nextPage()
        }
        binding.fs3T2.setOnClickListener{
            DialogWorkoutsWeek.setWorkoutsWeek(requireContext(), 3)
            setLevel(requireContext(), 2)
            setSelection()
            nextPage()
        }
        binding.fs3T3.setOnClickListener{
            DialogWorkoutsWeek.setWorkoutsWeek(requireContext(), 5)
            setLevel(requireContext(), 3)
            setSelection()
            nextPage()
        }

    }

    private fun nextPage(){
        // The page only advances when hosted by Greetings1; otherwise the choice is saved and
        // shown but the page stays.
        if(requireActivity() is Greetings1) (requireActivity() as Greetings1).next()
    }
    private fun setSelection(){
        val sel = getLevel(requireContext())
        // Each card gets the s-suffixed variant of its level icon when selected, e.g. a stored
        // level of 2 gives ic_level2s on the second card and plain icons on the other two.
        setSelection(sel == 1, binding.fs3T1, binding.fs3T1t, binding.fs3T1i, binding.fs3T1i2, if(sel == 1) R.drawable.ic_level1s else R.drawable.ic_level1)
        setSelection(sel == 2, binding.fs3T2, binding.fs3T2t, binding.fs3T2i, binding.fs3T2i2, if(sel == 2) R.drawable.ic_level2s else R.drawable.ic_level2)
        setSelection(sel == 3, binding.fs3T3, binding.fs3T3t, binding.fs3T3i, binding.fs3T3i2, if(sel == 3) R.drawable.ic_level3s else R.drawable.ic_level3)
    }
    /**
     * Same styling as the other start pages plus a leading icon whose drawable is chosen by the
     * caller.
     */
    private fun setSelection(selected: Boolean, bg: ConstraintLayout, text: TextView, img: ImageView, img2: ImageView, drawable: Int) {
        bg.background = ContextCompat.getDrawable(requireContext(), if(selected) R.drawable.card_bg_selected2 else R.drawable.card_bg)
        text.setTextColor(ContextCompat.getColor(requireContext(), if(selected) R.color.white else R.color.Subhead))
        img.setImageResource(drawable)
        img2.setImageResource(if(selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }

    private fun getLevel(context: Context): Int {
        val sharedPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // Returns 0 when the key has never been written, which no card matches.
        return sharedPref.getInt("getLevelHard", 0)
    }

    private fun setLevel(cont: Context, level: Int) {
        val sharedPref = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor: Editor = sharedPref.edit()
        editor.putInt("getLevelHard", level)
        editor.apply()
    }
}
