/*
 * Asks the user to confirm leaving a workout in a title-less dialog whose icon depends on
 * `MParameters.getSex`. "Finish" closes the dialog and then calls `Result.complete`, while
 * "Continue" only closes it. Everything is built and shown in the constructor.
 */
package taltelin.mlplank.classes.training

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import taltelin.mlplank.R
import taltelin.mlplank.classes.MParameters

class DialogExitTrain(activity: Activity, result: Result) {
    interface Result {
        fun complete()
    }

    init {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_train)
        // A true result picks the `detm` drawable and false picks `detw`.
        dialog.findViewById<ImageView>(R.id.detIcon).setImageResource(if(MParameters.getSex(activity)) R.drawable.detm else R.drawable.detw)
        dialog.findViewById<View>(R.id.detFinish).setOnClickListener { v: View? ->
            dialog.dismiss()
            result.complete()
        }
        dialog.findViewById<View>(R.id.detContinue).setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // The transparent background lets the layout's own shape show, and the `DialogPoint` style
        // supplies the enter and exit animations.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
        }
        dialog.show()
    }
}
