/*
 * Represents one row of tmeasures: a weight, three body values and a date. The first constructor
 * makes a new record with id -1, dated from the current calendar time. The second loads an
 * existing row by id. save inserts when the id is -1 and otherwise updates that row. delete
 * removes the row only when an id is set, and clearData empties the table. Each operation opens
 * and closes its own helper and database.
 */
package taltelin.mlplank.classes.measure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class Measure {
    private Context context;
    private int measure_id = -1;
    public float weight = -1;
    public int talia = -1;
    public int bedra = -1;
    public int gryd = -1;
    public String mDate = "";

    public Measure(Context context) {
        this.context = context;
        mDate = Utils.getDateLine(Utils.getCalendarTime(""), "--");
    }

    public Measure(Context context, int m_id) {
        this.context = context;
        this.measure_id = m_id;
        PDBHelper DBH  = new PDBHelper(context);
        SQLiteDatabase dB = DBH.getReadableDatabase();
        // If no row has this id, the fields keep their defaults but measure_id is still set, so
        // save updates rather than inserts.
        Cursor c = dB.rawQuery("select * from tmeasures where _id = " + m_id, null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                gryd = Utils.getIntData(c.getString(c.getColumnIndex("gryd")));
                bedra = Utils.getIntData(c.getString(c.getColumnIndex("bedra")));
                talia = Utils.getIntData(c.getString(c.getColumnIndex("talia")));
                weight = Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
                mDate = c.getString(c.getColumnIndex("mdate"));
            }
        }
        if (c != null) c.close();
        dB.close();
        DBH.close();
    }

    public static void clearData(Context context){
        PDBHelper DBH  = new PDBHelper(context);
        SQLiteDatabase dB = DBH.getReadableDatabase();
        // A null where clause deletes every row in the table.
        dB.delete("tmeasures", null, null);
        dB.close();
        DBH.close();
    }

    public void save() {
        PDBHelper DBH  = new PDBHelper(context);
        SQLiteDatabase dB = DBH.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("weight", weight);
        cv.put("talia", talia);
        cv.put("bedra", bedra);
        cv.put("gryd", gryd);
        cv.put("mdate", mDate);
        // measure_id is not set from the insert result, so calling save again on the same object
        // inserts another row.
        if (measure_id == -1) {
            dB.insert("tmeasures", null, cv);
        } else {
            dB.update("tmeasures", cv, "_id = " + measure_id, null);
        }
        dB.close();
        DBH.close();
    }

    public void delete(){
        // A new record with id -1 has no row yet, so nothing is deleted.
        if (measure_id<0) return;
        PDBHelper DBH  = new PDBHelper(context);
        SQLiteDatabase dB = DBH.getReadableDatabase();
        dB.delete("tmeasures", "_id = " + measure_id, null);
        dB.close();
        DBH.close();
    }

}
