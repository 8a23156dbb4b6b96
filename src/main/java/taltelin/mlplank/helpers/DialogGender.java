/*
 * Reuses the units dialog layout to choose a gender. It replaces the title and both option labels,
 * then highlights the current MParameters sex value. Choosing male stores true and choosing female
 * stores false. Unlike the units dialog, it dismisses before calling the callback, and cancel
 * closes with no change and no callback.
 */
package taltelin.mlplank.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.MParameters;

public class DialogGender {
    /**
     * Uses the same highlighting as DialogUnits: white text on an accent background when selected,
     * transparent otherwise.
     */
    private static void setTvSelected(Context cx, TextView tv, boolean isSelected){
        tv.setTextColor(ContextCompat.getColor(cx, R.color.white));
        tv.setBackgroundColor(ContextCompat.getColor(cx, isSelected?R.color.colorAccent:android.R.color.transparent));
    }

    public static void init(Activity cx, DialogGenderResult result) {
        final Dialog dM = new Dialog(cx);
        dM.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout's ids keep their units names (dialogUnits1, dialogUnits2, prefUnitsCancel),
        // so the texts below are swapped before the dialog is shown.
        dM.setContentView(R.layout.dialog_units);
        ((TextView)dM.findViewById(R.id.duTitle)).setText(R.string.prefGender);
        ((TextView)dM.findViewById(R.id.dialogUnits1)).setText(R.string.male);
        ((TextView)dM.findViewById(R.id.dialogUnits2)).setText(R.string.female);
        // The two calls pass opposite values of one boolean, so exactly one option is highlighted.
        setTvSelected(cx, dM.findViewById(R.id.dialogUnits1), MParameters.getSex(cx));
        setTvSelected(cx, dM.findViewById(R.id.dialogUnits2), !MParameters.getSex(cx));
        dM.findViewById(R.id.dialogUnits1).setOnClickListener(view -> {
            MParameters.setSex(cx, true);
            dM.dismiss();
            result.result();
        });
        dM.findViewById(R.id.dialogUnits2).setOnClickListener(view -> {
            MParameters.setSex(cx, false);
            dM.dismiss();
            result.result();
        });
        dM.findViewById(R.id.prefUnitsCancel).setOnClickListener(view -> dM.dismiss());
        // The window styling is skipped if the dialog has no window.
        if (dM.getWindow() != null) {
            dM.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dM.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dM.getWindow().setLayout(Utils.getDialogWidth(cx, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dM.show();
    }

    public interface DialogGenderResult {
        void result();
    }
}
