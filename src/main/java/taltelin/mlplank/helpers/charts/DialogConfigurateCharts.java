/*
 * Shows a bottom-anchored dialog with four radio options for the chart type. Picking one saves its
 * index, 0 to 3, in the "myprefs" shared preferences, closes the dialog, and then calls the
 * caller's callback so it can redraw. getChartType reads that saved index back. Cancel only closes
 * the dialog.
 */
package taltelin.mlplank.helpers.charts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import taltelin.mlplank.R;

public class DialogConfigurateCharts {
    public static void init(Context context, DialogConfigurateChartsResult dialogConfigurateChartsResult) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_configurate_charts);
        // Array order sets the stored index: dssType1 is 0 and dssType4 is 3. The loop bound of 3
        // must match this length.
        Integer[] dss = {R.id.dssType1, R.id.dssType2, R.id.dssType3, R.id.dssType4};
        int chartType = getChartType(context);
        for (int i = 0; i <= 3; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int iGet = i;
            dialog.findViewById(dss[i]).setOnClickListener(v -> {
                setChartType(context, iGet);
                dialog.dismiss();
                // Runs after the preference is saved, so a caller that reads getChartType here
                // gets the new value.
                dialogConfigurateChartsResult.result();
            });
            ((RadioButton) dialog.findViewById(dss[i])).setChecked(chartType == i);
        }
        dialog.findViewById(R.id.dssCancel).setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public interface DialogConfigurateChartsResult {
        void result();
    }

    public static int getChartType(Context context) {
        // Returns 0 when nothing is saved yet, so the first option starts checked.
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt("getChartType", 0);
    }
    private static void setChartType(Context context, int value) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit().putInt("getChartType", value)
                .apply();
    }

}
