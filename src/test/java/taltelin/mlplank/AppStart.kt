/*
 * Walks the app screen by screen, the way a user who launches it would, and saves an image of each
 * screen. start resolves the launcher intent, starts that intent's activity, and runs the splash
 * or onboarding steps when that activity needs them. It then shoots the screen and moves on to
 * whatever activity was started next. Every shoot call shares shots, so it both numbers the files
 * and caps the walk.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app from its launcher under Robolectric, follows each activity
 * started, walks the onboarding on a first start, and writes a PNG of each screen reached under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val dir = File("target/screens").apply { mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The cap of 12 counts every PNG, onboarding shots included, and it ends the walk if
        // screens keep starting one another.
        while (intent != null && shots < 12) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = App.start(cls, intent)
            if (activity is SplashFragment) awaitSplash(activity)
            shoot(activity, cls.simpleName)
            if (activity is Greetings1) walkOnboarding(activity)
            App.idle(2)
            // nextStartedActivity removes the intent it returns from the shadow's queue and gives
            // null when the activity started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /** Lets Glide hand the splash image over (2 s of real time at most), then its cross-fade run out. */
    private fun awaitSplash(activity: SplashFragment) {
        val image = activity.findViewById<ImageView>(R.id.splashImg)
        val end = System.currentTimeMillis() + 2000
        // Idling the main looper every 20 ms lets results that Glide posts to it run. The loop
        // also ends after the 2 s limit even if no image arrived.
        while (image.drawable == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) // starts the fade
        App.idle(1)
    }

    private fun walkOnboarding(activity: Greetings1) {
        activity.findViewById<android.view.View>(R.id.fs1T1).performClick()
        App.idle(); shoot(activity, "Greetings1-goals")
        activity.findViewById<android.view.View>(R.id.fs2T1).performClick()
        activity.findViewById<android.view.View>(R.id.g1Next).performClick()
        App.idle(); shoot(activity, "Greetings1-level")
        activity.findViewById<android.view.View>(R.id.fs3T1).performClick()
    }

    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, which a view that is not laid out yet has,
        // hence the floor of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // %02d keeps file names sorting in the order the screens were reached, for example
        // 03-Greetings1-goals.png.
        val file = File(dir, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val title = (activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title
        println("screen reached: $name ($title) -> $file")
    }
}
