/*
 * Robolectric tests that drive the Home tab of MainActivity through its views: the program
 * carousel in fhPrograms, the pro bar, the measurements, week calendar and strength rows, and the
 * ad row. Each test starts the screen with home(), clicks views by id and then checks either the
 * text and visibility of views or the Intent that shadowOf reports as started next. Data saved
 * between starts, such as finished workouts, measures, strength results or the active program, is
 * only read when home() starts the screen again, so tests that change data call it again before
 * asserting on rows. reset() clears the premium and ad-loaded flags after every test so that the
 * flags one test sets do not carry into the next.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.appodeal.ads.Appodeal
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.measure.Measure
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.classes.training.MTrain
import taltelin.mlplank.helpers.DialogWorkoutsWeek
import taltelin.mlplank.helpers.Utils
import java.util.Calendar
import java.util.TimeZone

/** The Home tab (Main with HomeAdapter) from the main screen; wide and tall so every row and card is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1600dp-h3000dp")
class HomeTest {
    @After
    fun reset() {
        Adapty.setTestPremium(false)
        Appodeal.setTestLoaded(0)
    }

    private fun home() = App.start(MainActivity::class.java)
    /**
     * Returns the laid-out row at adapter position pos of the programs list; the !! fails the test
     * if that row was never laid out, which is why the class asks for a very large screen.
     */
    private fun card(a: Activity, pos: Int) =
        a.findViewById<RecyclerView>(R.id.fhPrograms).findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * Runs App.idle after the click so that assertions read the screen after the click has been
     * handled.
     */
    private fun tap(v: View, id: Int) { v.findViewById<View>(id).performClick(); App.idle() }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Searches only the most recently created dialog, so it must be called after the click that
     * opens the dialog it needs.
     */
    private fun dialog(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    /**
     * Takes the next started Intent and asserts its target class. Each call uses up one Intent, so
     * two expected starts need two calls, and a missing Intent fails because the null class name
     * does not equal cls.name.
     */
    private fun started(a: Activity, cls: Class<*>): Intent =
        shadowOf(a).nextStartedActivity.also { assertEquals(cls.name, it?.component?.className) }

    /** A finished workout of the active program, saved as the workout screen saves it. */
    private fun finishWorkout(c: Context): Int {
        // Saves one completed workout for the current workout of the active program, with seconds
        // 120 and workSeconds 100, and returns that workout's id so callers can expect the next
        // one at t + 1.
        val t = Complex.GetActiveTrain(c, Complex.getActiveComplex(c))
        MTrain(c, t, ComplexTrain(c, t).line, 25, 10, 30, 1).apply { seconds = 120; workSeconds = 100f }.saveTraining()
        return t
    }

    @Test
    fun carouselOpensStartsActivatesAndLocksProgram3() {
        val main = home()
        // Positions 0 to 2 hold the program cards and position 3 holds the create card, so a fresh
        // install has 4 rows.
        assertEquals(4, main.findViewById<RecyclerView>(R.id.fhPrograms).adapter!!.itemCount)
        val names = main.resources.getStringArray(R.array.pName)
        assertEquals(names[0], text(card(main, 0), R.id.ms1Name))
        // A fresh install shows the first program on day 1 with 0 of its 14 workouts done.
        assertEquals("Day 1", text(card(main, 0), R.id.ms1ProgressDays))
        assertEquals("0/14 (0%)", text(card(main, 0), R.id.ms1ProgressT))
        // Tapping the background of the second card opens its program screen with CID 2, one more
        // than the position.
        tap(card(main, 1), R.id.ms1BG)
        assertEquals(2, started(main, ViewComplex::class.java).getIntExtra("CID", 0))
        // Start on the card of the active program opens its workout 1 directly.
        tap(card(main, 0), R.id.ms1Start)
        assertEquals(1, started(main, StartTraining::class.java).getIntExtra(StartTraining.TRAIN_ID, 0))

        // Start on an inactive card makes that program active instead of opening a workout. The
        // ms1View marker moves from card 0 to card 1, and card 1's button then reads start.
        tap(card(main, 1), R.id.ms1Start)
        assertEquals(2, Complex.getActiveComplex(main))
        assertEquals(View.VISIBLE, card(main, 1).findViewById<View>(R.id.ms1View).visibility)
        assertEquals(View.GONE, card(main, 0).findViewById<View>(R.id.ms1View).visibility)
        assertEquals(main.getString(R.string.start), text(card(main, 1), R.id.ms1Start))

        // For a free user the third program is locked: its button reads getProgram, and both Start
        // and Edit open Money2 while program 2 stays active.
        assertEquals(main.getString(R.string.getProgram), text(card(main, 2), R.id.ms1Start))
        tap(card(main, 2), R.id.ms1Start)
        started(main, Money2::class.java)
        tap(card(main, 2), R.id.ms1Edit)
        started(main, Money2::class.java)
        assertEquals(2, Complex.getActiveComplex(main))

        // Edit on a built-in card opens an info dialog titled with the program name, and its OK
        // button makes program 1 active again.
        tap(card(main, 0), R.id.ms1Edit)
        assertEquals(names[0], (dialog(R.id.dpiTitle) as TextView).text.toString())
        dialog(R.id.dpiOk).performClick(); App.idle()
        assertEquals(1, Complex.getActiveComplex(main))
    }

    @Test
    fun ownProgramIsCreatedRenamedAndDeletedAndTheFreeLimitLeadsToPro() {
        var main = home()
        tap(card(main, 3), R.id.msnCreate)
        // OK with an empty name is refused with a toast and the dialog stays open, so the name can
        // be typed into that same dialog.
        dialog(R.id.dapeok).performClick()
        assertEquals(main.getString(R.string.complexAddEmptyName), ShadowToast.getTextOfLatestToast())
        (dialog(R.id.dapet1) as EditText).setText("Mine")
        dialog(R.id.dapeok).performClick(); App.idle()
        // The new program gets CID 4, its screen opens and the name dialog closes.
        assertEquals(4, started(main, ViewComplex::class.java).getIntExtra("CID", 0))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        Complex.setActiveComplex(main, 4)
        main = home() // back on the main screen: Main rebuilds its rows in onStart
        assertEquals("Mine", text(card(main, 3), R.id.ms1Name))
        tap(card(main, 4), R.id.msnCreate) // a fifth program without pro
        started(main, Money2::class.java)

        // Edit on an own program opens the rename dialog filled with its current name, not the
        // info dialog used for built-in programs.
        tap(card(main, 3), R.id.ms1Edit)
        assertEquals("Mine", (dialog(R.id.dapet1) as EditText).text.toString())
        (dialog(R.id.dapet1) as EditText).setText("Ours")
        dialog(R.id.dapeok).performClick(); App.idle()
        assertEquals("Ours", text(card(main, 3), R.id.ms1Name))
        tap(card(main, 3), R.id.ms1Edit)
        // Deleting the active own program makes program 1 active and leaves four rows: the three
        // built-in programs and the create card.
        dialog(R.id.dapeDelete).performClick(); App.idle()
        assertEquals(1, Complex.getActiveComplex(main))
        assertEquals(4, main.findViewById<RecyclerView>(R.id.fhPrograms).adapter!!.itemCount)
    }

    @Test
    fun proBarAfterTheFreeWorkoutsOfTheActiveProgramRepeatsItOrOpensPro() {
        val app = home()
        // After ten saved workouts of program 1, a restarted Home shows the pro bar mvProb1 and
        // the first card at Day 10.
        repeat(10) { finishWorkout(app) }
        var main = home()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mvProb1).visibility)
        assertEquals("Day 10", text(card(main, 0), R.id.ms1ProgressDays))
        // mvProb2 starts the program over, so the card goes back to Day 1. mvProb1 opens Money2.
        App.click(main, R.id.mvProb2)
        assertEquals("Day 1", text(card(main, 0), R.id.ms1ProgressDays))
        App.click(main, R.id.mvProb1)
        started(main, Money2::class.java)

        // Program 2 has no finished workouts, so the bar must not show. The check accepts either a
        // missing view or one that is not shown.
        tap(card(main, 1), R.id.ms1Start) // program 2, nothing done in it yet
        main = home()
        assertTrue(main.findViewById<View>(R.id.mvProb1) == null || !main.findViewById<View>(R.id.mvProb1).isShown)
    }

    @Test
    fun measurementsRowShowsEmptyStateThenLatestValuesInChosenUnits() {
        var main = home()
        // With no saved measure, the empty state hpNd2 shows and the weight block fhWeightL is
        // gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.hpNd2).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.fhWeightL).visibility)
        App.click(main, R.id.fhAddMeasurement)
        // Add measurement opens AddMeasure without an mid extra, so it starts a new measure rather
        // than editing one.
        assertFalse(started(main, AddMeasure::class.java).hasExtra("mid"))
        App.click(main, R.id.fhHistory)
        started(main, History::class.java)

        // One measure is saved in metric values, and setUnit false then switches the display. The
        // restarted Home converts the values: 80 kg becomes 176.4 lb (80 × 2.2046 ≈ 176.37), gryd
        // 100 cm is shown in fhChest as 39 (100 / 2.54 ≈ 39.4), and bedra 95 is shown in fhHips as
        // 37.
        Measure(main).apply { weight = 80f; gryd = 100; talia = 80; bedra = 95 }.save()
        MParameters.setUnit(main, false)
        main = home()
        assertEquals(View.GONE, main.findViewById<View>(R.id.hpNd2).visibility)
        assertEquals("176.4 lb", text(main.window.decorView, R.id.fhWeight))
        assertTrue(text(main.window.decorView, R.id.fhChest).startsWith("39 "))
        assertTrue(text(main.window.decorView, R.id.fhHips).startsWith("37 "))
    }

    @Test
    fun weekCalendarMarksDaysOpensThemAndSetsTheTarget() {
        // One workout is finished today. Its id is kept to check that the next planned day opens
        // train + 1.
        val train = finishWorkout(home())
        val main = home()
        val cal = main.findViewById<ViewGroup>(R.id.fhCal)
        // Finds the calendar cell for today plus add days by its CalendarDay tag. Calendar months
        // count from zero while CalendarDay.from takes 1 to 12, hence the + 1.
        fun day(add: Int): View {
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, add) }
            return cal.findViewWithTag(CalendarDay.from(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH]))
        }
        // One workout is done this week against the default target of 3, and the comment row stays
        // gone.
        assertEquals("1/3", text(main.window.decorView, R.id.fhWorkoutsWeek))
        assertEquals(View.GONE, main.findViewById<View>(R.id.fhWorkoutsComment).visibility)
        // Today is marked and opens ViewTrainDone for workout 1. Tomorrow has no mark, and the day
        // after is marked as planned and opens StartTraining for the following workout.
        assertNotNull(day(0).background)
        day(0).performClick()
        assertEquals(1, started(main, ViewTrainDone::class.java).getIntExtra("train_id", 0))
        assertNotNull(day(2).background) // the next planned day
        assertEquals(null, day(1).background)
        day(2).performClick()
        assertEquals(train + 1, started(main, StartTraining::class.java).getIntExtra(StartTraining.TRAIN_ID, 0))

        // The target dialog starts at 3. Minus and then plus twice gives 3 − 1 + 1 + 1 = 4, which
        // Save stores and the counter shows as 1/4.
        App.click(main, R.id.fhCalendar)
        assertEquals("3", (dialog(R.id.dwwNumber) as TextView).text.toString())
        dialog(R.id.dwwMinus).performClick(); dialog(R.id.dwwPlus).performClick(); dialog(R.id.dwwPlus).performClick()
        dialog(R.id.dwwSave).performClick(); App.idle()
        assertEquals(4, DialogWorkoutsWeek.getWorkoutsWeek(main))
        assertEquals("1/4", text(main.window.decorView, R.id.fhWorkoutsWeek))
        // The week counter itself also opens the dialog, which now shows the stored 4.
        App.click(main, R.id.fhWorkoutsWeek)
        assertEquals("4", (dialog(R.id.dwwNumber) as TextView).text.toString())
        App.click(main, R.id.fhViewHistory)
        started(main, History::class.java)
        // the days since the last workout count a day across a daylight-saving change as one
        fun march(day: Int) = Calendar.getInstance(TimeZone.getTimeZone("America/New_York")).apply { set(2026, Calendar.MARCH, day) }
        assertEquals(1, Utils.daysBetweenDates(march(8), march(9)))
    }

    @Test
    fun strengthRowShowsThePromptThenTheBestResult() {
        var main = home()
        // Before any result, the row shows the prompt text and hides the level block.
        assertEquals(main.getString(R.string.fhStrengthText), text(main.window.decorView, R.id.fhStrengthText))
        assertEquals(View.GONE, main.findViewById<View>(R.id.fhStrengthLevelL).visibility)
        App.click(main, R.id.fhStrengthCheck)
        started(main, StrengthCheck::class.java)
        // Of the two saved results the row shows the larger one, 75, with the same value as
        // minutes and seconds: 75 s is 01:15.
        Strength.saveResult(main, 45)
        Strength.saveResult(main, 75)
        main = home()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fhStrengthLevelL).visibility)
        assertEquals("75 (01:15)", text(main.window.decorView, R.id.fhStrengthLevel))
    }

    @Test
    fun adRowShowsOnlyALoadedNativeAdAndNeverForPro() {
        // Records a first start one day back, in the yyyy-MM-dd HH:mm form read from myprefs, so
        // the ad row is past its waiting time after the first start.
        val first = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        home().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("registerFirstAppStartTime",
            java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(first.time)).commit()
        var main = home()
        val ad = main.findViewById<View>(R.id.fhAds)
        assertFalse(ad.isShown)
        Appodeal.setTestLoaded(Appodeal.NATIVE) // the load callback redraws the row
        App.idle()
        assertTrue(main.findViewById<View>(R.id.fhAds).isShown)

        // With premium the ad row stays hidden even though a native ad is still marked loaded, and
        // the locked third program's button changes to startProgram.
        Adapty.setTestPremium(true)
        main = home()
        assertFalse(main.findViewById<View>(R.id.fhAds).isShown)
        assertEquals(main.getString(R.string.startProgram), text(card(main, 2), R.id.ms1Start))
    }
}
