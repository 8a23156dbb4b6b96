/*
 * Runs a workout end to end: the preview screen with its editable settings, the timed Training
 * screen with speech, sounds and pause, and the TrainCompleted result with its database records
 * and rating. Each test starts from MainActivity, opens the first program's preview, and moves the
 * shadow clock with App.idle to step through the workout's phases. The frame delay is shortened
 * and the default locale is made available to TextToSpeech before start runs, and start answers
 * the speech engine's init itself. Results are checked both on screen and by reading the app's
 * SQLite tables directly.
 */
package taltelin.mlplank

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.SoundPool
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.TrainingHarder
import taltelin.mlplank.classes.training.Sounds
import taltelin.mlplank.db.PDBHelper
import java.time.Duration
import java.util.Locale

/** Workout preview, workout and result. The app's classes are instrumented so that their clock is Robolectric's. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.mlplank"])
class WorkoutTest {
    /**
     * Set fresh in setUp before every test.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1)) // each frame moves the clock; 15 ms would stretch the workout's 50 ms ticks
        // Without this, the shadow TextToSpeech would report the default language as unavailable.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        main = App.start(MainActivity::class.java)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Always the newest dialog, so a dialog opened afterwards hides this one's views.
     */
    private fun <T : View> dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<T>(id)

    private fun preview(): StartTraining {
        App.click(main, R.id.ms1Start)
        return App.follow(main, StartTraining::class.java)
    }

    private fun start(pre: StartTraining): Training {
        App.click(pre, R.id.astStart)
        val training = App.follow(pre, Training::class.java)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The shadow never calls onInit by itself, so a successful init is delivered here to let
        // the workout speak.
        Shadow.extract<ShadowTextToSpeech>(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        return training
    }

    private fun soundsPlayed(t: Training, res: Int): Boolean {
        // Reads the private soundPool through reflection; clearPlayed resets the record, so each
        // call reports only the sounds played since the previous call.
        val pool = Sounds::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(t.sounds) as SoundPool
        return shadowOf(pool).wasResourcePlayed(res).also { shadowOf(pool).clearPlayed() }
    }

    private fun rows(sql: String, vararg args: String): List<List<String>> {
        val db = PDBHelper(main).readableDatabase
        // Every column is read as a string, and use closes the cursor even when a read throws.
        return db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToPosition(it); List(c.columnCount) { i -> c.getString(i) } } }
    }

    @Test
    fun previewRunsAShortWorkoutToTheResultAndAdvancesTheProgram() {
        val pre = preview()
        // The default first workout: 7 exercises, 09:20 in total, 10 s to get ready and 25 s of
        // rest.
        assertEquals(listOf("Plank basics", "Level: 1, Day: 1.", "7", "09:20", "54 - 57", "10", "25"),
            listOf(R.id.astName, R.id.astDay, R.id.astLength, R.id.astActNum, R.id.astCalories, R.id.astPrepare, R.id.astRest).map { text(pre, it) })
        assertEquals(R.drawable.program_bg1, shadowOf(pre.findViewById<View>(R.id.astBG).background).createdFromResId)
        // a tap on the strip opens the viewer in edit mode
        pre.findViewById<RecyclerView>(R.id.astActivitys).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = shadowOf(pre).nextStartedActivityForResult
        assertEquals(SwipeViewOfExercises::class.java.name, viewer.intent.component!!.className)
        // A tap on the second strip item opens the viewer in edit mode at position 1.
        assertEquals("MODE_EDIT" to 1, viewer.intent.getStringExtra("MODE") to viewer.intent.getIntExtra("EXERCISE_SELECTION", -1))
        // the editor's result replaces this run's exercises
        App.click(pre, R.id.stEditExercises)
        val editor = shadowOf(pre).nextStartedActivityForResult
        assertEquals(ExericesEditor::class.java.name, editor.intent.component!!.className)
        // The exercises are passed as space-separated pairs; the editor's result "1:10 3:10"
        // leaves two exercises and a total of 01:45.
        assertEquals("1:30 2:30 3:30 4:30 5:30 6:30 7:30", editor.intent.getStringExtra("EXERCISES"))
        shadowOf(pre).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("EXERCISES", "1:10 3:10"))
        assertEquals("2" to "01:45", text(pre, R.id.astLength) to text(pre, R.id.astActNum))
        // Three minus taps take the get-ready time from 10 down to 0, which stops there, and one
        // plus raises it to 5; four minus taps take rest from 25 to 5, which is consistent with
        // steps of 5.
        repeat(3) { App.click(pre, R.id.astPrepareMinus) }
        assertEquals("0", text(pre, R.id.astPrepare))
        App.click(pre, R.id.astPreparePlus)
        repeat(4) { App.click(pre, R.id.astRestMinus) }
        assertEquals(listOf("5", "5", "00:55", "5 - 6"), listOf(R.id.astPrepare, R.id.astRest, R.id.astActNum, R.id.astCalories).map { text(pre, it) })

        val t = start(pre)
        assertTrue(pre.isFinishing)
        val steps = listOf(5 to "Get ready", 5 to "Hold", 10 to "Rest", 5 to "Get ready", 5 to "Hold", 10 to "Change side", 5 to "Other side", 10 to "Rest")
        // Each step idles its number of seconds on top of the previous ones, then samples status,
        // title and the side label, using null when the label is hidden.
        val seen = steps.map { (s, _) -> App.idle(s.toLong()); listOf(text(t, R.id.tStatus), text(t, R.id.tTitle), text(t, R.id.tSide).takeIf { t.findViewById<View>(R.id.tSide).isShown }) }
        assertEquals(steps.map { it.second }, seen.map { it[0] })
        assertEquals(listOf("Forearm plank", "Forearm plank", "Next", "Side plank", "Side plank", "Side plank", "Side plank", "Side plank"), seen.map { it[1] })
        assertEquals(listOf(null, null, null, null, "Side 1/2", "Side 1/2", "Side 2/2", null), seen.map { it[2] })
        assertTrue(t.findViewById<View>(R.id.tVideoPhoto).isShown) // exercise 3 is an image
        App.idle(5)
        assertTrue(t.isFinishing)

        val res = App.follow(t, TrainCompleted::class.java)
        assertEquals(listOf("00:55", "5", "2", "Completed:\nPlank basics, day 1."),
            listOf(R.id.atdActNum, R.id.atdCalories, R.id.atdLength, R.id.atdL1Comment).map { text(res, it) })
        // One tdcomplex row holds the 55 s of work, 5 calories, program 1 and the edited
        // exercises; the program's done count becomes 1, and its active workout moves to 2.
        assertEquals(listOf(listOf("55", "5", "1", "1:10 3:10")), rows("select ldoing, lcalory, ctid, actids from tdcomplex"))
        assertEquals("1", rows("select cdonet from tcomplextrain where _id = 1")[0][0])
        assertEquals(2, Complex(main, 1).activeTrain)
        App.click(res, R.id.atdFinish)
        assertTrue(res.isFinishing)
        // the next preview is the program's next workout, on the program's background
        val next = preview()
        assertEquals("Level: 1, Day: 2.", text(next, R.id.astDay))
        assertEquals(R.drawable.program_bg1, shadowOf(next.findViewById<View>(R.id.astBG).background).createdFromResId)
    }

    @Test
    fun workoutStepsSpeechSoundsPauseNextInfoAndSoundSettings() {
        val t = start(preview())
        App.idle(5)
        assertEquals("Get ready", text(t, R.id.tStatus))
        assertEquals(t.resources.getStringArray(R.array.exercisesDescriptions)[0], Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertTrue(soundsPlayed(t, R.raw.start_prepare))
        assertTrue(t.findViewById<View>(R.id.tVideo).isShown) // exercise 1 is a video
        // While paused, the Next button is hidden and 10 s of idle leave the phase and its timer
        // unchanged; resuming makes the timer move again.
        App.click(t, R.id.tPause)
        val time = text(t, R.id.tTimeStatus)
        assertEquals(View.INVISIBLE, t.findViewById<View>(R.id.tNext).visibility)
        App.idle(10)
        assertEquals("Get ready" to time, text(t, R.id.tStatus) to text(t, R.id.tTimeStatus))
        App.click(t, R.id.tPause)
        assertFalse(time == text(t, R.id.tTimeStatus))
        // Next skips the rest of the get-ready phase straight to Hold.
        App.click(t, R.id.tNext)
        assertEquals("Hold", text(t, R.id.tStatus))
        assertTrue(soundsPlayed(t, R.raw.start_work))

        App.click(t, R.id.tExerciseInfo)
        assertEquals("Forearm plank", dialogView<TextView>(R.id.deiTitle).text.toString())
        App.click(t, R.id.tSounds)
        // Turns off all four sound options; each stored value is read with a default of true, so
        // an option that was never saved would fail the check.
        for (id in listOf(R.id.dtsSoundTts, R.id.dtsSoundOther, R.id.dtsSoundHelperPhase, R.id.dtsSoundVibrate)) dialogView<CompoundButton>(id).performClick()
        val prefs = main.getSharedPreferences("myprefs", 0)
        assertEquals(listOf(false, false, false, false), listOf("speakExercise", "workoutUseSounds", "speakHelperText").map { prefs.getBoolean(it, true) }
            + PreferenceManager.getDefaultSharedPreferences(main).getBoolean("vibrate", true))
        App.idle(30)
        assertEquals("Rest", text(t, R.id.tStatus))
        // After the rest begins, its sound stays silent because sounds were switched off.
        assertFalse(soundsPlayed(t, R.raw.start_rest))
    }

    @Test
    fun exitClosesBeforeAnyWorkOrAsksAndSavesAPartialWorkout() {
        val early = start(preview())
        // Exit before any work has been done closes at once, with no dialog and no result screen.
        App.click(early, R.id.tExit)
        assertTrue(early.isFinishing)
        assertNull(shadowOf(early).nextStartedActivity)

        val t = start(preview())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // off the steps' whole seconds
        App.idle(19) // 5 s lead-in, 10 s get ready, then 5.4 s of work
        App.click(t, R.id.tExit)
        // Continue closes the exit dialog and the workout carries on.
        dialogView<View>(R.id.detContinue).performClick()
        App.idle(2)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("8''", text(t, R.id.tTime))
        App.click(t, R.id.tExit)
        // Finish saves the partial workout: 19 s of work on the first exercise, recorded as
        // "1:30", and the program still moves on to workout 2.
        dialogView<View>(R.id.detFinish).performClick()
        val res = App.follow(t, TrainCompleted::class.java)
        assertEquals(listOf("00:19", "1", "1"), listOf(R.id.atdActNum, R.id.atdCalories, R.id.atdLength).map { text(res, it) })
        assertEquals(listOf(listOf("19", "1", "1:30")), rows("select ldoing, lcalory, actids from tdcomplex where ctid = 1"))
        assertEquals(2, Complex(main, 1).activeTrain)
    }

    @Test
    fun ratingMakesTheNextPreviewHarderOrEasierUntilUndoneAndResultButtonsLeadOn() {
        // Each pass rates a result and expects the next preview's total time: harder gives 10:10
        // and easier gives 08:30, against the normal 09:20.
        for ((choice, word, total) in listOf(Triple(R.id.atdHardType2, "harder", "10:10"), Triple(R.id.atdHardType0, "easier", "08:30"))) {
            TrainCompleted.start(main, 55, 2, 5, 1)
            val res = App.follow(main, TrainCompleted::class.java)
            assertEquals(if (word == "harder") "Too easy" else "Too hard", (res.findViewById<ViewGroup>(choice).getChildAt(1) as TextView).text)
            App.click(res, choice)
            assertEquals("The next workout will be $word!", text(res, R.id.atdHardTypeComment))
            if (word == "harder") {
                App.click(res, R.id.atdMeasurementL)
                assertEquals(AddMeasure::class.java.name, shadowOf(res).nextStartedActivity.component!!.className)
            } else {
                App.click(res, R.id.atdNotifL)
                assertEquals(main.getString(R.string.newNotif), dialogView<TextView>(R.id.dnTitle).text.toString())
                dialogView<TextView>(R.id.dnName).text = "Plank"
                // Saving the reminder from the result screen also finishes that screen.
                dialogView<View>(R.id.dnSet).performClick() // the saved reminder closes the result
            }
            assertTrue(res.isFinishing)
            val pre = preview()
            assertEquals(total, text(pre, R.id.astActNum))
            assertEquals("This workout was made $word.", text(pre, com.google.android.material.R.id.snackbar_text))
            // The snackbar's undo brings back the normal 09:20 and a coefficient of 0, so the
            // second pass starts from the same baseline.
            App.click(pre, com.google.android.material.R.id.snackbar_action)
            assertEquals("09:20", text(pre, R.id.astActNum))
            assertEquals(0, TrainingHarder.getHardCoeff(main))
        }
        TrainCompleted.start(main, 55, 2, 5, 1)
        // After the easier pass has saved a reminder, the result screen no longer offers the
        // reminder row.
        assertFalse(App.follow(main, TrainCompleted::class.java).findViewById<View>(R.id.atdNotifL).isShown) // a reminder exists now
    }
}
