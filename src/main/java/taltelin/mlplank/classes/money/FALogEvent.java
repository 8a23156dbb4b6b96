/*
 * Sends three Firebase Analytics events: event_premium with the day count since app start,
 * event_am recording which of weight, chest, waist and hips are present, and event_wcompl carrying
 * a bucketed id. Each method gets the FirebaseAnalytics instance for the given context and passes
 * every parameter as a string, with booleans written as "true" or "false".
 */
package taltelin.mlplank.classes.money;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import taltelin.mlplank.helpers.Utils;

public class FALogEvent {
    public static void logEventPro(Context ctx){
        FirebaseAnalytics mFA = FirebaseAnalytics.getInstance(ctx);
        Bundle bundle = new Bundle();
        bundle.putString("event_premium_day", String.valueOf(Utils.daysPassedFromAppStart(ctx)));
        mFA.logEvent("event_premium", bundle);
        // Only this method also sets a user property, in addition to logging its event.
        mFA.setUserProperty("user_settings_is_spender", "true");
    }
    public static void logEventAm(Context ctx, boolean hasWeight, boolean hasChest, boolean hasWaist, boolean hasHips){
        FirebaseAnalytics mFA = FirebaseAnalytics.getInstance(ctx);
        Bundle params = new Bundle();
        params.putString("event_am_has_weight", hasWeight?"true":"false");
        params.putString("event_am_has_chest", hasChest?"true":"false");
        params.putString("event_am_has_waist", hasWaist?"true":"false");
        params.putString("event_am_has_hips", hasHips?"true":"false");
        params.putString("event_am_is_pro", Money.Companion.isProEnabled(ctx)?"true":"false");
        mFA.logEvent("event_am", params);
    }
    public static void logEventWCompl(Context ctx, int id, boolean isFull){
        FirebaseAnalytics mFA = FirebaseAnalytics.getInstance(ctx);
        Bundle params = new Bundle();
        // Ids 1 to 49 are sent as themselves, ids above 49 as "0", and zero or negative ids as
        // "-1". For example, 12 gives "12", 60 gives "0" and 0 gives "-1". is_pers is true only in
        // the "-1" case, and is_pers_in_prog only for ids above 49.
        String wId = id >= 1 && id <= 49 ? String.valueOf(id) : "-1";
        if (id > 49) wId = "0";
        params.putString("event_wcompl_w_id", wId);
        params.putString("event_wcompl_w_is_pers", wId.equals("-1")?"true":"false" );
        params.putString("event_wcompl_w_is_pers_in_prog", id > 49?"true":"false");
        params.putString("event_wcompl_is_pro", Money.Companion.isProEnabled(ctx)?"true":"false");
        params.putString("event_wcompl_is_full", isFull?"true":"false");
        mFA.logEvent("event_wcompl", params);
    }
}
