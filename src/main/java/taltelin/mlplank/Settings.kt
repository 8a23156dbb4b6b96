/*
 * Shows a list of settings rows and wires each one to a click through onClick, which finds the row
 * by its id. Three rows open DialogSetTime and save the chosen number as text under their own key
 * in the default preferences, a file separate from the "myprefs" file used by Greetings1. The
 * other rows open dialogs or screens, and the promo row turns premium on when its dialog reports
 * success.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import taltelin.mlplank.classes.ads.MConcent
import taltelin.mlplank.classes.measure.DialogUnits
import taltelin.mlplank.classes.money.DialogPromo
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.ratedialog.PreRate
import taltelin.mlplank.classes.workout.DialogSetTime
import taltelin.mlplank.helpers.DialogGender
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.ShareApp
import taltelin.mlplank.helpers.Utils

/**
 * A plain list of entries, each opening what it names. The three times are stored as strings in
 * the default preferences, where MSettings reads them.
 */
class Settings : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Settings::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Settings"
        // Each key gets the number as a string, for example 45 is stored as "45" under
        // getCustomWorkTime.
        setTime(R.id.stWorkTime, DialogSetTime.TimeType.WORK, "getCustomWorkTime")
        setTime(R.id.stRestTime, DialogSetTime.TimeType.REST, "getCustomRestTime")
        setTime(R.id.stReadyTime, DialogSetTime.TimeType.READY, "getCustomReadyTime")
        // The empty callbacks leave this screen unchanged after a unit or gender choice.
        onClick(R.id.stUnits) { DialogUnits.init(this) {} }
        onClick(R.id.stGender) { DialogGender.init(this) {} }
        onClick(R.id.stReminders) { Notificationz.start(this) }
        onClick(R.id.stShare) { ShareApp.init(this) }
        onClick(R.id.stRate) { PreRate.rateToGP2(this) }
        onClick(R.id.stPromo) {
            // DialogPromo calls back only for a code its own check accepts.
            DialogPromo(this, object : DialogPromo.Resultant {
                // A false result does nothing, so a rejected code leaves premium as it was.
                override fun result(hasPremium: Boolean) {
                    if (hasPremium) {
                        Money.setProEnabled(this@Settings, "")
                        Utils.toast(this@Settings, getString(R.string.premiumToastActive))
                    }
                }
            })
        }
        onClick(R.id.stConsent) { MConcent(this, true, true) }
        onClick(R.id.stPro) { Money2.check(this) }
    }

    /**
     * A new dialog is built on every click, and only its result callback writes, so nothing is
     * stored until the dialog reports a time.
     */
    private fun setTime(id: Int, timeType: DialogSetTime.TimeType, key: String) = onClick(id) {
        DialogSetTime(this, timeType, object : DialogSetTime.DialogSetTimeResult {
            override fun result(time: Int) {
                PreferenceManager.getDefaultSharedPreferences(this@Settings).edit().putString(key, time.toString()).apply()
            }
        })
    }

    private fun onClick(id: Int, action: () -> Unit) {
        // Every id passed here must exist in activity_settings; for a missing one findViewById
        // gives null and onCreate fails at this call.
        findViewById<View>(id).setOnClickListener { action() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
