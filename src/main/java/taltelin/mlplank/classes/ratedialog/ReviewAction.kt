/*
 * Decides whether to ask for a rating and records the usage events that decision rests on. After
 * each tracked action, other code calls activityHappenned, which raises a per-type counter and
 * stamps the time in the "myprefs" preferences. doReview then builds a ReviewAction, and its
 * constructor does all the work. PreRate.showRateDialogIfNeed runs only if TimeSettings reports no
 * earlier rating, the last event was recent, some counter reached its threshold and a network is
 * present.
 */
package taltelin.mlplank.classes.ratedialog

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import java.util.Date
import java.util.concurrent.TimeUnit

class ReviewAction(var activity: Activity) {
    init {
        // The && chain stops at the first false check, so the counter and connectivity lookups run
        // only when the earlier checks pass.
        if (!TimeSettings.isRatedBefore(
                activity
            ) && isTimePassed() && isActivityPerformed() && checkConnection()
        )
            PreRate.showRateDialogIfNeed(this.activity)
    }

    private fun isActivityPerformed(): Boolean {
        // The thresholds are 4 completed workouts, 3 created workouts or 4 measurements, and any
        // one is enough. For example, 2 completions and 3 creations pass on the creations alone.
        return if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt(
                    "activityHappenned" + ActivityType.WORKOUT_COMPLETED.name, 0
                ) >= 4
        ) {
            true
        } else if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt(
                    "activityHappenned" + ActivityType.WORKOUT_CREATED.name, 0
                ) >= 3
        ) {
            true
        } else activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt(
                "activityHappenned" + ActivityType.NEW_MEASUREMENT.name, 0
            ) >= 4
    }

    // True when the last recorded activity happened less than three minutes ago
    private fun isTimePassed(): Boolean {
        val lastTime =
            activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getLong("activityHappennedTimeX", 0)
        // A value of 0 is the default for a missing key, meaning no event was ever recorded, so
        // the check fails. If the clock has moved back, diff is negative and still counts as under
        // three minutes.
        if (lastTime != 0L) {
            val currentDate = Date()
            val diff = currentDate.time - lastTime
            val diffInSec: Long = TimeUnit.MILLISECONDS.toSeconds(diff)
            Log.d("sos", "time diff: $diffInSec")
            if (diffInSec < 3 * 60) return true
        }
        return false
    }

    enum class ActivityType {
        WORKOUT_COMPLETED,
        NEW_MEASUREMENT,
        WORKOUT_CREATED
    }

    private fun checkConnection(): Boolean {
        val cm =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, a network counts only if it has cellular, Wi-Fi or Ethernet
        // transport; any other transport returns false. Older versions use the connected flag of
        // NetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val activeNetwork = cm.activeNetworkInfo ?: return false
            return activeNetwork.isConnected
        }
    }

    companion object {
        /**
         * Creating the instance is the whole action, and the object is not kept.
         */
        fun doReview(activity: Activity) {
            ReviewAction(activity)
        }

        /**
         * The key is the prefix plus the enum name, so renaming a constant restarts its count at
         * 0. All types share one timestamp, so any event restarts the three-minute window.
         */
        fun activityHappenned(context: Context, aType: ActivityType) {
            val aName = "activityHappenned" + aType.name
            val happenedCount =
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                    .getInt(
                        aName, 0
                    )
            Log.d("sos", "$aName $happenedCount")
            val d = Date()
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putLong("activityHappennedTimeX", d.time).apply()
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putInt(aName, happenedCount + 1).apply()
        }
    }
}
