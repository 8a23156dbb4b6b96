/*
 * Shows the second greeting screen full screen with the locale applied through LocaleHelper, and
 * opens MainActivity whenever it finishes.
 */
package taltelin.mlplank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import taltelin.mlplank.helpers.LocaleHelper;

public class Greetings2 extends AppCompatActivity {

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Greetings2.class));
        // Placed right after startActivity so the slide animations replace the default transition.
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_greetings2);
        // Runs after setContentView because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        // Every call to finish() launches MainActivity before this activity closes.
        MainActivity.Companion.start(this);
        super.finish();
    }
}
