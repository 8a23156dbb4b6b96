/*
 * Shows a bottom-sheet editor for a user reminder held in a NotificationClass. An id of -1 creates
 * a new one, and any other id loads that reminder. Widgets start from the model's values, and each
 * click handler writes straight into the same model object. Nothing is stored until Set checks the
 * name and, for repeat type 2, the weekdays, then calls save. Set and Delete both call
 * r.resultant() before dismissing so the caller can refresh.
 */
package taltelin.mlplank.classes.notifications

import android.app.Activity
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

import taltelin.mlplank.R
import taltelin.mlplank.databinding.DialogNotifBinding
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.Utils

class NotificationDialog (activity: Activity, id: Int, r: NotifResult) {
    interface NotifResult {
        fun resultant()
    }

    init{
        val binding = DialogNotifBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)

        // A new reminder has nid -1. That hides Delete and picks the "new" title.
        val notifClass = if (id==-1) NotificationClass(activity) else NotificationClass(activity, id)

        binding.dnName.setText(notifClass.name)
        binding.dnTitle.setText(activity.getString(if (notifClass.nid == -1) R.string.newNotif else R.string.edit))
        binding.dnTime.setText(DTFormatter.getT(notifClass.time))
        binding.dnT1.isChecked = notifClass.repeatType==1
        binding.dnT2.isChecked = notifClass.repeatType==2
        // The weekday row is visible only for repeat type 2.
        binding.dnT2LL.visibility = if (notifClass.repeatType==2) View.VISIBLE else View.GONE
        binding.dnT1.setOnClickListener{
            notifClass.repeatType = 1
            binding.dnT2LL.visibility = View.GONE
        }
        binding.dnT2.setOnClickListener{
            notifClass.repeatType = 2
            binding.dnT2LL.visibility = View.VISIBLE
        }
        // Index i joins wd[i], dofL[i] and dof[i]. getWeekDays must return at least seven entries
        // or the loop goes out of bounds.
        val wd = Utils.getWeekDays()
        val dofL = arrayOf(binding.lldof1,
                binding.lldof2,
                binding.lldof3,
                binding.lldof4,
                binding.lldof5,
                binding.lldof6,
                binding.lldof7)
        for (i in 0..6) {
            val tv = dofL[i]
            tv.isSelected = notifClass.dof[i]
            tv.setTextColor(ContextCompat.getColor(activity, if (tv.isSelected) R.color.white else R.color.colorAccentDark))
            tv.text = wd[i]
            tv.setOnClickListener {
                // The view's selected state drives the text colour (white when selected) and is
                // copied into dof[i].
                tv.isSelected = !tv.isSelected
                tv.setTextColor(ContextCompat.getColor(activity, if (tv.isSelected) R.color.white else R.color.colorAccentDark))
                notifClass.dof[i] = tv.isSelected
            }
        }
        binding.dnTime.setOnClickListener {
            // The picker starts at the model's current hour and minute and follows the 24-hour
            // setting. Picking a time writes it into notifClass.time and refreshes the label.
            val tDialog =
                    TimePickerDialog(activity,
                            { view1, hourOfDay, minute ->
                                notifClass.time[Calendar.HOUR_OF_DAY] = hourOfDay
                                notifClass.time[Calendar.MINUTE] = minute
                                binding.dnTime.text = DTFormatter.getT(notifClass.time)},
                            notifClass.time[Calendar.HOUR_OF_DAY],
                            notifClass.time[Calendar.MINUTE],
                            DTFormatter.is24(activity))
            tDialog.show()
        }
        binding.dnDelete.visibility = if (notifClass.nid == -1) View.GONE else View.VISIBLE
        binding.dnDelete.setOnClickListener {
            notifClass.delete();
            r.resultant()
            dialog.dismiss()
        }
        binding.dnSet.setOnClickListener {
            // The name is read only here. An empty name shows a toast and leaves the dialog open.
            notifClass.name = binding.dnName.text.toString()
            if (notifClass.name == "") {
                Utils.toast(activity, activity.getString(R.string.dnNameNoToast))
                return@setOnClickListener
            }
            // Weekly repeat with checkDof() false also keeps the dialog open.
            if (notifClass.repeatType == 2 && !notifClass.checkDof()) {
                Utils.toast(activity, activity.getString(R.string.dnt2Text))
                return@setOnClickListener
            }
            notifClass.save()
            r.resultant()
            dialog.dismiss()
        }

        dialog.setOnShowListener {
            // The sheet view exists only once the dialog is shown. The !! throws if it is missing.
            // Expanding and skipping collapse opens the sheet fully.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
