/*
 * Runs the in-app prompt that asks the user to rate the app and then sends them to the Play Store
 * or a review dialog. Static helpers read and write flags in the "myprefs" preferences. An
 * instance built by init holds the activity and a showme flag for the two bottom-sheet dialogs.
 * showIfNeed asks TimeSettings whether the first dialog is due; its Rate button opens the star
 * dialog, where four or more stars open the store listing and fewer open DialogReview. The Never
 * button, the star dialog's button and the direct store path in rateToGP2 each write NOT_SHOW.
 */
package taltelin.mlplank.classes.ratedialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.money.Money;
import taltelin.mlplank.databinding.DialogRate2Binding;
import taltelin.mlplank.databinding.DialogRateBinding;
import taltelin.mlplank.helpers.Utils;

public class PreRate {

    private Activity activity;
    /**
     * When true, showIfNeed falls back to the star dialog if TimeSettings says the first dialog is
     * not due.
     */
    private boolean showme = false;

    /**
     * Private so that instances come only from init, which sets activity before any dialog method
     * can run.
     */
    private PreRate() {

    }

    /**
     * Returns without writing unless Utils.isBooleanKey reports true for setAppFirstStartTimeGP;
     * otherwise it stores the date from Utils.getDateLine with "--" under
     * setAppFirstStartTimeTime, the key rateToGP2 later measures elapsed time from.
     */
    public static void setAppFirstStartTime(Context context) {
        if (!Utils.isBooleanKey(context, "setAppFirstStartTimeGP")) return;
        Calendar now = Utils.getCalendarTime("");
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putString("setAppFirstStartTimeTime", Utils.getDateLine(now, "--")).apply();
    }

    /**
     * Shows the star dialog only when Utils.timaPassedFromStart reports the 2-hour mark from the
     * stored start time has passed and the trigger flag is set. Otherwise it writes NOT_SHOW and
     * opens the store at once; for example, with the trigger unset the store opens however much
     * time has passed.
     */
    public static void rateToGP2(Activity ac) {
        if (Utils.timaPassedFromStart(ac, "setAppFirstStartTimeTime", Utils.TimaPassedFromStart.hours, 2) && isRateTriggerEnabled(ac)) {
            Log.d("sosa", "start now");
            PreRate.init(ac, false).showPreStarsDialog();
        } else {
            TimeSettings.setShowMode(ac, TimeSettings.NOT_SHOW);
            Log.d("sosa", "start gp");
            PreRate.rateToGP(ac);
        }
    }

    /**
     * Reads false when the key was never written; setRateTriggerEnabled is the only code here that
     * sets it, and nothing here clears it.
     */
    public static boolean isRateTriggerEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        boolean isme = sp.getBoolean("isRateTriggerEnabled1", false);
        Log.d("sos", "isme" + isme);
        return isme;
    }

    /**
     * Passes showme false, so nothing appears unless TimeSettings reports the first dialog as due.
     */
    public static void showRateDialogIfNeed(Activity activity) {
        init(activity, false).showIfNeed();
    }

    public static void setRateTriggerEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isRateTriggerEnabled1", true).apply();
    }

    /**
     * The market: scheme needs an installed app that handles it; when no activity resolves it, the
     * ActivityNotFoundException path opens the web listing instead. An exception from that second
     * startActivity is not caught here.
     */
    public static void rateToGP(Context context) {
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Each call builds a fresh instance, so dialogs from separate calls share no state beyond the
     * preferences.
     */
    public static PreRate init(Activity activity, Boolean showme) {
        PreRate preRate = new PreRate();
        preRate.activity = activity;
        preRate.showme = showme;
        return preRate;
    }

    /**
     * Builds a footer block: three blank lines, a dashed rule, the infoEmail string, the package
     * name, and a version line marked + when Money reports pro enabled and - otherwise, e.g.
     * "Version+" followed by prefVersionS.
     */
    public static String getSystemInfo(Context context) {
        String isPro = Money.Companion.isProEnabled(context) ? "+" : "-";
        String wr = "\n\n\n----------------------\n" + context.getString(R.string.infoEmail);
        wr = wr + "\nApp code: " + context.getPackageName();
        wr = wr + "\nVersion" + isPro + context.getResources().getString(R.string.prefVersionS);
        return wr;
    }

    /**
     * TimeSettings decides first, so a due first dialog always wins; showme only matters when that
     * dialog is not due.
     */
    public void showIfNeed() {
        if (TimeSettings.needShowPreRateDialog(activity)) {
            showRateDialog();
        } else if (showme) {
            showPreStarsDialog();
        }
    }

    /**
     * Later only dismisses, so the SHOW_LATER mode written below stays and the next showing waits
     * for the TimeSettings interval.
     */
    public void showRateDialog() {
        DialogRateBinding b = DialogRateBinding.inflate(LayoutInflater.from(activity), null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheet);
        b.drNever.setOnClickListener(view -> {
            TimeSettings.setShowMode(activity, TimeSettings.NOT_SHOW);
            dialog.dismiss();
        });
        b.drLater.setOnClickListener(view -> {
            dialog.dismiss();
        });
        b.drRate.setOnClickListener(view -> {
            dialog.dismiss();
            showPreStarsDialog();
        });
        // Opens the sheet fully as soon as it is shown and skips the collapsed state, so it never
        // appears half-expanded.
        dialog.setOnShowListener(dialogInterface -> {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });
        dialog.setContentView(b.getRoot());
        dialog.show();
        // These writes run right after show, before any button is pressed, so a swipe or back
        // dismissal still counts as a showing. SHOW_LATER also advances the interval counter
        // inside setShowMode, and Never later overwrites the mode with NOT_SHOW.
        TimeSettings.setShowMode(activity, TimeSettings.SHOW_LATER);
        TimeSettings.saveLastShowTime(activity);
    }

    private void showPreStarsDialog() {
        DialogRate2Binding b = DialogRate2Binding.inflate(LayoutInflater.from(activity), null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheet);
        // Matches heading, subtitle and icon to the star count. The int cast truncates half stars,
        // and 0 matches no case, leaving the texts unchanged. Ratings 4 and 5 share rate_4s and
        // upper-case their headings.
        b.dr2Rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            switch ((int) rating) {
                case 1:
                    b.dr2T1.setText(R.string.rate_1t);
                    b.dr2T2.setText(R.string.rate_1s);
                    b.dr2Icon.setImageResource(R.drawable.ic_ath1);
                    break;
                case 2:
                    b.dr2T1.setText(R.string.rate_2t);
                    b.dr2T2.setText(R.string.rate_2s);
                    b.dr2Icon.setImageResource(R.drawable.ic_ath1);
                    break;
                case 3:
                    b.dr2T1.setText(R.string.rate_3t);
                    b.dr2T2.setText(R.string.rate_3s);
                    b.dr2Icon.setImageResource(R.drawable.ic_ath2);
                    break;
                case 4:
                    b.dr2T1.setText(activity.getString(R.string.rate_4t).toUpperCase());
                    b.dr2T2.setText(R.string.rate_4s);
                    b.dr2Icon.setImageResource(R.drawable.ic_ath3);
                    break;
                case 5:
                    b.dr2T1.setText(activity.getString(R.string.rate_5t).toUpperCase());
                    b.dr2T2.setText(R.string.rate_4s);
                    b.dr2Icon.setImageResource(R.drawable.ic_ath3);
                    break;
            }
        });
        // Writes NOT_SHOW before branching, so pressing this button ends the prompt whatever
        // rating was chosen.
        b.dr2Rate.setOnClickListener(view -> {
            TimeSettings.setShowMode(activity, TimeSettings.NOT_SHOW);
            dialog.dismiss();
            // Four or more opens the store listing; anything lower opens DialogReview instead.
            if (b.dr2Rating.getProgress() >= 4) {
                rateToGP(activity);
            } else {
                new DialogReview(activity, true, null,
                        "",
                        true, "");
            }
        });
        // Same full-expansion setup as in showRateDialog.
        dialog.setOnShowListener(dialogInterface -> {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });
        dialog.setContentView(b.getRoot());
        dialog.show();
    }
}
