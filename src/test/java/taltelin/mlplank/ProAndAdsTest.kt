/*
 * Robolectric tests for the paid features and prompts: the Money2 pro screen and its plans, the
 * FAQ, the automatic pro offer, the rate and feedback prompts, the timing of native and
 * interstitial ads, and the consent form. Purchases and ad loading are set through the Adapty and
 * Appodeal test setters, and reset() returns them to no premium, no paywalls and nothing loaded
 * after each test. Helpers read the next started Intent, find the newest showing dialog that holds
 * a given view, and click inside a dialog. Several tests depend on values the app keeps in the
 * myprefs preferences and on the order of starts, because started() uses up each Intent once.
 */
package taltelin.mlplank

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.adapty.models.PaywallModel
import com.adapty.models.ProductModel
import com.appodeal.ads.Appodeal
import com.appodeal.ads.UserSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.ads.MConcent
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.ratedialog.ReviewAction
import taltelin.mlplank.helpers.Utils
import java.math.BigDecimal
import java.util.Calendar
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ProAndAdsTest {
    @After
    fun reset() {
        Adapty.setTestPremium(false); Adapty.setTestPaywalls(null); Appodeal.setTestLoaded(0)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Returns and uses up the next started Intent, or null when nothing was started; tests use the
     * null to show that a click opened nothing.
     */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    /**
     * Picks the last shown dialog that is still showing and contains the view id, so dismissed
     * dialogs and unrelated ones are skipped. Returns null when no dialog matches.
     */
    private fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    private fun tap(d: Dialog, id: Int) { d.findViewById<View>(id).performClick(); App.idle() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun proScreenFromTheMenuShowsThePlansBuysOnlyWhenBillingSaysPremiumRestoresAndLinks() {
        // Sets three products: the two subscriptions and one lifetime purchase, each with a price
        // string and a decimal amount.
        Adapty.setTestPaywalls(listOf(PaywallModel("maintest", listOf(
            ProductModel(Money.skuSubs[0], "$2.99", BigDecimal("2.99"), "$"),
            ProductModel(Money.skuSubs[1], "$11.99", BigDecimal("11.99"), "$"),
            ProductModel(Money.sku[1], "$19.99", BigDecimal("19.99"), "$")))))
        val main = App.start(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_pro); App.idle()
        val m2 = App.follow(main, Money2::class.java)
        App.idle(3)
        val root = m2.window.decorView
        // The background is the woman's picture for a user who chose no gender.
        val bg = (m2.findViewById<ImageView>(R.id.m2Bg).drawable as BitmapDrawable).bitmap
        // Compares the centre pixel of the background with both drawables. dist adds the absolute
        // differences of the blue, green and red bytes, so the background counts as m2w when it is
        // nearer to it than to m2m. Real pixel values come from the native graphics mode set on
        // this test.
        fun centre(b: Bitmap) = b.getPixel(b.width / 2, b.height / 2)
        fun dist(a: Int, b: Int) = (0..2).sumOf { abs((a shr (8 * it) and 255) - (b shr (8 * it) and 255)) }
        val w = centre(BitmapFactory.decodeResource(m2.resources, R.drawable.m2w))
        val m = centre(BitmapFactory.decodeResource(m2.resources, R.drawable.m2m))
        assertTrue(dist(centre(bg), w) < dist(centre(bg), m))
        // Both subscription rows show a monthly figure under the price, while the lifetime row
        // shows only its price.
        assertEquals(listOf("$2.99", "0.99 $/month", "$11.99", "0.99 $/month", "$19.99"),
            listOf(R.id.am3L1P, R.id.am3L1PM, R.id.am3L2P, R.id.am3L2PM, R.id.am3L3P).map { text(root, it) })
        // The second plan is selected by default. Choosing the third deselects it and switches the
        // pay comment to the lifetime text.
        assertTrue(m2.findViewById<View>(R.id.am3L2).isSelected)
        App.click(m2, R.id.am3L3)
        assertTrue(m2.findViewById<View>(R.id.am3L3).isSelected && !m2.findViewById<View>(R.id.am3L2).isSelected)
        assertEquals(m2.getString(R.string.am3PayCommentGetLifetimePremium), text(root, R.id.am3PayComment))

        // While billing reports no premium, Open turns nothing on and starts nothing, and Restore
        // only shows the am3RestoreNo toast.
        App.click(m2, R.id.m2Open)
        assertFalse(Money.isProEnabled(m2))
        assertNull(started(m2))
        App.click(m2, R.id.am3Restore)
        assertEquals(m2.getString(R.string.am3RestoreNo), ShadowToast.getTextOfLatestToast())
        assertFalse(Money.isProEnabled(m2))

        App.click(m2, R.id.am3Policy)
        assertTrue(started(m2)!!.dataString!!.contains("privacy-policy"))
        App.click(m2, R.id.am3Terms)
        assertTrue(started(m2)!!.dataString!!.contains("terms"))
        // Rules expands in place: its icon hides and its text's maxLines rises to 100.
        App.click(m2, R.id.am3Rules)
        assertEquals(View.GONE, m2.findViewById<View>(R.id.am3RulesIcon).visibility)
        assertEquals(100, m2.findViewById<TextView>(R.id.am3Rules).maxLines)

        // Once billing reports premium for the lifetime sku, Open turns pro on, shows
        // premiumToastActive and starts SplashFragment.
        Adapty.setTestPremium(true, Money.sku[1])
        App.click(m2, R.id.m2Open)
        assertTrue(Money.isProEnabled(m2))
        assertEquals(m2.getString(R.string.premiumToastActive), ShadowToast.getTextOfLatestToast())
        assertEquals(SplashFragment::class.java.name, started(m2)!!.component!!.className)
    }

    @Test
    fun faqFromTheProScreenExpandsAnswersAndOpensTheStoreSubscriptions() {
        val m2 = App.start(Money2::class.java)
        // The menu item opens Faq, whose list shows one row for each proQuestionTitles entry, in
        // order.
        shadowOf(m2).clickMenuItem(R.id.menu_pro_info)
        val faq = App.follow(m2, Faq::class.java)
        val list = faq.findViewById<RecyclerView>(R.id.faqList)
        val titles = faq.resources.getStringArray(R.array.proQuestionTitles)
        assertEquals(titles.toList(), (0 until list.childCount).map { text(list.getChildAt(it), R.id.flTitle) })
        val first = list.getChildAt(0)
        // Answers start collapsed. Tapping a row's parent shows the proQuestionTexts entry at the
        // same index and starts nothing.
        assertEquals(View.GONE, first.findViewById<View>(R.id.flText).visibility)
        first.findViewById<View>(R.id.flParent).performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.flText).visibility)
        assertEquals(faq.resources.getStringArray(R.array.proQuestionTexts)[0], text(first, R.id.flText))
        assertNull(started(faq))
        // The last question starts a view Intent to the store's subscriptions page.
        list.getChildAt(titles.size - 1).findViewById<View>(R.id.flParent).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", started(faq)!!.dataString)
    }

    @Test
    fun automaticOfferOpensProWhenItsStageHasComeButNotOfflineNorForPro() {
        // Built with a controller so that again() can pause, stop, restart and resume the same
        // activity. again() returns whatever that return to the foreground started.
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        App.idle()
        val main = ctl.get()
        fun again(): Intent? { ctl.pause().stop().restart().resume(); App.idle(); return started(main) }
        assertNull(started(main))
        MoneyShower(main).conditionToShowCompleted() // as a finished workout does
        // With the stage reached, no offer is started while the network is inactive or while the
        // user is premium. Only online and without premium does the next return open Money2.
        val net = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        net.setDefaultNetworkActive(false)
        assertNull(again())
        net.setDefaultNetworkActive(true)
        Adapty.setTestPremium(true); App.idle()
        assertNull(again())
        Adapty.setTestPremium(false); App.idle()
        val offer = again()!!
        assertEquals(Money2::class.java.name, offer.component!!.className)
        App.start(Money2::class.java, offer)
        // Shown once: the next stage waits 72 hours.
        MoneyShower(main).conditionToShowCompleted()
        assertNull(again())
    }

    /**
     * Records four completed workouts, which is enough for the prompt, starts Home, taps Rate on
     * the first dialog, sets the rating in the star dialog and presses its Rate button. Returns
     * the activity so callers can read what it started.
     */
    private fun rateStars(rating: Float): MainActivity {
        val ctx = RuntimeEnvironment.getApplication()
        repeat(4) { ReviewAction.activityHappenned(ctx, ReviewAction.ActivityType.WORKOUT_COMPLETED) }
        val main = App.start(MainActivity::class.java)
        tap(shown(R.id.drRate)!!, R.id.drRate)
        val stars = shown(R.id.dr2Rate)!!
        stars.findViewById<RatingBar>(R.id.dr2Rating).rating = rating
        tap(stars, R.id.dr2Rate)
        return main
    }

    @Test
    fun ratePromptAfterEnoughUseLaterClosesItUntilItsWait() {
        val ctx = RuntimeEnvironment.getApplication()
        App.start(MainActivity::class.java)
        assertNull(shown(R.id.drLater)) // not enough use yet
        // Four completed workouts are enough for the prompt to show on the next start.
        repeat(4) { ReviewAction.activityHappenned(ctx, ReviewAction.ActivityType.WORKOUT_COMPLETED) }
        App.start(MainActivity::class.java)
        val prompt = shown(R.id.drLater)!!
        // Later dismisses the prompt, and the very next start does not show it again.
        tap(prompt, R.id.drLater)
        assertFalse(prompt.isShowing)
        App.start(MainActivity::class.java)
        assertNull(shown(R.id.drLater))
    }

    @Test
    fun fourStarsOpenTheStore() {
        val main = rateStars(4f)
        assertEquals("market://details?id=taltelin.mlplank", started(main)!!.dataString)
        App.start(MainActivity::class.java)
        assertNull(shown(R.id.drLater)) // rated: never asked again
    }

    @Test
    fun fewerStarsOpenTheFeedbackThatIsMailedWithTheTextAndTheTickedBoxes() {
        // Three stars open the feedback dialog instead of the store.
        val main = rateStars(3f)
        val review = shown(R.id.drvSend)!!
        review.findViewById<TextView>(R.id.drvText).text = "Too hard"
        // The mail body starts with the typed text and ends with one digit per box in order, 1 for
        // ticked: boxes 1 and 3 give 1010.
        review.findViewById<CompoundButton>(R.id.drvV1).isChecked = true
        review.findViewById<CompoundButton>(R.id.drvV3).isChecked = true
        tap(review, R.id.drvSend)
        // The started Intent carries the mail Intent in EXTRA_INTENT, as a chooser does, addressed
        // to app_email.
        val mail = started(main)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("Too hard") && body.endsWith("(1010)"))
        assertEquals(main.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    /**
     * Switches the bottom navigation to nav2 and reports whether that tab's ad block fstAdsL is
     * visible.
     */
    private fun statisticsAd(main: MainActivity): Boolean {
        main.findViewById<BottomNavigationView>(R.id.amMenu).selectedItemId = R.id.nav2; App.idle()
        return main.findViewById<View>(R.id.fstAdsL).visibility == View.VISIBLE
    }

    /** Opens a new measurement from Home and goes back: whether its ad slot was filled. */
    private fun measurementAd(main: MainActivity): Boolean {
        // Scrolling the Home list to position 3 lays out the row that holds the add-measurement
        // button before it is clicked.
        main.findViewById<RecyclerView>(R.id.fhRV).scrollToPosition(3); App.idle()
        App.click(main, R.id.fhAddMeasurement)
        val add = App.follow(main, AddMeasure::class.java)
        val filled = add.findViewById<View>(R.id.famAds).visibility == View.VISIBLE
        add.onBackPressed(); App.idle()
        return filled
    }

    @Test
    fun adsWaitFourHoursFromTheFirstStartThenFillTheSlotsAndSpaceInterstitials() {
        // Native and interstitial ads both report loaded from the start, so only the app's own
        // timing rules hold them back.
        Appodeal.setTestLoaded(Appodeal.NATIVE or Appodeal.INTERSTITIAL)
        var main = App.start(MainActivity::class.java)
        val shows = Appodeal.getTestShownCount()
        // Right after the first start, neither ad slot is filled and no interstitial is shown.
        assertFalse(measurementAd(main))
        assertEquals(shows, Appodeal.getTestShownCount())
        assertFalse(statisticsAd(main))
        // The first start five hours ago, written as the app writes it.
        val first = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -5) }
        main.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
            .putString("registerFirstAppStartTime", Utils.getDateLine(first, "--"))
            .putString("canShowInTime", Utils.getDateLine(first, "--")).commit() // no interstitial since then
        main = App.start(MainActivity::class.java)
        // The ad SDK gets the user's gender: female by default, male after setSex true.
        assertEquals(UserSettings.Gender.FEMALE, Appodeal.getTestGender())
        MParameters.setSex(main, true)
        main = App.start(MainActivity::class.java)
        assertEquals(UserSettings.Gender.MALE, Appodeal.getTestGender())
        // The first visit now fills the slot and shows one interstitial. A second visit fills the
        // slot again but leaves the count at shows + 1.
        assertTrue(measurementAd(main))
        assertEquals(shows + 1, Appodeal.getTestShownCount())
        assertTrue(measurementAd(main))
        assertEquals(shows + 1, Appodeal.getTestShownCount()) // within 180 s of the last one
        main.onBackPressed(); App.idle() // Home: the exit dialog with its ad
        val exit = shown(R.id.deaNo)!!
        assertEquals(View.VISIBLE, exit.findViewById<View>(R.id.deaAds).visibility)
        // No in the exit dialog keeps the activity open, and the statistics tab now shows its ad
        // as well.
        tap(exit, R.id.deaNo)
        assertFalse(main.isFinishing)
        assertTrue(statisticsAd(main))

        // Premium hides both slots and adds no interstitial, even though ads are still loaded.
        Adapty.setTestPremium(true)
        main = App.start(MainActivity::class.java)
        assertFalse(measurementAd(main))
        assertFalse(statisticsAd(main))
        assertEquals(shows + 1, Appodeal.getTestShownCount())
    }

    @Test
    fun consentIsAskedOnceStoredAndHandedOnAndAskedAgainFromSettings() {
        val main = App.start(MainActivity::class.java)
        // Reads the flag the app writes in the Crashlytics preferences, and false when it is
        // absent.
        fun crashReports() = main.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
            .getBoolean("firebase_crashlytics_collection_enabled", false)
        // The consent form is the latest dialog after the first start. Accepting it sets MConcent,
        // the Appodeal consent and crash reporting all to true.
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); App.idle()
        assertTrue(MConcent.getConcent(main) && Appodeal.getTestConsent()!! && crashReports())
        // A second start shows no new dialog, since the latest one is still the same form object.
        App.start(MainActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog() === form)

        shadowOf(main).clickMenuItem(R.id.action_settings)
        val settings = App.follow(main, Settings::class.java)
        // Settings shows the form again as a new dialog. Declining turns all three flags off and
        // starts SplashFragment.
        App.click(settings, R.id.stConsent)
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again !== form)
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); App.idle()
        assertFalse(MConcent.getConcent(main) || Appodeal.getTestConsent()!! || crashReports())
        assertEquals(SplashFragment::class.java.name, started(settings)!!.component!!.className)
    }
}
