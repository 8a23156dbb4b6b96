/*
 * Receives the alarm broadcasts set up by AutoNotify and posts one notification. The "extra" int
 * picks the text. The plus-day id posts only while its date is still stored, then clears the date
 * and raises the counter. The three fixed ids use a generic string. Any other id is looked up as a
 * row in tnotif and dropped if the row is gone. The extra is both the notification id and the
 * content intent's request code, so a later notification with the same id replaces the earlier
 * one.
 */
package taltelin.mlplank.classes.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import taltelin.mlplank.MainActivity
import taltelin.mlplank.R
import taltelin.mlplank.db.PDBHelper

class Reciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent1: Intent) {
        // A missing extra gives 0, which falls to the else branch.
        val extra = intent1.getIntExtra("extra", 0)
        var mess: String
        when (extra) {
            AutoNotify.NOTIFY_PLuS_1 -> {
                mess = AutoNotify.getNotifyPlusDay(context)
                // An empty date means the reminder was already cleared, so nothing is posted.
                if (mess == "") return
                AutoNotify.clearNotifyPlusDay(context)
                mess = context.getString(R.string.notif_message_plus_day)
                AutoNotify.addNotifyPlusDayCount(context)
            }
            AutoNotify.NOTIFY_3, AutoNotify.NOTIFY_7, AutoNotify.NOTIFY_14 -> mess = context.getString(R.string.notifications)
            else -> {
                // user notification ids are encoded as 1992 + id * 100 + offset
                val nid = (extra - 1992) / 100
                mess = ""
                val handler = PDBHelper(context)
                val rdb = handler.readableDatabase
                val c = rdb.rawQuery("select * from tnotif where _id = $nid", null)
                var haveNot = false

                if (c != null && c.count > 0) {
                    c.moveToFirst()
                    // The row's name becomes the text. An empty name later falls back to
                    // notif_message2.
                    mess = c.getString(c.getColumnIndex("name"))
                    haveNot = true
                }
                // The cursor, database and helper are closed before the early return below.
                c?.close()
                rdb.close()
                handler.close()
                if (!haveNot) return
            }
        }
        if (mess == "") mess = context.getString(R.string.notif_message2)


        val intent = Intent(context, MainActivity::class.java)
        val pIntent = PendingIntent.getActivity(context, extra, intent,
                NotifHelper.getPendingIntentFlags())

        // Build the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelName: CharSequence = context.getString(R.string.app_name)
            val description = context.getString(R.string.rec_summary)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }
        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.app6)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        builder.setSmallIcon(R.drawable.ic_notif)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(mess)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(mess))
                .setAutoCancel(true)

        // Initialize NotificationManagerCompat
        val notificationManager = NotificationManagerCompat.from(context)

        // Send notification
        notificationManager.notify(extra, builder.build())
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "45651"
    }
}
