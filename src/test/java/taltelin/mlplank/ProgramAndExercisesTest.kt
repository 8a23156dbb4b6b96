/*
 * Robolectric tests for a program's screen (ViewComplex), the exercise editor (ExericesEditor) and
 * the swipe viewer (SwipeViewOfExercises), including the results these activities pass back to
 * each other. A program's workouts are read straight from the tcomplextrain table through
 * PDBHelper, each as its act_ids string with its level and day. Results are handed back by
 * result(), so tests call it before checking what the calling screen saved or shows. Own programs
 * are made through ComplexAdd's name dialog, so every editor test starts from a new empty program
 * named Mine.
 */
package taltelin.mlplank

import android.app.Activity
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.mlplank.classes.exercises.ExerciseData
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexAdd
import taltelin.mlplank.db.PDBHelper

@RunWith(RobolectricTestRunner::class)
class ProgramAndExercisesTest {
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Builds a new row view from the list adapter for position p, so rows that are not on screen
     * can still be checked.
     */
    private fun row(a: Activity, listId: Int, p: Int): View = a.findViewById<ListView>(listId).let { it.adapter.getView(p, null, it) }
    /**
     * Class name of the next started activity, or null; each call uses up one Intent.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun tap(v: View, id: Int) { v.findViewById<View>(id).performClick(); App.idle() }

    /** Hands the result [from] set back to [to], as Android does when [from] finishes. */
    private fun result(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        App.idle()
    }

    /**
     * Lists the program's workouts in _id order as act_ids plus L level and D day. For example,
     * 25:30 L1D1 is exercise 25 at 30 seconds on level 1, day 1. use closes the cursor.
     */
    private fun workouts(a: Activity, cid: Int): List<String> =
        PDBHelper(a).readableDatabase.rawQuery("select act_ids, level, cday from tcomplextrain where ccid = ? order by _id", arrayOf("$cid")).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)} L${c.getInt(1)}D${c.getInt(2)}" else null }.toList()
        }

    /** Home's create card: a new own program named "Mine", whose screen ComplexAdd opens. */
    private fun ownProgram(): ViewComplex {
        val home = App.start(MainActivity::class.java)
        // Calls the create flow directly with an empty callback, then names the program in the
        // dialog it opens.
        ComplexAdd.CreateNewProgram(home) {}
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dapet1).setText("Mine")
        dialog.findViewById<View>(R.id.dapeok).performClick()
        return App.follow(home, ViewComplex::class.java)
    }

    /**
     * Opens the editor from the empty program's vcNew button. Returns both screens because the
     * editor's result must be handed back to the program screen.
     */
    private fun editorFromEmptyProgram(): Pair<ViewComplex, ExericesEditor> {
        val vc = ownProgram()
        App.click(vc, R.id.vcNew)
        return vc to App.follow(vc, ExericesEditor::class.java)
    }

    @Test
    fun programScreenShowsWorkoutsByLevelAndChoosesTheActiveOne() {
        val home = App.start(MainActivity::class.java)
        // Marks workout 1 of program 1 done, so the header shows 14 workouts and 7%, since 1 of 14
        // is about 7.1%.
        Complex.setCTrainDone(home, 1)
        home.findViewById<View>(R.id.ms1BG).performClick()
        val vc = App.follow(home, ViewComplex::class.java)
        assertEquals(Complex.getName(vc, 1), vc.title)
        assertEquals("14", text(vc.window.decorView, R.id.vcCount))
        assertEquals("7%", text(vc.window.decorView, R.id.vcCTrainDone))
        val list = vc.findViewById<ListView>(R.id.vcList)
        assertTrue(text(list.getChildAt(0), R.id.lvcDone).isNotEmpty())   // the done first workout, as first drawn
        // Rows are built for all 14 positions. A level header shows only on the first row of each
        // level, and the last four rows, 10 to 13, carry the lock.
        val rows = (0..13).map { row(vc, R.id.vcList, it) }
        assertEquals(listOf("Level 1", "Level 2"), rows.filter { it.findViewById<View>(R.id.lvcLLevel).visibility == View.VISIBLE }.map { text(it, R.id.lvcLLevel) })
        assertEquals("Day 1", text(rows[0], R.id.lvcDay))
        assertEquals("", text(rows[1], R.id.lvcDone))
        assertEquals(listOf(10, 11, 12, 13), rows.indices.filter { rows[it].findViewById<View>(R.id.lvcLocked).visibility == View.VISIBLE })

        // Tapping row 4 makes workout 5 active. A locked row opens Money2 and leaves workout 5
        // active, and a long press on a row of a built-in program also opens Money2.
        list.performItemClick(rows[4], 4, 0); App.idle()
        assertEquals(5, Complex(vc, 1).activeTrain)
        list.performItemClick(rows[10], 10, 0)
        assertEquals(Money2::class.java.name, started(vc))
        assertEquals(5, Complex(vc, 1).activeTrain)
        list.onItemLongClickListener.onItemLongClick(list, rows[4], 4, 0)
        assertEquals(Money2::class.java.name, started(vc))
    }

    @Test
    fun infoMenuMakesProgramActiveOrLeadsToPro() {
        val home = App.start(MainActivity::class.java)
        // OK in program 2's info dialog makes it active and finishes its screen. Program 3 is
        // locked, so the same OK opens Money2 and program 2 stays active.
        for (cid in listOf(2, 3)) {
            ViewComplex.start(home, cid)
            val vc = App.follow(home, ViewComplex::class.java)
            shadowOf(vc).clickMenuItem(R.id.menu_vp_info); App.idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dpiOk).performClick(); App.idle()
            if (cid == 2) assertTrue(vc.isFinishing) else assertEquals(Money2::class.java.name, started(vc))
        }
        assertEquals(2, Complex.getActiveComplex(home))
    }

    @Test
    fun ownProgramAddsAWorkoutFromEmptyStateAndEditsItOnLongPress() {
        val (vc, editor) = editorFromEmptyProgram()
        assertEquals("Mine", vc.title)
        // A new own program shows the empty state vcNoTrain.
        assertEquals(View.VISIBLE, vc.findViewById<View>(R.id.vcNoTrain).visibility)
        // Ticks the last of the 25 exercises, at position 24, and saves. After result() the stored
        // workout is exercise 25 at 30 s on level 1, day 1.
        tap(row(editor, R.id.aeeList, 24), R.id.leChb)
        App.click(editor, R.id.aeeSave)
        result(editor, vc)
        assertEquals(listOf("25:30 L1D1"), workouts(vc, vc.cid))
        assertEquals("1", text(vc.window.decorView, R.id.vcCount))

        // The footer button lvcfNew opens the editor in MODE_CREATE; the Intent is only read here,
        // not followed.
        App.click(vc, R.id.lvcfNew)
        assertEquals("MODE_CREATE", shadowOf(vc).nextStartedActivity.getStringExtra("MODE"))
        val list = vc.findViewById<ListView>(R.id.vcList)
        // A long press on an own workout opens the editor on it. lePlus adds 5 s, so the same
        // workout becomes 25:35 and no new one is added.
        list.onItemLongClickListener.onItemLongClick(list, row(vc, R.id.vcList, 0), 0, 0)
        val edit = App.follow(vc, ExericesEditor::class.java)
        tap(row(edit, R.id.aeeList, 0), R.id.lePlus)
        App.click(edit, R.id.aeeSave)
        result(edit, vc)
        assertEquals(listOf("25:35 L1D1"), workouts(vc, vc.cid))
    }

    @Test
    fun editorSelectsChangesTimesReordersAndSavesInShownOrder() {
        val (_, editor) = editorFromEmptyProgram()
        val list = editor.findViewById<ListView>(R.id.aeeList)
        // The editor lists all 25 exercises and hides Save until an exercise is chosen.
        assertEquals(25, list.adapter.count)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.aeeSave).visibility)
        tap(row(editor, R.id.aeeList, 0), R.id.leChb)
        val three = row(editor, R.id.aeeList, 2)
        repeat(5) { tap(three, R.id.leMinus) }   // selects it, 30 -> 10, never below
        assertEquals("Exercises: 2 (01:25)", editor.title.toString())   // 30 + (10*2+5) + 2*(10+5)
        // After the menu action the list holds only the two chosen exercises.
        shadowOf(editor).clickMenuItem(R.id.menu_exercise_editor_add); App.idle()
        assertEquals(2, list.adapter.count)
        // A long press on the first row starts a drag. Moving to the middle of the second row and
        // lifting swaps the two rows, so Save returns exercise 3 at 10 s before exercise 1 at 30
        // s.
        list.onItemLongClickListener.onItemLongClick(list, list.getChildAt(0), 0, 0)
        val y = list.getChildAt(1).let { (it.top + it.bottom) / 2f }
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, y, 0))
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, y, 0))
        App.click(editor, R.id.aeeSave)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("3:10 1:30", shadowOf(editor).resultIntent.getStringExtra("EXERCISES"))
    }

    @Test
    fun viewerSwipesShowsExercisesAndChangesTimesInEditMode() {
        val (_, editor) = editorFromEmptyProgram()
        tap(row(editor, R.id.aeeList, 0), R.id.leChb)
        val list = editor.findViewById<ListView>(R.id.aeeList)
        // A plain tap on row 2 opens the viewer at that page, with one page for each of the 25
        // exercises.
        list.performItemClick(list.getChildAt(2), 2, 0)
        val viewer = App.follow(editor, SwipeViewOfExercises::class.java)
        val pager = viewer.findViewById<ViewPager>(R.id.svPager)
        // instantiateItem returns the fragment the adapter already holds for the current page, so
        // that page's view can be read.
        fun page() = ((pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment).requireView()
        assertEquals(2, pager.currentItem)
        assertEquals(25, pager.adapter!!.count)
        var p = page()
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.fevAdd).visibility)   // exercise 3 not chosen: time 0
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.fevSides).visibility)
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.fevImage).visibility)
        val descr = p.findViewById<TextView>(R.id.fevDescription).text as Spanned
        assertTrue(descr.getSpans(0, descr.length, BulletSpan::class.java).isNotEmpty())
        // Add gives exercise 3 a time, and plus raises it by 5 s to 00:35.
        tap(p, R.id.fevAdd)
        tap(p, R.id.fevPlus)
        assertEquals("00:35", text(p, R.id.fevTime))
        // Page 0 is exercise 1, which has a video and no sides. Minus lowers its 30 s to 25.
        pager.currentItem = 0; App.idle()
        p = page()
        assertEquals(ExerciseData.getName(viewer, 1), text(p, R.id.fevName))
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.fevVideo).visibility)
        assertEquals(View.GONE, p.findViewById<View>(R.id.fevSides).visibility)
        tap(p, R.id.fevMinus)
        viewer.onBackPressed()
        // Back returns the list as id:seconds pairs. Runs of spaces are collapsed before
        // comparing, which gives 1:25 3:35.
        assertEquals("1:25 3:35", shadowOf(viewer).resultIntent.getStringExtra("EXERCISES_LIST").replace(Regex(" +"), " ").trim())
        result(viewer, editor)
        assertEquals("Exercises: 2 (02:10)", editor.title.toString())   // 25 + (35*2+5) + 2*(10+5)
        shadowOf(editor).receiveResult(viewer.intent, Activity.RESULT_CANCELED, null); App.idle()
        assertEquals("Exercises: 2 (02:10)", editor.title.toString())   // a result without the list keeps it

        // Started in MODE_VIEW, the viewer hides the time controls.
        SwipeViewOfExercises.start(editor, "1:30 3:30", 1, SwipeViewOfExercises.MODE_VIEW)
        val view = App.follow(editor, SwipeViewOfExercises::class.java)
        assertEquals(View.GONE, view.findViewById<View>(R.id.fevTimeL).visibility)
    }
}
