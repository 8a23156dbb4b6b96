/*
 * Shows a workout summary before a training session, built from intent extras that
 * startProgramWorkout fills from the active program's train. onCreate builds an MTrain from those
 * extras, fills the labels, and wires buttons that change prepare and rest times in steps of 5
 * seconds. Each change runs updateTimes and then setTimeData to refresh total time and calories. A
 * pending TrainingHarder coefficient is applied once, with a snackbar to undo it. Edited exercises
 * come back through onActivityResult, and Start hands the current values to Training and closes
 * this screen.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexInfo
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.classes.program.TrainingHarder
import taltelin.mlplank.classes.training.MTrain
import taltelin.mlplank.classes.workout.ShowSpinner2
import taltelin.mlplank.databinding.ActivityStartTrainingBinding
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils
import java.util.Locale

class StartTraining : AppCompatActivity() {
    private lateinit var binding: ActivityStartTrainingBinding
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }


    /**
     * Every view reads from mTrain, so each change to its times must be followed by updateTimes
     * and setTimeData, as the click handlers do, to keep the total and calories current.
     */
    lateinit var mTrain: MTrain
    override fun onCreate(savedInstanceState: Bundle?) {

        //transparentStatusBar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Runs before setContentView, since window features must be requested before content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        //transparentStatusBar end
        super.onCreate(savedInstanceState)
        binding = ActivityStartTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.atsToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // trainId, exercises, timeRest, timePrepare, timeDo, circles
        mTrain = MTrain(this,
            intent.extras?.getInt(TRAIN_ID) ?: 1,
            intent.extras?.getString(EXERCISES) ?: "",
            intent.extras?.getInt(TRAIN_TIME_REST) ?: 10,
            intent.extras?.getInt(TRAIN_TIME_PREPARE) ?: 10,
            intent.extras?.getInt(TRAIN_TIME_DO) ?: 30,
            1
            )

        // Name, day and hardness come from extras that only startProgramWorkout sets; without them
        // the name is empty and hardness falls back to 1.
        binding.astName.text = intent.extras?.getString(TRAIN_NAME) ?: ""
        val hard = intent.extras?.getInt(TRAIN_HARD) ?: 1
        binding.astHard.setImageResource(ComplexInfo.getHardLevel(hard))
        val trainDay = intent.extras?.getString(TRAIN_DAY) ?: ""
        // An empty day string hides the row with GONE, so it takes no space.
        binding.astDay.visibility = if(trainDay == "") View.GONE else View.VISIBLE
        binding.astDay.text = trainDay
        //bg
        val bg = ComplexInfo.getBG(ComplexTrain(this, mTrain.trainId).ccid)
        binding.astBG.background = ContextCompat.getDrawable(this, bg)

        setPrimalData()
        setData()
        binding.astPrepareMinus.setOnClickListener {
            // Decreases only while the value is above zero, so prepare goes 10, 5, 0 and further
            // taps do nothing.
            if (mTrain.timePrepare > 0) {
                // The animation is given the old and new values before the field changes.
                Utils.animateNumber(binding.astPrepare, mTrain.timePrepare, mTrain.timePrepare - 5);
                mTrain.timePrepare-=5
                mTrain.updateTimes()
                setTimeData()
            }
        }
        // Increasing has no upper bound.
        binding.astPreparePlus.setOnClickListener {
            Utils.animateNumber(binding.astPrepare, mTrain.timePrepare, mTrain.timePrepare + 5)
            mTrain.timePrepare+=5
            mTrain.updateTimes()
            setTimeData()
        }
        binding.astRestMinus.setOnClickListener {
            if (mTrain.timeRest > 0) {
                Utils.animateNumber(binding.astRest, mTrain.timeRest, mTrain.timeRest - 5);
                mTrain.timeRest-=5
                mTrain.updateTimes()
                setTimeData()
            }
        }
        binding.astRestPlus.setOnClickListener {
            Utils.animateNumber(binding.astRest, mTrain.timeRest, mTrain.timeRest + 5)
            mTrain.timeRest+=5
            mTrain.updateTimes()
            setTimeData()
        }
        //bottom
        binding.astStart.setOnClickListener {
            // Passes the current, possibly edited, times and exercise line; finish removes this
            // summary from the back stack.
            Training.start(this, mTrain.trainId, mTrain.exerciseParser.exercisesLine, mTrain.timeRest, mTrain.timePrepare, mTrain.timeDo, mTrain.circles)
           finish()
        }
        binding.stEditExercises.setOnClickListener {
            // The editor gets the current rest, prepare and circle values; its edited line is
            // handled under ExericesEditor.MODE_EDIT_CODE in onActivityResult.
            ExericesEditor.start(this, mTrain.exerciseParser.exercisesLine, "MODE_EDIT", mTrain.timeRest, mTrain.timePrepare, mTrain.circles)
        }
        setTrainingHarder()
    }
    /**
     * Applies a stored time change once: the coefficient is read, then reset to 0, so reopening
     * the screen does not apply it again.
     */
    private fun setTrainingHarder(){
        val addTimes = TrainingHarder.getHardCoeff(this)
        TrainingHarder.setHardCoeff(this, 0)
        if(addTimes != 0){
            mTrain.increaseTime(addTimes)
            setTimeData()
            // A positive coefficient picks the harder message, a negative one the other.
            Snackbar.make(binding.astParent,  "${getString(R.string.tHarderT1)} ${getString(if (addTimes > 0) R.string.tHarderT21 else R.string.tHarderT2)}.", Snackbar.LENGTH_LONG)
                .setAction (getString(R.string.cancel)){
                    // Undo restores the original times, redraws all data and writes 0 again.
                    mTrain.resetTime()
                    setTimeData()
                    setPrimalData()
                    TrainingHarder.setHardCoeff(this, 0)
                }.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Redraws what depends on the exercise line: strength, exercise count and the activity list.
     */
    private fun setPrimalData() {
        setStrength()
        binding.astLength.text = mTrain.exerciseParser.lAct.size.toString()
        ShowSpinner2.show(this, mTrain.exerciseParser, binding.astActivitys, 0, 0, 0, true)
    }

    private fun setStrength() {
        // Strength depends on the parsed exercises and circles, not on prepare or rest, so time
        // changes do not refresh it.
        binding.astStrength.text = Strength.getStrengthFromTimeWorkout(this, mTrain.exerciseParser, mTrain.circles).toString()
    }

    private fun setData() {
        binding.astPrepare.text = mTrain.timePrepare.toString()
        binding.astRest.text = mTrain.timeRest.toString()
        setTimeData()
    }

    /**
     * Shared refresh point after any time change; it redraws the total time and the calorie range.
     */
    fun setTimeData() {
        binding.astActNum.text = Utils.getTimeWrite(mTrain.time)
        setCalories()
    }

    private fun setCalories() {
        val calories = mTrain.calories
        // The range runs from 95% of calories up to calories, e.g. 100 gives "95 - 100".
        val lowerCalories = calories * 0.95f
        val cal1 = String.format(Locale.US, "%.0f", lowerCalories)
        val cal2 = String.format(Locale.US, "%.0f", calories.toFloat())
        // keep the lower bound of the range below the upper one after rounding
        if (cal1 == cal2) binding.astCalories.text = String.format(Locale.US, "%.0f - %.0f", lowerCalories - 1, calories.toFloat()) else binding.astCalories.text = String.format(Locale.US, "%.0f - %.0f", lowerCalories, calories.toFloat())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so no menu items appear.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying data updates the screen; requestCode picks which extra key holds
        // the new exercise line.
        if (data != null) {
            when (requestCode) {
                ExericesEditor.MODE_EDIT_CODE -> {
                    mTrain.setExerciseParser(data.getStringExtra("EXERCISES"))
                }
                SwipeViewOfExercises.MODE_EDIT_CODE -> {
                    mTrain.setExerciseParser(data.getStringExtra("EXERCISES_LIST"))
                }
            }
            // Both redraws run after any result with data, because the exercises and the times
            // derived from them may have changed.
            setPrimalData()
            setData()
        }
    }

    companion object {
        const val TRAIN_ID = "TRAIN_ID"
        private const val TRAIN_NAME = "TRAIN_NAME"
        private const val TRAIN_DAY = "TRAIN_DAY"
        private const val TRAIN_HARD = "TRAIN_HARD"
        const val EXERCISES = "EXERCISES"
        const val TRAIN_TIME_DO = "TRAIN_TIME_DO"
        const val TRAIN_TIME_REST = "TRAIN_TIME_REST"
        const val TRAIN_TIME_PREPARE = "TRAIN_TIME_PREPARE"
        const val TRAIN_CIRCLES = "TRAIN_CIRCLES"
        /**
         * Looks up the active program first, then its active train id, and opens the summary for
         * that train.
         */
        fun startNextWorkout(activity: Activity) {
            startProgramWorkout(activity, Complex.GetActiveTrain(activity, Complex.getActiveComplex(activity)))
        }

        private fun startProgramWorkout(activity: Activity, trainId: Int) {
            val train = ComplexTrain(activity, trainId)
            // Runs before tdo, trest and tready are read, so the intent carries the times after
            // that update.
            train.updateTimeIfCustom()
            val intent = Intent(activity, StartTraining::class.java)
            intent.putExtra(TRAIN_ID, trainId)
            intent.putExtra(TRAIN_NAME, Complex(activity, train.ccid).name)
            // Locale.US keeps the level and day numbers in ASCII digits whatever the app language
            // is.
            intent.putExtra(TRAIN_DAY, String.format(Locale.US, "%s: %d, %s: %d.", activity.getString(R.string.level), train.level, activity.getString(R.string.day), train.cday))
            intent.putExtra(TRAIN_HARD, train.hard)
            intent.putExtra(EXERCISES, train.line)
            intent.putExtra(TRAIN_TIME_DO, train.tdo)
            intent.putExtra(TRAIN_TIME_REST, train.trest)
            intent.putExtra(TRAIN_TIME_PREPARE, train.tready)
            activity.startActivity(intent)
            // Set right after startActivity so that the slide animation applies to this
            // transition.
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
