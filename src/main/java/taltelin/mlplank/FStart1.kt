/*
 * Shows a two-card choice, loads the stored value through MParameters when the view is created,
 * and on a tap saves the new value, repaints both cards and asks the host activity to move on. The
 * boolean field sex drives both cards: fs1T1 is highlighted when it is true and fs1T2 when it is
 * false, so exactly one card is marked at a time. The binding exists only between onCreateView and
 * onDestroyView.
 */
package taltelin.mlplank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.databinding.FragmentFStart1Binding

class FStart1 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window, so it must not be used from callbacks that outlive the view.
     */
    private var _binding: FragmentFStart1Binding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFStart1Binding.inflate(inflater, container, false)
        return binding.root
    }

    private var sex = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fs1Title.text = getString(R.string.fs1t1x) + "\n" + getString(R.string.app_name)
        // Read before the final setSelection call so the cards show the saved choice when the page
        // first appears.
        sex = MParameters.getSex(requireContext())
        binding.fs1T1.setOnClickListener {
            sex = true
            MParameters.setSex(context, sex)
            setSelection()
            nextPage()
        }
        binding.fs1T2.setOnClickListener {
            sex = false
            MParameters.setSex(context, sex)
            setSelection()
            nextPage()
        }
        setSelection()
    }

    private fun nextPage(){
        // The page only advances when hosted by Greetings1; under any other activity a tap still
        // saves and repaints but stays here.
        if(requireActivity() is Greetings1) (requireActivity() as Greetings1).next()
    }

    private fun setSelection() {
        setSelection(sex, binding.fs1T1, binding.fs1T1t, binding.fs1T1i2)
        setSelection(!sex, binding.fs1T2, binding.fs1T2t, binding.fs1T2i2)
    }

    /**
     * Background, label colour and check icon all follow the same flag, so a card is never half
     * selected.
     */
    private fun setSelection(selected: Boolean, bg: ConstraintLayout, text: TextView, img2: ImageView) {
        bg.background = ContextCompat.getDrawable(requireContext(), if(selected) R.drawable.card_bg_selected2 else R.drawable.card_bg)
        text.setTextColor(ContextCompat.getColor(requireContext(), if(selected) R.color.white else R.color.Subhead))

        img2.setImageResource(if(selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }

}
