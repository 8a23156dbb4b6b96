/*
 * On construction, starts Money2 when MoneyShower reports it will show, and otherwise runs the
 * review action instead.
 */
package taltelin.mlplank.classes

import android.app.Activity
import taltelin.mlplank.Money2
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.ratedialog.ReviewAction

class Dialogs(val activity: Activity){
    init {


        if(MoneyShower(activity).willShow()){
            Money2.start(activity)
        }else {
            ReviewAction.doReview(activity)
        }
    }

}
