/*
 * Runs a three-page first-run flow in a ViewPager and records its progress as two booleans in the
 * "myprefs" preferences. onCreate marks the flow as started, and each next() call moves one page
 * forward until the last page, where the finished flag is written and MainActivity replaces this
 * screen. needShowGreetings and isInGreetingsFlow read the same two flags, so after a launch that
 * never reaches the end, both stay true.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import taltelin.mlplank.helpers.LocaleHelper

/**
 * Onboarding: FStart1 (gender), FStart2 (goals) and FStart3 (level) in a pager. FStart1 and FStart3
 * call next() themselves; FStart2 does not, so the Next button is always there.
 */
class Greetings1 : AppCompatActivity() {
    companion object {
        private const val GREETINGS_STARTED = "greetingsStarted"
        private const val GREETINGS_FINISHED = "greetingsFinished"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Greetings1::class.java))
        }

        /**
         * True until the onboarding has been finished once.
         */
        fun needShowGreetings(context: Context): Boolean {
            return !context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(GREETINGS_FINISHED, false)
        }

        /**
         * True while the onboarding has been begun and not finished.
         */
        fun isInGreetingsFlow(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(GREETINGS_STARTED, false) &&
                    needShowGreetings(context)
        }
    }

    private lateinit var pager: ViewPager
    private val pages = 3

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greetings1)
        // Written on every creation, recreation included, so a user who quits midway still counts
        // as inside the flow at the next check.
        getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(GREETINGS_STARTED, true).apply()
        pager = findViewById(R.id.g1Pager)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for the position, so each page is built once; any position past 1 gets FStart3.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> FStart1()
                1 -> FStart2()
                else -> FStart3()
            }
        }
        findViewById<Button>(R.id.g1Next).setOnClickListener { next() }
    }

    /**
     * Goes to the next page; after the last one the onboarding is finished and MainActivity opens.
     */
    fun next() {
        // With pages = 3, a call on page 0 or 1 only advances, and a call on page 2 falls through
        // to end the flow.
        if (pager.currentItem < pages - 1) {
            pager.currentItem = pager.currentItem + 1
            return
        }
        // The flag is set before MainActivity starts, so needShowGreetings already answers false
        // there; finish() then removes this screen from the back stack.
        getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(GREETINGS_FINISHED, true).apply()
        MainActivity.start(this)
        finish()
    }
}
