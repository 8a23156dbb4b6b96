package taltelin.mlplank.classes.money

import android.content.Context
import android.widget.ProgressBar

/**
 * A plain indeterminate spinner, shown while the paywall loads.
 */
class SpinnerLoaderView(context: Context) : ProgressBar(context)
