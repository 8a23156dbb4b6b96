/*
 * Holds one reminder as editable fields, loaded from tnotif by the secondary constructor and
 * written back by save(). Every database access goes through useDB, which opens and closes the
 * database around a single action. After the row changes, save() and delete() pass nid to
 * NorificationsSetter, so the alarm request codes follow the row's _id.
 */
package taltelin.mlplank.classes.notifications

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.util.Calendar

import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.Utils

/**
 * One row of tnotif. nid -1 means the reminder is not stored yet. save() and delete() keep the
 * reminder's alarms in step with the row.
 */
class NotificationClass(private val activity: Activity) {
    var name: String = ""
    var nid: Int = -1
    var time: Calendar = Utils.getCalendarTime("")
    /**
     * 1 repeats daily, 2 on the weekdays chosen in dof.
     */
    var repeatType: Int = 1
    /**
     * Monday first, in the order of Utils.getWeekDays.
     */
    var dof: BooleanArray = BooleanArray(7)

    /**
     * Loads the row with this _id; if there is none the object stays new (nid -1).
     */
    constructor(activity: Activity, id: Int) : this(activity) {
        // A missing row leaves the defaults of the primary constructor, nid -1 included, so a
        // later save() inserts a new row.
        useDB(activity) { db ->
            val c = db.rawQuery("select * from tnotif where _id = ?", arrayOf(id.toString()))
            if (c.moveToFirst()) {
                nid = id
                name = c.getString(c.getColumnIndex("name")) ?: ""
                time = Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime")) ?: "")
                repeatType = c.getInt(c.getColumnIndex("repeatType"))
                dof = getDof(c.getString(c.getColumnIndex("dof")))
            }
            c.close()
        }
    }

    /**
     * True when at least one weekday is chosen.
     */
    fun checkDof(): Boolean = dof.contains(true)

    fun save() {
        val cv = ContentValues()
        cv.put("name", name)
        cv.put("mtime", Utils.getDateLine(time, "--"))
        // Seven characters in dof order; for example Monday, Wednesday and Friday give "1010100",
        // the form getDof reads back.
        cv.put("dof", dof.joinToString("") { if (it) "1" else "0" })
        cv.put("repeatType", repeatType)
        useDB(activity) { db ->
            if (nid == -1) nid = db.insert("tnotif", null, cv).toInt()
            else db.update("tnotif", cv, "_id = ?", arrayOf(nid.toString()))
        }
        // Runs after the write, so a new reminder already has its _id from insert when its alarms
        // are keyed on it.
        NorificationsSetter.setNotification(activity, nid, time, repeatType, dof)
    }

    fun delete() {
        // A reminder that was never saved has no row to delete.
        if (nid == -1) return
        useDB(activity) { db -> db.delete("tnotif", "_id = ?", arrayOf(nid.toString())) }
        NorificationsSetter.cancelNotification(activity, nid)
    }

    companion object {
        /**
         * The cursor is closed by use before useDB closes the database.
         */
        fun hasNotifications(context: Context): Boolean =
            useDB(context) { db -> db.rawQuery("select _id from tnotif", null).use { it.count > 0 } }

        /**
         * Opens the database for action, closes it afterwards and gives action's result.
         */
        internal fun <T> useDB(context: Context, action: (SQLiteDatabase) -> T): T {
            val helper = PDBHelper(context)
            val db = helper.readableDatabase
            // action gets the database from readableDatabase whether it reads or writes; its
            // result is held while the database and the helper close.
            val result = action(db)
            db.close()
            helper.close()
            return result
        }

        /**
         * The stored dof is seven characters, "1" for a chosen day, e.g. "1010100" for Monday,
         * Wednesday and Friday.
         */
        fun getDof(line: String?): BooleanArray = BooleanArray(7) { line != null && line.length > it && line[it] == '1' }
    }
}
