/*
 * Shows one training program's workouts in a list, read straight from the tcomplextrain table
 * through a cursor on a readable database opened by PDBHelper. onCreate opens the database and
 * takes the program id from the "CID" extra. onStart and every row tap rebuild the screen through
 * updateUI, which reloads the program, swaps in a fresh cursor and adapter, and rewires the click
 * handlers. A long press opens the exercise editor, and onActivityResult writes the edited list
 * back using editWorkoutId, so editWorkout must run first. The cursor, database and helper stay
 * open until onDestroy.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import taltelin.mlplank.classes.MSettings
import taltelin.mlplank.classes.ads.Ads
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexAdd
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.classes.program.DialogProgramInfo
import taltelin.mlplank.databinding.ActivityViewComplexBinding
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.ViewComplexAdapter
import java.util.Locale

class ViewComplex : AppCompatActivity() {
    private lateinit var binding: ActivityViewComplexBinding
    private var sqlDB: SQLiteDatabase? = null
    private var cursor: Cursor? = null

    var cid = 1
    private var footer: LinearLayout? = null
    /**
     * -1 means no edit is pending. editWorkout sets it, and onActivityResult reads it and then
     * resets it.
     */
    private var editWorkoutId = -1
    var adaper: ViewComplexAdapter? = null
    private var hasPro = false
    lateinit var complex: Complex
    private var ads: Ads? = null
    private var helper: PDBHelper? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewComplexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.avcToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val context: Context = this
        hasPro = Money.isProEnabled(context)
        ads = Ads(this)
        helper = PDBHelper(context)
        sqlDB = helper!!.readableDatabase
        footer = LinearLayout(context)
        // Reset before reading the extras. If extras exist but lack "CID", Bundle.getInt yields 0
        // rather than 1.
        cid = 1
        val extras = intent.extras
        if (extras != null) cid = extras.getInt("CID")
        // The footer container is attached once here, only for ids above PROGRAMS_COUNT. setFooter
        // fills it on each rebuild.
        if (cid > Complex.PROGRAMS_COUNT) binding.vcList.addFooterView(footer)
        binding.vcNew.setOnClickListener {
            ExericesEditor.createWorkout(
                this@ViewComplex
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // finish skips its closing animation only when showPro is true, so it is cleared before
        // each rebuild.
        showPro = false
        updateUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cursor != null) cursor!!.close()
        if (sqlDB != null) sqlDB!!.close()
        if (helper != null) helper!!.close()
    }

    private var showPro = false

    private fun updateUI() {
        val context: Context = this
        complex = Complex(context, cid)
        title = complex.name
        // With no workouts a placeholder is shown, which also keeps the percentage below from
        // dividing by zero.
        if (complex.trainCnt == 0) {
            binding.vcNoTrain.visibility = View.VISIBLE
            binding.vcList.visibility = View.GONE
            binding.vcCount.text = "?"
            binding.vcCTrainDone.text = "?"
        } else {
            binding.vcNoTrain.visibility = View.GONE
            binding.vcList.visibility = View.VISIBLE
            // Float math, then truncation: 7 done of 20 gives 35%, and 1 of 3 gives 33.33, shown
            // as 33%.
            binding.vcCTrainDone.text = String.format(
                Locale.US,
                "%d%%",
                (complex.trainCntDone.toFloat() * 100 / complex.trainCnt).toInt()
            )
            binding.vcCount.text = String.format(Locale.US, "%d", complex.trainCnt)
            // Each rebuild opens a new cursor, so the previous one is closed first.
            cursor?.close()
            // The ordering by level, then cday, fixes the row order. The click handlers depend on
            // list positions matching cursor positions.
            cursor = sqlDB!!.rawQuery(
                "select _id, cday, hard, level, act_ids, trest, tready, tdo, cdonet, mdate, payed from tcomplextrain where ccid = " + complex.cid + " order by level, cday",
                null
            )
            adaper = ViewComplexAdapter(context, cursor!!, complex)
            binding.vcList.adapter = adaper
            binding.vcList.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    if (cursor!!.moveToPosition(position)) {
                        val tid = cursor!!.getInt(cursor!!.getColumnIndex("_id"))
                        // An unlocked workout becomes the active one, is saved, and the screen is
                        // rebuilt. A locked one opens Money2 instead.
                        if (!Money.isWorkoutLocked(hasPro, tid)) {
                            complex.activeTrain = tid
                            complex.saveData()
                            updateUI()
                        } else Money2.start(this@ViewComplex)
                    }
                }
            binding.vcList.onItemLongClickListener =
                AdapterView.OnItemLongClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    if (cursor!!.moveToPosition(position)) {
                        val tid = cursor!!.getInt(cursor!!.getColumnIndex("_id"))
                        // Editing is refused for program ids up to 3 unless pro is enabled.
                        if (complex.cid <= 3 && !Money.isProEnabled(this)) Money2.start(this) else {
                            val exes = cursor!!.getString(cursor!!.getColumnIndex("act_ids"))
                            editWorkout(tid, exes)
                        }
                    }
                    true
                }
            if (complex.cid > Complex.PROGRAMS_COUNT) setFooter()
        }
    }

    /**
     * The workout id is kept so the editor's result can be written back to the same row. Rest and
     * ready times come from the stored workout.
     */
    private fun editWorkout(tid: Int, exes: String) {
        editWorkoutId = tid
        val train = ComplexTrain(this, editWorkoutId)
        ExericesEditor.start(this, exes, "MODE_EDIT", train.trest, train.tready, 1)
    }

    private fun setFooter() {
        // Cleared first so repeated updateUI calls do not stack duplicate footer views.
        footer?.removeAllViews()
        val view = LayoutInflater.from(this).inflate(R.layout.list_vc_trains_footer, footer, false)
        view.findViewById<View>(R.id.lvcfNew).setOnClickListener {
            ExericesEditor.createWorkout(
                this@ViewComplex
            )
        }
        footer?.addView(view)
    }

    override fun onStop() {
        super.onStop()
        // complex is assigned in updateUI, which onStart calls, so it is set by the time onStop
        // runs.
        complex.saveData()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_program, menu)
        // The info item is shown only for built-in programs, those with ids up to PROGRAMS_COUNT.
        menu.findItem(R.id.menu_vp_info).isVisible = complex.cid <= Complex.PROGRAMS_COUNT
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.menu_vp_info) {
            // 3: program can be made active, 2: program needs pro
            var action = -1
            // The pro check runs after this one, so for id 3 without pro, action 2 replaces 3.
            if (Complex.getActiveComplex(this) != complex.cid) action = 3
            if (!hasPro && complex.cid == 3) action = 2
            // -1 leaves the dialog with nothing to do. For 3, the callback makes this program
            // active and closes the screen.
            DialogProgramInfo(this, complex.cid, action,
                object : DialogProgramInfo.DialogProgramInfoResult {
                    override fun result() {
                        if (action == 2) Money2.start(this@ViewComplex) else if (action == 3) {
                            Complex.setActiveComplex(this@ViewComplex, complex.cid)
                            finish()
                        }
                    }
                })
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // The big banner is requested before leaving, both here and on back press.
        if (ads != null) ads!!.showBigBannerAlways(true)
        super.finish()
        if (!showPro) overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        if (ads != null) ads!!.showBigBannerAlways(true)
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result returns before editWorkoutId is reset.
        if (data == null) return
        if (requestCode == ExericesEditor.MODE_EDIT_CODE) {
            val exes = data.getStringExtra("EXERCISES")
            // The edited workout is saved with the ready and rest times from settings, not with
            // the times stored on the workout.
            ComplexAdd.editWorkout(
                this,
                editWorkoutId,
                complex.cid,
                exes,
                intArrayOf(0, MSettings.getCustomReadyTime(this), MSettings.getCustomRestTime(this))
            )
            updateUI()
        }
        editWorkoutId = -1
    }

    companion object {
        /**
         * This is the entry point. It passes the program id as "CID" and plays the slide-in
         * animation.
         */
        fun start(activity: Activity, cid: Int) {
            val intent = Intent(activity, ViewComplex::class.java)
            intent.putExtra("CID", cid)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
