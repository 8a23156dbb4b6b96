/*
 * Shows one completed workout record and lets the user delete it. The record id arrives as an
 * intent extra set by start(), and TrainDone loads that record. If the record has data, an
 * ExerciseParser is built from its exercises, and the view binding is filled with the exercise
 * count, calories, duration, date and name, plus the exercise list drawn by ShowSpinner2. Every
 * way out of the screen plays the reverse of the slide animation that start() plays on entry.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.mlplank.classes.exercises.ExerciseParser
import taltelin.mlplank.classes.workout.ShowSpinner2
import taltelin.mlplank.classes.workout.TrainDone
import taltelin.mlplank.databinding.ActivityViewTrainDoneBinding
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils

class ViewTrainDone : AppCompatActivity() {
    private lateinit var binding: ActivityViewTrainDoneBinding
    private lateinit var trainDone: TrainDone
    private lateinit var exerciseParser: ExerciseParser

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewTrainDoneBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.avtdToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.history)
        // A missing extras bundle or key falls back to -1 as the id.
        trainDone = TrainDone(this, intent?.extras?.getInt(TRAIN_ID)?:-1)
        // Closing here, before exerciseParser is assigned, keeps the lateinit from being read
        // uninitialized. No later callback in this class touches it.
        if (!trainDone.hasData) {
            finish()
            return
        }
        exerciseParser = ExerciseParser(this, trainDone.exercises)
        // The exercise count shown is the size of exerciseParser.lAct.
        binding.avtdExercises.text = exerciseParser.lAct.size.toString()
        binding.avtdCalories.text = trainDone.lcalory.toString()

        binding.avtdTime.text = Utils.getTimeWrite(trainDone.ldoing)
        binding.avtdDate.text = DTFormatter.getDMT(trainDone.date)
        binding.avtdName.text = trainDone.name
        ShowSpinner2.show(this,  exerciseParser, binding.avtdActivitys, 0, 0,0, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_train, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_vtd_delete -> {
                // After the record is deleted the screen closes. WorkoutsList re-runs its query in
                // onStart, so the deleted row disappears from the list.
                trainDone.delete()
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Overriding finish gives the home button, delete and a not-found record the same exit
     * animation, which mirrors the one set in start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * A system back press gets the same exit animation as finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        private const val TRAIN_ID = "train_id"

        /**
         * The caller's activity launches the screen with the record id and plays the slide-in
         * animation that finish later reverses.
         */
        fun start(activity: Activity, train_id: Int) {
            val i = Intent(activity, ViewTrainDone::class.java)
            i.putExtra(TRAIN_ID, train_id)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
