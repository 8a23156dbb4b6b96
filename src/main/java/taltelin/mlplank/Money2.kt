/*
 * A paywall screen that loads the products of one named paywall from Adapty, shows them as three
 * plan cards, and lets the user buy or restore premium access. onCreate reads the stored premium
 * state, and setData turns it into a selected card and an owned-plan index. The async paywall
 * callback fills mapOfPro, and setPrices then draws the prices. setSelectedCard and
 * setSelectedCardPrice keep the highlight, the chosen product id, the comment text and the button
 * label in step. A successful purchase or restore saves the product id through Money and restarts
 * the app.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.models.ProductModel
import com.bumptech.glide.Glide
import taltelin.mlplank.classes.MParameters
import taltelin.mlplank.classes.money.FALogEvent
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.money.SpinnerLoaderView
import taltelin.mlplank.databinding.ActivityMoney2Binding
import taltelin.mlplank.helpers.MUtils2
import taltelin.mlplank.helpers.Utils
import java.math.BigDecimal
import java.math.RoundingMode

class Money2 : AppCompatActivity() {

    /**
     * Bound in onCreate, and every view access below goes through it, so no other member may touch
     * it before setContentView runs.
     */
    private lateinit var binding: ActivityMoney2Binding
    /**
     * Set when prices are drawn; nothing in this class reads it back.
     */
    private var isConnected = false
    /**
     * Set only in onDestroy so that a purchase result arriving after the screen is gone is ignored
     * instead of touching dead views.
     */
    private var isDestroued = false
    private var isProEnabled = false
    private var restoring = false
    /**
     * Loaded products keyed by vendorProductId; it stays empty until the paywall callback
     * succeeds, so price drawing and purchase lookups find nothing before then.
     */
    private val mapOfPro: MutableMap<String, ProductModel> = mutableMapOf()
    /**
     * Tracks which layout, subscription cards or lifetime panel, is showing; the menu is
     * invalidated whenever it changes.
     */
    private var isSubsView = true
    private var products: List<ProductModel>? = null
    /**
     * Chosen by Money from the premium state and the owned product, then matched against each
     * paywall's developerId.
     */
    private var paywallName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window and layout flags are set before super.onCreate and setContentView, because
        // the action-bar overlay feature must be requested before content is added.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityMoney2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.m2Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        MoneyShower(this).showed()
        Glide.with(this).load(
            if (MParameters.getSex(this)) R.drawable.m2m else R.drawable.m2w
        )
            .into(binding.m2Bg)
        // These reads must happen before setData, which derives the selected card and the
        // owned-plan index from isProEnabled and activeProductId.
        isProEnabled = Money.isProEnabled(this)
        restoring = intent.hasExtra(checkPurchases)
        if(isProEnabled) activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
        // A 48 dp spinner stays in the loading area until products arrive.
        val animat = SpinnerLoaderView(this)
        val param = LinearLayout.LayoutParams(MUtils2.dpToPx(48), MUtils2.dpToPx(48))
        animat.layoutParams = param
        binding.am3LoadingL.addView(animat)
        setData()
        // The buy button stays disabled until the paywall request finishes; on an error it is
        // re-enabled, but a click then does nothing because selectedProductId is still empty.
        binding.m2Open.isEnabled = false
        Adapty.getPaywalls { paywalls, paywallProducts, error ->
            if (error == null) {
                // Only the paywall whose developerId equals paywallName is used; if none matches,
                // products stays null, the spinner stays visible and the button stays disabled.
                val pw = paywalls?.find { it.developerId == paywallName }
                products = pw?.products
                if (products != null) {
                    binding.am3LoadingL.removeAllViews()
                    binding.am3LoadingL.visibility = View.GONE
                    for (product in products!!){
                        mapOfPro.put(product.vendorProductId, product)
                    }
                    setPrices()
                    binding.m2Open.isEnabled = true
                }
                // The paywall view is logged only for users without premium.
                if(pw != null && !isProEnabled) Adapty.logShowPaywall(pw)
            }
            else binding.m2Open.isEnabled = true
        }
        binding.am3Restore.setOnClickListener {
            // Restore succeeds only if the "premium" access level is active; then its vendor
            // product id is stored and the app restarts. Otherwise premium is switched off
            // locally, and a failed request only shows a toast.
            Adapty.restorePurchases { purchaserInfo, product, error ->
                if(error == null){
                    if(purchaserInfo?.accessLevels?.get("premium")?.isActive == true) {
                        val productId = purchaserInfo.accessLevels.get("premium")?.vendorProductId ?: ""
                        Money.setProEnabled(this, productId)
                        showPremiumDialog()
                    }else Money.setProDisabled(this)
                }else{
                    Utils.toast(this, getString(R.string.am3RestoreNo))
                }
            }
        }
        isDestroued = false
    }
    private var selectedCardId = 1 // 0 - 3 months, 1 - 1 year, 2 - lifetime
    private var selectedProductId = ""

    /**
     * Draws each loaded product onto its card by matching the map key against the known SKUs, then
     * runs the card selection so the comment and button text use the fresh prices. Keys that match
     * no SKU are skipped.
     */
    fun setPrices(){
        isConnected = true
        val iterator: MutableIterator<MutableMap.MutableEntry<String, ProductModel>> = mapOfPro.entries.iterator()
        while (iterator.hasNext()) {
            val pair: MutableMap.MutableEntry<String, ProductModel> = iterator.next()
            Log.d("sosm3", "::" + pair.key + pair.value.localizedPrice)
            when(pair.key){
                // The 3-month product also switches to the subscription layout, so the
                // lifetime-only panel is hidden whenever this product loads.
                Money.skuSubs[0] -> {
                    viewSubs()
                    if(pair.value.localizedPrice != null) binding.am3L1P.text = pair.value.localizedPrice
                    binding.am3L1PM.visibility = View.VISIBLE
                    // The per-month figure is rounded down to two decimals, for example 29.99 / 3
                    // = 9.9966 gives "9.99".
                    binding.am3L1PM.text = pair.value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN).toString() + " "+ pair.value.currencySymbol + getString(R.string.proPerMonth)
                    binding.am3L1Title.text = getString(R.string.proPeriod3)
                }
                Money.skuSubs[1] -> {
                    if(pair.value.localizedPrice != null) binding.am3L2P.text = pair.value.localizedPrice
                    // The per-month figure is the yearly price over twelve, rounded down, for
                    // example 59.99 / 12 = 4.9991 gives "4.99".
                    binding.am3L2PM.text = pair.value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN).toString() + " "+ pair.value.currencySymbol  + getString(R.string.proPerMonth)
                    binding.am3L2Title.text = getString(R.string.proPeriod12)
                    Log.d("sosa", "s12")
                }
                Money.sku[1] -> {
                    Log.d("sosa", "slt")
                    if(pair.value.localizedPrice != null) binding.am3L3P.text = pair.value.localizedPrice
                    binding.am3L3PM.visibility = View.GONE
                    binding.am3L3Title.text = getString(R.string.lifetime)
                }
            }
        }
        // The plain subscribe label is used only when the user owns nothing; otherwise
        // setSelectedCardPrice picks an active or change label.
        if(!isProEnabled && activeProductIdId == -1) binding.m2Open.text = getString(R.string.am3Subscribe)
        // setSelectedCard already calls setSelectedCardPrice, so the call after it repeats the
        // same work.
        setSelectedCard(selectedCardId)
        setSelectedCardPrice()
    }
    /**
     * Shows the subscription cards, the payment comment and the expandable rules, and hides the
     * lifetime panel.
     */
    private fun viewSubs(){
        isSubsView = true
        binding.m2SubL.visibility = View.VISIBLE
        binding.am3PayComment.visibility = View.VISIBLE
        binding.m2PrL.visibility = View.GONE
        binding.am3RulesL.visibility = View.VISIBLE
        binding.am3RulesIcon.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }
    /**
     * The reverse of viewSubs: shows the lifetime panel and hides the cards, the comment and the
     * rules.
     */
    private fun viewLifetime(){
        isSubsView = false
        binding.m2SubL.visibility = View.GONE
        binding.m2PrL.visibility = View.VISIBLE
        binding.am3PayComment.visibility = View.GONE
        binding.am3RulesL.visibility = View.GONE
        binding.am3RulesIcon.visibility = View.GONE
        invalidateOptionsMenu()
    }
    /**
     * For a card index from 0 to 2, finds the loaded product for that card, stores it as
     * selectedProductId and writes the comment and button label. Any other index means lifetime
     * premium is owned and shows that state instead. If the card's product is not loaded,
     * selectedProductId keeps its old value.
     */
    private fun setSelectedCardPrice(){
        if(selectedCardId >= 0 && selectedCardId < 3) {
            val iterator: MutableIterator<MutableMap.MutableEntry<String, ProductModel>> = mapOfPro.entries.iterator()
            while (iterator.hasNext()) {
                val pair: MutableMap.MutableEntry<String, ProductModel> = iterator.next()
                if (pair.key == Money.skuSubs[0]) {
                    if (selectedCardId == 0) {
                        selectedProductId = pair.key
                        if (pair.value.localizedPrice != null) {
                            val price =
                                pair.value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN)
                                    .toString() + " " + (pair.value.currencySymbol ?: "")
                            // The monthly price and a period string fill the am3PayComment format;
                            // card 0 passes period index 1 here, not 0.
                            binding.am3PayComment.text = String.format(
                                getString(R.string.am3PayComment),
                                price,
                                getPeriodForCardPrice(1)
                            )
                        }
                        // If the owned plan is this card, the comment and button say it is active.
                        // If a different plan is owned, the button offers a change. If nothing is
                        // owned (-1), the label is left as set before.
                        if (activeProductIdId == 0) {
                            binding.am3PayComment.text = String.format(
                                getString(R.string.proActuveSubtextNoWeb),
                                getPeriodForCardPrice(activeProductIdId)
                            )
                            binding.m2Open.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId != -1) {
                            binding.m2Open.text = getString(R.string.am3SubscribeChange)
                        }
                    }
                } else if (pair.key == Money.skuSubs[1]) {
                    if (selectedCardId == 1) {
                        selectedProductId = pair.key
                        if (pair.value.localizedPrice != null) {
                            val price =
                                pair.value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN)
                                    .toString() + " " + (pair.value.currencySymbol ?: "")
                            binding.am3PayComment.text = String.format(
                                getString(R.string.am3PayComment),
                                price,
                                getPeriodForCardPrice(2)
                            )
                        }
                        if (activeProductIdId == 1) {
                            binding.am3PayComment.text = String.format(
                                getString(R.string.proActuveSubtextNoWeb),
                                getPeriodForCardPrice(activeProductIdId)
                            )
                            binding.m2Open.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId != -1) {
                            binding.m2Open.text = getString(R.string.am3SubscribeChange)
                        }
                    }
                } else if (pair.key == Money.sku[1]) {
                    if (selectedCardId == 2) {
                        selectedProductId = pair.key
                        binding.m2Open.text = getString(R.string.am3Subscribe)
                        // Lifetime has no monthly breakdown, so a fixed comment is shown, and it
                        // is replaced with the owned text when activeProductIdId is 2.
                        binding.am3PayComment.text =
                            getString(R.string.am3PayCommentGetLifetimePremium)
                        if (activeProductIdId == 2) {
                            binding.m2Open.text = getString(R.string.am3SubscribeActive)
                            binding.am3PayComment.text =
                                getString(R.string.am3PayCommentHasLifetimePremium)
                        }
                    }
                }
            }
        }
        else{
            // Reached when setData set selectedCardId to -1 for an owned lifetime product. The
            // lifetime panel is then hidden too, so only the comment and the active button remain.
            viewLifetime()
            binding.m2PrL.visibility = View.GONE
            binding.am3PayComment.visibility = View.VISIBLE
            binding.m2Open.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        }
    }
    /**
     * Maps a period index to its string: 0 and 1 have their own strings, and every other value
     * falls to the third.
     */
    private fun getPeriodForCardPrice(cardId: Int): String{
        return when(cardId){
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            else -> getString(R.string.am3PayComment3)
        }
    }
    /**
     * The guard tests the current selection, not the argument, so once selectedCardId is -1
     * (lifetime owned), card taps change nothing.
     */
    private fun setSelectedCard(cardId: Int){
        if(selectedCardId >= 0 && selectedCardId < 3) {
            selectedCardId = cardId
            binding.am3L1.isSelected = cardId == 0
            binding.am3L2.isSelected = cardId == 1
            binding.am3L3.isSelected = cardId == 2
            setSelectedCardPrice()
        }
    }
    /**
     * Index of the owned plan card from 0 to 2, or -1 when none is owned, when the owned product
     * is lifetime code 3, or when the code is unknown.
     */
    private var activeProductIdId = -1
    private var activeProductId = ""
    /**
     * Sets the yearly card as the default, then replaces it with the owned plan for premium users,
     * and wires every click listener. Example: code 3 gives selectedCardId -1 and
     * activeProductIdId -1, which setSelectedCardPrice shows as owned lifetime.
     */
    private fun setData() {
        selectedCardId = 1
        if(isProEnabled){
            val existingProductIdId = Money.getActiveProductIdId(activeProductId)
            if(existingProductIdId == 3){
                selectedCardId = -1
                activeProductIdId = -1
            }else if(existingProductIdId >= 0 && existingProductIdId < 3){
                selectedCardId = existingProductIdId
                activeProductIdId = existingProductIdId
            }
            else{
                selectedCardId = 1
                activeProductIdId = -1
            }
        }
        binding.am3L1.setOnClickListener { setSelectedCard(0)  }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }
        // Tapping the rules text or its icon expands the text to 100 lines and hides the icon;
        // nothing collapses it again.
        binding.am3Rules.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3RulesIcon.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3Restore.text = MUtils2.setUnderlineSpan(getString(R.string.restorePurchases))
        binding.am3Policy.text = MUtils2.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.am3Terms.text = MUtils2.setUnderlineSpan(getString(R.string.prefTerms))
        binding.am3Policy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-developer.example/en/privacy-policy-mplank")
                )
            ) }
        binding.am3Terms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-developer.example/en/terms1")
                )
            ) }
        // A purchase starts only for a card from 0 to 2 whose product id is present in mapOfPro,
        // so it never starts before the paywall has loaded.
        binding.m2Open.setOnClickListener {
            if(selectedCardId >= 0 && selectedCardId < 3){
                if (selectedProductId != "" && mapOfPro.containsKey(selectedProductId))
                {
                    val ppr = mapOfPro[selectedProductId]
                    Log.d("sosa", ">>" + ppr?.vendorProductId)
                    if (ppr != null)
                        Adapty.makePurchase(
                            this,
                            ppr
                        ) { purchaserInfo, purchaseToken, googleValidationResult, product, error ->
                            if (error == null && !isDestroued && !isFinishing){
                                // Premium is judged by the "premium" access level and not by the
                                // product bought, and its vendor product id is the one that is
                                // stored.
                                if (purchaserInfo?.accessLevels?.get("premium")?.isActive == true) {
                                    val productId = purchaserInfo.accessLevels["premium"]?.vendorProductId ?: ""
                                    Money.setProEnabled(
                                        this,
                                        productId
                                    )
                                    showPremiumDialog()
                                    FALogEvent.logEventPro(this)
                                }
                                else{
                                    Money.setProDisabled(this)
                                }
                            }
                        }
                }
            }
        }
    }
    /**
     * Shows a toast and then restarts through MUtils2, so the rest of the app picks up the new
     * premium state.
     */
    fun showPremiumDialog() {
        Utils.toast(this, getString(R.string.premiumToastActive))
        MUtils2.restart(this)
    }

    /**
     * Plays the exit animation that mirrors the one used by start and check.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * The spinner is removed and the destroyed flag set after super.onDestroy, and the purchase
     * callback checks that flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.GONE
        isDestroued = true
    }

    companion object{
        private const val checkPurchases = "checkPurchases"
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, Money2::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        /**
         * Opens the same screen as start, but adds the checkPurchases extra that onCreate reads
         * into restoring.
         */
        fun check(activity: Activity){
            activity.startActivity(Intent(activity, Money2::class.java).also {
                it.putExtra(checkPurchases, true)
            })
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pro, menu)
        return true
    }

    /**
     * Up navigation closes the screen with its exit animation, and the info item opens the FAQ
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        else if(item.itemId == R.id.menu_pro_info){
            Faq.start(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
