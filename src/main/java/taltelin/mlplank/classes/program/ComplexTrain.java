/*
 * Holds one workout row of tcomplextrain: its program, level, day, timings and act_ids string,
 * read once in the constructor. Callers may then apply the user's custom timings with
 * updateTimeIfCustom, and getShortName builds the day label.
 */
package taltelin.mlplank.classes.program;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.MSettings;
import taltelin.mlplank.db.PDBHelper;

public class ComplexTrain {
    private Context cont;
    /**
     * These defaults remain when no row matches trainId, so ccid -1 marks a missing workout.
     */
    public int ccid = -1, level = 0, cday = 0, tdo = 0, trest = 0, hard = 1, tready = 0;
    public String line = "";

    public String getShortName(){
        // Locale.US keeps the day number in ASCII digits, e.g. day 3 gives the day string followed
        // by " 3.".
        return String.format(Locale.US,"%s %d.", cont.getString(R.string.day),  cday);
    }

    public ComplexTrain(Context cont, int trainId) {
        this.cont = cont;
        PDBHelper pdbh = new PDBHelper(this.cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tcomplextrain where _id = " + trainId, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.level = cursor.getInt(cursor.getColumnIndex("level"));
            this.ccid = cursor.getInt(cursor.getColumnIndex("ccid"));
            this.cday = cursor.getInt(cursor.getColumnIndex("cday"));
            this.tdo = cursor.getInt(cursor.getColumnIndex("tdo"));
            this.trest = cursor.getInt(cursor.getColumnIndex("trest"));
            this.tready = cursor.getInt(cursor.getColumnIndex("tready"));
            this.hard = cursor.getInt(cursor.getColumnIndex("hard"));
            this.line = cursor.getString(cursor.getColumnIndex("act_ids"));
        }
        if(cursor != null) cursor.close();
        pdbh.close();
        db.close();

    }

    /**
     * Each of the ready, work and rest times is replaced on its own when its custom setting is on;
     * the changes stay in memory and are not written to the database.
     */
    public void updateTimeIfCustom() {
        if(MSettings.isCustomReadyTime(cont)){
            tready = MSettings.getCustomReadyTime(cont);
        }
        if(MSettings.isCustomWorkTime(cont)){
            tdo = MSettings.getCustomWorkTime(cont);
        }
        if(MSettings.isCustomRestTime(cont)){
            trest = MSettings.getCustomRestTime(cont);
        }

    }
}
