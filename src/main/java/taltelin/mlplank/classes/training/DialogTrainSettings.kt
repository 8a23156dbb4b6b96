/*
 * Shows a bottom sheet with four switches for workout speech, sounds, helper speech and vibration.
 * Each switch starts from the current value on the shared `Sounds` and `TTS3` objects. On change
 * it writes that object's field, which affects the running workout, and stores a boolean
 * preference for later sessions. Three switches save through `MUtils2.setBoolPref`, while
 * vibration is written directly to the default `SharedPreferences`.
 */
package taltelin.mlplank.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogTrainSettingsBinding
import taltelin.mlplank.helpers.MUtils2

class DialogTrainSettings(
    val activity: Activity,
    val sounds: Sounds,
    val tts: TTS3,
    val result: DialogTrainSettingsResult?
) {


    interface DialogTrainSettingsResult {
        fun result()
    }

    init {
        val b = DialogTrainSettingsBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)

        // The initial state is set before the listener is attached, so loading the current value
        // does not trigger a write.
        b.dtsSoundTts.isChecked = tts.speakExercise
        b.dtsSoundTts.setOnCheckedChangeListener { _, isChecked ->
            tts.speakExercise = isChecked
            // The key must match the one read at startup, in the same way `Sounds` reads
            // `"workoutUseSounds"` with a default of true.
            MUtils2.setBoolPref(activity, "speakExercise", isChecked)
        }
        b.dtsSoundOther.isChecked = sounds.workoutUseSounds
        b.dtsSoundOther.setOnCheckedChangeListener { _, isChecked ->
            sounds.workoutUseSounds = isChecked
            MUtils2.setBoolPref(activity, "workoutUseSounds", isChecked)
        }
        b.dtsSoundHelperPhase.isChecked = tts.speakHelperText
        b.dtsSoundHelperPhase.setOnCheckedChangeListener { _, isChecked ->
            tts.speakHelperText = isChecked
            MUtils2.setBoolPref(activity, "speakHelperText", isChecked)
        }
        // The vibration flag lives on `sounds.ms` rather than on `Sounds`. `Sounds.vibrate` checks
        // it on every call, so a toggle takes effect at the next cue.
        b.dtsSoundVibrate.isChecked = sounds.ms.vivrate
        b.dtsSoundVibrate.setOnCheckedChangeListener { _, isChecked ->
            sounds.ms.vivrate = isChecked
            val sp = PreferenceManager.getDefaultSharedPreferences(activity)
            // `apply` saves asynchronously, while the in-memory flag above is already updated.
            sp.edit().putBoolean("vibrate", isChecked).apply()
        }

        b.dtsClose.setOnClickListener { dialog.dismiss() }
        // Expansion happens on show because the sheet view exists only then, and `skipCollapsed`
        // makes swiping down dismiss the sheet.
        dialog.setOnShowListener { _ ->
            val bottomSheet: View = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(b.root)
        dialog.show()
    }
}
