/*
 * Shows workout and body-measurement statistics read from a local SQLite database: summary figures
 * at the top, a table of workout time and count per period, and four line charts. onViewCreated
 * opens the database through PDBHelper and styles the charts. onStart then re-reads everything
 * each time the fragment becomes visible, so records added elsewhere appear on return. All queries
 * share the sqlDB and cursor fields, which must be set by onViewCreated before onStart runs, and
 * onDestroy closes them. Each chart method either fills its chart, with x positions indexing a
 * parallel list of date labels, or switches the chart to a no-data message and returns early.
 */
package taltelin.mlplank

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList
import java.util.Calendar
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.ads.AdsMain
import taltelin.mlplank.classes.measure.Converter
import taltelin.mlplank.databinding.FragmentStatisticsBinding
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.ChartsHelper
import taltelin.mlplank.helpers.Utils

class Statistics : Fragment() {
    private var _binding: FragmentStatisticsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Clearing the binding releases the view tree once the view is gone; any later use of binding
     * throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database opened here is closed with the helper in onDestroy, or when the view is
        // made again.
        helper?.close()
        // A new helper is made each time the view is created, so a previous one is closed first to
        // avoid keeping two open.
        helper = PDBHelper(requireContext())
        // Every query in this fragment runs on this readable database.
        sqlDB = helper!!.readableDatabase
        ChartsHelper.prepareChart(requireContext(), binding.stChartsWorkouts)
        ChartsHelper.prepareChart(requireContext(), binding.stChartsCalories)
        ChartsHelper.prepareChart(requireContext(), binding.stChartsWeight)
        ChartsHelper.prepareChart(requireContext(), binding.stChartsParam)
        // Left-axis labels are hidden on three charts; the parameter chart keeps its labels.
        binding.stChartsWorkouts.getAxisLeft().setDrawLabels(false)
        binding.stChartsCalories.getAxisLeft().setDrawLabels(false)
        binding.stChartsWeight.getAxisLeft().setDrawLabels(false)
    }

    override fun onResume() {
        super.onResume()
        // The ads container is shown only when AdsMain reports that a native ad was placed into
        // fstAds, and this is rechecked on every resume.
        if (AdsMain.showNativeAds(requireActivity(), binding.fstAds)) {
            binding.fstAdsL.setVisibility(View.VISIBLE)
        } else {
            binding.fstAdsL.setVisibility(View.GONE)
        }
    }

    override fun onStart() {
        super.onStart()
        // These calls run in sequence and each reuses the shared cursor field, closing it before
        // the next query opens a new one.
        setTopdata()
        setTableData()
        showCharts()
    }

    /**
     * Fills the strength figure and a day count running from the earliest dated record in either
     * tmeasures or tdcomplex, counted inclusively.
     */
    private fun setTopdata() {
        binding.fssStrength.setText(Strength.getStrength(requireContext()).toString())
        var stringDate: String? = null
        var stringDate2: String? = null
        val calendar1: Calendar
        val calendar2: Calendar
        var cal: Calendar? = null
        // min() over an empty table still returns one row holding null, so an empty table reaches
        // the null branches below rather than failing the count check; the cnt column is not read.
        c = sqlDB!!.rawQuery("select min(mdate) as dmin, count(*) as cnt  from tmeasures", null)
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            stringDate = c!!.getString(c!!.getColumnIndex("dmin"))
        }
        c?.close()
        c = sqlDB!!.rawQuery("select min(mdate) as cn from tdcomplex", null)
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            stringDate2 = c!!.getString(c!!.getColumnIndex("cn"))
        }
        c?.close()
        // When both tables have records, the earlier of the two dates is used as the start.
        if (stringDate != null && stringDate2 != null) {
            calendar1 = Utils.getCalendar(stringDate)
            calendar2 = Utils.getCalendar(stringDate2)
            cal = if (calendar1.before(calendar2)) Utils.getCalendar(stringDate) else Utils.getCalendar(stringDate2)
        } else if (stringDate == null && stringDate2 != null) {
            cal = Utils.getCalendar(stringDate2)
        } else if (stringDate != null) {
            cal = Utils.getCalendar(stringDate)
        }
        if (cal == null) {
            binding.fssDays.setText("0")
        } else {
            val now = Utils.getCalendar("")
            // 86,400,000 milliseconds; converting 1000 to Long makes the product a Long.
            val msPerDay = 24 * 60 * 60 * 1000.toLong()
            // Whole days are truncated and one is added so the first day counts; for example a
            // difference of 3 days and 5 hours gives 3 + 1 = 4.
            val dDays = (now.timeInMillis - cal.timeInMillis) / msPerDay + 1
            // A start later than the reference calendar would give a negative count, which is
            // shown as 0.
            val iDays = if (dDays < 0) 0 else dDays.toInt()
            binding.fssDays.setText(iDays.toString())
        }
    }

    /**
     * Builds three table rows: from the first day of the current week, from the first day of the
     * current month, and from a fixed early date that stands for all records.
     */
    private fun setTableData() {
        var dateFrom: String
        var cal: Calendar
        cal = Utils.getCalendar("")
        // firstDayOfWeek follows the calendar's locale, so the week row starts on Sunday or Monday
        // depending on the device.
        cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek
        // This string is compared textually with mdate in SQL, so it must share mdate's format for
        // the >= filter to order correctly.
        dateFrom = Utils.getDateLine(cal, "-")
        setTableLine(dateFrom, binding.stw12, binding.stw11)
        cal = Utils.getCalendar("")
        cal[Calendar.DAY_OF_MONTH] = 1
        dateFrom = Utils.getDateLine(cal, "-")
        setTableLine(dateFrom, binding.stw22, binding.stw21)
        // The same literal is checked in setTableLine to decide when to fill the calorie total, so
        // the two must change together.
        dateFrom = "2015-01-01"
        setTableLine(dateFrom, binding.stw32, binding.stw31)
    }

    /**
     * Sums ldoing as total time, counts rows with ldoing above 1 as workouts and sums lcalory, all
     * for records on or after dateFrom.
     */
    private fun setTableLine(dateFrom: String, txtWorkouts: TextView, txtTime: TextView) {
        val sSQL = ("select   "
                + " sum(ldoing) as ssm,   "
                + " sum(case when ldoing>1 then 1 else 0 end) as cnt,   "
                + " sum (lcalory) as csumm"
                + " from tdcomplex "
                + " where mdate >='" + dateFrom + "'")
        c = sqlDB!!.rawQuery(sSQL, null)
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            val iSum = c!!.getInt(c!!.getColumnIndex("ssm"))
            txtTime.setText(Utils.getTimeWriteH(iSum))
            val iCnt = c!!.getInt(c!!.getColumnIndex("cnt"))
            txtWorkouts.setText(iCnt.toString())
            // Only the all-time row writes the calorie total, so it reflects every record.
            if (dateFrom == "2015-01-01") {
                val dCal = c!!.getFloat(c!!.getColumnIndex("csumm"))
                // Formats with one decimal in the default locale, so 1234.56 shows as 1234.6 and
                // the decimal separator depends on the device.
                binding.fssCalory.setText(String.format("%.1f", dCal))
            }
        }
        c!!.close()
    }

    /**
     * All four charts are cleared first so data from an earlier onStart does not remain when a
     * chart now has nothing to show.
     */
    private fun showCharts() {
        ChartsHelper.clearChart(binding.stChartsWeight)
        ChartsHelper.clearChart(binding.stChartsParam)
        ChartsHelper.clearChart(binding.stChartsCalories)
        ChartsHelper.clearChart(binding.stChartsWorkouts)
        chartWorkouts1()
        chartCalories2()
        chartWeight3()
        chartParameters4()
    }

    /**
     * Each row with a positive ldoing becomes one point whose x is its position in date order, not
     * its date; three workouts weeks apart sit at x 0, 1 and 2, and arrMonth holds the label for
     * each index.
     */
    private fun chartWorkouts1() {
        val sSQL = ("select _id, mdate, ldoing from tdcomplex where ldoing is not null and ldoing > 0 order by mdate asc")
        val entries = ArrayList<Entry?>()
        val arrMonth = ArrayList<String>()
        c = sqlDB!!.rawQuery(sSQL, null)
        var pos = 0
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            while (!c!!.isAfterLast) {
                val v = c!!.getInt(c!!.getColumnIndex("ldoing"))
                entries.add(Entry(pos.toFloat(), v.toFloat()))
                var dt = c!!.getString(c!!.getColumnIndex("mdate"))
                var cal = Utils.getCalendar(dt)
                dt = Utils.getDotDateNoYear(cal)
                arrMonth.add(dt)
                pos++
                c!!.moveToNext()
            }
            // The chart is switched to its data state before the dataset is attached below.
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsWorkouts, binding.stChartsWorkoutsL, true, "", -1, 1)
            c!!.close()
        } else {
            c!!.close()
            //show message
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsWorkouts, binding.stChartsWorkoutsL, false,
                    getString(R.string.stChartsWorkoutsND), R.drawable.exercises, 1)
            return
        }
        val dataSet = LineDataSet(entries, "")
        ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.colorAccent)
        val dataSets = ArrayList<ILineDataSet?>()
        dataSets.add(dataSet)
        val data = LineData(dataSets)
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.Body2))
        // Point labels are shown as time text from Utils.getTimeWrite, and zero values are left
        // blank.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) Utils.getTimeWrite(value.toInt()) else ""
            }
        })
        binding.stChartsWorkouts.getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase) =
                    if (value > 0) Utils.getTimeWrite(value.toInt()) else ""
        })
        // Maps an x index back to its stored date label; indexes outside the list return an empty
        // string because the axis can ask for positions beyond the data.
        binding.stChartsWorkouts.getXAxis().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i < 0 || i >= arrMonth.size) "" else arrMonth[i]
            }
        })
        binding.stChartsWorkouts.setData(data)
    }

    /**
     * Works like the workouts chart but plots lcalory; values are read with getInt, so any
     * fractional part is dropped.
     */
    private fun chartCalories2() {
        val sSQL = ("select _id, mdate, lcalory from tdcomplex where lcalory is not null and lcalory > 0 order by mdate asc")
        val entries = ArrayList<Entry?>()
        val arrMonth = ArrayList<String>()
        c = sqlDB!!.rawQuery(sSQL, null)
        var pos = 0
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            while (!c!!.isAfterLast) {
                var dt = c!!.getString(c!!.getColumnIndex("mdate"))
                var cal = Utils.getCalendar(dt)
                dt = Utils.getDotDateNoYear(cal)
                arrMonth.add(dt)
                val v = c!!.getInt(c!!.getColumnIndex("lcalory")).toFloat()
                entries.add(Entry(pos.toFloat(), v))
                pos++
                c!!.moveToNext()
            }
            // Enables the chart before the dataset is attached; the no-data branch below reuses
            // the workouts no-data text.
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsCalories, binding.stChartsCaloriesL, true, "", -1, 1)
            c!!.close()
        } else {
            c!!.close()
            //show message
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsCalories, binding.stChartsCaloriesL, false,
                    getString(R.string.stChartsWorkoutsND), R.drawable.calory, 1)
            return
        }
        val dataSet = LineDataSet(entries, "")
        ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.colorAccent)
        val dataSets = ArrayList<ILineDataSet?>()
        dataSets.add(dataSet)
        val data = LineData(dataSets)
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.Body2))
        // A granularity of 1 keeps axis steps whole, so the integer labels below do not repeat.
        binding.stChartsCalories.getAxisLeft().setGranularity(1f)
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val v = value.toInt()
                return if (v > 0) v.toString() else ""
            }
        })
        binding.stChartsCalories.getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val v = value.toInt()
                return if (v > 0) v.toString() else ""
            }
        })
        binding.stChartsCalories.getXAxis().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i < 0 || i >= arrMonth.size) "" else arrMonth[i]
            }
        })
        binding.stChartsCalories.setData(data)
    }

    /**
     * Weight is read as text; the SQL drops empty and '-1.0' entries and the loop also skips
     * values that do not parse above zero, while tracking min, max and sum for the summary fields.
     */
    private fun chartWeight3() {
        var iMax: Float
        var iMin: Float
        var iSum = 0f
        var iCnt = 0
        val conv = Converter(requireContext())
        // strftime trims mdate to year-month-day before it is parsed for the axis label.
        c = sqlDB!!.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as m_date, weight from tmeasures where weight!='' and weight!='-1.0' order by mdate asc", null)
        val entries = ArrayList<Entry?>()
        val arrMonth = ArrayList<String>()
        iMax = 0f
        // These are sentinels for the first real value. With no valid rows they stay 1000 and 0,
        // and "?" is shown instead.
        iMin = 1000f
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            while (!c!!.isAfterLast) {
                val v = Utils.getDoubleData(c!!.getString(c!!.getColumnIndex("weight"))).toFloat()
                if (v > 0) {
                    // iCnt serves both as the x position and as the count of accepted rows, so x
                    // values stay contiguous even when rows are skipped.
                    entries.add(Entry(iCnt.toFloat(), v))
                    arrMonth.add(Utils.getDotDateNoYear(Utils.getCalendar(c!!.getString(c!!.getColumnIndex("m_date")))))
                    if (v < iMin) iMin = v
                    if (v > iMax) iMax = v
                    iSum += v
                    iCnt++
                }
                c!!.moveToNext()
            }
            c?.close()
            // The average divides by the number of accepted points; weights 70, 72 and 71 give 213
            // / 3 = 71.
            iSum = if (entries.size > 0) iSum / entries.size else iSum
            binding.fssMinWeight.setText(conv.getValWe(iMin, true))
            binding.fssMaxWeight.setText(conv.getValWe(iMax, true))
            binding.fssAvgWeight.setText(conv.getValWe(iSum, true))
            // The chart is enabled first, then switched back to the no-data state if every row was
            // rejected by the loop.
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsWeight, binding.stChartsWeightL, true, "", -1, 2)
            if (entries.size == 0) {
                ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsWeight, binding.stChartsWeightL, false,
                        getString(R.string.stChartsWeightND), R.drawable.weighta, 2)
                binding.fssMinWeight.setText("?")
                binding.fssMaxWeight.setText("?")
                binding.fssAvgWeight.setText("?")
                return
            }
        } else {
            c?.close()
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsWeight, binding.stChartsWeightL, false,
                    getString(R.string.stChartsWeightND), R.drawable.weighta, 2)
            binding.fssMinWeight.setText("?")
            binding.fssMaxWeight.setText("?")
            binding.fssAvgWeight.setText("?")
            return
        }
        // The axis is padded by 2 units on each side, in stored units; min 68 and max 75 give a
        // range of 66 to 77.
        var margin = 2
        val minChart = iMin - margin
        val maxChart = iMax + margin
        // The fixed range is applied only when the lower bound stays positive; otherwise the chart
        // keeps its automatic scaling.
        if (minChart > 0 && minChart < maxChart) {
            binding.stChartsWeight.getAxisLeft().setAxisMinimum(minChart)
            binding.stChartsWeight.getAxisLeft().setAxisMaximum(maxChart)
        }
        val dataSet = LineDataSet(entries, "")
        ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.colorAccent)
        val data = LineData(dataSet)
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.Body2))
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) conv.getValWe(value, false) else ""
            }
        })
        binding.stChartsWeight.getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // Axis values are truncated to whole numbers before conversion, and every ".0" is
                // stripped from the resulting text.
                var rez = if (value > 0) conv.getValWe(value.toInt().toFloat(), false) else ""
                return rez.replace(".0", "")
            }
        })
        binding.stChartsWeight.getXAxis().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i < 0 || i >= arrMonth.size) "" else arrMonth[i]
            }
        })
        binding.stChartsWeight.setData(data)
    }

    /**
     * Plots talia, bedra and gryd as three series on one shared x scale, tracking one min and max
     * across all three for the left axis.
     */
    private fun chartParameters4() {
        c = sqlDB!!.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as m_date, talia, bedra,  gryd from tmeasures order by mdate asc", null)
        val waistEntries = ArrayList<Entry?>()
        val hipsEntries = ArrayList<Entry?>()
        val chestEntries = ArrayList<Entry?>()
        var pos = 0
        val arrMonth = ArrayList<String>()
        var iMin = 1000
        var iMax = 0
        var iTalia = 0
        var iBedra = 0
        var iGryd = 0
        // This query has no filter, so rows whose measurements are all zero or empty pass this
        // check; the later size check catches that case.
        if (c != null && c!!.getCount() > 0) {
            c!!.moveToFirst()
            while (!c!!.isAfterLast) {
                iTalia = Utils.getIntData(c!!.getString(c!!.getColumnIndex("talia")))
                iBedra = Utils.getIntData(c!!.getString(c!!.getColumnIndex("bedra")))
                iGryd = Utils.getIntData(c!!.getString(c!!.getColumnIndex("gryd")))
                if (iTalia > 0) {
                    waistEntries.add(Entry(pos.toFloat(), iTalia.toFloat()))
                    if (iTalia < iMin) iMin = iTalia
                    if (iTalia > iMax) iMax = iTalia
                }
                if (iBedra > 0) {
                    hipsEntries.add(Entry(pos.toFloat(), iBedra.toFloat()))
                    if (iBedra < iMin) iMin = iBedra
                    if (iBedra > iMax) iMax = iBedra
                }
                if (iGryd > 0) {
                    chestEntries.add(Entry(pos.toFloat(), iGryd.toFloat()))
                    if (iGryd < iMin) iMin = iGryd
                    if (iGryd > iMax) iMax = iGryd
                }
                // pos and arrMonth advance only for rows with at least one positive value, so all
                // series share index positions and a row missing one measure leaves a gap in that
                // series only.
                if (iTalia > 0 || iBedra > 0 || iGryd > 0) {
                    pos++
                    arrMonth.add(Utils.getDotDateNoYear(Utils.getCalendar(c!!.getString(c!!.getColumnIndex("m_date")))))
                }
                c!!.moveToNext()
            }
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsParam, binding.stChartsParamL, true, "", -1, 2)
            c!!.close()
        } else {
            c!!.close()
            //show message
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsParam, binding.stChartsParamL, false,
                    getString(R.string.stChartsWeightND), R.drawable.measurement, 2)
            return
        }
        var dataSet: LineDataSet?
        if (chestEntries.size + waistEntries.size + hipsEntries.size == 0) {
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChartsParam, binding.stChartsParamL, false,
                    getString(R.string.stChartsWeightND), R.drawable.measurement, 2)
            return
        }
        val dataSets = ArrayList<ILineDataSet?>()
        val con = Converter(requireContext())
        // Series are added in the order chest, waist, hips, each with its own colour, which sets
        // their legend order.
        if (chestEntries.size > 0) {
            // con.unit selects which unit label from the string resources is appended to the
            // series name.
            val sTxt = String.format("%s, %s", getString(R.string.chest), getString(if (con.unit) R.string.txt_sm else R.string.txt_ftin))
            dataSet = LineDataSet(chestEntries, sTxt)
            ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.graphColor3)
            dataSets.add(dataSet)
        }
        if (waistEntries.size > 0) {
            val sTxt = String.format("%s, %s", getString(R.string.waist), getString(if (con.unit) R.string.txt_sm else R.string.txt_ftin))
            dataSet = LineDataSet(waistEntries, sTxt)
            ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.graphColor1)
            dataSets.add(dataSet)
        }
        if (hipsEntries.size > 0) {
            val sTxt = String.format("%s, %s", getString(R.string.hips), getString(if (con.unit) R.string.txt_sm else R.string.txt_ftin))
            dataSet = LineDataSet(hipsEntries, sTxt)
            ChartsHelper.prepareDataSet(requireContext(), dataSet, R.color.graphColor2)
            dataSets.add(dataSet)
        }
        // The padding here is 3 units; values from 60 to 100 give an axis from 57 to 103, applied
        // only when the lower bound stays positive.
        var margin = 3
        val minChart = iMin - margin
        val maxChart = iMax + margin
        if (minChart > 0 && minChart < maxChart) {
            binding.stChartsParam.getAxisLeft().setAxisMinimum(minChart.toFloat())
            binding.stChartsParam.getAxisLeft().setAxisMaximum(maxChart.toFloat())
        }
        val data = LineData(dataSets)
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.Body2))
        // Point and axis labels are converted by Converter.getValueEmpty, with an inch mark
        // appended when con.unit is false.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float) =
                    if (value > 0) con.getValueEmpty(value.toInt(), false) + (if (con.unit) "" else "\"") else ""
        })
        binding.stChartsParam.getAxisLeft().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase) =
                    if (value > 0) con.getValueEmpty(value.toInt(), false) + (if (con.unit) "" else "\"") else ""
        })
        binding.stChartsParam.getXAxis().setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i < 0 || i >= arrMonth.size) "" else arrMonth[i]
            }
        })
        // Only this chart turns on its legend, since it is the one carrying several named series.
        binding.stChartsParam.getLegend().setEnabled(true)
        binding.stChartsParam.setData(data)
    }

    /**
     * Closes the shared cursor, the database and the helper opened in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        c?.close()
        sqlDB?.close()
        helper?.close()
    }

    /**
     * Set in onViewCreated and closed both there, before it is replaced, and in onDestroy.
     */
    private var helper: PDBHelper? = null
    private var sqlDB: SQLiteDatabase? = null
    /**
     * One cursor is shared by every query; each method closes it before the next query replaces
     * it.
     */
    private var c: Cursor? = null
}
