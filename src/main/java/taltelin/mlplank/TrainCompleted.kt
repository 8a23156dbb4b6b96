/*
 * Shows the summary screen after a workout, with its time, exercise count and calories, a caption
 * naming the program, and a three-way difficulty rating. The launching intent's extras fill the
 * public fields in onCreate, and setWorkoutData turns them into text. The chosen rating lives in
 * mHardType: setHard redraws the buttons, and shoHardComment shows or hides a hint. Both finish
 * and finishFurther call saveData, which turns the rating into a coefficient change, and onCreate
 * also fires the rate, notification, money, permission, ad and review hooks once per creation.
 */
package taltelin.mlplank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import taltelin.mlplank.classes.ads.Ads
import taltelin.mlplank.classes.money.MoneyShower
import taltelin.mlplank.classes.notifications.AutoNotify
import taltelin.mlplank.classes.notifications.NotificationClass
import taltelin.mlplank.classes.notifications.NotificationDialog
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexTrain
import taltelin.mlplank.classes.program.TrainingHarder
import taltelin.mlplank.classes.ratedialog.PreRate
import taltelin.mlplank.classes.ratedialog.ReviewAction
import taltelin.mlplank.classes.training.Sounds
import taltelin.mlplank.databinding.ActivityTrainCompletedBinding
import taltelin.mlplank.helpers.AnimateHelper
import taltelin.mlplank.helpers.LocaleHelper
import taltelin.mlplank.helpers.MPermissions
import taltelin.mlplank.helpers.Utils

class TrainCompleted : AppCompatActivity() {
    /**
     * Each of these four fields stays at its default unless the intent has extras. A trainId of -1
     * makes setWorkoutData show the custom-program caption.
     */
    var time = 0
    var exercises = 0
    var calories = 0
    var trainId = -1
    // 0 = too hard, 1 = as expected, 2 = too easy
    private var mHardType = 1
    /**
     * close runs from both onStop and onDestroy, so a screen that is stopped and then destroyed
     * calls it twice.
     */
    private lateinit var sounds: Sounds
    private lateinit var binding:ActivityTrainCompletedBinding


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags come before super.onCreate and setContentView, because
        // supportRequestWindowFeature must run before any content is set. They draw the layout
        // under a transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityTrainCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.atdToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = ""
        sounds = Sounds(this, true)
        if (intent != null && intent.extras != null) {
            time = intent.extras!!.getInt("time", 0)
            exercises = intent.extras!!.getInt("exercises", 0)
            calories = intent.extras!!.getInt("calories", 0)
            trainId = intent.extras!!.getInt("ccid", -1)
        }
        // This goes through the overridden finish, so the rating is saved and the screen slides
        // back to the left.
        binding.atdFinish.setOnClickListener{ finish()}
        // AddMeasure is opened with -1, then finishFurther saves the rating and closes this screen
        // with the forward slide.
        binding.atdMeasurementL.setOnClickListener{
            AddMeasure.start(this, -1)
            finishFurther()
        }
        setWorkoutData()
        setNotifData()
        setHardData()
        PreRate.setRateTriggerEnabled(this)
        AutoNotify.setNotifyPlusDay(this)
        MoneyShower(this).conditionToShowCompleted()
        // The launcher was registered when the activity was built, so launching it here is
        // allowed. Its result is ignored.
        MPermissions.isNeedRequestNotifPermission(this, object : MPermissions.RequestPermissionResultant{
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
        Ads(this).showBigBannerAlways(false)
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_COMPLETED)
    }
    /**
     * No menu is inflated, yet returning true keeps the options menu. The toolbar's up arrow still
     * reaches onOptionsItemSelected, where it finishes like the finish button.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
    /**
     * The first draw uses the default of 1. Each button then stores its index and redraws all
     * three.
     */
    private fun setHardData() {
        setHard(mHardType)
        binding.atdHardType0.setOnClickListener {
            mHardType = 0
            setHard(mHardType)
        }
        binding.atdHardType1.setOnClickListener {
            mHardType = 1
            setHard(mHardType)
        }
        binding.atdHardType2.setOnClickListener {
            mHardType = 2
            setHard(mHardType)
        }
    }

    /**
     * For mHardType 2 the text becomes the atdHardTypeComment string, a space, tHarderT21 and "!",
     * and for 0 it uses tHarderT2. The visibility checks only animate on a change between shown
     * and hidden, so a second tap on the same choice does nothing.
     */
    private fun shoHardComment() {
        if (mHardType != 1) {
            binding.atdHardTypeComment.text = (getString(R.string.atdHardTypeComment) + " " + getString(
                if (mHardType == 2) R.string.tHarderT21
                else R.string.tHarderT2
            ) + "!")
        }
        if (mHardType == 1 && binding.atdHardTypeComment.visibility == View.VISIBLE) {
            AnimateHelper.collapse(binding.atdHardTypeComment)
        }
        if (mHardType != 1 && binding.atdHardTypeComment.visibility == View.GONE) {
            AnimateHelper.expand(binding.atdHardTypeComment)
        }
    }

    /**
     * Only the button whose index equals hardType is selected and gets the active icon. The other
     * two get their alternate icons.
     */
    private fun setHard(hardType: Int) {
        binding.atdHardType0.isSelected = hardType == 0
        binding.atdHardType1.isSelected = hardType == 1
        binding.atdHardType2.isSelected = hardType == 2
        binding.atdHardType0I.setImageResource(if (hardType == 0) R.drawable.ic_ath1 else R.drawable.ic_ath10)
        binding.atdHardType1I.setImageResource(if (hardType == 1) R.drawable.ic_ath2 else R.drawable.ic_ath20)
        binding.atdHardType2I.setImageResource(if (hardType == 2) R.drawable.ic_ath3 else R.drawable.ic_ath30)
        shoHardComment()
    }
    override fun onStop() {
        super.onStop()
        sounds.close()
    }
    override fun onDestroy() {
        super.onDestroy()
        sounds.close()
    }

    private fun setNotifData() {
        // The prompt is hidden if notifications already exist. Otherwise, once the dialog reports
        // a result, the screen closes through finish, which also saves the rating.
        if (NotificationClass.hasNotifications(this)) {
            binding.atdNotifL.visibility = View.GONE
        } else {
            binding.atdNotifL.visibility = View.VISIBLE
            binding.atdNotifL.setOnClickListener {
                NotificationDialog(this, -1, object : NotificationDialog.NotifResult{
                    override fun resultant() {
                        finish()
                    }
                })
            }
        }
    }

    private fun setWorkoutData() {
        binding.atdActNum.text = Utils.getTimeWrite(time)
        binding.atdCalories.text = "" + calories
        binding.atdLength.text = "" + exercises
        // A trainId of -1 is the default when the "ccid" extra is missing. It is shown as a custom
        // program rather than loaded.
        if (trainId != -1) {
            // The program record is loaded by trainId, and its ccid then picks the program whose
            // name opens the caption. The caption reads "completed:\n<name>, <short name in lower
            // case>".
            val ct = ComplexTrain(this, trainId)
            val c = Complex(this, ct.ccid)
            binding.atdL1Comment.text = (getString(R.string.completed) + ":\n"
                    + Complex.getName(this, c.name, ct.ccid) + ", " + ct.getShortName().lowercase(Locale.ROOT))
        } else {
            binding.atdL1Comment.text = getString(R.string.completed) + ": " + getString(R.string.customProgram)
        }
    }

    /**
     * This calls super.finish, not the override, so saveData runs only once and the forward
     * animation replaces the backward one.
     */
    private fun finishFurther() {
        saveData()
        super.finish()
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }

    /**
     * "Too hard" lowers the coefficient by 5 and "too easy" raises it by 5. "As expected" leaves
     * it unchanged.
     */
    private fun saveData() {
        if (mHardType == 0) TrainingHarder.setHardCoeff(this, -5)
        if (mHardType == 2) TrainingHarder.setHardCoeff(this, 5)
    }

    /**
     * Every close through finish saves the rating first, then plays the backward slide.
     */
    override fun finish() {
        saveData()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * This is a property initializer, so it runs when the activity is built, before onCreate.
     */
    val notificationPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
    }
    companion object {
            /**
             * The extra keys must match the ones onCreate reads. trainId travels under "ccid", and
             * the forward slide matches the one finishFurther uses.
             */
            fun start(
                activity: Activity,
                time: Int,
                exercises: Int,
                calories: Int,
                trainId: Int
            ) {
                val stD = Intent(activity, TrainCompleted::class.java)
                stD.putExtra("time", time)
                stD.putExtra("exercises", exercises)
                stD.putExtra("calories", calories)
                stD.putExtra("ccid", trainId)
                activity.startActivity(stD)
                activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
            }
    }
}
