/*
 * Shows a two-choice dialog for the unit setting kept by MParameters and highlights the current
 * choice. Picking an option stores true for the first or false for the second, calls the callback
 * and then closes the dialog. Cancel closes it without storing anything or calling back.
 */
package taltelin.mlplank.classes.measure;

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
import taltelin.mlplank.helpers.Utils;

public class DialogUnits {
    /**
     * Both options keep white text. Only the background changes: accent when selected, transparent
     * otherwise.
     */
    private static void setTvSelected(Context cx, TextView tv, boolean isSelected){
        tv.setTextColor(ContextCompat.getColor(cx, R.color.white));
        tv.setBackgroundColor(ContextCompat.getColor(cx, isSelected?R.color.colorAccent:android.R.color.transparent));
    }

    public static void init(Activity cx, DialogUnitsResult result) {
        final Dialog dM = new Dialog(cx);
        dM.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dM.setContentView(R.layout.dialog_units);
        setTvSelected(cx, dM.findViewById(R.id.dialogUnits1), MParameters.getUnit(cx));
        // The two calls pass opposite values of one boolean, so exactly one option is highlighted.
        setTvSelected(cx, dM.findViewById(R.id.dialogUnits2), !MParameters.getUnit(cx));
        dM.findViewById(R.id.dialogUnits1).setOnClickListener(view -> {
            MParameters.setUnit(cx, true);
            // The callback runs before dismiss, and the new value is already stored when it does.
            result.result();
            dM.dismiss();
        });
        dM.findViewById(R.id.dialogUnits2).setOnClickListener(view -> {
            MParameters.setUnit(cx, false);
            result.result();
            dM.dismiss();
        });
        dM.findViewById(R.id.prefUnitsCancel).setOnClickListener(view -> dM.dismiss());
        // getWindow can return null, and the styling is skipped in that case. The transparent
        // drawable replaces the dialog's default window background.
        if (dM.getWindow() != null) {
            dM.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dM.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dM.getWindow().setLayout(Utils.getDialogWidth(cx, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dM.show();
    }

    public interface DialogUnitsResult {
        void result();
    }
}
