package taltelin.mlplank

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import taltelin.mlplank.databinding.ActivitySplashFragmentBinding

class SplashFragment : AppCompatActivity() {
    private lateinit var binding: ActivitySplashFragmentBinding

    private val mLauncher = Launcher()
    private lateinit var mHandler: Handler
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mHandler = Handler(Looper.getMainLooper())

        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        Glide.with(this)
            .load(R.drawable.splash_img4)
            .transition(DrawableTransitionOptions.withCrossFade(factory))
            .into(binding.splashImg)
    }

    public override fun onStart() {
        super.onStart()
        // Starts the next screen one second after the splash is shown (again) on the main thread,
        // while Glide cross-fades the splash image in.
        mHandler.postDelayed(mLauncher, 1000)
    }

    public override fun onStop() {
        // Cancels the pending launch so it cannot open the next screen after this one has stopped;
        // onStart posts it again when the splash comes back.
        mHandler.removeCallbacks(mLauncher)
        super.onStop()
    }


    private fun launch() {
        // Skips the launch if the activity is already finishing, so the next screen cannot be
        // started a second time.
        if (isFinishing) return
        if (Greetings1.needShowGreetings(this) || Greetings1.isInGreetingsFlow(this)) {
            Greetings1.start(this)
        } else {
            MainActivity.start(this)
        }
        // Finishes the splash so Back from the next screen does not return here.
        finish()
    }

    private inner class Launcher : Runnable {
        override fun run() {
            launch()
        }
    }
}
