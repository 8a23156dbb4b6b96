/*
 * Loads five short cues into a `SoundPool` and plays them when a workout phase changes, adding an
 * 800 ms vibration for some phases. `mediaIds` holds the loaded sample ids and `mediaStreams`
 * holds the stream id from the latest play of each slot, which lets `close` stop them before
 * releasing the pool. `workoutUseSounds` gates audio only, while vibration is gated separately by
 * `ms.vivrate`. With `needPlayOnLoad` set, the end sound plays as soon as its sample finishes
 * loading.
 */
package taltelin.mlplank.classes.training

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import taltelin.mlplank.R
import taltelin.mlplank.classes.MSettings
import taltelin.mlplank.helpers.MUtils2

class Sounds(var cont: Context, private var needPlayOnLoad: Boolean = false) {
    /**
     * Steps map to slots as follows: countdown is 0, work and otherSide share 1, rest is 2,
     * endWorkout is 3 and prepare is 4.
     */
    enum class Step {
        work, prepare, otherSide, rest, endWorkout, countdown
    }


    /**
     * This starts from the `"workoutUseSounds"` preference, default true, and
     * `DialogTrainSettings` can change it while the workout runs.
     */
    var workoutUseSounds: Boolean

    private var soundPool: SoundPool? = null

    /**
     * Indices match `mediaIds`, and a slot stays 0 until it has been played.
     */
    private val mediaStreams: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0)
    private val mediaIds: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0)
    val ms: MSettings

    private var volumeOther = 1.0f

    init {
        workoutUseSounds = MUtils2.getBoolPref(cont, "workoutUseSounds", true)

        ms = MSettings(cont)
        // Five streams allow every cue to overlap.
        soundPool = SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        ).build()

        // `load` returns a sample id at once but decodes asynchronously, so a `play` call before
        // loading completes can be silent.
        mediaIds[0] = soundPool!!.load(cont, R.raw.countdown, 1)
        mediaIds[1] = soundPool!!.load(cont, R.raw.start_work, 1)
        mediaIds[2] = soundPool!!.load(cont, R.raw.start_rest, 1)
        mediaIds[3] = soundPool!!.load(cont, R.raw.soundend, 1)
        mediaIds[4] = soundPool!!.load(cont, R.raw.start_prepare, 1)
        // Plays the end sound as soon as it is loaded, if requested
        soundPool!!.setOnLoadCompleteListener { _, sampleId, _ ->
            if(needPlayOnLoad && sampleId == mediaIds[3]) playSound(Step.endWorkout)
        }
    }
    fun close(){
        // Only the most recent stream of each slot is stopped.
        soundPool?.stop(mediaStreams[0])
        soundPool?.stop(mediaStreams[1])
        soundPool?.stop(mediaStreams[2])
        soundPool?.stop(mediaStreams[3])
        soundPool?.stop(mediaStreams[4])
        soundPool?.release()
    }

    fun playSound(step: Step) {
        when (step) {
            Step.work -> {
                    // The `play` arguments are left and right volume, priority 1, loop 0 (play
                    // once) and normal rate.
                    if (workoutUseSounds) mediaStreams[1] =
                        soundPool!!.play(mediaIds[1], volumeOther, volumeOther, 1, 0, 1.0f)
                vibrate()
            }
            Step.rest -> {
                if (workoutUseSounds) mediaStreams[2] = soundPool!!.play(mediaIds[2], volumeOther, volumeOther, 1, 0, 1.0f)
                vibrate()
            }
            Step.prepare -> {
                if (workoutUseSounds) mediaStreams[4] = soundPool!!.play(mediaIds[4], volumeOther, volumeOther, 1, 0, 1.0f)
                vibrate()
            }
            // The endWorkout and countdown steps never vibrate.
            Step.endWorkout -> {
                if (workoutUseSounds)
                    mediaStreams[3] = soundPool!!.play(mediaIds[3], volumeOther, volumeOther, 1, 0, 1.0f)
            }
            Step.countdown -> {
                if (workoutUseSounds) mediaStreams[0] = soundPool!!.play(mediaIds[0], volumeOther, volumeOther, 1, 0, 1.0f)
            }
            Step.otherSide ->{
                if (workoutUseSounds)
                    // otherSide reuses the work sample and slot 1, overwriting the work stream id.
                    mediaStreams[1] =
                        soundPool!!.play(mediaIds[1], volumeOther, volumeOther, 1, 0, 1.0f)
                vibrate()
            }
        }
    }

    /**
     * From Android S onward the vibrator comes from `VibratorManager`, and earlier versions use
     * `VIBRATOR_SERVICE`. Any exception is swallowed, so a vibration failure never interrupts
     * `playSound`.
     */
    private fun vibrate() {
        if (ms.vivrate) {
            try {
                val v: Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager =
                        cont.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    v = vibratorManager.defaultVibrator
                } else {
                    v = cont.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                }
                if (v != null && v.hasVibrator()) {
                    // From Android O onward a one-shot `VibrationEffect` at default amplitude is
                    // used, and older versions use the plain duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(800, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        v.vibrate(800)
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }
}
