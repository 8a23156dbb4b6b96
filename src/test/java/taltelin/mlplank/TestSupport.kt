/*
 * Starts activities the way Android would and follows the activities they launch, running the main
 * looper between steps. start first makes sure Firebase is set up for the current test's
 * application. Tests chain start, click and follow, and every step ends with an idle so that
 * posted work has run.
 */
package taltelin.mlplank

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the job tests: start the app's screens as Android does and follow what they start. */
object App {
    /** Runs the main looper (and its delayed posts) for the given time. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts [cls] as Android does, after the manifest's Firebase provider has run as at a process start. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test a new Application, so a FirebaseApp whose context is a
        // different application is deleted, and the provider is run again for this one.
        if (FirebaseApp.getApps(app).firstOrNull()?.applicationContext != app) {
            FirebaseApp.getApps(app).forEach { it.delete() } // an earlier test's, kept in a static
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "taltelin.mlplank.firebaseinitprovider")
        }
        // setup drives create, start and resume, and the idle after it runs the work posted while
        // those ran.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Starts the activity that [from] started last, after checking that it is of class [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so calling this twice
        // for one start fails on the second call.
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from ${from.javaClass.simpleName}", intent)
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    fun click(root: Activity, id: Int) {
        // The view must exist in the activity's layout, or the call throws; one second of idle
        // follows each click.
        root.findViewById<View>(id).performClick()
        idle()
    }
}
