/*
 * Shows a bottom sheet where the user enters a promo code; when checkCode accepts it, result(true)
 * is sent and the sheet closes. Both the keyboard done action and the continue button run the same
 * check. A rejected code leaves the sheet open and calls nothing. checkCode sits in the companion
 * object, so it can run without building the dialog. It matches a fixed prefix and compares a day
 * and month taken from the code with the current date from Utils.getCalendar.
 */
package taltelin.mlplank.classes.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogPromoBinding
import taltelin.mlplank.helpers.Utils
import java.util.Calendar
import kotlin.math.abs

class DialogPromo(val context: Context, resultant: Resultant) {
    init {
        val metBinding = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        // The listener returns true for every editor action, so each action is consumed. The
        // keyboard is hidden whether or not the code passed.
        metBinding.dpCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = metBinding.dpCode.text.toString()
                if (checkCode(code)) {
                    resultant.result(true)
                    dialog.dismiss()
                }
            }
            hideKeyboard(metBinding.dpCode)
            true
        }
        metBinding.dpContinue.setOnClickListener {
                val code = metBinding.dpCode.text.toString()
                if (checkCode(code)) {
                    resultant.result(true)
                    dialog.dismiss()
                }
            }
        dialog.setContentView(metBinding.root)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val d = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(d)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.show()
    }

    /**
     * Hides the soft keyboard for the window that holds v, then clears focus so the field stops
     * holding the cursor.
     */
    fun hideKeyboard(v: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }

    interface Resultant {
        fun result(hasPremium: Boolean)
    }

    companion object {
        /**
         * Only a seven-character code is checked: a three-character prefix, then two digit pairs
         * read as day and month, each with a fixed offset subtracted. A pair that does not parse
         * counts as 1 before the offset.
         */
        fun checkCode(code: String): Boolean {
            if (code.length == 7) {
                val calendarCurrent = Utils.getCalendar("")
                val promoCode = code.substring(0, 3)
                val day = (code.substring(3, 5).toIntOrNull() ?: 1) - 32
                val month = (code.substring(5, 7).toIntOrNull() ?: 1) - 39
                val calendarCode = Utils.getCalendar("")
                // Calendar months are zero based, hence month - 1. Fields that are not set here
                // keep the values returned by Utils.getCalendar.
                calendarCode[Calendar.MONTH] = month - 1
                calendarCode[Calendar.DAY_OF_MONTH] = day
                // The gap is taken in seconds. The code passes when the gap is under 604800
                // seconds, one week, on either side of now and the prefix matches.
                val difference = ((calendarCurrent.timeInMillis - calendarCode.timeInMillis) / 1000).toInt()
                return abs(difference) < 7 * 24 * 60 * 60 && promoCode == "MPL"
            }
            return false
        }
    }
}
