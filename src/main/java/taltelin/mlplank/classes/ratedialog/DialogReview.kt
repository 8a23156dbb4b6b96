/*
 * Collects written feedback in a bottom sheet and passes it to an email app. The constructor fills
 * the sheet and shows it at once. Pressing send joins the typed text, the output of
 * PreRate.getSystemInfo and the four checkbox states into one body, then hands it to sendEmail in
 * the companion object. Other code can also call sendEmail on its own.
 */
package taltelin.mlplank.classes.ratedialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogReviewtBinding

class DialogReview (
    val context: Context,
    showCheckBoxes: Boolean,
    listener: UpdateDialogReview?,
    textTitle: String = "",
    isSad: Boolean = false,
    commentData: String = ""
) {
    init {
        val binding = DialogReviewtBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.drvImage.setImageResource(if(isSad) R.drawable.ic_ath1 else R.drawable.ic_ath3)
        binding.drvCheckBoxes.visibility = if(showCheckBoxes) View.VISIBLE else View.GONE
        // An empty title or comment leaves the layout's own text in place, so the empty defaults
        // mean "keep as is".
        if(textTitle!="") binding.drvTitle.text = textTitle
        if(commentData!="") binding.drvText.setText(commentData)
        binding.drvSend.setOnClickListener {
            var text = binding.drvText.text.toString() + PreRate.getSystemInfo(context)
            // The checkboxes become four digits in the fixed order V1 to V4, so checking only V2
            // and V4 appends " (0101)". The digits are added even when the checkboxes are hidden.
            text = "$text ("
            text = text + (if (binding.drvV1.isChecked) "1" else "0")
            text = text + (if (binding.drvV2.isChecked) "1" else "0")
            text = text + (if (binding.drvV3.isChecked) "1" else "0")
            text = text + (if (binding.drvV4.isChecked) "1" else "0") + ")"
            sendEmail(context, text)
            dialog.dismiss()
        }
        dialog.setOnShowListener {
            val view: View = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    interface UpdateDialogReview {
        fun update()
    }

    companion object {
        /**
         * The ACTION_SENDTO mailto selector limits the chooser to email apps. The ACTION_SEND
         * intent carries recipient, subject and body as extras. Each part of the mailto URI is
         * encoded, so spaces, & or ? in the text cannot split the query.
         */
        fun sendEmail(context: Context, text: String) {
            val subject = context.getString(R.string.app_name)
            val yourmail = context.getString(R.string.app_email)
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:" + Uri.encode(yourmail) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(text))
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(yourmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.selector = selectorIntent
            try {
                // If no app can handle the intent, the exception is swallowed and nothing is shown
                // to the user.
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.choose_email_provider)
                    )
                )
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
