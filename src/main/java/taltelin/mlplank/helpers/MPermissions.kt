/*
 * Shows the app's own dialog explaining why notifications are needed, but only on Android 13 and
 * later and only while notifications are turned off. The OK button closes the dialog and hands
 * control to the caller's callback, which is expected to make the actual permission request;
 * Cancel just closes it.
 */
package taltelin.mlplank.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import taltelin.mlplank.R

object MPermissions {

    interface RequestPermissionResultant {
        fun request()
    }
    /**
     * On older Android versions, or when notifications are already enabled, nothing is shown and
     * requestMain is not called.
     */
    fun isNeedRequestNotifPermission(activity: AppCompatActivity, requestMain: RequestPermissionResultant) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13 user notification permission
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                requestPermissionDialog(activity, activity.getString(R.string.permission_notif), object: RequestPermissionResultant{
                    override fun request() {
                        requestMain.request()
                    }
                })
            }
        }
    }

    private fun requestPermissionDialog(activity: Activity, text: String, requestPermissionResultant: RequestPermissionResultant?) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_request_permission)
        dialog.findViewById<TextView>(R.id.drpText).text = text
        // The dialog is dismissed before the callback runs, so any system permission prompt opens
        // with this dialog already gone.
        dialog.findViewById<View>(R.id.drpOk).setOnClickListener {
            dialog.dismiss()
            if (requestPermissionResultant != null) {
                requestPermissionResultant.request()
            }
        }
        dialog.findViewById<View>(R.id.drpCancel).setOnClickListener { dialog.dismiss() }
        // The width comes from Utils.getDialogWidth called with 96f, and the height wraps the
        // content.
        dialog.window!!.setLayout(Utils.getDialogWidth(activity, 96f), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
        dialog.show()
    }
}
