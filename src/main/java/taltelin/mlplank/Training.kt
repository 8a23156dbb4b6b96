/*
 * Runs one workout screen: a five-second countdown, then each exercise's phases as MTrain advances
 * them, with timers, progress, calories, speech, sounds and video kept in step. All timing runs as
 * Runnables on one main-looper Handler. countDown drives the opening countdown, timerRunnable
 * refreshes the overall seconds once a second, and timerStep ticks every 50 ms and calls startStep
 * when the current step's length has passed. startStep moves mt to its next step and reposts
 * timerStep; on FINISH it either loads the next exercise through startTrainingConnector or saves
 * the session and opens TrainCompleted. Pausing removes the step and overall runnables and
 * resuming posts them again, and the screen is launched through start(), whose extras onCreate
 * reads back.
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
import java.util.Locale
import taltelin.mlplank.classes.ads.Ads
import taltelin.mlplank.classes.exercises.ExerciseData
import taltelin.mlplank.classes.exercises.MActivity
import taltelin.mlplank.classes.money.FALogEvent
import taltelin.mlplank.classes.training.DialogExerciseInfo
import taltelin.mlplank.classes.training.DialogExitTrain
import taltelin.mlplank.classes.training.DialogTrainSettings
import taltelin.mlplank.classes.training.MTrain
import taltelin.mlplank.classes.training.PauseActivity
import taltelin.mlplank.classes.training.Sounds
import taltelin.mlplank.classes.training.TTS3
import taltelin.mlplank.classes.training.VideoPlayer
import taltelin.mlplank.databinding.ActivityTrainingBinding
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils

class Training : AppCompatActivity() {
    /**
     * Holds the workout state that every runnable and startStep read and change: current step,
     * step length, seconds and work time.
     */
    lateinit var mt: MTrain
    private lateinit var videoPlayer: VideoPlayer
    lateinit var timerHandler: Handler
    private var countStart: Long = 0
    /**
     * Exercise currently shown; it stays null until the countdown ends, and during REST it already
     * holds the next exercise for preview.
     */
    private var ma: MActivity? = null
    private var ads: Ads? = null
    /**
     * Both timers subtract this object's delta values from wall-clock time, so paused time is
     * accounted for here rather than by stopping a clock.
     */
    lateinit var pa: PauseActivity
    lateinit var pab: PauseActivity
    lateinit var sounds: Sounds
    lateinit var tts: TTS3
    private lateinit var binding: ActivityTrainingBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onDestroy() {
        clearData()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        pa = PauseActivity()
        pab = PauseActivity()
        sounds = Sounds(this)
        tts = TTS3(this)
        tts.needCheckVolume = true
        tts.initTTS()
        videoPlayer = VideoPlayer(binding.tVideo, this)
        videoPlayer.playStartVideo()

        sounds = Sounds(this)

        // The extras are force-unwrapped, so launching without the keys put by start() throws
        // here.
        val trainId: Int = intent.extras!!.getInt("TRAIN_ID")
        val activities: String? = intent.extras!!.getString("EXERCISES")
        val timeRest: Int = intent.extras!!.getInt("TRAIN_TIME_REST")
        val timePrepare: Int = intent.extras!!.getInt("TRAIN_TIME_PREPARE")
        val timeDo: Int = intent.extras!!.getInt("TRAIN_TIME_DO")
        val circles: Int = intent.extras!!.getInt("TRAIN_CIRCLES")
        mt = MTrain(this, trainId, activities,  timeRest, timePrepare, timeDo, circles)
            binding.tCaloriesStatus.text = "0.0"
        timerHandler = Handler(Looper.getMainLooper())
        // The countdown begins at once; it ends by calling startWorkout, which begins the exercise
        // steps.
        countDownTimer()
        //init ads
        ads = Ads(this)



        binding.tExit.setOnClickListener { exitTraining() }
        // Both info taps do nothing while ma is null, which is the case throughout the opening
        // countdown.
        binding.tVideoLayout.setOnClickListener { ma?.let { DialogExerciseInfo(this, it) } }
        binding.tExerciseInfo.setOnClickListener { ma?.let { DialogExerciseInfo(this, it) } }
        binding.tPause.setOnClickListener {
            if (pa.onPause) {
                setStart()
            } else {
                setPause()
            }
        }
        binding.tNext.setOnClickListener {
            // Removing the pending tick first keeps the old step's timerStep from running next to
            // the one startStep posts.
            timerHandler.removeCallbacks(timerStep)
            startStep()
        }
        binding.tSounds.setOnClickListener { DialogTrainSettings(this, sounds, tts, null) }
    }

    private fun countDownTimer(){
        binding.tTitle.visibility = View.INVISIBLE
        // The total shown is mt.getSecondsLeft(0), with elapsed time fixed at 00:00 until the
        // workout starts.
        binding.tTimeStatus.text = String.format("00:00/%s", Utils.getTimeWrite(mt.getSecondsLeft(0)))
        setExercisesText()
        binding.tExerciseInfo.visibility = View.INVISIBLE
        binding.tNext.visibility = View.GONE
        binding.tPause.visibility = View.GONE

        countStart = System.currentTimeMillis()
        // The countdown clock is wall time measured from countStart, not a count of ticks, so late
        // posts do not stretch it.
        timerHandler.postDelayed(countDown, 50)
    }

    private val countDown: Runnable = object : Runnable {
        override fun run() {
            val delT: Long = System.currentTimeMillis() - countStart
            // After 5000 ms the bar and label are pinned to full (5/5) before the workout starts,
            // since the last tick may land short of it.
            if (delT > 5000) {
                binding.tProgressView.value = 100
                setTime(5, 5)
                startWorkout()
                timerHandler.removeCallbacks(this)
                return
            }
            // A beep plays only when a 25 ms tick falls in the last 30 ms of a second, after the
            // first second has passed. For example, delT 1980 plays, but 2010 does not.
            if (delT % 1000 >= 970 && delT > 1000) sounds.playSound(Sounds.Step.countdown)
            // Percent of five seconds; for example, delT 2500 gives 50.
            binding.tProgressView.value = ((delT / 5000F) * 100).toInt()
            setTime((delT / 1000).toInt(), 5)
            timerHandler.postDelayed(this, 25)
        }
    }

    private fun startWorkout(){
        binding.tTitle.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE
        binding.tPause.visibility = View.VISIBLE
        binding.tExerciseInfo.visibility = View.VISIBLE
        // startTime is the base that timerRunnable measures overall workout seconds from.
        mt.startTime = System.currentTimeMillis()
        startTrainingConnector()
        timerHandler.postDelayed(timerRunnable, 0)
    }

    private fun setTitle(title: String){
        binding.tTitle.text = title
    }

    private fun startTrainingConnector() {
        // Builds the exercise at mt.currentExercise. After a REST preview this replaces ma with
        // the current exercise again.
        ma = MActivity(this, mt.exerciseParser.lAct[mt.currentExercise])
        setExercisesText()
        setTitle(ma!!.name)
        // The exercise's side count goes to mt, which then decides whether SWITCH_SIDE and
        // DO_OTHER_SIDE steps occur.
        mt.startExerciseCycle(ma!!.sides)
        startStep()
    }

    private fun setExercisesText(){
        binding.tExercisesStatus.text = String.format(Locale.US, "%d/%d", mt.currentExercise + 1, mt.exerciseParser.lAct.size)
    }

    /**
     * Called when a step runs out, on Next, and recursively after FINISH moves to another
     * exercise. mt.nextStep() picks the step, and each branch but FINISH posts timerStep to time
     * it.
     */
    private fun startStep(){
        if (ma == null) return
        // Clears the per-step speech flags so that the half-time and 3-2-1 announcements can be
        // spoken again in the new step.
        mt.countDownSpokenClear()
        mt.halfTimeSpoken = false
        mt.nextStep()
        // Only the per-step pause delta is reset; the overall one keeps adding up for
        // timerRunnable.
        pa.deltaA = 0
        binding.tProgressView.value = 0
        when (mt.currentStep) {
            MTrain.Steps.PREPARE -> {
                binding.tStatus.setText(R.string.t_getready)
                showVideo()
                tts.setTextAndSpeak(ma!!.descr)
                sounds.playSound(Sounds.Step.prepare)
                timerHandler.postDelayed(timerStep, 0)
                binding.tSide.visibility = View.GONE
            }
            MTrain.Steps.DO -> {
                binding.tStatus.setText(R.string.t_doactivity)
                // With no prepare time, PREPARE is not where the exercise first appears, so the
                // video and description are shown here instead.
                if (mt.timePrepare == 0) {
                    showVideo()
                    tts.setTextAndSpeak(ma!!.descr)
                }
                sounds.playSound(Sounds.Step.work)
                timerHandler.postDelayed(timerStep, 0)
                binding.tSide.visibility = if (ma?.sides == 2) View.VISIBLE else View.GONE
                if (ma?.sides == 2) binding.tSide.text = String.format("%s 1/2", getString(R.string.tSide))
            }
            MTrain.Steps.SWITCH_SIDE -> {
                binding.tStatus.setText(R.string.tChangeSide)
                showVideo()
                tts.changeSide()
                sounds.playSound(Sounds.Step.otherSide)
                timerHandler.postDelayed(timerStep, 0)
                binding.tSide.visibility = View.VISIBLE
            }
            MTrain.Steps.DO_OTHER_SIDE -> {
                sounds.playSound(Sounds.Step.work)
                binding.tStatus.setText(R.string.t_otherleg)
                timerHandler.postDelayed(timerStep, 0)
                binding.tSide.visibility = View.VISIBLE
                binding.tSide.text = String.format("%s 2/2", getString(R.string.tSide))
            }
            MTrain.Steps.REST -> {
                binding.tStatus.setText(R.string.t_rest)
                sounds.playSound(Sounds.Step.rest)
                tts.stopSpeak()
                // If another exercise follows, the rest screen previews it; otherwise a fixed rest
                // picture is shown.
                if(mt.hasNextActivity()) {
                    ma = MActivity(this, mt.exerciseParser.lAct[mt.nextExercise])
                    setTitle(getString(R.string.nextgo))
                    showVideo()
                }  else {
                    showRest()
                }
                timerHandler.postDelayed(timerStep, 0)
                binding.tSide.visibility = View.GONE
            }
            MTrain.Steps.FINISH -> {
                binding.tSide.visibility = View.GONE
                tts.stopSpeak()
                if(!mt.hasNextActivity()) {
                    // The workout was fully completed, so it is saved with isFull true before the
                    // completion screen opens.
                    finishWorkout(true, true)
                    finishDIalog()
                } else {
                    // Advances to the next exercise and starts its cycle, which calls startStep
                    // again.
                    mt.moveToNextExercise()
                    startTrainingConnector()
                }
            }
            MTrain.Steps.NONE, MTrain.Steps.STARTING -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen pauses a running workout so that its timers stop.
        if (!mt.trainFinished && !pa.onPause) setPause()
        tts.stopSpeak()
        // nullState is set by exitTraining just before finishing, so in that case resources are
        // released here as well.
        if (mt.nullState) clearData()
    }

    private fun setStart() {
        binding.tPause.setImageResource(R.drawable.svg_pause)
        pa.onPause = false
        pa.play()
        videoPlayer.play()
        // Both timers are posted again; pa.play() runs first so the paused time is excluded when
        // they resume.
        timerHandler.postDelayed(timerStep, 0)
        timerHandler.postDelayed(timerRunnable, 0)
        binding.tNext.visibility = View.VISIBLE
    }

    private fun setPause() {
        binding.tPause.setImageResource(R.drawable.svg_play)
        pa.onPause = true
        pa.paused()
        tts.stopSpeak()
        videoPlayer.pause()
        timerHandler.removeCallbacks(timerStep)
        timerHandler.removeCallbacks(timerRunnable)
        // Next is hidden while paused, so a step cannot be skipped in that state.
        binding.tNext.visibility = View.INVISIBLE
    }

    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Overall seconds are wall time since startTime, minus both pause deltas, plus
            // mt.restoredTime; for example, 65,400 ms elapsed with 5,000 ms paused gives 60.
            mt.seconds = ((System.currentTimeMillis() - mt.startTime - pa.deltaT - pab.deltaT) / 1000).toInt() + mt.restoredTime
            timerHandler.postDelayed(this, 1000)
        }
    }

    private val timerStep: Runnable = object : Runnable {
        override fun run() {
            // Step time excludes this step's paused time, which is held in pa.deltaA.
            val t: Long = System.currentTimeMillis() - mt.startStepTime - pa.deltaA
            val deltaT = (t / 1000).toInt()
            binding.tTimeStatus.text = String.format(
                "%s/%s",
                Utils.getTimeWrite(mt.seconds),
                Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(deltaT)))
            )
            // Converts milliseconds to a percent of the step; for example, t 15000 with stepLength
            // 30 gives 1500/30 = 50.
            binding.tProgressView.value = ((t.toFloat().toInt() / 10F) / mt.stepLength).toInt()
            // Going over stepLength*1000 ends the step; the tick stops itself and startStep posts
            // a fresh one.
            if (t > mt.stepLength * 1000) {
                timerHandler.removeCallbacks(this)
                startStep()
            } else {
                setTime(deltaT, mt.stepLength)
                // The half-time cue has a window from half minus 1 to half plus 2 seconds, so a
                // late tick still catches it; for stepLength 30 that is 14 to 17. The flag makes
                // it speak once.
                if (deltaT >= mt.stepLength / 2 - 1 && deltaT <= mt.stepLength / 2 + 2) {
                    if ((mt.currentStep == MTrain.Steps.DO || mt.currentStep == MTrain.Steps.DO_OTHER_SIDE) && !mt.halfTimeSpoken) {
                        mt.halfTimeSpoken = true
                        tts.halfTime()
                    }
                }
                // The 3-2-1 countdown plays during work steps, and during rest only when the rest
                // is longer than five seconds.
                if (mt.currentStep == MTrain.Steps.DO ||
                    mt.currentStep == MTrain.Steps.DO_OTHER_SIDE ||
                    (mt.currentStep == MTrain.Steps.REST && mt.stepLength > 5)
                ) {
                    // Each number has its own flag, so it is spoken once even though many 50 ms
                    // ticks meet the condition; for stepLength 30, deltaT 27 speaks "3".
                    if (mt.stepLength - deltaT <= 3 && !mt.countdownSpoken[0]) {
                        mt.countdownSpoken[0] = true
                        tts.countdown("3")
                    }
                    if (mt.stepLength - deltaT <= 2 && !mt.countdownSpoken[1]) {
                        mt.countdownSpoken[1] = true
                        tts.countdown("2")
                    }
                    if (mt.stepLength - deltaT <= 1 && !mt.countdownSpoken[2]) {
                        mt.countdownSpoken[2] = true
                        tts.countdown("1")
                    }
                }
                if(mt.isWorkingNow()) {
                    // Adds 0.05 on every 50 ms tick while working; exitTraining compares this total
                    // against 1.
                    mt.workSeconds += 0.05F
                    binding.tCaloriesStatus.text = String.format(Locale.US, "%.1f", mt.getConsumedCalories())
                }
                timerHandler.postDelayed(this, 50)
            }
        }
    }

    private fun clearData() {
        // Each removal is wrapped so that an exception, such as reading timerHandler before it was
        // assigned, does not stop the others.
        try {timerHandler.removeCallbacks(timerStep)} catch (e: Exception){}
        try {timerHandler.removeCallbacks(timerRunnable)} catch (e: Exception){}
        try {timerHandler.removeCallbacks(countDown)} catch (e: Exception){}
        tts.close()
        videoPlayer.releasePlayer()
    }

    /**
     * Releases timers, speech and video first. Only when saving does it log the completion event
     * and store the session, with isFull marking a full or partial workout.
     */
    private fun finishWorkout(saveTrainig: Boolean, isFull: Boolean) {
        clearData()
        if(saveTrainig) {
            FALogEvent.logEventWCompl(this, mt.trainId, isFull)
            mt.saveTraining()
        }
    }

    private fun finishDIalog() {
        // Reports the exercise count as the index reached plus one, and calories truncated to a
        // whole number.
        TrainCompleted.start(this, mt.seconds, mt.currentExercise + 1, mt.getConsumedCalories().toInt(), mt.trainId)
        finish()
    }

    override fun finish() {
        // Releases timers, speech and video on every way out, then plays the reverse of the slide
        // used in start().
        clearData()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        exitTraining()
    }

    private fun exitTraining() {
        // Fewer than 20 working ticks (under one work-second) counts as nothing done, so the
        // screen closes without saving or asking.
        if(mt.workSeconds < 1) {
            mt.nullState = true
            finishWorkout(false, false)
            finish()
        } else {
            // Otherwise the user is asked. On confirmation the session is saved as partial and the
            // completion screen follows.
            DialogExitTrain(this, object : DialogExitTrain.Result {
                override fun complete() {
                    mt.nullState = true
                    finishWorkout(true, false)
                    finishDIalog()
                }
            })
        }
    }

    /* ****************************************************
    * Video
    * *************************************************** */
    private fun showVideo() {
        if (ma == null) return
        val id: Int? =
            if (mt.currentStep == MTrain.Steps.SWITCH_SIDE && ma!!.sides == 2) ma!!.photosOther else ma!!.photos
        setSurfaceVisible(ma!!.videoType)
        if (ma!!.videoType == ExerciseData.VideoType.video) {
            // Video media needs a non-null id, which is force-unwrapped here; photo media is
            // loaded with Glide.
            videoPlayer.showVideoV(id!!)
        } else {
            Glide.with(this).load(id).into(binding.tVideoPhoto)
        }
    }

    private fun showRest() {
        setSurfaceVisible(ExerciseData.VideoType.photo)
        binding.tVideoPhoto.setImageResource(R.drawable.vrest)
    }

    private fun setSurfaceVisible(videoType: ExerciseData.VideoType) {
        // Only one of the video surface and the photo view is visible at a time, chosen by the
        // media type.
        binding.tVideo.visibility = if (videoType == ExerciseData.VideoType.video) View.VISIBLE else View.GONE
        binding.tVideoPhoto.visibility = if (videoType == ExerciseData.VideoType.video) View.GONE else View.VISIBLE
    }

/* **************************************************** *
 * Text
 * *************************************************** */

    private fun setTime(seconds: Int, from: Int) {
        // Shows elapsed and total seconds of the step, for example 12'' and /30''.
        binding.tTime.text = String.format(Locale.US, "%d''", seconds)
        binding.tTimeFrom.text = String.format(Locale.US,"/%d''", from)
    }

    companion object {
        /**
         * The extra keys must match those that onCreate reads; the opening slide here is reversed
         * by finish().
         */
        fun start(activity: Activity, trainID: Int, exercises: String?, timeRest: Int, timePrepare: Int, timeDo: Int, circles: Int){
            val intent = Intent(activity, Training::class.java)
            intent.putExtra("TRAIN_ID", trainID)
            intent.putExtra("EXERCISES", exercises)
            intent.putExtra("TRAIN_TIME_REST", timeRest)
            intent.putExtra("TRAIN_TIME_PREPARE", timePrepare)
            intent.putExtra("TRAIN_TIME_DO", timeDo)
            intent.putExtra("TRAIN_CIRCLES", circles)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
