/*
 * Decides whether to show a prompt to buy the pro version, based on pro status, internet
 * connectivity, a stored "canShowProDialog" flag and a wait schedule that gets longer each time.
 * All state lives in the "myprefs" SharedPreferences. Callers set the flag with
 * conditionToShowCompleted, ask willShow, and call showed after displaying the prompt. showed
 * clears the flag, moves the stored stage from FIRST to D5, D7 and then D14, and restarts the
 * timer.
 */
package taltelin.mlplank.classes.money

import android.content.Context
import android.util.Log
import taltelin.mlplank.helpers.MUtils2
import taltelin.mlplank.helpers.Utils

class MoneyShower(val context: Context){
    private val timeSaver = "needToShowBuyPro"
    private var showState = ShowState.FIRST
    init {
        // The stage is read only once, here. Because moveToNextShowState writes only to prefs, a
        // new stage is seen only by instances created later.
        showState = getNextShowState()
    }
    fun willShow() : Boolean{
        return if (Money.isProEnabled(context) || !MUtils2.isInternetConnected(context)) false
            else if (!isConditionToShowCompleted()) false
        else {
            Log.d("sosm3","show m3 state = ${showState.name}")
            when (showState) {
                ShowState.FIRST -> true
                // The waits are counted in hours from the time stored by showed(): D5 waits 72
                // hours, D7 waits 168 and D14 waits 336. FIRST shows at once.
                ShowState.D5 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours,3*24)
                ShowState.D7 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours,7*24)
                ShowState.D14 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours,14*24)
            }
        }
    }
    private fun isConditionToShowCompleted(): Boolean{
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("canShowProDialog", false)
    }
    fun conditionToShowClear(){
        Log.d("sosm3","clear show m3")
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("canShowProDialog",false).apply()
    }
    fun conditionToShowCompleted(){
        Log.d("sosm3","will show m3")
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("canShowProDialog",true).apply()
    }
    private fun getNextShowState() : ShowState {
        // valueOf throws IllegalArgumentException if the stored name is not an enum constant.
        return ShowState.valueOf(context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getString("getNextShowState", ShowState.FIRST.name) ?: ShowState.FIRST.name)
    }

    private fun moveToNextShowState() {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("getNextShowState",
            when (showState){
                ShowState.FIRST -> ShowState.D5.name
                ShowState.D5 -> ShowState.D7.name
                ShowState.D7 -> ShowState.D14.name
                // D14 is the last stage, so it keeps returning itself.
                ShowState.D14 -> ShowState.D14.name
            }
        ).apply()
    }
    /**
     * Runs after the prompt is shown. The flag must be set again before willShow can return true.
     */
    fun showed(){
        conditionToShowClear()
        moveToNextShowState()
        Utils.setTimaPassedFromStart(context, timeSaver)
    }
    enum class ShowState{
        FIRST, D5,D7,D14
    }
}
