/*
 * Shows an expanded bottom sheet with a new time and, when one exists, a previous time. It calls
 * complete() when the finish button is tapped. The previous line shows strength.ldoing through
 * Utils.getTimeWrite, plus the day and month of strength.mdate from DTFormatter.getDM.
 */
package taltelin.mlplank.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mlplank.R
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.databinding.DialogStrengthCheckResultBinding

class DialogStrengthCheckResult {
    interface Result{
        fun complete()
    }
    constructor(activity: Activity, strength: Strength, newTime: Int, result: Result){
        val binding = DialogStrengthCheckResultBinding.inflate(LayoutInflater.from(activity),null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // An ldoing of zero or less counts as no previous result, and that view is hidden.
        if(strength.ldoing>0){
            binding.scrPreviousTime.text =
                String.format(
                    "%s: %s\n(%s)",
                    activity.getString(R.string.scPreviousResult),
                    Utils.getTimeWrite(strength.ldoing),
                    DTFormatter.getDM(strength.mdate)
                );
        }
        else binding.scrPreviousTime.visibility = View.GONE
        binding.scrCurrentTime.text = Utils.getTimeWrite(newTime)
        // complete() runs before dismiss. Closing the sheet any other way does not call it.
        binding.scrFinish.setOnClickListener {
            result.complete()
            dialog.dismiss()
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
}
