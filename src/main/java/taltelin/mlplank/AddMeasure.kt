/*
 * Runs the screen that creates or edits one body measurement: weight, chest, waist and hips, plus
 * a date and time. When an id extra is present, onCreate loads that Measure and copies its values
 * into mData; otherwise it starts a new Measure. Each value dialog writes its result into both
 * mData and measure, then setData redraws the labels. The date button opens a date picker and then
 * a time picker, both updating dateAndTime. Saving stores the date string and persists the record
 * only if at least one value is positive, and every exit shows the big banner and a reverse slide.
 */
package taltelin.mlplank

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import taltelin.mlplank.classes.ads.Ads
import taltelin.mlplank.classes.ads.AdsMain
import taltelin.mlplank.classes.measure.Converter
import taltelin.mlplank.classes.measure.DialogL
import taltelin.mlplank.classes.measure.DialogW
import taltelin.mlplank.classes.measure.MData
import taltelin.mlplank.classes.measure.Measure
import taltelin.mlplank.classes.money.FALogEvent
import taltelin.mlplank.classes.ratedialog.ReviewAction
import taltelin.mlplank.databinding.ActivityAddMeasureBinding
import taltelin.mlplank.helpers.DTFormatter
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.Utils

class AddMeasure : AppCompatActivity() {

    private lateinit var binding: ActivityAddMeasureBinding

    /**
     * The record that is shown and saved. Every dialog result is written here as well as into
     * mData.
     */
    lateinit var measure: Measure
    /**
     * Supplies the starting value for each dialog. In edit mode it is filled from measure so the
     * dialogs open on the stored numbers.
     */
    lateinit var mData: MData
    /**
     * Working date and time, parsed from measure.mDate at startup. It is written back into measure
     * only in saveAndExit, so closing without saving leaves the stored date unchanged.
     */
    lateinit var dateAndTime: Calendar
    lateinit var converter: Converter
    lateinit var ads: Ads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aamToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mData = MData(this)
        if (intent.hasExtra(MEASURE_ID)) {
            // The -1 fallback applies only when extras is null. start() never puts -1 into the
            // extra.
            measure = Measure(this, intent.extras?.getInt(MEASURE_ID) ?: -1)
            mData.bedra = measure.bedra
            mData.talia = measure.talia
            mData.gryd = measure.gryd
            mData.weight = measure.weight
            setTitle(R.string.edit)
        } else {
            measure = Measure(this)
            setTitle(R.string.amTitle)
        }
        // Must follow the measure assignment, because the calendar is read from measure.mDate.
        dateAndTime = Utils.getCalendarTime(measure.mDate)
        converter = Converter(this)
        setDate()
        ads = Ads(this)

        binding.amDate.setOnClickListener {
            // Opens on the current dateAndTime. Confirming a day sets it at once, then chains a
            // time picker. Cancelling the time picker keeps the new day with the old hour and
            // minute.
            val dialog = DatePickerDialog(
                this,
                { _, year,
                  month,
                  day ->
                    dateAndTime.set(year, month, day)
                    setDate()
                    TimePickerDialog(this, { _: TimePicker, hourOfDay: Int, minute: Int ->
                        dateAndTime[Calendar.HOUR_OF_DAY] = hourOfDay
                        dateAndTime[Calendar.MINUTE] = minute
                        setDate()
                    }, dateAndTime[Calendar.HOUR_OF_DAY], dateAndTime[Calendar.MINUTE], DTFormatter.is24(this)).show()

                },
                dateAndTime[Calendar.YEAR], dateAndTime[Calendar.MONTH], dateAndTime[Calendar.DAY_OF_MONTH])
            // Allow dates up to tomorrow
            val mycal = Utils.getCalendar("")
            mycal.add(Calendar.DAY_OF_MONTH, 1)
            dialog.datePicker.maxDate = mycal.timeInMillis
            dialog.show()
        }

        binding.amWeightL.setOnClickListener {
            // Weight goes through DialogW as a Float, while the length fields below use DialogL
            // with Int values.
            DialogW(this, converter.unit, mData.weight, object : DialogW.Resultant {
                override fun result(value: Float) {
                    mData.weight = value
                    measure.weight = value
                    setData()
                }
            })
        }
        binding.amChestL.setOnClickListener {
            // Chest, waist and hips share DialogL. They differ only in the field they read and
            // write, the number passed in and the title string.
            DialogL(this, converter.unit, mData.gryd, object : DialogL.Resultant {
                override fun result(value: Int) {
                    mData.gryd = value
                    measure.gryd = value
                    setData()
                }
            }, 3, getString(R.string.chest))
        }
        binding.amWaistL.setOnClickListener {
            DialogL(this, converter.unit, mData.talia, object : DialogL.Resultant {
                override fun result(value: Int) {
                    mData.talia = value
                    measure.talia = value
                    setData()
                }
            }, 1, getString(R.string.waist))
        }
        binding.amHipsL.setOnClickListener {
            DialogL(this, converter.unit, mData.bedra, object : DialogL.Resultant {
                override fun result(value: Int) {
                    mData.bedra = value
                    measure.bedra = value
                    setData()
                }
            }, 2, getString(R.string.hips))
        }
        binding.amSave.setOnClickListener { saveAndExit() }
        // Initial render, after measure and converter are both ready.
        setData()
        // The native ad container is shown only when showNativeAds reports success.
        if (AdsMain.showNativeAds(this, binding.famAds)) {
            binding.famAds.visibility = View.VISIBLE
        } else {
            binding.famAds.visibility = View.GONE
        }
        // Runs on every onCreate, including when the activity is recreated.
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.NEW_MEASUREMENT)
    }

    fun setData() {
        // Zero or negative values show "?" instead of a converted value. For example, a new
        // measure with weight 0 displays "?".
        binding.amWeight.text = if (measure.weight > 0) converter.getValWe(measure.weight, true) else "?"
        binding.amWaist.text = if (measure.talia > 0) converter.getValueEmpty(measure.talia, true) else "?"
        binding.amHips.text = if (measure.bedra > 0) converter.getValueEmpty(measure.bedra, true) else "?"
        binding.amChest.text = if (measure.gryd > 0) converter.getValueEmpty(measure.gryd, true) else "?"
    }

    private fun setDate() {
        binding.amDate.text = DTFormatter.getDMT(dateAndTime)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_add_measure, menu)
        // Delete is only available in edit mode
        menu.findItem(R.id.menu_am_delete).isVisible = intent.hasExtra(MEASURE_ID)
        return true
    }

    /**
     * Wraps the base context through LocaleHelper so resources resolve in its chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_am_delete -> {
                // Deletes at once, with no confirmation. The overridden finish then shows the
                // banner and plays the exit animation.
                measure.delete()
                finish()
                return true
            }
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun saveAndExit() {
        // If only the waist is set, for example talia 70, the record is saved. If all four are 0,
        // nothing is stored and the screen just closes.
        if (measure.weight > 0 || measure.gryd > 0 || measure.talia > 0 || measure.bedra > 0) {
            measure.mDate = Utils.getDateLine(dateAndTime, "--")
            // Logs which of the four fields were filled, as booleans in the order weight, chest,
            // waist, hips.
            FALogEvent.logEventAm(this, measure.weight > 0, measure.gryd > 0, measure.talia > 0, measure.bedra > 0)
            measure.save()
        }
        finish()
    }

    companion object {
        private const val MEASURE_ID = "mid"
        /**
         * A measureId of -1 adds no extra, so AddMeasure opens in new mode with no delete item.
         */
        fun start(activity: Activity, measureId: Int) {
            val starter = Intent(activity, AddMeasure::class.java)
            if (measureId != -1)
                starter.putExtra(MEASURE_ID, measureId)
            activity.startActivity(starter)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Every exit through finish (save, delete or home) passes through here. The exit transition is
     * set after super.finish().
     */
    override fun finish() {
        ads.showBigBannerAlways(true)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Back press bypasses the overridden finish here, so it repeats the banner call and the
     * transition itself.
     */
    override fun onBackPressed() {
        ads.showBigBannerAlways(true)
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
