/*
 * Turns Calendar values into display strings for the default locale: month and year, day and month
 * without the year, short time, or date and time joined by a comma. The year-free format is built
 * from the locale's medium date pattern by a regex. The methods with a try block return an empty
 * string when formatting throws.
 */
package taltelin.mlplank.helpers

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DTFormatter {
    companion object{
        /**
         * LLLL is the standalone month name; only the first character is uppercased, and the empty
         * check guards the substring calls.
         */
        fun getMY(date: Calendar) : String{
            val format = SimpleDateFormat("LLLL, yyyy", Locale.getDefault())
            var returned = format.format(date.time)
            if(returned != ""){
                returned = returned.substring(0, 1).uppercase(Locale.getDefault()) + returned.substring(1)
            }
            return returned;
        }
        /**
         * Removes the year field along with the separators and quoted literals next to it. For
         * example, "MMM d, y" loses ", y" and becomes "MMM d". The cast assumes the locale gives a
         * SimpleDateFormat.
         */
        private fun getMediumDateInstanceWithoutYears(): DateFormat {
            val df: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            val simpleDateFormat = df as SimpleDateFormat
            var pattern = simpleDateFormat.toPattern()
            pattern =
                pattern.replace("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*".toRegex(), "")
            simpleDateFormat.applyPattern(pattern)
            return simpleDateFormat
        }
        fun getDMT(date: Calendar) : String{
            var returned = ""
            try {
                val shortenedDateFormat = getMediumDateInstanceWithoutYears()
                val tf = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                val format = "%s, %s";
                returned = String.format(format, shortenedDateFormat.format(date.time), tf.format(date.time))
            } catch (ignored: Exception) {
            }
            return returned;
        }
        fun getDM(date: Calendar) : String{
            var returned = ""
            try {
                returned =
                    getMediumDateInstanceWithoutYears().format(date.time)
            } catch (ignored: Exception) {
            }
            return returned
        }
        /**
         * Follows the 12/24-hour setting for this context; getT and getDMT use only the locale's
         * short style.
         */
        fun is24(context: Context) : Boolean{
            return android.text.format.DateFormat.is24HourFormat(context)
        }
        fun getT(date: Calendar) : String{
            var returned = ""
            try {
                returned =
                    DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                        .format(date.time)
            } catch (ignored: Exception) {
            }
            return returned
        }
    }
}
