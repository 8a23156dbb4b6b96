/*
 * Wraps Android TextToSpeech to voice training prompts. initTTS creates the engine, and its
 * asynchronous callback marks it able to speak only after the engine starts and accepts the
 * language; it then speaks any text waiting in toSpeak. Prompt methods such as prepare, halfTime,
 * countdown, rest and changeSide build text gated by the speakExercise and speakHelperText
 * preferences and pass it to setTextAndSpeak. setTextAndSpeak drops everything until ttsCanSpeak
 * is set. isSpeaking is raised on each speak and cleared by the progress listener, stopSpeak and
 * close, which also shuts the engine down.
 */
package taltelin.mlplank.classes.training

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import taltelin.mlplank.R
import taltelin.mlplank.classes.exercises.MActivity
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.MUtils2
import taltelin.mlplank.helpers.Utils
import java.util.Locale
import java.util.Random

class TTS3(private val activity: Activity) {
    private var textToSpeech: TextToSpeech? = null
    /**
     * Set only in the init callback after setLanguage is accepted; setTextAndSpeak ignores all
     * text while it is false.
     */
    private var ttsCanSpeak: Boolean = false
    var isSpeaking: Boolean = false
    var needCheckVolume: Boolean = false
    /**
     * -1 means no error, 1 means engine initialisation failed, 2 means the language data is
     * missing or unsupported.
     */
    var errorTtsCode = -1
    /**
     * Text set before the engine is ready; the init callback passes it to setTextAndSpeak once the
     * language is accepted, and an empty value is ignored there.
     */
    var toSpeak = "";

    /**
     * Read once at construction with a default of true, so later preference changes apply only
     * through a new instance or direct assignment.
     */
    var speakExercise = MUtils2.getBoolPref(activity, "speakExercise", true)
    var speakHelperText = MUtils2.getBoolPref(activity, "speakHelperText", true)

    fun initTTS() {
        textToSpeech = TextToSpeech(activity) { status ->
            if (!activity.isFinishing) {
                val locale: Locale =
                        LocaleHelper.getLanguage(activity)
                                .let {
                                    // An empty stored language falls back to the device default
                                    // locale.
                                    if (it == "")
                                        Locale.getDefault()
                                    else Locale(it)
                                }

                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    // Clearing isSpeaking when an utterance ends or fails lets halfTime speak
                    // again.
                    textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String) {}
                        override fun onDone(utteranceId: String) {
                            isSpeaking = false
                        }

                        override fun onError(utteranceId: String) {
                            isSpeaking = false
                        }
                    })
                    val result: Int? = textToSpeech?.setLanguage(locale)
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED && textToSpeech != null) {
                        ttsCanSpeak = true
                        errorTtsCode = -1
                        // checkSoundVolume returns true when the music stream volume is zero, so
                        // the toast appears only for muted output and only when the caller asked
                        // for the check.
                        if (needCheckVolume && checkSoundVolume()) //если экзотика с 0 громкостью
                            Utils.toast(activity, activity.getString(R.string.checkSoundVolumeToast))
                        setTextAndSpeak(toSpeak)
                    } else {
                        ttsCanSpeak = false
                        Utils.toast(activity, activity.getString(R.string.ttsLangError))
                        errorTtsCode = 2
                    }
                } else {
                    errorTtsCode = 1;
                    Utils.toast(activity, activity.getString(R.string.ttsEngineError))
                }
            }
        }
    }

    fun close() {
        isSpeaking = false
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    fun prepare(ma: MActivity?) {
        ma?.let {
            var s: String = ""
            // With speakExercise false and speakHelperText true, s is the get-ready text, a
            // period, then the activity-number label and the quoted name. With both false, s stays
            // empty and nothing is spoken.
            if (speakExercise || speakHelperText)
                s = "${activity.getString(R.string.t_getready)}. ${
                    String.format(
                            "%s '%s'.",
                            activity.getString(R.string.t_activitynum),
                            ma.name
                    )
                }"
            setTextAndSpeak(
                    if (speakExercise) "$s ${ma.descr}"
                    else s
            )
        }
    }

    fun setTextAndSpeak(text: String) {
        if (ttsCanSpeak && text != "")
        {
            isSpeaking = true
            // Random().nextInt() can be negative, so the id ranges from -9999998 to 9999998; it
            // only labels the utterance.
            val utteranceId: String = (Random().nextInt() % 9999999).toString()
            // QUEUE_FLUSH drops whatever is playing or queued, so each new prompt interrupts the
            // previous one.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        }
    }

    fun halfTime() {
        // Unlike the other prompts, the half-time notice is skipped rather than interrupting an
        // utterance still in progress.
        if (!isSpeaking)
        {
            if (speakHelperText) setTextAndSpeak(activity.getString(R.string.trainingHalfTime))
        }
    }

    fun countdown(txt: String) {
        if (speakHelperText) setTextAndSpeak(txt)
    }

    fun rest() {
        if (speakHelperText) setTextAndSpeak(activity.getString(R.string.t_rest))
    }

    fun changeSide() {
        if (speakHelperText) setTextAndSpeak(activity.getString(R.string.tChangeSide))
    }

    fun stopSpeak() {
        isSpeaking = false
        textToSpeech?.stop()
    }

    /**
     * Returns true only when the audio manager is available and the music stream volume is exactly
     * zero; any exception yields false.
     */
    fun checkSoundVolume(): Boolean {
        try {
            val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            if (manager != null && manager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                return true
        } catch (ignored: Exception) {
        }
        return false
    }

    companion object {
        /**
         * Opens the engine's voice-data installer, and ignores any failure to start it.
         */
        fun DownloadLanguageData(activity: Activity) {
            try {
                val intent = Intent()
                intent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                activity.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Tries the store app's search URI first and falls back to the web store search if no
         * activity handles it.
         */
        fun DownloadTtsEngine(activity: Activity) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=text%20to%20speech&c=apps")))
            } catch (ex: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=text%20to%20speech&c=apps")))
            }
        }

        /**
         * Opens the system TTS settings screen in a new task, and does nothing if no activity
         * handles the action.
         */
        fun StartTtsSettings(activity: Activity){
            val intent = Intent()
            intent.action = "com.android.settings.TTS_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                activity.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
