/*
 * Shows a list of exercises as swipeable pages, one ExerciseViewer fragment per entry. The list
 * arrives as a string in the launching intent. The companion's start and startEdit build the same
 * intent, but only startEdit waits for a result under MODE_EDIT_CODE. onCreate parses the string
 * into exerciseParser, which the pager adapter and the exercise-time getter and setter all share,
 * and it finishes at once when nothing parses. Leaving through the up arrow or back press
 * re-serializes the list and returns it as RESULT_OK.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import taltelin.mlplank.classes.exercises.ExerciseParser
import taltelin.mlplank.databinding.ActivitySwipeViewOfExercisesBinding
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.MUtils2

class SwipeViewOfExercises : AppCompatActivity() {
    private var activeSlider = 0
    lateinit var exerciseParser: ExerciseParser
    private var isEditMode = false

    /**
     * Starts at 40 but onCreate replaces it with the parsed list size when that is non-empty; the
     * adapter reads lAct.size directly, not count.
     */
    var count = 40
        private set
    private lateinit var binding: ActivitySwipeViewOfExercisesBinding
    companion object {
        private const val EXERCISE_SELECTION = "EXERCISE_SELECTION"
        const val MODE_EDIT_CODE = 11212

        fun start(activity: Activity, exercisesList: String?, index: Int, mode: String?){
            val intent = Intent(activity, SwipeViewOfExercises::class.java)
            intent.putExtra(EXERCISES_LIST, exercisesList)
            intent.putExtra(EXERCISE_SELECTION, index)
            intent.putExtra(MODE, mode)
            activity.startActivity(intent)
            // Runs right after the launch so the new screen slides in from the right; finish plays
            // the mirrored pair.
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        fun startEdit(activity: Activity, exercisesList: String?, index: Int, mode: String?){
            val intent = Intent(activity, SwipeViewOfExercises::class.java)
            intent.putExtra(EXERCISES_LIST, exercisesList)
            intent.putExtra(EXERCISE_SELECTION, index)
            intent.putExtra(MODE, mode)
            activity.startActivityForResult(intent, MODE_EDIT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        const val EXERCISES_LIST = "EXERCISES_LIST"
        private const val MODE = "MODE"
        const val MODE_EDIT = "MODE_EDIT"
        const val MODE_VIEW = "MODE_VIEW"
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwipeViewOfExercisesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aswToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.exercises))
        // A missing extra becomes an empty string, and the size check below then decides whether
        // the screen stays open.
        exerciseParser = ExerciseParser(
                this,
                intent.extras?.getString(EXERCISES_LIST) ?: ""
        )
        // Only the exact MODE_EDIT string turns edit mode on; a missing mode or MODE_VIEW leaves
        // it off.
        isEditMode = intent.extras?.getString(MODE) == MODE_EDIT
        if (exerciseParser.lAct.size > 0) {
            count = exerciseParser.lAct.size
            activeSlider = intent.extras?.getInt(EXERCISE_SELECTION) ?: 0
            binding.svPager.clipToPadding = false
            binding.svPager.setPageTransformer(false, MUtils2.pageTransformer())
            binding.svPager.adapter = Tabs(supportFragmentManager)
            // Page 0 is already the pager's default, so only selections from 1 to count - 1 are
            // applied; with 5 exercises, a selection of 7 or -1 leaves the first page showing.
            if (activeSlider > 0 && activeSlider <= count - 1) {
                binding.svPager.currentItem = activeSlider
            }
        } else {
            finish()
        }
    }

    inner class Tabs(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // The fragment gets its list position only in edit mode and -1 otherwise.
            return ExerciseViewer.init(exerciseParser.lAct[position], if (!isEditMode) -1 else position)
        }

        override fun getCount(): Int {
            return exerciseParser.lAct.size
        }
        override fun getItemPosition(`object`: Any): Int {
            // always recreate pages when the data set changes
            return FragmentStatePagerAdapter.POSITION_NONE
        }
    }

    /**
     * Both methods pass a list position straight to the shared exerciseParser, the same instance
     * that saveAndExit serializes.
     */
    fun getExerciseTime(positionInList: Int): Int {
        return exerciseParser.getExerciseTime(positionInList)
    }
    fun updateExerciseTime(positionInList: Int, newValue: Int){
        exerciseParser.updateExerciseTime(positionInList, newValue)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            saveAndExit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overridden so every exit, including the early one from onCreate, plays the reverse slide
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Back goes through saveAndExit, so the result is set before the activity closes.
     */
    override fun onBackPressed() {
        saveAndExit()
    }

    private fun saveAndExit() {
        val intent = Intent()
        // The result is set in both view and edit mode; only callers launched through startEdit
        // receive it.
        intent.putExtra(EXERCISES_LIST, exerciseParser.getExercisesLine())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * No menu items are inflated. The home arrow enabled in onCreate still reaches
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean { return true }
}
