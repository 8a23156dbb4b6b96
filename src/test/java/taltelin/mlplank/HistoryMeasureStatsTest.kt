/*
 * Drives the history, measurement, strength-check and statistics screens end to end under
 * Robolectric, opening each from MainActivity. Data is seeded through the app's own save paths,
 * and workout dates are then pushed back by SQL. Rows are read by building them through the
 * adapters, dialogs through ShadowDialog, started intents through the activity shadow, and stored
 * rows by raw queries. Seeding has to happen before the screen that reads the data is started.
 */
package taltelin.mlplank

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.measure.Measure
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.classes.training.MTrain
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

/** History, finished workout, measurements, strength check and the Statistics tab, from Home as the app opens them. */
@RunWith(RobolectricTestRunner::class)
// StrengthCheck times itself with System.currentTimeMillis: instrumented, it reads the looper's clock that App.idle advances.
@Config(instrumentedPackages = ["taltelin.mlplank.StrengthCheck"])
class HistoryMeasureStatsTest {
    /**
     * Home is a RecyclerView of cards, and a card's views exist only once its row is bound, so the
     * list is scrolled to the row and idled before the lookup and click.
     */
    private fun home(main: MainActivity, row: Int, id: Int) {
        main.findViewById<RecyclerView>(R.id.fhRV).scrollToPosition(row); App.idle()
        App.click(main, id)
    }
    /**
     * Returns the most recent dialog shown, so each call must follow the click that opens the
     * intended dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.text(id: Int) = window!!.decorView.text(id)
    private fun Activity.text(id: Int) = window.decorView.text(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Minutes are zeroed, but seconds and milliseconds keep their current values; daysAgo(40, 10)
     * is 40 days back at 10:00.
     */
    private fun daysAgo(days: Int, hour: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }
    private fun db(a: Activity) = PDBHelper(a).readableDatabase
    private fun one(a: Activity, sql: String) = db(a).rawQuery(sql, null).use { it.moveToFirst(); it.getString(0) }

    /** A workout of seed workout 1 (program 1, level 1, day 1) as Training saves it, done [exercises] exercises; moved [days] back. */
    private fun workout(a: Activity, seconds: Int, work: Float, exercises: Int, days: Int = 0, hour: Int = 10) {
        val t = ComplexTrain(a, 1)
        MTrain(a, 1, t.line, t.trest, t.tready, t.tdo, 1).apply {
            // The first exercise is current from the start, so with exercises = 3 it moves twice
            // and 3 exercises are recorded. seconds is the total time, so 300 later shows as
            // 05:00.
            this.seconds = seconds; workSeconds = work; repeat(exercises - 1) { moveToNextExercise() }
        }.saveTraining()
        // The app dates a workout only "now"; an earlier one is moved back here.
        if (days > 0) db(a).execSQL("update tdcomplex set mdate = ? where _id = (select max(_id) from tdcomplex)",
            arrayOf(SimpleDateFormat("yyyy-MM-dd HH:mm").format(daysAgo(days, hour).time)))
    }
    /**
     * talia is the waist in cm, and -1 leaves it unmeasured: such a row gets no parameters line
     * and no waist point.
     */
    private fun measure(a: Activity, weight: Float, waist: Int, date: Calendar) = Measure(a).apply {
        this.weight = weight; talia = waist; mDate = Utils.getDateLine(date, "--")
    }.save()
    /**
     * Asks the adapter for every row with no view to reuse, so rows that are off screen or not yet
     * laid out are still built and readable.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    private fun clickRow(list: ListView, i: Int) { list.performItemClick(rows(list)[i], i, 0); App.idle() }

    @Test
    fun historyListsWorkoutsAndTestsNewestFirstByMonthAndItsEmptyStateStartsTheNextWorkout() {
        val main = App.start(MainActivity::class.java)
        // Row 3 of Home holds the history link; with nothing stored yet, the first tab shows its
        // empty panel.
        home(main, 3, R.id.fhHistory)
        var history = App.follow(main, History::class.java)
        assertEquals(2, history.tabLayout.tabCount)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.fslND).visibility)
        App.click(history, R.id.fslNDStart)
        // The empty panel's start button leads to the workout offered next, here the seeded Plank
        // basics.
        assertEquals("Plank basics", App.follow(history, StartTraining::class.java).text(R.id.astName))

        // Both workouts fall 40 days back, at 10:00 and 9:00, and the strength result is dated
        // now. 40 days always crosses a month boundary, so the workouts land in an older month
        // than today.
        workout(main, 300, 120f, 3, days = 40)
        workout(main, 200, 60f, 2, days = 40, hour = 9)
        Strength.saveResult(main, 75)
        // Row 4 is the calendar card, whose fhViewHistory link reaches the same History screen.
        home(main, 4, R.id.fhViewHistory)
        history = App.follow(main, History::class.java)
        val r = rows(history.findViewById(R.id.fslList))
        assertEquals(3, r.size)
        // Newest first: today's strength check, then the 10:00 workout, then the 9:00 one.
        assertEquals(listOf("Strength check", "Plank basics, 1/1", "Plank basics, 1/1"), r.map { it.text(R.id.lsName) })
        // A separator heads only the first row of each month; the third row shares the second
        // row's month, so its separator is GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), r.map { it.findViewById<View>(R.id.lsSeparator).visibility })
        assertEquals(DTFormatter.getMY(Calendar.getInstance()), r[0].text(R.id.lsSeparator))
        assertEquals(DTFormatter.getMY(daysAgo(40, 10)), r[1].text(R.id.lsSeparator))
        assertEquals("75 (01:15)", r[0].text(R.id.lsStrength))
        val figures = listOf(R.id.lsLength, R.id.lsActNum, R.id.lsCalories)
        // Per workout the row shows exercises, time and calories: 3, 300 s as 05:00 and 21, then
        // 2, 200 s as 03:20 and 10.
        assertEquals(listOf("3", "05:00", "21", "2", "03:20", "10"), r.drop(1).flatMap { row -> figures.map { row.text(it) } })
        assertEquals(DTFormatter.getDMT(daysAgo(40, 10)), r[1].text(R.id.lsDate))
        // A strength-check row opens nothing, while a workout row opens ViewTrainDone.
        clickRow(history.findViewById(R.id.fslList), 0)
        assertEquals(null, shadowOf(history).nextStartedActivity)
        clickRow(history.findViewById(R.id.fslList), 1)
        App.follow(history, ViewTrainDone::class.java)
    }

    @Test
    fun finishedWorkoutShowsItsFiguresOpensItsExercisesAndDeletes() {
        val main = App.start(MainActivity::class.java)
        workout(main, 300, 120f, 3, days = 40)
        home(main, 3, R.id.fhHistory)
        val history = App.follow(main, History::class.java)
        clickRow(history.findViewById(R.id.fslList), 0)
        val done = App.follow(history, ViewTrainDone::class.java)
        assertEquals(listOf("3", "21", "05:00"), listOf(R.id.avtdExercises, R.id.avtdCalories, R.id.avtdTime).map { done.text(it) })
        assertEquals("Plank basics\nLevel 1, Day 1.", done.text(R.id.avtdName))
        assertEquals(DTFormatter.getDMT(daysAgo(40, 10)), done.text(R.id.avtdDate))
        val strip = done.findViewById<RecyclerView>(R.id.avtdActivitys)
        assertEquals(3, strip.adapter!!.itemCount)
        // Tapping the second exercise in the strip passes index 1 and all 3 exercises, space
        // separated, to the viewer.
        strip.getChildAt(1).performClick()
        val viewer = shadowOf(done).nextStartedActivity
        assertEquals(SwipeViewOfExercises::class.java.name, viewer.component!!.className)
        assertEquals("MODE_VIEW", viewer.getStringExtra("MODE"))
        assertEquals(1, viewer.getIntExtra("EXERCISE_SELECTION", -1))
        assertEquals(3, viewer.getStringExtra(SwipeViewOfExercises.EXERCISES_LIST)!!.split(" ").size)
        shadowOf(done).clickMenuItem(R.id.menu_vtd_delete)
        assertTrue(done.isFinishing)
        assertEquals("0", one(main, "select count(*) from tdcomplex"))
    }

    @Test
    fun newMeasurementInLbAndInIsStoredInKgAndCmAndAnEmptyOneIsNotStored() {
        val main = App.start(MainActivity::class.java)
        // false switches the app to pounds and inches, as the lb and in labels below confirm.
        MParameters.setUnit(main, false)
        home(main, 3, R.id.fhAddMeasurement)
        var add = App.follow(main, AddMeasure::class.java)
        // Saving with nothing entered closes the screen without inserting a row.
        App.click(add, R.id.amSave)
        assertTrue(add.isFinishing)
        assertEquals("0", one(main, "select count(*) from tmeasures"))

        home(main, 3, R.id.fhAddMeasurement)
        add = App.follow(main, AddMeasure::class.java)
        assertEquals("New measurement", add.title)
        // The date dialog opens first, and the time dialog follows once the date is confirmed.
        // Month 2 is March because Calendar months start at 0, which gives the stored 2025-03-10
        // 08:30.
        App.click(add, R.id.amDate)
        (dialog() as DatePickerDialog).apply { updateDate(2025, 2, 10); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        App.idle()
        (dialog() as TimePickerDialog).apply { updateTime(8, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        App.idle()
        App.click(add, R.id.amWeightL)
        // The two pickers give whole pounds and tenths, so 154 and 3 make 154.3 lb.
        dialog().apply { findViewById<NumberPicker>(R.id.wNum1).value = 154; findViewById<NumberPicker>(R.id.wNum2).value = 3; findViewById<View>(R.id.wSet).performClick() }
        App.click(add, R.id.amWaistL)
        dialog().apply { assertEquals("in", text(R.id.smType)); findViewById<NumberPicker>(R.id.smNum).value = 32; findViewById<View>(R.id.smSet).performClick() }
        App.idle()
        assertEquals("154.3 lb", add.text(R.id.amWeight))
        assertEquals("32 in", add.text(R.id.amWaist))
        assertEquals("?", add.text(R.id.amChest))
        App.click(add, R.id.amSave)
        assertTrue(add.isFinishing)
        db(main).rawQuery("select weight, talia, gryd, mdate from tmeasures", null).use {
            assertEquals(1, it.count); it.moveToFirst()
            // 154.3 lb × 0.4536 ≈ 69.99, so the weight is kept in kilograms.
            assertEquals(69.99f, it.getFloat(0), 0.01f)
            assertEquals(81, it.getInt(1))   // 32 in = 81.3 cm
            // Chest was never set, so gryd keeps -1, the value the screen showed as ?.
            assertEquals(-1, it.getInt(2))
            assertEquals("2025-03-10 08:30", it.getString(3))
        }
    }

    @Test
    fun measurementListShowsNewestFirstByMonthAndARowIsEditedAndDeleted() {
        val main = App.start(MainActivity::class.java)
        // Two measurements fall on the same day two days back, 8:00 with waist 85 and 9:00
        // without. The third is 70 days back, which is always in an earlier month.
        measure(main, 80f, -1, daysAgo(70, 9))
        measure(main, 77.96f, 85, daysAgo(2, 8))
        measure(main, 79f, -1, daysAgo(2, 9))
        home(main, 3, R.id.fhHistory)
        val history = App.follow(main, History::class.java)
        history.viewPager.currentItem = 1; App.idle()
        val list = history.findViewById<ListView>(R.id.fwlList)
        val r = rows(list)
        // Newest first and rounded to one decimal, so 77.96 shows as 78.0.
        assertEquals(listOf("79.0 kg", "78.0 kg", "80.0 kg"), r.map { it.text(R.id.lwWeight) })
        assertEquals(DTFormatter.getMY(daysAgo(70, 9)), r[2].text(R.id.lwSeparator))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), r.map { it.findViewById<View>(R.id.lwSeparator).visibility })
        val arrows = r.map { it.findViewById<ImageView>(R.id.lwWeightArrow) }
        // Each arrow compares its row with the next older one: 79 over 78 points up and 78 under
        // 80 points down. The oldest row has nothing to compare, so its arrow is hidden.
        assertEquals(R.drawable.arrow_top, shadowOf(arrows[0].drawable).createdFromResId)
        assertEquals(R.drawable.arrow_bottom, shadowOf(arrows[1].drawable).createdFromResId)
        assertEquals(View.INVISIBLE, arrows[2].visibility)
        assertEquals(listOf(View.GONE, View.VISIBLE), r.take(2).map { it.findViewById<View>(R.id.lwParametersL).visibility })
        assertEquals("85 cm", r[1].text(R.id.lwWaist))

        clickRow(list, 1)
        var edit = App.follow(history, AddMeasure::class.java)
        assertEquals("Edit", edit.title)
        assertEquals("78.0 kg", edit.text(R.id.amWeight))
        App.click(edit, R.id.amWeightL)
        // The pickers split the shown 78.0 into 78 and 0, not the stored 77.96.
        assertEquals(78 to 0, dialog().findViewById<NumberPicker>(R.id.wNum1).value to dialog().findViewById<NumberPicker>(R.id.wNum2).value)
        dialog().apply { findViewById<NumberPicker>(R.id.wNum1).value = 77; findViewById<NumberPicker>(R.id.wNum2).value = 5; findViewById<View>(R.id.wSet).performClick() }
        App.click(edit, R.id.amSave)
        // Still 3 rows, so saving an edit updates the row in place; waist 85 identifies that row.
        assertEquals("3", one(main, "select count(*) from tmeasures"))
        assertEquals(77.5f, one(main, "select weight from tmeasures where talia = '85'").toFloat(), 0.001f)
        // Its date did not change, so the edited measurement is still the second row.
        clickRow(list, 1)
        edit = App.follow(history, AddMeasure::class.java)
        shadowOf(edit).clickMenuItem(R.id.menu_am_delete)
        assertTrue(edit.isFinishing)
        assertEquals("0", one(main, "select count(*) from tmeasures where talia = '85'"))
    }

    @Test
    fun strengthCheckCountsDownTimesAgainstTheBestAndStoresTheResultOnFinishOnly() {
        val main = App.start(MainActivity::class.java)
        home(main, 5, R.id.fhStrengthCheck)
        var check = App.follow(main, StrengthCheck::class.java)
        App.click(check, R.id.scExit)
        assertTrue(check.isFinishing)
        assertEquals("0", one(main, "select count(*) from ttesting"))
        home(main, 5, R.id.fhStrengthCheck)
        val rotated = Robolectric.buildActivity(StrengthCheck::class.java, shadowOf(main).nextStartedActivity).setup()
        // After this, 6 s of looper time passes, beyond the 5 s after which a live screen shows
        // scFinish. The button stays hidden, so nothing updates the destroyed screen.
        rotated.pause().stop().destroy() // as on a rotation, without finish()
        App.idle(6)
        assertEquals(View.INVISIBLE, rotated.get().findViewById<View>(R.id.scFinish).visibility)

        // This stored best of 30 s is what the next check times against.
        Strength.saveResult(main, 30)
        home(main, 5, R.id.fhStrengthCheck)
        check = App.follow(main, StrengthCheck::class.java)
        assertEquals(View.INVISIBLE, check.findViewById<View>(R.id.scFinish).visibility)
        App.idle(5)
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.scFinish).visibility)
        assertEquals("00:30", check.text(R.id.scPreviousResult))
        App.idle(4)
        val time = check.text(R.id.scTime)
        val seconds = time.substringAfter(":").toInt()
        // The range allows for where in the countdown the timing starts. scBeat shows 30 minus the
        // timed seconds, so 4 timed seconds leave 26.
        assertTrue(time, seconds in 3..5)
        assertEquals("Left to beat your best:\n" + Utils.getTimeWrite(30 - seconds), check.text(R.id.scBeat))
        App.click(check, R.id.scFinish)
        // The result is already in ttesting when the result dialog shows, not only after the
        // dialog is closed.
        assertEquals("$seconds", one(main, "select ldoing from ttesting order by _id desc limit 1"))
        val result = dialog()
        assertEquals(time, result.text(R.id.scrCurrentTime))
        assertTrue(result.text(R.id.scrPreviousTime).startsWith("Best result: 00:30"))
        result.findViewById<View>(R.id.scrFinish).performClick()
        assertTrue(check.isFinishing)
    }

    /**
     * Starts a fresh MainActivity and switches the bottom navigation to nav2, the Statistics tab,
     * so the tab reads whatever was stored before this call.
     */
    private fun statistics(): MainActivity = App.start(MainActivity::class.java).also {
        it.findViewById<BottomNavigationView>(R.id.amMenu).selectedItemId = R.id.nav2; App.idle()
    }
    private fun MainActivity.chart(id: Int) = findViewById<LineChart>(id)
    /**
     * Returns chart entries as (x, y) pairs; x is the entry index, oldest first, as the assertions
     * below show.
     */
    private fun LineChart.points(set: Int = 0) = data.dataSets[set].entries.map { it.x to it.y }

    @Test
    fun emptyChartsShowPlaceholdersThatStartAWorkoutOrAMeasurement() {
        val main = statistics()
        assertEquals(View.GONE, main.chart(R.id.stChartsWorkouts).visibility)
        // With no data, the calories chart's container ends in a child tagged nd.
        assertEquals("nd", main.findViewById<android.view.ViewGroup>(R.id.stChartsCaloriesL).let { it.getChildAt(it.childCount - 1).tag })
        App.click(main, R.id.stChartsWorkoutsL)
        App.follow(main, StartTraining::class.java)
        App.click(main, R.id.stChartsParamL)
        App.follow(main, AddMeasure::class.java)
        assertEquals("?", main.text(R.id.fssMinWeight))
        assertEquals("0", main.text(R.id.fssDays))
    }

    @Test
    fun statisticsShowFiguresTablesAndChartsFromTheStoredData() {
        val seed = App.start(MainActivity::class.java)
        workout(seed, 300, 120f, 3, days = 40)
        workout(seed, 200, 60f, 2)
        measure(seed, 80f, 90, daysAgo(50, 9))
        measure(seed, 78f, -1, daysAgo(5, 9))
        Strength.saveResult(seed, 30)
        Strength.saveResult(seed, 45)
        val main = statistics()
        // Strength 45 is both the later and the better of the two results. Days reads 51 with the
        // oldest record 50 days back. Calories are 21 + 10 = 31.0.
        assertEquals(listOf("45", "51", "31.0"), listOf(R.id.fssStrength, R.id.fssDays, R.id.fssCalory).map { main.text(it) })
        assertEquals(listOf("78.0 kg", "80.0 kg", "79.0 kg"), listOf(R.id.fssMinWeight, R.id.fssMaxWeight, R.id.fssAvgWeight).map { main.text(it) })
        // The first two pairs hold only today's workout, 200 s and one. The third adds the one
        // from 40 days back: 300 + 200 = 500 s, shown as 08:20, and two.
        assertEquals(listOf("03:20", "1", "03:20", "1", "08:20", "2"),
            listOf(R.id.stw11, R.id.stw12, R.id.stw21, R.id.stw22, R.id.stw31, R.id.stw32).map { main.text(it) })
        assertEquals(listOf(0f to 300f, 1f to 200f), main.chart(R.id.stChartsWorkouts).points())
        assertEquals(listOf(0f to 21f, 1f to 10f), main.chart(R.id.stChartsCalories).points())
        assertEquals(listOf(0f to 80f, 1f to 78f), main.chart(R.id.stChartsWeight).points())
        val params = main.chart(R.id.stChartsParam)
        assertEquals(View.VISIBLE, params.visibility)
        assertEquals("Waist, cm", params.data.dataSets.single().label)
        // Only the 50-day-old measurement has a waist, so the parameter chart has one set with one
        // point, and its formatter prints whole numbers.
        assertEquals(listOf(0f to 90f), params.points())
        assertEquals("90", params.data.valueFormatter.getFormattedValue(90f))
    }
}
