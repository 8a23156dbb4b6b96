/*
 * Shows a bottom sheet with an exercise's name and its description, which `SpanMaker` formats, but
 * only when an `MActivity` is passed in. All of the work happens in the constructor. The sheet
 * opens fully expanded, and the OK button dismisses it.
 */
package taltelin.mlplank.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mlplank.R
import taltelin.mlplank.classes.exercises.MActivity
import taltelin.mlplank.classes.exercises.SpanMaker
import taltelin.mlplank.databinding.DialogExerciseInfoBinding

class DialogExerciseInfo(activity: Activity, ma: MActivity?) {
    init {
        // A null `ma` means no dialog is built or shown, and the constructor returns with no
        // effect.
        if(ma != null){
            val b = DialogExerciseInfoBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
            b.deiTitle.text = ma.name
            b.deiText.text = SpanMaker.getSpan(activity, ma.descr)
            b.deiOk.setOnClickListener { dialog.dismiss() }
            // The bottom sheet view can only be looked up once the dialog is showing, so expansion
            // is set here. `skipCollapsed` makes a swipe down dismiss the sheet instead of
            // stopping at peek height.
            dialog.setOnShowListener { _ ->
                val bottomSheet: View = dialog.findViewById(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            dialog.setContentView(b.root)
            dialog.show()
        }
    }
}
