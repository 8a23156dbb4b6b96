/*
 * Groups stateless helpers used across the app: relaunching the app, a scaling effect for
 * ViewPager pages, boolean preferences kept in one private "myprefs" file, text and unit
 * conversion, and a check for a network connection.
 */
package taltelin.mlplank.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.viewpager.widget.ViewPager

object MUtils2 {

    /**
     * Restarts through the launcher intent with CLEAR_TASK and NEW_TASK, which clears the current
     * task's back stack; nothing happens if the activity is already finishing or the package has
     * no launch intent.
     */
    fun restart(activity: Activity){
        if (!activity.isFinishing) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }

    fun pageTransformer(): ViewPager.PageTransformer {
        return object : ViewPager.PageTransformer {
            val MIN_SCALE = 0.95f

            /**
             * Converted once, when the transformer is created, using the system display density.
             */
            val paddingPx = dpToPx(12)

            override fun transformPage(page: View, position: Float) {
                // Assumes each page is a direct child of a ViewPager.
                val pageWidth = (page.parent as ViewPager).width.toFloat()
                val desiredSpace = paddingPx * 2
                // If the width is 1000 px and the padding is 24 px at density 2, then desiredSpace
                // is 48, ratio is about 1.0504 and positionOffset is about 0.525.
                val ratio = pageWidth / (pageWidth - desiredSpace)
                val positionOffset = ratio / 2f

                // The scale rises linearly from MIN_SCALE at position offset-1 to 1.0 at
                // offset-0.5, then falls back to MIN_SCALE at offset. With offset 0.525 that is
                // 0.95 at -0.475, 1.0 at 0.025 and 0.95 at 0.525, and pages further out stay at
                // 0.95.
                page.scaleY = if (position + 0.5f < positionOffset - 0.5f || position > positionOffset) {
                    MIN_SCALE
                } else {
                    if (position + 0.5f < positionOffset) {
                        ((position + 1f) - positionOffset) / 0.5f * (1 - MIN_SCALE) + MIN_SCALE
                    } else {
                        (positionOffset - position) / 0.5f * (1 - MIN_SCALE) + MIN_SCALE
                    }
                }

                // Uses the same value for X and Y, so pages shrink without changing shape.
                page.scaleX = page.scaleY
            }
        }
    }

    /**
     * A key that was never stored reads as true unless the caller gives another default.
     */
    fun getBoolPref(context: Context, key: String, defValue: Boolean = true): Boolean {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(key, defValue)
    }

    /**
     * apply() writes to disk in the background, while getBoolPref sees the new value at once.
     */
    fun setBoolPref(context: Context, key: String, state: Boolean) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, state)
            .apply()
    }

    fun setUnderlineSpan(mystring: String): SpannableString {
        val spannableString = SpannableString(mystring)
        // The underline covers the whole string; an empty string gets a span of zero length.
        spannableString.setSpan(UnderlineSpan(), 0, mystring.length, 0)
        return spannableString
    }

    fun dpToPx(dp: Int): Int {
        // The fraction is cut off, not rounded: 12 dp at density 2.625 gives 31.5, which becomes
        // 31.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * On API 23 and above, the result is true only when the active network has Wi-Fi, cellular,
     * Ethernet or Bluetooth transport, and false for any other transport or a missing network.
     * Older versions ask NetworkInfo whether it is connected or connecting.
     */
    fun isInternetConnected(context: Context): Boolean {
        // If the service lookup returns null, the result is false.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
                ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }

    }
}
