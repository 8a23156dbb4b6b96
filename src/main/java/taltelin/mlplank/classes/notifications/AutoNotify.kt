/*
 * Schedules reminder alarms with AlarmManager. Each alarm fires a Reciever broadcast that carries
 * its id. Creating an instance through setNotify can reschedule the three fixed reminders. It
 * always cancels the "plus one day" reminder and schedules it again from a date string kept in
 * "myprefs". Companion functions store and clear that date and count how often it fired, which
 * limits how often it can be set.
 */
package taltelin.mlplank.classes.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

import taltelin.mlplank.helpers.Utils

class AutoNotify private constructor(private val context: Context,
                                     needUpdateAutoAlarms: Boolean = true) {

    /**
     * Rebuilds the PendingIntent with the same request code, component and action as setAlarm, so
     * the alarm matches and is cancelled. It also removes any notification posted under the same
     * id, since Reciever notifies with the alarm id.
     */
    private fun deleteSingleAlarm(id: Int) {
        val alarmIntent = Intent(context, Reciever::class.java)
        // The same action as setAlarm's, so the intent matches the scheduled one.
        alarmIntent.action = id.toString()
        val pendingIntent = PendingIntent.getBroadcast(context, id,
                alarmIntent, NotifHelper.getPendingIntentFlags())
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        manager?.cancel(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }
    private fun setAlarm(id: Int, time: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, Reciever::class.java)
        // The action differs for each id, so the intents of different alarms stay distinct. The
        // "extra" int is what Reciever switches on.
        alarmIntent.action = id.toString()
        alarmIntent.putExtra("extra", id)
        val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent,
                NotifHelper.getPendingIntentFlags())
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    private fun prepareAlarm(alarmId: Int, time: Long) {
        // Cancelling first replaces an earlier alarm and removes its visible notification.
        deleteSingleAlarm(alarmId)
        setAlarm(alarmId, time)
    }

    init {
        if (needUpdateAutoAlarms) {
            // The adds build on each other. From day D the alarms fall at 20:01 on D+2 (NOTIFY_3),
            // D+3 (NOTIFY_7) and D+5 (NOTIFY_14). Seconds and milliseconds are left as they are.
            var calendarTime = Utils.getCalendarTime("")
            calendarTime.set(Calendar.HOUR_OF_DAY, 20)
            calendarTime.set(Calendar.MINUTE, 1)
            calendarTime.add(Calendar.DATE, 2)
            prepareAlarm(NOTIFY_3, calendarTime.timeInMillis)
            calendarTime.add(Calendar.DATE, 1)
            prepareAlarm(NOTIFY_7, calendarTime.timeInMillis)
            calendarTime.add(Calendar.DATE, 2)
            prepareAlarm(NOTIFY_14, calendarTime.timeInMillis)
        }
        val plusDayDate = getNotifyPlusDay(context)
        // Always cancelled, and scheduled again only while a date is stored, so clearing the date
        // also drops the pending alarm.
        deleteSingleAlarm(NOTIFY_PLuS_1)
        if (plusDayDate != "") {
            prepareAlarm(NOTIFY_PLuS_1, Utils.getCalendarTime(plusDayDate).timeInMillis)
        }

    }

    companion object {
        const val NOTIFY_3 = 8989
        const val NOTIFY_7 = 8990
        const val NOTIFY_14 = 8991
        const val NOTIFY_PLuS_1 = 8987
        fun setNotify(context: Context, needUpdateAutoAlarms: Boolean = true) {
            AutoNotify(context, needUpdateAutoAlarms)
        }

        fun setNotifyPlusDay(context: Context) {
            // Allowed while the counter is 0, 1 or 2. Reciever raises the counter each time this
            // reminder fires, so after three firings it is no longer scheduled.
            if (canShowNotifyPlusDayOnCount(context)) {
                val calendarTime = Utils.getCalendarTime("")
                calendarTime.add(Calendar.DATE, 1)
                // The date string is later parsed back by Utils.getCalendarTime in init. Passing
                // false leaves the three fixed alarms alone.
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("setNotifyPlusDay",
                        Utils.getDateLine(calendarTime, "--")).apply()
                setNotify(context, false)
            }
        }

        fun addNotifyPlusDayCount(context: Context) {
            val mPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val count = mPref.getInt("addNotifyPlusDayCount", 0) + 1
            mPref.edit().putInt("addNotifyPlusDayCount", count).apply()
        }

        private fun canShowNotifyPlusDayOnCount(context: Context): Boolean {
            val mPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val count = mPref.getInt("addNotifyPlusDayCount", 0)
            return count <= 2
        }

        fun clearNotifyPlusDay(context: Context) {
            // An empty string means no pending plus-day reminder. Reciever clears it when the
            // reminder fires.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("setNotifyPlusDay","").apply()
        }

        fun getNotifyPlusDay(context: Context): String {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("setNotifyPlusDay","")?:""
        }
    }
}
