/*
 * Runs a timed strength measurement screen: a five-second countdown beeps near each second, then
 * reveals the finish button and the previous result and starts a stopwatch. Both timers are
 * runnables posted to one main-thread handler, and each keeps its own start timestamp; the
 * countdown must end before the stopwatch starts. Tapping finish saves the elapsed seconds, plays
 * a sound and opens a result dialog that closes the screen. Both finish and onDestroy remove the
 * two runnables so no tick runs after the screen is gone.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.training.Sounds
import taltelin.mlplank.databinding.ActivityStrengthCheckBinding
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.DialogStrengthCheckResult
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils
import java.util.Locale

class StrengthCheck : AppCompatActivity() {
    private var strengthMeasurementTimeStart: Long = 0
    /**
     * Whole seconds since the stopwatch started; the finish button, the beat text and the result
     * dialog all read it.
     */
    private var strengthMeasurementTimePassed = 0
    lateinit var sounds: Sounds
    /**
     * Countdown length in milliseconds.
     */
    private val countLeft = 5000
    lateinit var timerHandler: Handler
    /**
     * Created in onCreate, before the finish button saves a new result, and compared against the
     * live time.
     */
    private lateinit var previusStrength: Strength
    private lateinit var binding: ActivityStrengthCheckBinding
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    companion object {
        /**
         * Opens the screen with a slide-in transition that finish reverses.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, StrengthCheck::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStrengthCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        previusStrength = Strength(this)
        sounds = Sounds(this)
        timerHandler = Handler(Looper.getMainLooper())
        Glide.with(this).load(R.drawable.v013).into(binding.scIcon)
        hideAllElements()
        startCountDownTimer()
        binding.scExit.setOnClickListener { finish() }
        binding.scFinish.setOnClickListener {
            // The save runs before the dialog is built, and the dialog receives previusStrength as
            // it was created in onCreate.
            Strength.saveResult(this, strengthMeasurementTimePassed)
            sounds.playSound(Sounds.Step.endWorkout)
            DialogStrengthCheckResult(this, previusStrength, strengthMeasurementTimePassed, object :DialogStrengthCheckResult.Result{
                override fun complete() {
                    finish()
                }
            })
        }
    }
    private fun setTime(time: Int){
        binding.scTime.text = Utils.getTimeWrite(time)
    }
    private fun startCountDownTimer() {
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 50)
    }
    private fun startWorkoutTimer() {
        strengthMeasurementTimeStart = System.currentTimeMillis()
        timerHandler.postDelayed(timerRunnable, 0)
        sounds.playSound(Sounds.Step.prepare)
    }

    private fun hideAllElements(){
        binding.run {
            scFinish.visibility = View.INVISIBLE
            scPreviousResultL.visibility = View.INVISIBLE
            scBeat.visibility = View.INVISIBLE
        }
    }
    private fun showAllElements(){
        binding.run {
            scFinish.visibility = View.VISIBLE
            // Both the gap to beat and the previous result are shown only when ldoing is above
            // zero.
            scBeat.visibility = if (previusStrength.ldoing>0) View.VISIBLE else View.INVISIBLE
            scPreviousResultL.visibility = if (previusStrength.ldoing>0) View.VISIBLE else View.INVISIBLE
            if (previusStrength.ldoing>0){
                scPreviousResult.text = Utils.getTimeWrite(previusStrength.ldoing)
                scPreviousResult2.text =
                    String.format(
                        "%s (%s)",
                        getString(R.string.scPreviousResult),
                        DTFormatter.getDM(previusStrength.mdate)
                    )
            }
            scGetReady.visibility = View.GONE
        }
        setResultToBeat()
    }
    private fun setResultToBeat(){
        // With a previous 60 s and 45 s elapsed, this shows 15 s still to go; at 70 s the else
        // branch shows +10 s; a tie stays in this branch and shows zero.
        if (strengthMeasurementTimePassed<=previusStrength.ldoing){
            binding.scBeat.text = String.format(Locale.US,
                "%s:\n%s",
                getString(R.string.scBeat),
                Utils.getTimeWrite(previusStrength.ldoing - strengthMeasurementTimePassed))
        } else {
            binding.scBeat.text = String.format(
                "%s\n+%s",
                getString(R.string.scBeatok),
                Utils.getTimeWrite(strengthMeasurementTimePassed - previusStrength.ldoing)
            )
        }
    }
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Elapsed time is recomputed from the start timestamp on every tick, so late posts do
            // not accumulate drift; integer division truncates to whole seconds.
            strengthMeasurementTimePassed = ((System.currentTimeMillis() - strengthMeasurementTimeStart)/1000).toInt()
            setTime(strengthMeasurementTimePassed)
            setResultToBeat()
            // Reposts itself every 500 ms until clearData removes it.
            timerHandler.postDelayed(this, 500)
        }
    }
    private var countStart:Long = 0
    // Counts down before the measurement starts, beeping near each full second
    private val countDown: Runnable = object : Runnable { override fun run() {
        // Milliseconds since the countdown began; polled every 25 ms.
        val chunkFinished = System.currentTimeMillis() - countStart
        if (chunkFinished > countLeft) {
            setTime(5)
            timerHandler.removeCallbacks(this)
            showAllElements()
            startWorkoutTimer()
        } else {
            // At 1980 ms the remainder 980 passes the 970 threshold, so it beeps and the display
            // shows (5000 - 1980) / 1000 = 3; at 980 ms the second condition blocks a beep.
            if (chunkFinished % 1000 >= 970 && chunkFinished > 1000) sounds.playSound(Sounds.Step.countdown)
            setTime(((countLeft - chunkFinished ) / 1000).toInt())
            timerHandler.postDelayed(this, 25)
        }
    }}

    /**
     * Each removal sits in its own try, so a failure to remove one runnable does not stop the
     * other from being removed, for example if the lateinit handler is not yet set.
     */
    private fun clearData(){
        try {
            timerHandler.removeCallbacks(timerRunnable)
        } catch (e:Exception){}
        try {
            timerHandler.removeCallbacks(countDown)
        } catch (e:Exception){}
    }
    override fun finish() {
        clearData()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onDestroy() {
        // A screen destroyed without finish(), e.g. on rotation, stops its timers too.
        clearData()
        super.onDestroy()
    }
    /**
     * Back is routed through finish so it gets the same cleanup and exit transition.
     */
    override fun onBackPressed() {
        finish()
    }
}
