/*
 * Follows the app from launch: the splash screen, onboarding, the main screen's tabs and back
 * handling, its exit dialog and menu, and the work MainActivity does on create and on return.
 * Screens are started from the manifest's launcher intent or directly through App.start, and each
 * next screen is checked and started with App.follow. Choices are read back from the "myprefs"
 * shared preferences. The ad and premium flags that some tests switch on are reset after every
 * test, so each test starts with no premium and no loaded ad.
 */
package taltelin.mlplank

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.adapty.Adapty
import com.appodeal.ads.Appodeal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.Strength
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.notifications.NorificationsSetter
import taltelin.mlplank.classes.notifications.NotificationClass
import taltelin.mlplank.helpers.DialogWorkoutsWeek
import taltelin.mlplank.helpers.Utils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StartAndMainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read gets the preferences of the current application.
     */
    private val prefs get() = app.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    @After
    fun resetStandIns() {
        // Runs after each test, so a test that turns premium or a loaded native ad on cannot leak
        // that state into the next one.
        Adapty.setTestPremium(false)
        Appodeal.setTestLoaded(0)
    }

    /** The launcher activity the manifest names, started as the system starts it. */
    private fun launch(): Activity {
        // Fails if the manifest's launcher is not SplashFragment.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashFragment::class.java.name, intent.component!!.className)
        return App.start(SplashFragment::class.java, intent)
    }

    /**
     * The screen showing in the host is the child fragment manager's primary navigation fragment;
     * it is null when none is set, and the !! fails if the container holds no fragment.
     */
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.amFragments)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun splashOpensOnboardingOnFirstStartAndFinishes() {
        val splash = launch()
        App.follow(splash, Greetings1::class.java)
        assertTrue(splash.isFinishing)
    }

    /**
     * The splash screen is stopped before its delay ends, and nothing starts while it is in the
     * background; once it is resumed, the next screen opens after the delay.
     */
    @Test
    fun splashLeftBeforeItsDelayStillOpensTheNextScreenOnReturn() {
        val controller = Robolectric.buildActivity(SplashFragment::class.java).setup()
        controller.pause().stop()
        App.idle(2)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        controller.restart().start().resume()
        App.idle(2)
        App.follow(controller.get(), Greetings1::class.java)
    }

    @Test
    fun onboardingStoresChoicesThenOpensMainAndDoesNotComeAgain() {
        val greetings = App.follow(launch(), Greetings1::class.java)
        val pager = greetings.findViewById<ViewPager>(R.id.g1Pager)
        // The first gender choice stores the sex and moves the pager to page 1 by itself.
        App.click(greetings, R.id.fs1T1)
        assertTrue(MParameters.getSex(greetings))
        assertEquals(1, pager.currentItem)
        // Goals toggle in tap order; FStart2 does not move on by itself.
        App.click(greetings, R.id.fs2T3)
        App.click(greetings, R.id.fs2T1)
        assertEquals("2 0", prefs.getString("getGoals", null))
        App.click(greetings, R.id.fs2T3)
        assertEquals("0", prefs.getString("getGoals", null))
        // the goals page's view made again, as the pager does for a page it detached
        val goals = greetings.supportFragmentManager.fragments.first { it is FStart2 }
        // Detaching and reattaching rebuilds the page's view; the next tap on T1 must still see T1
        // as selected and clear it, leaving "".
        greetings.supportFragmentManager.beginTransaction().detach(goals).commitNow()
        greetings.supportFragmentManager.beginTransaction().attach(goals).commitNow()
        App.click(greetings, R.id.fs2T1)
        assertEquals("", prefs.getString("getGoals", null))
        assertEquals(1, pager.currentItem)
        App.click(greetings, R.id.g1Next)
        assertEquals(2, pager.currentItem)
        // Choosing the second level stores level 2 and sets 3 workouts a week, then opens
        // MainActivity and finishes onboarding.
        App.click(greetings, R.id.fs3T2)
        assertEquals(2, prefs.getInt("getLevelHard", 0))
        assertEquals(3, DialogWorkoutsWeek.getWorkoutsWeek(greetings))
        App.follow(greetings, MainActivity::class.java)
        assertTrue(greetings.isFinishing)
        // Once onboarding is done, the splash screen goes straight to MainActivity.
        App.follow(launch(), MainActivity::class.java)
    }

    @Test
    fun tabsSwitchScreensAndBackReturnsHomeThenLeavesWithoutAnAd() {
        val main = App.start(MainActivity::class.java)
        assertEquals("Home", main.supportActionBar!!.title.toString())
        assertTrue(shown(main) is Main)
        App.click(main, R.id.nav2)
        assertEquals("Statistics", main.supportActionBar!!.title.toString())
        assertTrue(shown(main) is Statistics)
        // The first back press returns from another tab to Home instead of closing.
        main.onBackPressed(); App.idle()
        assertEquals("Home", main.supportActionBar!!.title.toString())
        assertTrue(shown(main) is Main)
        assertFalse(main.isFinishing)
        // No native ad to show (and the first hours are ad-free): the app closes at once.
        main.onBackPressed(); App.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitDialogNoStaysYesCloses() {
        val main = App.start(MainActivity::class.java)
        // Past the ad-free first hours (the app's own time format), with a native ad loaded.
        val started = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -5) }
        // The first start time is stored as five hours ago in the app's own date format, so the
        // check for the ad-free hours sees them as over.
        prefs.edit().putString("registerFirstAppStartTime", Utils.getDateLine(started, "--")).commit()
        Appodeal.setTestLoaded(Appodeal.NATIVE)
        App.idle()
        main.onBackPressed(); App.idle()
        // With a native ad loaded, back opens an exit dialog; No closes only the dialog, and the
        // next back press builds a new dialog whose Yes finishes the activity.
        val no = ShadowDialog.getLatestDialog()
        assertTrue(no.isShowing)
        no.findViewById<View>(R.id.deaNo).performClick(); App.idle()
        assertFalse(no.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed(); App.idle()
        val yes = ShadowDialog.getLatestDialog()
        assertTrue(yes !== no && yes.isShowing)
        yes.findViewById<View>(R.id.deaYes).performClick(); App.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun menuOpensSettingsAndProAndProHidesOnceOn() {
        val main = App.start(MainActivity::class.java)
        val menu = main.findViewById<Toolbar>(R.id.amToolbar).menu
        assertTrue(menu.findItem(R.id.menu_pro).isVisible)
        shadowOf(main).clickMenuItem(R.id.action_settings)
        App.follow(main, Settings::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_pro)
        App.follow(main, Money2::class.java)

        // With premium on, a fresh MainActivity hides the Pro menu item.
        Adapty.setTestPremium(true)
        val pro = App.start(MainActivity::class.java)
        assertFalse(pro.findViewById<Toolbar>(R.id.amToolbar).menu.findItem(R.id.menu_pro).isVisible)
    }

    @Test
    fun createRunsUpdateAndAlarmSettersAndStartRunsTheProOffer() {
        val first = App.start(MainActivity::class.java)
        val reminder = NotificationClass(first).apply { name = "Plank"; save() }
        // As after a reboot: the reminder's alarm is gone until MainActivity sets them all again.
        NorificationsSetter.cancelNotification(first, reminder.nid)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        App.idle()
        val main = controller.get()
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.getIntExtra("extra", 0) }
        // The reminder's key follows 1992 + nid × 100, and alongside it the fixed codes 8989, 8990
        // and 8991 must also be scheduled.
        assertTrue(alarms.toString(), alarms.containsAll(listOf(1992 + reminder.nid * 100, 8989, 8990, 8991)))
        assertEquals(0, Strength(main).ldoing) // the strength table PDBHelper.update adds is there

        // A finished workout sets the offer; MainActivity shows it when it comes back to the front.
        MoneyShower(main).conditionToShowCompleted()
        controller.pause().stop().restart().start().resume()
        App.idle()
        App.follow(main, Money2::class.java)
    }
}
