/*
 * Builds a home screen from six fixed rows, one per position, and each position is also its own
 * view type. Position 0 is the program slider, 1 is the pro banner, 2 is a native ad, 3 shows body
 * measurements, 4 is a weekly workout calendar and 5 is the strength level. Binding row 0 creates
 * the mainSliderClass that row 1 reads to decide whether it shows. Dialogs and buttons refresh
 * rows through updateCalendar and updatePrograms, which rebind rows by position. The calendar row
 * reads completed workouts straight from sqlDB, so sqlDB must not be null by the time that row
 * binds.
 */
package taltelin.mlplank.helpers

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed
import com.bumptech.glide.Glide
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import taltelin.mlplank.AddMeasure
import taltelin.mlplank.History
import taltelin.mlplank.MainActivity
import taltelin.mlplank.Money2
import taltelin.mlplank.R
import taltelin.mlplank.StartTraining
import taltelin.mlplank.StrengthCheck
import taltelin.mlplank.ViewTrainDone
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.MainSliderClass
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.ads.AdsMain
import taltelin.mlplank.classes.measure.Converter
import taltelin.mlplank.classes.measure.MData
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.databinding.HomeAdsBinding
import taltelin.mlplank.databinding.HomeCalBinding
import taltelin.mlplank.databinding.HomeParamsBinding
import taltelin.mlplank.databinding.HomeProBinding
import taltelin.mlplank.databinding.HomeProgramsBinding
import taltelin.mlplank.databinding.HomeStrengthBinding

/**
 * complex and complexTrain are built from the active complex when the adapter is created, and
 * updatePrograms rebuilds them.
 */
class HomeAdapter(private val context: Activity, val sqlDB:SQLiteDatabase?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val converter: Converter = Converter(context)
    var complex: Complex = Complex(context, Complex.getActiveComplex(context))
    private var complexTrain: ComplexTrain = ComplexTrain(context, complex.activeTrain)
    private val mData: MData = MData(context)
    /**
     * Stays null until row 0 binds. Until then, row 1 treats the pro bar as hidden.
     */
    private var mainSliderClass: MainSliderClass? = null

    inner class HomePrograms(val binding: HomeProgramsBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomePro(val binding: HomeProBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeAds(val binding: HomeAdsBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeParams(val binding: HomeParamsBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeCal(val binding: HomeCalBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeStr(val binding: HomeStrengthBinding): RecyclerView.ViewHolder(binding.root)



    /**
     * The view type is the position, so the layout is chosen by row: 1 to 5 each get their own
     * binding, and 0 falls to the programs layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1->{
                val binding= HomeProBinding.inflate(LayoutInflater.from(context),parent,false)
                HomePro(binding)
            }
            2->{
                val binding= HomeAdsBinding.inflate(LayoutInflater.from(context),parent,false)
                HomeAds(binding)
            }
            3->{
                val binding= HomeParamsBinding.inflate(LayoutInflater.from(context),parent,false)
                HomeParams(binding)
            }
            4->{
                val binding= HomeCalBinding.inflate(LayoutInflater.from(context),parent,false)
                HomeCal(binding)
            }
            5->{
                val binding= HomeStrengthBinding.inflate(LayoutInflater.from(context),parent,false)
                HomeStr(binding)
            }
            else -> {
                val binding= HomeProgramsBinding.inflate(LayoutInflater.from(context),parent,false)
                HomePrograms(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            1->{
                // If row 1 binds before row 0 has created mainSliderClass, the banner stays hidden
                // until updatePrograms rebinds both rows.
                if(mainSliderClass!=null && mainSliderClass!!.needShowProBar){
                    holder.itemView.visibility = View.VISIBLE
                    // Visible rows get fresh full-width params because a hidden bind of the same
                    // holder left 0×0 params on it.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    val binding = (holder as HomePro).binding
                    binding.mvProb2.setOnClickListener {
                        Complex.repeatProgram(context, Complex.getActiveComplex(context))
                        // Repeating the program changes the active complex, so the slider and this
                        // banner are rebuilt together.
                        updatePrograms()
                    }
                    Glide.with(context)
                        .load(if (MParameters.getSex(context)) R.drawable.hprom else R.drawable.hprow)
                        .into(binding.mvProButt)
                    binding.mvProb1.setOnClickListener { Money2.start(context) }
                }else {
                    // Setting GONE alone would still leave the holder's old size in the list, so
                    // the params are also shrunk to 0×0.
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            2->{
                val ads = holder as HomeAds
                val nativeAdBox: NativeAdViewNewsFeed = ads.binding.fhAds
                // The row shows only when showNativeAds reports that it put an ad into the box.
                // Otherwise the row collapses like the pro banner.
                if(AdsMain.showNativeAds(context, nativeAdBox)){
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }else{
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            3->{
                val binding = (holder as HomeParams).binding

                binding.fhAddMeasurement.setOnClickListener { AddMeasure.start(context, -1) }
                binding.fhHistory.setOnClickListener { History.start(context) }
                // With no saved measurements, placeholders replace both the weight and the
                // measurement blocks.
                if(!mData.hasAnyData){
                    binding.hpNd1.visibility = View.VISIBLE
                    binding.hpNd2.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.nd_meas).into(binding.hpNd1)
                    binding.fhWeightL.visibility = View.GONE
                    binding.fhMeasL.visibility = View.GONE
                }else{
                    binding.hpNd1.visibility = View.GONE
                    binding.hpNd2.visibility = View.GONE
                    binding.fhWeightL.visibility = View.VISIBLE
                    binding.fhMeasL.visibility = View.VISIBLE
                    binding.fhChest.text = if (mData.hasGryd) converter.getValueEmpty(mData.gryd, true) else "?"
                    binding.fhWaist.text = if (mData.hasTalia) converter.getValueEmpty(mData.talia, true) else "?"
                    binding.fhHips.text = if (mData.hasBedra) converter.getValueEmpty(mData.bedra, true) else "?"
                    binding.fhWeight.text = if (mData.hasWeight) converter.getValWe(mData.weight, true) else "?"
                }
                // This runs after both branches, so the measurement block depends only on hasBody.
                // Even with data, it hides when hasBody is false.
                binding.fhMeasL.visibility = if(!mData.hasBody) View.GONE else View.VISIBLE
            }
            4->{
                val binding = (holder as HomeCal).binding
                // Each bind rebuilds the calendar from the database, which is how updateCalendar
                // refreshes it.
                setCalendar(binding)
                binding.fhCal.setTopbarVisible(false)
                binding.fhCalendar.setOnClickListener {
                    // Both the icon and the counter open the same weekly-target dialog. Its result
                    // rebinds row 4, so the counter and schedule follow the new target.
                    DialogWorkoutsWeek(context, object : DialogWorkoutsWeek.DialogWorkoutsWeekResult {
                        override fun result() {
                            updateCalendar()
                        }
                    })
                }
                binding.fhWorkoutsWeek.setOnClickListener {
                    DialogWorkoutsWeek(context, object : DialogWorkoutsWeek.DialogWorkoutsWeekResult {
                        override fun result() {
                            updateCalendar()
                        }
                    })
                }
                binding.fhViewHistory.setOnClickListener { if(context is MainActivity) History.start(context) }
            }
            5->{
                val binding = (holder as HomeStr).binding
                val str = Strength(context)
                // ldoing 0 means no strength check is stored, so the level and date lines hide and
                // the invite text shows.
                if(str.ldoing==0) {
                    binding.fhStrengthLevelDate.visibility = View.GONE
                    binding.fhStrengthLevelL.visibility = View.GONE
                    binding.fhStrengthText.text = context.getString(R.string.fhStrengthText)
                }else{
                    binding.fhStrengthLevelDate.visibility = View.VISIBLE
                    binding.fhStrengthLevelL.visibility = View.VISIBLE
                    binding.fhStrengthText.text = context.getString(R.string.fhStrengthText2)
                    // For example, ldoing 90 shows as "90 (" plus Utils.getTimeWrite(90) plus ")".
                    binding.fhStrengthLevel.text = String.format(
                        Locale.US, "%d (%s)", str.ldoing,
                        Utils.getTimeWrite(str.ldoing))
                    binding.fhStrengthLevelDate.text = String.format("%s %s.", context.getString(R.string.fhStrengthLevelDate),
                        DTFormatter.getDM(str.mdate))

                }
                binding.fhStrengthCheck.setOnClickListener {
                    StrengthCheck.start(context)
                }
            }
            else->{
                val binding = (holder as HomePrograms).binding
                // A new MainSliderClass is made on each bind of row 0 and is kept in the field for
                // row 1 to read.
                mainSliderClass = MainSliderClass(context)
                binding.fhPrograms.adapter = HomeProgramsListAdapter(context, mainSliderClass!!)
                binding.fhPrograms.scrollToPosition(mainSliderClass?.activeCOmplexPos ?: 0)
                val verticalDecoration = DividerItemDecoration(
                    context,
                    DividerItemDecoration.HORIZONTAL
                )
                val verticalDivider = ContextCompat.getDrawable(
                    context,
                    R.drawable.list_divider_empty
                )
                if(verticalDivider!=null)verticalDecoration.setDrawable(verticalDivider)
                // Earlier binds of the same list already added a divider, so all decorations are
                // removed before one is added, and dividers do not stack up.
                while(binding.fhPrograms.itemDecorationCount>0) binding.fhPrograms.removeItemDecorationAt(0)
                binding.fhPrograms.addItemDecoration(verticalDecoration)
                // The fling listener is cleared first so that attachToRecyclerView can install its
                // own on a list that was bound before.
                binding.fhPrograms.onFlingListener = null
                RecyclerViewFullPage().attachToRecyclerView(binding.fhPrograms)
            }
        }
    }

    /**
     * The count is fixed at six because the rows are positions 0 to 5, matching the view types.
     */
    override fun getItemCount(): Int {
        return 6
    }

    /**
     * Using the position as the type keeps each row's holder apart, so a holder is never reused
     * for a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setCalendar(binding: HomeCalBinding){
        val cur = Utils.getCalendar("")
        // cur moves to the first day of the current week in the locale's week order, and the next
        // lines count from there.
        cur.set(Calendar.DAY_OF_WEEK, cur.firstDayOfWeek)
        val dateFrom = Utils.getDateLine(cur, "-")
        cur.add(Calendar.DAY_OF_MONTH, 6)
        val dateTo = Utils.getDateLine(cur, "-")
        // Going back 13 days from the week's last day lands on the first day of the previous week,
        // 7 days before dateFrom.
        cur.add(Calendar.DAY_OF_MONTH, -13)
        val dateFrom2 = Utils.getDateLine(cur, "-")


        // Starts as the weekly target and becomes the number of workouts still left this week.
        var workoutsWeek = DialogWorkoutsWeek.getWorkoutsWeek(context)
        // Rows with ldoing above 1 count as done. Both ends are compared as yyyy-mm-dd strings,
        // and BETWEEN includes both days.
        val qu = "select count(*) as cn from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) between  '" + dateFrom + "' and '" + dateTo + "'"
        var cursor = sqlDB!!.rawQuery(qu, null)
        var done = 0
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            done = cursor.getInt(cursor.getColumnIndex("cn"))
            workoutsWeek -= cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor?.close()
        // Doing more workouts than the target would go negative, so the value is clamped. For
        // example, target 3 and done 5 gives 0, and the icon shows the check.
        workoutsWeek = Math.max(workoutsWeek, 0)
        if (workoutsWeek == 0) binding.fhCalendar.setImageResource(R.drawable.check_yes) else binding.fhCalendar.setImageResource(R.drawable.calendar)
        // The label uses the raw done count against the target, for example "5/3", not the clamped
        // remainder.
        binding.fhWorkoutsWeek.text = String.format(Locale.US, "%d/%d", done, DialogWorkoutsWeek.getWorkoutsWeek(context))
        val cur1 = Utils.getCalendar("")
        cur1.set(Calendar.DAY_OF_WEEK, cur1.firstDayOfWeek)
        // The visible range starts on the first day of the previous week.
        cur1.add(Calendar.DAY_OF_MONTH, -7)
        val dateMax = cur1.clone() as Calendar
        // Adding 20 days to that start gives a 21-day window: last week, this week and next week.
        dateMax.add(Calendar.DAY_OF_MONTH, 20)
        binding.fhCal.state().edit()
            .setMinimumDate(CalendarDay.from(cur1[Calendar.YEAR], cur1[Calendar.MONTH] + 1, cur1[Calendar.DAY_OF_MONTH]))
            .setMaximumDate(CalendarDay.from(dateMax[Calendar.YEAR], dateMax[Calendar.MONTH] + 1, dateMax[Calendar.DAY_OF_MONTH]))
            .commit()
        binding.fhCal.setDateTextAppearance(R.style.CalendarText)
        binding.fhCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding.fhCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        val dts = HashSet<CalendarDay>()
        val ids = HashMap<CalendarDay, Int>()
        val types = HashMap<CalendarDay, Int?>()
        //get days Completed
        cursor = sqlDB.rawQuery("select _id, mdate from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) >= '" + dateFrom2 + "'", null)
        // missedDays stays 0 when nothing was done since last week's start, and that leads to the
        // else branch below.
        var missedDays = 0
        var lastDay: Calendar? = null
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            // Each completed date gets type 0 and the _id of its row. If there are several rows on
            // one date, the id of the last one read wins.
            while (!cursor.isAfterLast) {
                val cD = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("mdate")))
                val chk = CalendarDay.from(cD[Calendar.YEAR], cD[Calendar.MONTH] + 1, cD[Calendar.DAY_OF_MONTH])
                dts.add(chk)
                ids[chk] = cursor.getInt(cursor.getColumnIndex("_id"))
                types[chk] = 0
                cursor.moveToNext()
                // lastDay ends as the date of the final row the cursor returns, and missedDays is
                // measured from it.
                lastDay = cD
            }
            val now = Utils.getCalendar("")
            if (lastDay != null) {
                missedDays = Utils.daysBetweenDates(lastDay, now)
            }
        }
        cursor?.close()
        // The same ids and types maps are passed to this decorator and to the scheduled one below,
        // which writes more dates into them.
        val checkD = ManiCalendarDecorator(context, R.drawable.calendar_completed, dts, ContextCompat.getColor(context, R.color.Subhead), ids, types)
        // The markers of an earlier bind of this row go first.
        binding.fhCal.removeDecorators()
        binding.fhCal.addDecorator(checkD)
        binding.fhWorkoutsComment.visibility = View.VISIBLE
        // addD is the offset in days from today to the first suggested workout.
        var addD = 0
        when {
            // More than 2 missed days shows the missed message, and addD stays 0, so the schedule
            // starts today.
            missedDays > 2 -> {
                binding.fhWorkoutsComment.setText(R.string.fhWorkoutsCommentMissed)
            }
            missedDays == 2 -> {
                addD = 0
                binding.fhWorkoutsComment.setText(R.string.fhWorkoutsCommentToday)
            }
            missedDays == 1 -> {
                addD = 1
                binding.fhWorkoutsComment.setText(R.string.fhWorkoutsCommentTommorow)
            }
            else -> {
                addD = 2
                binding.fhWorkoutsComment.visibility = View.GONE
            }
        }
        // If nothing was done this week, the remainder still equals the target, so the schedule
        // starts today whatever the gap. For example, missedDays 1 gives addD 1, and this line
        // then sets it back to 0.
        if (workoutsWeek == DialogWorkoutsWeek.getWorkoutsWeek(context)) addD = 0
        val scheduledD = Utils.getCalendar("")
        scheduledD.add(Calendar.DAY_OF_MONTH, addD)
        // The loop below stops when a day is not before dateMax, so dateMax is moved one day later
        // to let the window's last day be scheduled.
        dateMax.add(Calendar.DAY_OF_MONTH, 1) // max + 1 day for schedule set
        // scheduled workouts: every second day starting from the next suggested day
        val wds = HashSet<CalendarDay>()
        var num = 0
        // With addD 1, the marked days are tomorrow, then 3 days, 5 days and so on, until the
        // window ends. num numbers them from 0.
        while (scheduledD.before(dateMax)) {
            val wDay = CalendarDay.from(scheduledD[Calendar.YEAR], scheduledD[Calendar.MONTH] + 1, scheduledD[Calendar.DAY_OF_MONTH])
            wds.add(wDay)
            // A scheduled day that is also a completed day gets its id and type replaced here with
            // the schedule's values.
            ids[wDay] = num
            types[wDay] = 1
            scheduledD.add(Calendar.DAY_OF_MONTH, 2)
            num++
        }
        val scheduledDay = ManiCalendarDecorator(context, R.drawable.calendar_completed, wds, Color.BLACK, ids, types)
        binding.fhCal.addDecorator(scheduledDay)
        // A tapped date with type 0 opens that finished workout by its stored _id. Any other known
        // type starts the next workout. Dates with no entry do nothing.
        binding.fhCal.setOnDateChangedListener { widget, date, selected ->
            if (checkD.ids[date] != null && checkD.types[date] != null) {
                if (checkD.types[date] != 0) {
                    StartTraining.startNextWorkout(context)
                } else {
                    ViewTrainDone.start(context, checkD.ids[date]!!)
                }
            }
        }
    }

    /**
     * Rebinding row 4 runs setCalendar again, which re-queries the database and replaces the
     * decorators.
     */
    fun updateCalendar(){
        notifyItemChanged(4)
    }

    /**
     * The complex objects are rebuilt first. Row 0 is rebound before row 1, so the banner sees the
     * new mainSliderClass.
     */
    fun updatePrograms(){
        complex = Complex(context, Complex.getActiveComplex(context))
        complexTrain = ComplexTrain(context, complex.activeTrain)
        notifyItemChanged(0)
        notifyItemChanged(1)
    }

}
