/*
 * Asks the user whether to leave the app, with a native ad in the dialog, and reports the answer
 * through DialogExitResult. If no ad can be shown, no dialog appears and the callback is told to
 * exit at once. Staying dismisses the dialog and reports false, while exiting or pressing back
 * reports true.
 */
package taltelin.mlplank.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream
import taltelin.mlplank.R

class DialogExit(context: Activity, r: DialogExitResult) {
    interface DialogExitResult {
        fun result(shouldExit: Boolean)
    }

    init {
        val dialog: Dialog = object : Dialog(context) {
            // Back reports exit without dismissing the dialog; the callback owner is left to close
            // things.
            override fun onBackPressed() {
                r.result(true)
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_app)
        val stayText = dialog.findViewById<TextView>(R.id.deaNo)
        val exitText = dialog.findViewById<TextView>(R.id.deaYes)
        val nad = dialog.findViewById<NativeAdViewContentStream>(R.id.deaAds)
        // The ad view is hidden when nothing was placed, though the dialog then is never shown
        // anyway.
        val showed = AdsMain.showNativeAdsExit(context, nad)
        nad.visibility = if (showed) View.VISIBLE else View.GONE
        stayText.setOnClickListener { v: View? ->
            dialog.dismiss()
            r.result(false)
        }
        exitText.setOnClickListener { v: View? ->
            dialog.dismiss()
            r.result(true)
        }
        if (showed) {
            // Style and full-width layout are applied only when a window exists.
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
        } else {
            // Without an ad the exit is reported straight away, so the caller never waits on a
            // dialog.
            r.result(true)
        }
    }
}
