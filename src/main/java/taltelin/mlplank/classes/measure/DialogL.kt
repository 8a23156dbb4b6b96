/*
 * Shows a bottom sheet with one number picker for a length and sends the picked value back through
 * Resultant. The constructor does all the work. It takes the min, max and default for the given
 * type from lengths and converts them with Converter.getLength for the chosen unit. When the set
 * button is tapped, it converts the picked value back with Converter.getCM, calls result and
 * dismisses the sheet.
 */
package taltelin.mlplank.classes.measure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogLengthBinding

class DialogL(context: Context, unit: Boolean, length: Int, resultant: Resultant, type: Int, title: String) {
    /**
     * Each row holds min, max and default for one type index, before unit conversion. A type
     * outside 0 to 4 throws ArrayIndexOutOfBoundsException. For example, type 1 gives a range of
     * 30 to 150 with a default of 60.
     */
    private val lengths = arrayOf(intArrayOf(60, 250, 170),
            intArrayOf(30, 150, 60),
            intArrayOf(30, 150, 90),
            intArrayOf(30, 150, 90), intArrayOf(10, 80, 40))

    init {
        val lengthBinding = DialogLengthBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        lengthBinding.smTitle.text = title
        lengthBinding.smType.text = context.resources.getString(if (unit) R.string.txt_sm else R.string.txt_ftin)
        lengthBinding.smNum.minValue =
                Converter.getLength(unit, lengths[type][0])
        lengthBinding.smNum.maxValue =
                Converter.getLength(unit, lengths[type][1])
        // Min and max are set first because NumberPicker clamps value into the current range. A
        // length of zero or below means none is stored, so the row default is used.
        lengthBinding.smNum.value =
                Converter.getLength(unit, if (length <= 0) lengths[type][2] else length)
        lengthBinding.smNum.wrapSelectorWheel = false
        lengthBinding.smSet.setOnClickListener {
            resultant.result(Converter.getCM(unit, lengthBinding.smNum.value))
            dialog.dismiss()
        }
        dialog.setContentView(lengthBinding.root)
        // The behavior is reached in the show listener because the sheet view only exists once the
        // dialog is attached. Expanding it and setting skipCollapsed keeps it from resting half
        // open.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val d = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(d)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.show()
    }

    interface Resultant {
        fun result(length: Int)
    }
}
