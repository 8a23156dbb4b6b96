/*
 * Shows a bottom sheet where the user steps a time value by 5 within a range chosen per TimeType
 * and picks one of two options that map to a custom-time flag in MSettings. The constructor reads
 * the start value, range, caption and flag for the type. It wires minus, plus and OK to one shared
 * value and then shows the sheet. OK saves only the flag for the type and passes the chosen number
 * to the callback, which must store it if needed.
 */
package taltelin.mlplank.classes.workout

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mlplank.R
import taltelin.mlplank.classes.MSettings
import taltelin.mlplank.databinding.DialogSetTimeBinding

class DialogSetTime {
    interface DialogSetTimeResult{
        fun result(time:Int)
    }
    enum class TimeType {WORK, READY, REST}
    constructor(activity: Activity, timeType: TimeType?, dialogSetTimeResult: DialogSetTimeResult){
        val binding = DialogSetTimeBinding.inflate(LayoutInflater.from(activity),null, false)

        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)

        val time : Int
        val sc : String
        val useCustom : Boolean
        val maxTime : Int
        val minTime : Int
        when(timeType){
            TimeType.REST ->{
                sc = activity.getString(R.string.prefSetTimeRest)
                time = MSettings.getCustomRestTime(activity)
                maxTime = 100
                minTime = 0
                useCustom = MSettings.isCustomRestTime(activity)
            }
            TimeType.WORK -> {
                sc = activity.getString(R.string.prefSetTimeWork)
                maxTime = 600
                time = MSettings.getCustomWorkTime(activity)
                minTime = 10
                useCustom = MSettings.isCustomWorkTime(activity)
            }
            TimeType.READY -> {
                sc = activity.getString(R.string.prefSetTimeReady)
                time = MSettings.getCustomReadyTime(activity)
                minTime = 0
                maxTime = 30
                useCustom = MSettings.isCustomReadyTime(activity)
            }
            else -> {
                // Reached only when timeType is null: range 10 to 40, start 30, no caption, and OK
                // later stores no flag.
                maxTime = 40
                minTime = 10
                time = 30
                sc = ""
                useCustom = false
            }
        }
        // Exactly one option starts checked, matching the stored flag; OK reads dstType2 back to
        // save it.
        binding.dstType1.isChecked = !useCustom
        binding.dstType2.isChecked = useCustom
        binding.dialogSetTimeComment.text = sc
        // A one-element array, so the click lambdas below read and change the same value.
        val currentValue = arrayOf(time)
        binding.dialogSetTimeTime.text = currentValue[0].toString()
        binding.dialogSetTimeMinus.setOnClickListener {
            // Steps down by 5 and clamps at minTime, so WORK at 13 goes to 10, not 8. A start
            // value at or below minTime is set to minTime on the first press.
            if(currentValue[0]>minTime){
                currentValue[0] = currentValue[0] - 5
                if(currentValue[0]<minTime)
                    currentValue[0] = minTime

            }
            else
                currentValue[0] = minTime
            binding.dialogSetTimeTime.text = currentValue[0].toString()
        }
        binding.dialogSetTimePlus.setOnClickListener {
            // Steps up by 5 but never above maxTime, as minus never goes below minTime.
            if(currentValue[0]<maxTime)
                currentValue[0] = currentValue[0] + 5
            // For READY at 28, 28 + 5 = 33 is cut back to 30. A start value above maxTime is cut
            // to maxTime on the first press.
            if(currentValue[0]>maxTime)
                currentValue[0] = maxTime
            binding.dialogSetTimeTime.text = currentValue[0].toString()
        }
        binding.dialogSetTimeOk.setOnClickListener {
            when(timeType){
                TimeType.REST -> { MSettings.setCustomRestTime(activity, binding.dstType2.isChecked)}
                TimeType.WORK -> { MSettings.setCustomWorkTime(activity, binding.dstType2.isChecked)}
                TimeType.READY -> {MSettings.setCustomReadyTime(activity, binding.dstType2.isChecked)}
                else -> {}
            }
            // The callback runs after the flag is saved and before the sheet closes.
            dialogSetTimeResult.result(currentValue[0])
            dialog.dismiss()
        }


        // Opens the sheet fully expanded and skips the collapsed state, so a drag down hides it in
        // one step.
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
