/*
 * Fills each tnotif row view from the adapter's cursor. newView inflates a binding once per row
 * view and keeps it in the root's tag. bindView runs for new and reused views alike, takes the
 * binding back from that tag and sets the texts.
 */
package taltelin.mlplank.classes.notifications

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter

import taltelin.mlplank.databinding.ListNotificationsBinding
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.Utils

/**
 * Rows of tnotif: name, time and repeat. lnName's tag is the row's _id, which Notificationz reads
 * on a tap.
 */
class NotificationsListAdapter(activity: Activity, cursor: Cursor) : CursorAdapter(activity, cursor, 0) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        val binding = ListNotificationsBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.tag = binding
        return binding.root
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val binding = view.tag as ListNotificationsBinding
        binding.lnName.text = cursor.getString(cursor.getColumnIndex("name"))
        binding.lnName.tag = cursor.getInt(cursor.getColumnIndex("_id"))
        binding.lnTime.text = DTFormatter.getT(Utils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mtime")) ?: ""))
        val dof = NotificationClass.getDof(cursor.getString(cursor.getColumnIndex("dof")))
        val weekDays = Utils.getWeekDays()
        // For repeatType 2, the weekday names whose dof entry is set are joined; for example
        // "1010100" keeps the first, third and fifth names, and no chosen day gives an empty text.
        // Any other repeat type shows "Every day", matching the daily alarm NorificationsSetter
        // sets for it.
        binding.lnRepeat.text = if (cursor.getInt(cursor.getColumnIndex("repeatType")) == 2)
            weekDays.filterIndexed { i, _ -> dof[i] }.joinToString(", ")
        else "Every day"
    }
}
