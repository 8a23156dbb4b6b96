/*
 * Supplies PendingIntent flags: FLAG_CANCEL_CURRENT always, plus FLAG_IMMUTABLE from API 23 (M)
 * onward.
 */
package taltelin.mlplank.classes.notifications

import android.app.PendingIntent
import android.os.Build

class NotifHelper {
    companion object {
        fun getPendingIntentFlags(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_CANCEL_CURRENT
        }
    }
}
