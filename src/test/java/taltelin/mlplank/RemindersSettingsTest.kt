/*
 * Drives the reminder list, its add and edit dialog, the alarms it schedules, the notifications
 * those alarms post, and the Settings entries, all through Robolectric shadows. Most tests reach
 * Settings through the main screen's menu, then use App.click, App.follow and App.idle to run each
 * screen the way Android would. Alarms are found by the "extra" int in their PendingIntent, so the
 * AlarmManager shadow's list becomes a map keyed by reminder code. Each dialog step first looks up
 * the most recently shown dialog, so views must be fetched again after any other dialog opens.
 */
package taltelin.mlplank

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.AppMeasurementService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.measure.Converter
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.notifications.AutoNotify
import taltelin.mlplank.classes.notifications.NotificationClass
import taltelin.mlplank.classes.notifications.Reciever
import taltelin.mlplank.classes.program.ComplexTrain
import java.util.Calendar

/** Reminders, their alarms and notifications, and the Settings screen, each from the main screen. */
@RunWith(RobolectricTestRunner::class)
class RemindersSettingsTest {
    /**
     * Getters rather than stored values, so each call reads the application and shadow of the test
     * that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /** Scheduled alarms by the "extra" their intent carries for Reciever. */
    private fun alarms(): Map<Int, ScheduledAlarm> =
        alarmManager.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.getIntExtra("extra", 0) }
    /**
     * Idles a second after firing so the broadcast and the notification it posts have run before
     * the test checks them.
     */
    private fun fire(alarm: ScheduledAlarm) { alarmManager.fireAlarm(alarm); App.idle() }
    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * A notification with no text gives the string "null" here rather than throwing, because
     * toString on a null CharSequence returns "null" in Kotlin.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    private fun at(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }
    /**
     * Always searches the newest dialog, so while a TimePickerDialog is open this returns the
     * picker's views; that is why the Set tap after picking a time goes through the saved add
     * dialog.
     */
    private fun sheet(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    private fun tap(v: View) { v.performClick(); App.idle() }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Settings opens only from the toolbar menu item, and follow pops the intent that the click
     * started.
     */
    private fun settings(main: MainActivity): Settings {
        shadowOf(main).clickMenuItem(R.id.action_settings)
        return App.follow(main, Settings::class.java)
    }

    /**
     * Covers the life of one reminder: an empty list, two refused saves, a weekly save, an edit to
     * daily, then a delete, checking the alarms at each step.
     */
    @Test
    fun remindersAddRefuseEditDeleteWithTheirAlarms() {
        val settings = settings(App.start(MainActivity::class.java))
        App.click(settings, R.id.stReminders)
        val list = App.follow(settings, Notificationz::class.java)
        val empty = list.findViewById<View>(R.id.anND)
        val rows = list.findViewById<ListView>(R.id.anList)
        assertEquals(View.VISIBLE, empty.visibility)

        App.click(list, R.id.anAdd)
        val add = ShadowDialog.getLatestDialog()
        assertEquals(list.getString(R.string.newNotif), text(add.window!!.decorView, R.id.dnTitle))
        assertEquals(View.GONE, sheet(R.id.dnDelete).visibility)
        // Set with an empty name is refused with a toast.
        tap(sheet(R.id.dnSet))
        assertEquals(list.getString(R.string.dnNameNoToast), ShadowToast.getTextOfLatestToast())
        (sheet(R.id.dnName) as EditText).setText("Plank")
        // Weekly repeat with no day chosen is refused as well, and the dialog stays open.
        tap(sheet(R.id.dnT2))
        tap(sheet(R.id.dnSet))
        assertEquals(list.getString(R.string.dnt2Text), ShadowToast.getTextOfLatestToast())
        assertTrue(add.isShowing)
        tap(sheet(R.id.lldof3))
        tap(sheet(R.id.dnTime))
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(7, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tap(add.findViewById(R.id.dnSet))
        assertFalse(add.isShowing)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(1, rows.adapter.count)
        // Reminder 1, weekly on Wednesday (offset 3) at 7:30
        val weekly = alarms()[1992 + 100 + 3]!!
        // A weekly reminder repeats every 7 × INTERVAL_DAY, and its first trigger falls on a
        // Wednesday at 7:30.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.interval)
        at(weekly.triggerAtTime).run {
            assertEquals(listOf(Calendar.WEDNESDAY, 7, 30), listOf(get(Calendar.DAY_OF_WEEK), get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE)))
        }
        // The first trigger must lie ahead of now, so a weekday and time already past this week
        // move to the next week.
        assertTrue(weekly.triggerAtTime > System.currentTimeMillis())

        // A tap on the row reopens the same dialog in edit mode, filled with the saved name,
        // repeat type and selected day.
        shadowOf(rows).performItemClick(0); App.idle()
        val edit = ShadowDialog.getLatestDialog()
        assertEquals(list.getString(R.string.edit), text(edit.window!!.decorView, R.id.dnTitle))
        assertEquals("Plank", text(edit.window!!.decorView, R.id.dnName))
        assertTrue((sheet(R.id.dnT2) as CompoundButton).isChecked && sheet(R.id.lldof3).isSelected)
        (sheet(R.id.dnName) as EditText).setText("Morning")
        tap(sheet(R.id.dnT1))
        tap(sheet(R.id.dnSet))
        val row = rows.adapter.getView(0, null, rows)
        assertEquals("Morning", text(row, R.id.lnName))
        assertEquals("Every day", text(row, R.id.lnRepeat))
        // Switching to daily schedules one alarm on the plain key 2092 at an interval of
        // INTERVAL_DAY, and the old weekly alarm on 2095 is cancelled.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms()[1992 + 100]!!.interval)
        assertNull(alarms()[1992 + 100 + 3])

        shadowOf(rows).performItemClick(0); App.idle()
        tap(sheet(R.id.dnDelete))
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, rows.visibility)
        // 2092..2099 covers reminder 1's keys for day offsets 0 to 7, so none of its alarms may
        // outlive the delete.
        assertTrue(alarms().keys.none { it in 2092..2099 })
    }

    @Test
    fun storedReminderRescheduledOnStartPostsItsNameAndNothingOnceDeleted() {
        val first = App.start(MainActivity::class.java)
        // The reminder is saved, and then every alarm is cleared, so any alarm found later must
        // have been set again by the next start from stored data.
        NotificationClass(first).apply { name = "Evening plank"; time[Calendar.HOUR_OF_DAY] = 21 }.save()
        app.getSystemService(AlarmManager::class.java).cancelAll()

        val main = App.start(MainActivity::class.java)
        val alarm = alarms()[1992 + 100]!!
        assertEquals(21, at(alarm.triggerAtTime)[Calendar.HOUR_OF_DAY])
        val intent = shadowOf(alarm.operation).savedIntent
        fire(alarm)
        val n = posted().single()
        assertEquals("Evening plank", n.text())
        // The notification opens MainActivity when tapped.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

        // After the reminder is deleted, the saved intent is delivered straight to Reciever; it
        // must post nothing, because the reminder it names is gone.
        NotificationClass(main, 1).delete()
        assertNull(alarms()[1992 + 100])
        app.getSystemService(NotificationManager::class.java).cancelAll()
        Reciever().onReceive(main, intent)
        assertTrue(posted().isEmpty())
    }

    @Test
    fun automaticRemindersOnStartAndPlusDayAfterWorkouts() {
        val main = App.start(MainActivity::class.java)
        // The three automatic reminders are set in ascending order, the first lies in the future,
        // and each fires at 20:01.
        val auto = listOf(AutoNotify.NOTIFY_3, AutoNotify.NOTIFY_7, AutoNotify.NOTIFY_14).map { alarms()[it]!!.triggerAtTime }
        assertEquals(auto.sorted(), auto)
        assertTrue(auto[0] > System.currentTimeMillis())
        auto.forEach { at(it).run { assertEquals(listOf(20, 1), listOf(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))) } }
        fire(alarms()[AutoNotify.NOTIFY_3]!!)
        assertEquals(main.getString(R.string.notifications), posted().single().text())

        // Compared by DAY_OF_YEAR, so only the date of the plus-day alarm matters, not its hour.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }[Calendar.DAY_OF_YEAR]
        repeat(4) { workout ->
            App.start(TrainCompleted::class.java, Intent(main, TrainCompleted::class.java).putExtra("ccid", 1).putExtra("time", 60))
            val plus = alarms()[AutoNotify.NOTIFY_PLuS_1]
            // The fourth finished workout must leave no plus-day alarm; the return ends the whole
            // test from inside the repeat lambda.
            if (workout == 3) return assertNull("a fourth plus-day reminder", plus)
            assertEquals(tomorrow, at(plus!!.triggerAtTime)[Calendar.DAY_OF_YEAR])
            // Earlier notifications are cleared so that single() sees only the one this alarm
            // posts.
            app.getSystemService(NotificationManager::class.java).cancelAll()
            fire(plus)
            assertEquals(main.getString(R.string.notif_message_plus_day), posted().single().text())
        }
    }

    @Test
    @Config(qualifiers = "w1600dp-h3000dp")
    fun workoutTimesStoredAndUsedByTheNextWorkout() {
        val main = App.start(MainActivity::class.java)
        val settings = settings(main)
        App.click(settings, R.id.stWorkTime)
        // Type 2 with one plus tap stores a work time of 35, and type 2 with one minus tap stores
        // a rest time of 0, as the intent extras checked below show.
        tap(sheet(R.id.dstType2)); tap(sheet(R.id.dialogSetTimePlus)); tap(sheet(R.id.dialogSetTimeOk))
        App.click(settings, R.id.stRestTime)
        tap(sheet(R.id.dstType2)); tap(sheet(R.id.dialogSetTimeMinus)); tap(sheet(R.id.dialogSetTimeOk))
        App.click(settings, R.id.stReadyTime)
        tap(sheet(R.id.dialogSetTimePlus)); tap(sheet(R.id.dialogSetTimeOk))

        // Starts the first program's card from the home list and reads the durations handed to
        // StartTraining.
        val card = main.findViewById<RecyclerView>(R.id.fhPrograms).findViewHolderForAdapterPosition(0)!!.itemView
        tap(card.findViewById(R.id.ms1Start))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(StartTraining::class.java.name, started.component!!.className)
        assertEquals(35, started.getIntExtra(StartTraining.TRAIN_TIME_DO, 0))
        assertEquals(0, started.getIntExtra(StartTraining.TRAIN_TIME_REST, -1))
        // The ready time was left on its default choice, so the program's own time stays.
        assertEquals(ComplexTrain(main, 1).tready, started.getIntExtra(StartTraining.TRAIN_TIME_PREPARE, -1))
    }

    @Test
    fun settingsEntriesOpenWhatTheyName() {
        val settings = settings(App.start(MainActivity::class.java))
        App.click(settings, R.id.stUnits)
        tap(sheet(R.id.dialogUnits2))
        // After choosing imperial units, 70 kg shows as 154.3 lb (70 × 2.2046 ≈ 154.32) and 100 cm
        // as 39 in (100 / 2.54 ≈ 39.37, shown without decimals).
        assertEquals("154.3 lb", Converter(settings).getValWe(70f, true))
        assertEquals("39 in", Converter(settings).getValueEmpty(100, true))

        // The gender entry reuses the units dialog layout with a different title, and its first
        // option makes getSex return true.
        App.click(settings, R.id.stGender)
        assertEquals(settings.getString(R.string.prefGender), text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.duTitle))
        tap(sheet(R.id.dialogUnits1))
        assertTrue(MParameters.getSex(settings))

        App.click(settings, R.id.stShare)
        // Share starts a chooser, and the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        val share = shadowOf(settings).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(settings.getString(R.string.ShareAppText)))

        App.click(settings, R.id.stRate)
        // Rate opens the store page for this package through a market URI.
        assertEquals("market://details?id=taltelin.mlplank", shadowOf(settings).nextStartedActivity.dataString)

        App.click(settings, R.id.stPromo)
        val promo = ShadowDialog.getLatestDialog()
        (sheet(R.id.dpCode) as EditText).setText("ABC1234")
        tap(sheet(R.id.dpContinue))
        assertTrue(promo.isShowing)
        assertFalse(Money.isProEnabled(settings))

        App.click(settings, R.id.stConsent)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        App.click(settings, R.id.stPro)
        assertEquals(Money2::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    // A sandbox of its own, as a fresh process: Firebase keeps its measurement client in statics, and one that an
    // earlier test left mid-connection ("Connection attempt already in progress") never binds the service again.
    @Config(instrumentedPackages = ["taltelin.mlplank.classes.money.FALogEvent"])
    fun savedMeasurementReachesFirebaseAnalytics() {
        // FA logs are recorded only when the tag is loggable at VERBOSE, and the check below reads
        // Firebase's own log line.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null) // nothing is uploaded
        // The manifest's in-app AppMeasurementService, bound as Android would bind it for Firebase Analytics
        val service = Robolectric.setupService(AppMeasurementService::class.java)
        // Without this binding, Firebase's bind of its measurement service would find nothing to
        // bind to.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppMeasurementService::class.java),
            service.onBind(Intent("com.google.android.gms.measurement.START")))
        val add = App.start(AddMeasure::class.java)
        App.click(add, R.id.amWeightL)
        tap(sheet(R.id.wSet))
        App.click(add, R.id.amSave)
        // Firebase records the event on its own worker thread: wait for its log line, at most 5 s
        fun logged() = ShadowLog.getLogsForTag("FA").map { it.msg }.firstOrNull { it.startsWith("Logging event: origin=app,name=event_am,") }
        // Polls 50 times at 100 ms, 5 s in all; idle(0) runs the main looper's tasks that are due
        // without moving the clock.
        repeat(50) { if (logged() == null) { Thread.sleep(100); App.idle(0) } }
        val event = logged()
        assertNotNull("event_am not logged by Firebase Analytics", event)
        // Each measurement flag appears in the logged event with an "event_am_" prefix: only the
        // weight was set, and Pro is off.
        listOf("has_weight=true", "has_chest=false", "has_waist=false", "has_hips=false", "is_pro=false")
            .forEach { assertTrue("$it in $event", event!!.contains("event_am_$it")) }
    }
}
