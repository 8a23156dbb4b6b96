/*
 * Turns rows of tnotif into repeating AlarmManager alarms. setAllNotificationsUpdated passes every
 * row to setNotification, which first clears the reminder's eight possible alarms and then
 * schedules the ones its repeat type needs, each starting at the time given by getNextTime.
 * Setting and cancelling build the same request code and Intent from id and offset, which is how
 * cancelling finds the alarms set earlier.
 */
package taltelin.mlplank.classes.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

import taltelin.mlplank.helpers.Utils

/**
 * Schedules the user reminders of tnotif. Each alarm carries "extra" = 1992 + id * 100 + offset,
 * which Reciever decodes back to the id: offset 0 is the daily alarm, 1..7 the weekly alarms for
 * Monday..Sunday.
 */
class NorificationsSetter {
    companion object {
        fun setAllNotificationsUpdated(context: Context) {
            NotificationClass.useDB(context) { db ->
                val c = db.rawQuery("select * from tnotif", null)
                while (c.moveToNext()) {
                    // A null mtime is read as an empty string, and a null dof as no chosen days.
                    setNotification(context,
                            c.getInt(c.getColumnIndex("_id")),
                            Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime")) ?: ""),
                            c.getInt(c.getColumnIndex("repeatType")),
                            NotificationClass.getDof(c.getString(c.getColumnIndex("dof"))))
                }
                c.close()
            }
        }

        /**
         * Replaces the reminder's alarms: daily at the time, or weekly on each chosen weekday.
         */
        fun setNotification(context: Context, id: Int, time: Calendar, repeatType: Int, dof: BooleanArray) {
            cancelNotification(context, id)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            for (offset in 0..7) {
                val weekly = offset > 0
                // Skips the daily slot for weekly reminders and the weekday slots for any other
                // repeat type, which therefore gets the daily alarm. Example: repeatType 2 with
                // dof "1010100" keeps offsets 1, 3 and 5 only.
                if (weekly != (repeatType == 2) || (weekly && !dof[offset - 1])) continue
                // For id 4 these are 2392 for the daily alarm and 2393 to 2399 for Monday to
                // Sunday.
                val extra = 1992 + id * 100 + offset
                val pendingIntent = PendingIntent.getBroadcast(context, extra, getIntent(context, extra),
                        NotifHelper.getPendingIntentFlags())
                // Calendar.MONDAY..SATURDAY are 2..7 and SUNDAY is 1.
                val firstTime = getNextTime(time, if (weekly) offset % 7 + 1 else -1)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
                        AlarmManager.INTERVAL_DAY * (if (weekly) 7 else 1), pendingIntent)
            }
        }

        fun cancelNotification(context: Context, id: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // All eight slots are cleared whatever the stored repeat type, so switching from
            // weekly to daily leaves no weekday alarm behind.
            for (offset in 0..7) {
                val extra = 1992 + id * 100 + offset
                // FLAG_NO_CREATE gives the scheduled PendingIntent itself, or null when there is none.
                val pendingIntent = PendingIntent.getBroadcast(context, extra, getIntent(context, extra),
                        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) ?: continue
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }

        private fun getIntent(context: Context, extra: Int): Intent {
            val intent = Intent(context, Reciever::class.java)
            // The action repeats the request code, so each slot's Intent also differs from every
            // other one by its action.
            intent.action = extra.toString()
            intent.putExtra("extra", extra)
            return intent
        }

        /**
         * The next moment after now at the hour and minute of time, on dayOfWeek unless it is -1.
         */
        private fun getNextTime(time: Calendar, dayOfWeek: Int): Long {
            val now = System.currentTimeMillis()
            val next = Calendar.getInstance()
            next[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
            next[Calendar.MINUTE] = time[Calendar.MINUTE]
            next[Calendar.SECOND] = 0
            next[Calendar.MILLISECOND] = 0
            // Example: time 07:30, now Wednesday 08:00, dayOfWeek 2 (Monday). Today's 07:30 has
            // passed, so days are added from Thursday through Sunday until Monday 07:30 is
            // reached. With -1 the loop stops at Thursday 07:30.
            while (next.timeInMillis <= now || (dayOfWeek != -1 && next[Calendar.DAY_OF_WEEK] != dayOfWeek)) {
                next.add(Calendar.DATE, 1)
            }
            return next.timeInMillis
        }
    }
}
