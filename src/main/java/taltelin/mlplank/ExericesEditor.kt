/*
 * Lets the user build or reorder the exercises of a workout, which are received and returned as
 * one encoded string under the EXERCISES extra. onCreate parses that string into a list of
 * ExersiseSortData, and setList binds it to the list view, optionally appending the exercises that
 * are not yet in the workout. Each change to the list goes through
 * updateViewableDataOnExerciseListModify, which recounts exercises and total time for the title,
 * the save button and the menu icon. Tapping a row opens SwipeViewOfExercises, whose result
 * replaces the list. Save strips unused exercises and returns the string with RESULT_OK.
 */
package taltelin.mlplank

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList
import java.util.Locale

import taltelin.mlplank.classes.MSettings
import taltelin.mlplank.classes.exercises.ExerciseParser
import taltelin.mlplank.classes.exercises.sort.ExerciseEditorListAdapter
import taltelin.mlplank.classes.exercises.sort.ExersiseSortData
import taltelin.mlplank.databinding.ActivityExericesEditorBinding
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils

class ExericesEditor : AppCompatActivity() {
    /**
     * Read by onCreateOptionsMenu; false while the workout has no exercises.
     */
    private var menuIconVisible = true
    override fun attachBaseContext(base: Context) {
        // Wraps the base context so the activity uses the app's chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Set from the MODE extra; only MODE_CREATE changes behaviour.
     */
    private var mode = ""
    private var timePreapre = 0
    private var timeRest = 0
    private var circles = 0
    private lateinit var title: String
    lateinit var exersiseSortData: ArrayList<ExersiseSortData>
    private lateinit var binding: ActivityExericesEditorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExericesEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aeeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val extras = intent.extras
        // A missing or null MODE counts as create, so start with a null mode opens the create
        // screen.
        mode = extras?.getString(MODE) ?: MODE_CREATE
        title = getString(if (mode == MODE_CREATE) R.string.add else R.string.edit)
        // Create mode starts with unused exercises shown, since a new workout has nothing else to
        // list.
        if (mode == MODE_CREATE) isUnaddedVisible = true
        exersiseSortData = ExersiseSortData.GetData(
            ExerciseParser(this,
                intent.extras?.getString(EXERCISES) ?: ""))
        // Bundle.getInt returns 0 for an absent key, so these defaults of 10, 10 and 1 apply only
        // when the intent has no extras at all.
        timePreapre = intent.extras?.getInt(TIME_PREPARE) ?: 10
        timeRest = intent.extras?.getInt(TIME_REST) ?: 10
        circles = intent.extras?.getInt(CIRCLES) ?: 1
        setList()
        binding.aeeList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            startExercisesViewer(position)
        }
        binding.aeeSave.setOnClickListener {
            // Drops the unused rows that were appended for picking, so only exercises in the
            // workout are encoded.
            ExersiseSortData.removeUnUsedExercises(exersiseSortData)
            val intent = Intent()
            intent.putExtra(
                EXERCISES,
                ExersiseSortData.getExercisesLine(exersiseSortData))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Opens the viewer in edit mode at the tapped row; the edited list comes back through
     * onActivityResult.
     */
    private fun startExercisesViewer(position: Int) {
        SwipeViewOfExercises
            .startEdit(this,
                ExersiseSortData.getExercisesListForViewer(exersiseSortData),
                position,
                MODE_EDIT)
    }

    /**
     * Whether exercises not in the workout are appended to the list; toggled by the menu item.
     */
    private var isUnaddedVisible = false
    /**
     * Index of the first appended unused exercise, or 0 when none are shown.
     */
    private var firstUnUsedPosition = 0
    private fun setList() {
        if (isUnaddedVisible) {
            //show unadded
            firstUnUsedPosition = exersiseSortData.size
            ExersiseSortData.uppendUnUsedExercises(this, exersiseSortData)
        } else {
            //remove unadded
            firstUnUsedPosition = 0
            ExersiseSortData.removeUnUsedExercises(exersiseSortData)
        }
        binding.aeeList.setExerciseList(exersiseSortData)
        // Each call builds a new adapter, which reports every edit back through the update
        // callback.
        binding.aeeList.adapter = ExerciseEditorListAdapter(
            this, exersiseSortData) { updateViewableDataOnExerciseListModify() }
        binding.aeeList.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        // Scrolls to the last exercise already in the workout: with 4 of them, the unused ones
        // start at 4 and row 3 is selected.
        if (firstUnUsedPosition > 0) binding.aeeList.setSelection(firstUnUsedPosition - 1)
        updateViewableDataOnExerciseListModify()
    }

    private var previousTime = 0

    private fun updateViewableDataOnExerciseListModify() {
        // counter[0] is the total time and counter[1] the number of exercises, worked out with the
        // prepare, rest and circle values.
        val counter = ExersiseSortData.getListData(this,
            exersiseSortData,
            timePreapre,
            timeRest,
            circles)
        // With no exercises there is nothing to save, so save and the menu item are hidden and
        // unused exercises are forced into view.
        if (counter[1] == 0) {
            binding.aeeSave.visibility = View.GONE
            setTitle(title)
            menuIconVisible = false
            if (!isUnaddedVisible) {
                isUnaddedVisible = true
                // The nested setList runs this method again with the flag already set, so it
                // cannot loop, and that run refreshes the menu, which is why this one returns
                // early.
                setList()
                return
            }
        } else {
            menuIconVisible = true
            binding.aeeSave.visibility = View.VISIBLE
            setTitle(String.format(Locale.US,
                "%s: %d (%s)",
                getString(R.string.exercises),
                counter[1],
                Utils.getTimeWrite(counter[0])))
            // The first count, while previousTime is still 0, is not animated; later changes count
            // the title from the old total to the new one over 500 ms.
            if (previousTime > 0) {
                val exercisesLabel = getString(R.string.exercises)
                val animator = ValueAnimator.ofInt(previousTime, counter[0])
                animator.duration = 500
                animator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    // Splits the animated total by 60 into two zero-padded fields, so 125 shows as
                    // 02:05.
                    val animationTitle = String.format(Locale.US,
                        "%s: %d (%02d:%02d)",
                        exercisesLabel,
                        counter[1],
                        animatedValue / 60,
                        animatedValue % 60)
                    setTitle(animationTitle)
                }
                animator.start()
            }
            previousTime = counter[0]
        }
        // Makes the system call onCreateOptionsMenu again, which applies menuIconVisible and the
        // icon for the current state.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_exercise_editor, menu)
        // The icon follows isUnaddedVisible, so it changes each time this item toggles the unused
        // exercises.
        menu.findItem(R.id.menu_exercise_editor_add).isVisible = menuIconVisible
        menu.findItem(R.id.menu_exercise_editor_add)
            .setIcon(if (isUnaddedVisible) R.drawable.ic_action_eyeno2 else R.drawable.ic_action_add2)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        if (id == R.id.menu_exercise_editor_add) {
            // Toggles the unused exercises and rebuilds the list, and setList then appends or
            // strips them.
            isUnaddedVisible = !isUnaddedVisible
            item.setIcon(if (isUnaddedVisible) R.drawable.ic_action_eyeno2 else R.drawable.ic_action_add2)
            setList()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the list from the viewer's "EXERCISES_LIST" extra. A result without it, such as a
     * cancelled one with no data, keeps the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // setList reapplies the current isUnaddedVisible to the new list, so unused exercises are
        // appended again if they were being shown.
        exersiseSortData = ExersiseSortData.GetData(
            ExerciseParser(this,
                data?.getStringExtra("EXERCISES_LIST") ?: return))
        setList()
    }

    companion object {
        const val MODE_EDIT = "MODE_EDIT"
        const val EXERCISES = "EXERCISES"
        private const val MODE = "MODE"
        private const val MODE_CREATE = "MODE_CREATE"
        private const val TIME_PREPARE = "TIME_PREPARE"
        private const val TIME_REST = "TIME_REST"
        private const val CIRCLES = "CIRCLES"
        /**
         * Request code used by both starters; the result goes to the calling activity's
         * onActivityResult.
         */
        const val MODE_EDIT_CODE = 617
        /**
         * Opens the editor for an existing exercise string with the caller's timings and waits for
         * the edited string.
         */
        fun start(activity: Activity,
                  exercises: String?,
                  mode: String?,
                  timeRest: Int,
                  timePrepare: Int,
                  circles: Int) {
            val starter = Intent(activity, ExericesEditor::class.java)
            starter.putExtra(EXERCISES, exercises)
            starter.putExtra(MODE, mode)
            starter.putExtra(TIME_PREPARE, timePrepare)
            starter.putExtra(TIME_REST, timeRest)
            starter.putExtra(CIRCLES, circles)
            activity.startActivityForResult(starter, MODE_EDIT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * Starts a new workout in create mode with no exercises and one circle, taking the prepare
         * and rest times from settings.
         */
        fun createWorkout(activity: Activity) {
            val starter = Intent(activity, ExericesEditor::class.java)
            starter.putExtra(EXERCISES, "")
            starter.putExtra(MODE, MODE_CREATE)
            starter.putExtra(TIME_PREPARE, MSettings.getCustomReadyTime(activity))
            starter.putExtra(TIME_REST, MSettings.getCustomRestTime(activity))
            starter.putExtra(CIRCLES, 1)
            activity.startActivityForResult(starter, MODE_EDIT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
