/*
 * Shows a bottom sheet for changing a count stored in the "myprefs" preferences under the key
 * "getWorkoutsWeek". Minus and plus change a local counter held by the click lambdas. Save writes
 * the counter through setWorkoutsWeek and then calls result(). The companion functions read and
 * write the same key without the dialog.
 */
package taltelin.mlplank.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogWorkoutsWeekBinding

class DialogWorkoutsWeek {
    interface DialogWorkoutsWeekResult{
        fun result()
    }

    val context: Context
    private val resultant: DialogWorkoutsWeekResult

    constructor(context: Context, resultant: DialogWorkoutsWeekResult){
        this.context = context
        this.resultant = resultant
        val binding = DialogWorkoutsWeekBinding.inflate(LayoutInflater.from(context),null, false)

        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        // Changes live only here until save; closing the sheet without save leaves the stored
        // value as it was.
        var currentValue = getWorkoutsWeek(context)

        binding.dwwNumber.text = currentValue.toString()

        binding.dwwSave.setOnClickListener {
            setWorkoutsWeek(context, currentValue)
            resultant.result()
            dialog.dismiss()
        }
        binding.dwwMinus.setOnClickListener {
            // Minus stops at 1. A stored value below 1 is still shown as it is, and plus has no
            // upper limit.
            if(currentValue>1)
                currentValue = currentValue - 1
            binding.dwwNumber.text = currentValue.toString()
        }
        binding.dwwPlus.setOnClickListener {
            currentValue = currentValue + 1
            binding.dwwNumber.text = currentValue.toString()
        }



        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    companion object {
        /**
         * Returns 3 when nothing has been saved.
         */
        fun getWorkoutsWeek(context: Context) = context.getSharedPreferences(
            "myprefs",
            Context.MODE_PRIVATE
        ).getInt("getWorkoutsWeek", 3)
        /**
         * apply() writes to disk in the background. getWorkoutsWeek in the same process sees the
         * new value right away.
         */
        fun setWorkoutsWeek(context: Context, number: Int){
            context.getSharedPreferences(
                "myprefs",
                Context.MODE_PRIVATE
            ).edit().putInt("getWorkoutsWeek", number).apply()
        }
    }
}
