/*
 * Stores a boolean flag in the "myprefs" shared preferences. When the flag is set, it writes 0
 * into the payed column of every row in two tables. The other methods return fixed strings used
 * for billing and open the Money2 screen.
 */
package taltelin.mlplank.classes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mlplank.Money2;
import taltelin.mlplank.db.PDBHelper;

public class Money {

    private static final String PRO_VERSION_ENABLED = "pro_version_enabled";

    public static Boolean isProEnabled(Context cx) {
        SharedPreferences sp = cx.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Returns false when the key has never been written.
        return sp.getBoolean(PRO_VERSION_ENABLED, false);
    }

    public static void setProEnabled(Context cx) {
        SharedPreferences sp = cx.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean(PRO_VERSION_ENABLED, true);
        // apply writes asynchronously, so the database update below runs without waiting for the
        // preference to reach disk.
        spe.apply();
        setBDForPro(cx);
    }
    private static void setBDForPro(Context cx){
        PDBHelper ps = new PDBHelper(cx);
        SQLiteDatabase pdb = ps.getReadableDatabase();
        ContentValues pcv = new ContentValues();
        pcv.clear();
        pcv.put("payed", 0);
        // A null where clause makes the update change every row of the table, and the second
        // update does the same for tcomplextrain.
        pdb.update("tcomplex", pcv, null, null);
        pcv.clear();
        pcv.put("payed", 0);
        pdb.update("tcomplextrain",pcv,null, null);
        pdb.close();
        ps.close();
    }

    public static void showProDialogue(Activity activity) {
        Money2.Companion.start(activity);
    }

    public static String getRsaKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    public static String getSKU() {
        return "taltelin.mlplank.pro";
    }

}
