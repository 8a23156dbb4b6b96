/*
 * Shows the reminders stored in the tnotif table and opens NotificationDialog to add or edit one.
 * onCreate opens a readable database through PDBHelper and calls update, which queries the rows
 * and either lists them through NotificationsListAdapter or shows the empty view anND. When a
 * dialog reports a result, update reloads the list and setAlarms asks for notification permission
 * if notifications are off. The helper, database and cursor are kept for the activity's life and
 * closed in onDestroy.
 */
package taltelin.mlplank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import taltelin.mlplank.classes.notifications.NotificationDialog
import taltelin.mlplank.classes.notifications.NotificationsListAdapter
import taltelin.mlplank.databinding.ActivityNotificationzBinding
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.LocaleHelper

class Notificationz : AppCompatActivity() {
    companion object {
        /**
         * Opens this screen sliding in from the right; finish and onBackPressed play the reverse
         * slide when it closes.
         */
        fun start(activity: Activity){
            val intent = Intent(activity, Notificationz::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    /**
     * Resources, such as the title string read in onCreate, are resolved through the context that
     * LocaleHelper.onAttach returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private lateinit var binding: ActivityNotificationzBinding
    private var sqlDB: SQLiteDatabase? = null
    private var helper: PDBHelper? = null
    private var cursor: Cursor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationzBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.notifications)
        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        // The tag on the clicked row's lnName view is cast to Int and passed to the dialog as the
        // id of the reminder to edit.
        binding.anList.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, v: View?, _: Int, _: Long ->
            NotificationDialog(this, v!!.findViewById<View>(R.id.lnName).tag as Int, object : NotificationDialog.NotifResult{
                override fun resultant() {
                    update()
                    setAlarms()
                }

            })
        }
        binding.anAdd.setOnClickListener {
            // Passes -1 where the list click passes a row's id, so the dialog is opened with no
            // existing reminder.
            NotificationDialog(this, -1, object : NotificationDialog.NotifResult{
                override fun resultant() {
                    update()
                    setAlarms()
                }
            })
        }
        update()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the grant result is not used.
     */
    val notificationPermission: ActivityResultLauncher<String> =             registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted ->
    }
    fun setAlarms(){
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun update(){
        // Sorts by time of day only, so the list runs from earliest to latest reminder whatever
        // the date part of mtime. Each call closes and replaces the cursor held for onDestroy.
        cursor?.close()
        cursor = sqlDB!!.rawQuery("select * from tnotif order by time(mtime) asc", null)
        // With zero rows the list is hidden and anND is shown instead, with no new adapter set.
        if (cursor!= null && cursor!!.count > 0){
            binding.anList.adapter =  NotificationsListAdapter(this, cursor!!)
            binding.anND.visibility = View.GONE
            binding.anList.visibility = View.VISIBLE
        }else{
            binding.anND.visibility = View.VISIBLE
            binding.anList.visibility = View.GONE
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows only the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Closes in reverse of the order they were opened: cursor, then database, then helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        cursor?.close()
        sqlDB?.close()
        helper?.close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Overriding finish lets the up arrow path, which calls finish, play the same exit slide as
     * the back button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
