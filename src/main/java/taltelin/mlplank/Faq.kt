/*
 * Shows a screen whose list gets its rows from a FaqListAdapter built on this activity. start()
 * opens it with one pair of slide animations, and the overridden finish() plays the opposite pair,
 * so leaving through the up button or any other finish() call slides the screen back out.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import taltelin.mlplank.classes.money.FaqListAdapter
import taltelin.mlplank.helpers.LocaleHelper

/**
 * The questions and answers of FaqListAdapter; the list's layout manager is set in the layout.
 */
class Faq : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Faq::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The Context returned by LocaleHelper.onAttach becomes the base before onCreate runs, so
        // resources read through this activity come from it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "FAQ"
        findViewById<RecyclerView>(R.id.faqList).adapter = FaqListAdapter(this)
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
