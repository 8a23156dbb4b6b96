/*
 * Shows a bottom sheet with two number pickers, a whole part and a single digit from 0 to 9, for
 * choosing a weight in kilograms or pounds, and returns it through Resultant. The code treats both
 * the passed weight and the returned value as kilograms. When unit is false, the weight goes
 * through Converter.getLB before it fills the pickers, and the picked value goes through
 * Converter.getKG before result is called. Converter.getKGOnly and getGOnly split a value across
 * the two pickers, and Utils.getDoubleFrom2Int joins them again.
 */
package taltelin.mlplank.classes.measure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogWeightBinding
import taltelin.mlplank.helpers.Utils

class DialogW(context: Context, unit: Boolean, weight: Float, // unit = true if kg
              resultant: Resultant) {
    init {
        val weightBinding = DialogWeightBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        weightBinding.wNum1.wrapSelectorWheel = false
        weightBinding.wNum2.maxValue = 9
        weightBinding.wNum2.minValue = 0
        // The ranges differ by unit: 20 to 220 for kilograms and 40 to 750 for pounds. The second
        // picker keeps 0 to 9 in both cases.
        if (unit) {
            weightBinding.wNum1.maxValue = 220
            weightBinding.wNum1.minValue = 20
        } else {
            weightBinding.wNum1.maxValue = 750
            weightBinding.wNum1.minValue = 40
            weightBinding.wVal.text = context.getString(R.string.txt_lb)
        }
        weightBinding.wNum2.wrapSelectorWheel = false
        // Ranges are set above this point because NumberPicker clamps value to them. A weight of
        // zero or below means none is stored, so the pickers fall back to 70 kg, shown in pounds
        // when unit is false, with the second picker at 0.
        if (weight > 0) {
            weightBinding.wNum1.value = Converter.getKGOnly(if (unit) weight else Converter.getLB(weight))
            weightBinding.wNum2.value = Converter.getGOnly(if (!unit) Converter.getLB(weight) else weight)
        } else {
            weightBinding.wNum1.value = Converter.getKGOnly(if (!unit) Converter.getLB(70f) else 70f)
            weightBinding.wNum2.value = 0
        }
        weightBinding.wSet.setOnClickListener {
                // The two picker values are combined into one number in the displayed unit, then
                // converted only if that unit is pounds.
                val selectedWeight = Utils.getDoubleFrom2Int(weightBinding.wNum1.value, weightBinding.wNum2.value)
                resultant.result(if (!unit) Converter.getKG(selectedWeight) else selectedWeight)
                dialog.dismiss()
            }
        dialog.setContentView(weightBinding.root)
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
        fun result(weight: Float)
    }
}
