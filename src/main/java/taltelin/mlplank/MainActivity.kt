/*
 * Sets up the main screen: the toolbar, bottom navigation bound to a navigation controller, and
 * startup calls for the database, notifications, purchase state, rating and ads. Pro status comes
 * from Adapty twice, once as a one-off fetch and then through an update listener, and each result
 * is written through Money. The options menu reads Money to hide its pro item. Without pro, a
 * native-ad callback finds the Main fragment on screen and asks it to refresh its ad row. Back on
 * any tab other than nav1 returns to nav1, and on nav1 an exit dialog decides whether to leave.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.adapty.Adapty
import com.adapty.listeners.OnPurchaserInfoUpdatedListener
import com.adapty.models.PurchaserInfoModel
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import taltelin.mlplank.classes.Dialogs
import taltelin.mlplank.classes.ads.Ads
import taltelin.mlplank.classes.ads.AdsMain
import taltelin.mlplank.classes.ads.DialogExit
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.notifications.AutoNotify
import taltelin.mlplank.classes.notifications.NorificationsSetter
import taltelin.mlplank.classes.ratedialog.PreRate
import taltelin.mlplank.databinding.ActivityMainBinding
import taltelin.mlplank.db.PDBHelper
import taltelin.mlplank.helpers.LocaleHelper

class MainActivity : AppCompatActivity() {

    /**
     * Created in onCreate; its hasPro and needUpdateNativeOnstart flags drive the native-ad
     * callback below.
     */
    private var ads: AdsMain? = null
    private lateinit var binding: ActivityMainBinding
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.amToolbar)
        title = resources.getString(R.string.app_name)

        PDBHelper.update(this)
        NorificationsSetter.setAllNotificationsUpdated(this)
        AutoNotify.setNotify(this, true)
        MoneyShower(this).conditionToShowClear()

        PreRate.setAppFirstStartTime(this)
        Ads.registerFirstAppStart(this)
        // nav1 and nav2 are top-level destinations, so the action bar shows no up arrow on either
        // of them.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav1, R.id.nav2).build()
        // The controller belongs to the amFragments host and is bound right after to both the
        // action bar and the amMenu bottom navigation.
        navController = Navigation.findNavController(this, R.id.amFragments)
        NavigationUI.setupActionBarWithNavController(this, navController!!, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.amMenu, navController!!)
        ads = AdsMain(this)

        checkForPro()
        setNativeCallbacks()
    }
    private fun setNativeCallbacks(){
        if (ads == null || !ads!!.hasPro){
            Appodeal.setNativeCallbacks(object: NativeCallbacks {
                override fun onNativeLoaded() {
                    // The flag is cleared before refreshing, so the refresh happens once; later
                    // loads do nothing until something sets the flag to true again.
                    if (ads != null && ads!!.needUpdateNativeOnstart) {
                        ads?.needUpdateNativeOnstart = false
                        // Get the shown fragment
                        val f = (supportFragmentManager.primaryNavigationFragment as NavHostFragment?)
                        if (f != null && f.isAdded){
                            val fr = f.childFragmentManager.primaryNavigationFragment
                            if (fr is Main) {
                                fr.showAdsUpdate()
                            }
                        }
                    }
                }
                override fun onNativeFailedToLoad() {}
                override fun onNativeShown(nativeAd: NativeAd?) { }
                override fun onNativeExpired() {}
                override fun onNativeShowFailed(nativeAd: NativeAd?) {}
                override fun onNativeClicked(nativeAd: NativeAd?) {}
            })
        }
    }
    /**
     * Guards the asynchronous Adapty callbacks from writing pro state after onDestroy; onResume
     * sets it back to false.
     */
    var isDestroued = false
    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
    }


    private fun checkForPro() {
        // One-off fetch: with no error, an active "premium" access level enables pro with its
        // vendor product id, or an empty id when there is none. Anything else, including a null
        // purchaserInfo, disables pro, and on error nothing changes.
        Adapty.getPurchaserInfo { purchaserInfo, error ->
            if (error == null && !isDestroued) {
                val premiumAccessLevel = purchaserInfo?.accessLevels?.get("premium")
                if (premiumAccessLevel?.isActive == true) {
                    val productId = premiumAccessLevel.vendorProductId ?: ""
                    Money.setProEnabled(this, productId)
                } else {
                    Money.setProDisabled(this)
                }
            }
        }
        // Applies the same premium rule to every later purchaser update Adapty delivers while the
        // listener is set.
        Adapty.setOnPurchaserInfoUpdatedListener( object : OnPurchaserInfoUpdatedListener {
            override fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel) {
                if (!isDestroued) {
                    val premiumAccessLevel = purchaserInfo.accessLevels["premium"]
                    // check the pro
                    if (premiumAccessLevel != null && premiumAccessLevel.isActive) {
                        val productId = premiumAccessLevel.vendorProductId ?: ""
                        // Inside the object expression, this is the listener, so the activity has
                        // to be named as this@MainActivity.
                        Money.setProEnabled(this@MainActivity, productId)
                    } else {
                        Money.setProDisabled(this@MainActivity)
                    }
                }
            }
        } )
    }

    companion object {
        /**
         * Started from an Activity context, so the intent needs no new-task flag.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        Dialogs(this)
    }

    override fun onResume() {
        super.onResume()
        ads?.checkConcentRequest()
        isDestroued = false
    }

    override fun onBackPressed() {
        // Setting selectedItemId navigates through setupWithNavController, so Back first returns
        // to nav1 instead of leaving the app.
        if (binding.amMenu.selectedItemId != R.id.nav1) {
            binding.amMenu.selectedItemId = R.id.nav1
        } else {
            DialogExit(this, object : DialogExit.DialogExitResult {
                override fun result(shouldExit: Boolean) {
                    // Only a positive answer from DialogExit falls through to the default back
                    // handling, which finishes the activity.
                    if (shouldExit) super@MainActivity.onBackPressed()
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Visibility is decided each time the menu is created, from the pro state Money holds at
        // that moment.
        menu.findItem(R.id.menu_pro).isVisible = !Money.isProEnabled(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                Settings.start(this)
                true
            }
            R.id.menu_pro -> {
                Money2.start(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource lookup in this activity, including the title set in onCreate, goes
        // through the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
