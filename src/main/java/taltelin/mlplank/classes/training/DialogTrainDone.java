/*
 * Shows a results dialog after a training session, filled from an MTrain with the exercise count,
 * elapsed time and calories, plus a medal image loaded by Glide. The dtdNext button closes the
 * dialog first and then calls complete.
 */
package taltelin.mlplank.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.helpers.Utils;

public class DialogTrainDone {

    public static void init(Activity cx, MTrain mTrain, Result result) {
        final Dialog dM = new Dialog(cx);
        dM.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dM.setContentView(R.layout.dialog_train_done);
        // Back presses and touches outside the dialog cannot close it, so dtdNext is the only way
        // out that this code offers.
        dM.setCancelable(false);
        // In the lines below, the exercise count is getCurrentExercise plus one, so 2 shows as
        // "3". Calories use Locale.US with one decimal, so 12.345 shows as "12.3", with a dot
        // regardless of the device locale.
        Glide.with(cx).load(R.drawable.medal).into((ImageView) dM.findViewById(R.id.dwcMedal));
        ((TextView) dM.findViewById(R.id.dtdExercises)).setText(String.valueOf(mTrain.getCurrentExercise()+1));
        ((TextView) dM.findViewById(R.id.dtdTime)).setText(Utils.getTimeWrite(mTrain.seconds));
        ((TextView) dM.findViewById(R.id.dtdCalory)).setText(String.format(Locale.US, "%.1f", mTrain.getConsumedCalories()));
        dM.findViewById(R.id.dtdNext).setOnClickListener(view -> {
            dM.dismiss();
            result.complete();
        });
        if (dM.getWindow() != null) {
            dM.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dM.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dM.getWindow().setLayout(Utils.getDialogWidth(cx, 95), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dM.show();
    }

    public interface Result {
        void complete();
    }

}
