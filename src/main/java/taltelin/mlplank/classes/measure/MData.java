/*
 * Loads the latest recorded waist-type, hip-type and chest-type body values and the weight from
 * tmeasures once, at construction. Each value has its own query, which takes the row with the
 * greatest mdate among rows where that column is neither empty nor -1, so the values can come from
 * different rows. The has* flags record which values were found; hasBody and hasAnyData are
 * combined from them afterwards. Fields with no data keep -1.
 */
package taltelin.mlplank.classes.measure;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class MData {
    private final Context context;
    public boolean hasAnyData;
    public float weight = -1;
    public Integer talia = -1;
    public Integer bedra = -1;
    public Integer gryd = -1;
    public boolean hasWeight = false, hasTalia = false, hasBedra = false, hasGryd = false, hasBody = false;

    public MData(Context context) {
        this.context = context;
        fillData();
        // This must come after fillData, because the combined flags read the per-field flags it
        // sets.
        hasBody = (hasBedra || hasGryd || hasTalia);
        hasAnyData = (hasBody || hasWeight);
    }

    private void fillData() {
        PDBHelper DBH  = new PDBHelper(context);
        SQLiteDatabase dB = DBH.getReadableDatabase();
        //talia
        Cursor c = dB.rawQuery("select talia from tmeasures where talia != '' and talia!='-1' order by mdate desc limit 1", null);
        // An empty result leaves the field at -1 and its flag false.
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                talia = Utils.getIntData(c.getString(c.getColumnIndex("talia")));
                hasTalia = true;
            }
        }
        if (c != null) c.close();
        //bedra
        c = dB.rawQuery("select bedra from tmeasures where bedra != '' and bedra!='-1'  order by mdate desc limit 1", null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                bedra = Utils.getIntData(c.getString(c.getColumnIndex("bedra")));
                hasBedra = true;
            }
        }
        if (c != null) c.close();
        //gryd
        c = dB.rawQuery("select gryd from tmeasures where gryd != '' and gryd!='-1' order by mdate desc limit 1", null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                gryd = Utils.getIntData(c.getString(c.getColumnIndex("gryd")));
                hasGryd = true;
            }
        }
        if (c != null) c.close();

        //weight
        c = dB.rawQuery("select weight from tmeasures where weight != '' and weight!='-1.0'  order by mdate desc limit 1", null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                // Unlike the integer fields, hasWeight is set only when the parsed weight is above
                // zero.
                weight = Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
                if (weight>0)hasWeight = true;
            }
        }
        if (c != null) c.close();

        // The database and helper are closed once all four queries finish; the loaded values stay
        // in the fields.
        dB.close();
        DBH.close();
    }

}
