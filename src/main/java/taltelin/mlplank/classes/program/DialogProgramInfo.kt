/*
 * Builds and immediately shows a bottom sheet describing one program, with its name and
 * description taken from a Complex looked up by cid. A single button closes the sheet and then
 * notifies the optional callback.
 */
package taltelin.mlplank.classes.program

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogProgramInfoBinding

class DialogProgramInfo(val context: Context, val cid: Int, state: Int, private val resultant: DialogProgramInfoResult?) {
    init {
        val binding = DialogProgramInfoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        val complex = Complex(context, cid)
        binding.dpiTitle.text = complex.name
        // Each ". " gets two line breaks after it, so every sentence becomes its own paragraph; a
        // period with no space after it stays inline.
        binding.dpiText.text = complex.descr.replace(". ", ". \n\n")
        binding.dpiOk.setOnClickListener {
            dialog.dismiss()
            resultant?.result()
        }
        // Only states 1, 2 and 3 relabel the button; any other value keeps the layout's default
        // label.
        when (state) {
            1 -> binding.dpiOk.text = context.getString(R.string.view)
            2 -> binding.dpiOk.text = context.getString(R.string.getProgram)
            3 -> binding.dpiOk.text = context.getString(R.string.startProgram)
        }
        // This runs on show, when the sheet view exists. STATE_EXPANDED with skipCollapsed opens
        // it at full height, and dragging down hides it instead of stopping half open.
        dialog.setOnShowListener {
            val view: View = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    interface DialogProgramInfoResult {
        fun result()
    }
}
