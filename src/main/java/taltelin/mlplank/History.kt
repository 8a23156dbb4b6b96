/*
 * Shows two tabs over a ViewPager, finished workouts first and measurements second. ButterKnife
 * fills tabLayout and viewPager from the layout, then the pager gets a two-page adapter and the
 * tab strip is tied to it. Entry and exit use the same slide animations as Faq and Settings.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import taltelin.mlplank.helpers.LocaleHelper

/**
 * Two tabs: finished workouts (WorkoutsList) and measurements (MeasurementsList). The views are
 * bound by ButterKnife through History_ViewBinding.
 */
class History : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, History::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Must follow setContentView, since the bound views come from the inflated layout; before
        // this line the two lateinit fields throw if read.
        ButterKnife.bind(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.history)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2
            override fun getItem(position: Int): Fragment = if (position == 0) WorkoutsList() else MeasurementsList.init()
            // These strings become the tab labels through setupWithViewPager, in the same order as
            // the pages from getItem.
            override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Workouts" else "Measurements"
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
