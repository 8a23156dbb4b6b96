/*
 * Loads one finished workout by its id and can delete it again. The constructor reads the
 * tdcomplex row into the public fields. If the row points to a program template (ctid not -1), it
 * reads level, day, program id and fallback exercises from tcomplextrain. It then resolves the
 * program name from resources for built-in ids or from tcomplex for custom ones. Each call opens
 * and closes its own helper and database.
 */
package taltelin.mlplank.classes.workout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.program.Complex;
import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class TrainDone {
    public int ldoing = 0;
    public int lcalory = 0;
    public Calendar date;
    public String exercises;
    public String name;
    /**
     * False when no row matches the id; name then stays empty, exercises stays null and date comes
     * from an empty string.
     */
    public boolean hasData;
    /**
     * Both are kept so delete() can reach the same row later.
     */
    private int _id;
    private Context context;


    public TrainDone(Context context, int _id){
        name = "";
        hasData = false;
        this.context = context;
        this._id = _id;
        PDBHelper dbHelper = new PDBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tdcomplex where _id = " + _id, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ldoing = cursor.getInt(cursor.getColumnIndex("ldoing"));
            lcalory = cursor.getInt(cursor.getColumnIndex("lcalory"));
            date = Utils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mdate")));
            int ctid = cursor.getInt(cursor.getColumnIndex("ctid"));
            exercises = cursor.getString(cursor.getColumnIndex("actids"));
            hasData = true;
            int ccid = -1;
            int clevel = -1;
            int cday = -1;
            // A ctid of -1 means the workout came from no template, so name stays empty and
            // becomes the custom-program label below.
            if (ctid != -1) {
                // The first cursor is closed here because the variable is reassigned to the
                // template query.
                cursor.close();
                cursor = db.rawQuery("select act_ids, level, ccid, cday  from tcomplextrain where _id = " + ctid, null);
                if(cursor!=null && cursor.getCount()>0){
                    cursor.moveToFirst();
                    // The workout's own actids take precedence; the template's act_ids are used
                    // only when those are null or empty.
                    if(exercises==null || exercises.equals(""))
                    exercises = cursor.getString(cursor.getColumnIndex("act_ids"));
                    clevel = cursor.getInt(cursor.getColumnIndex("level"));
                    ccid = cursor.getInt(cursor.getColumnIndex("ccid"));
                    cday = cursor.getInt(cursor.getColumnIndex("cday"));
                }
                // ccid stays -1 when the template row is missing, so no name lookup happens.
                if (ccid != -1) {
                    // Ids up to PROGRAMS_COUNT are built-in and named from resources; larger ids
                    // are looked up in tcomplex by cid.
                    if (ccid <= Complex.PROGRAMS_COUNT) {
                        name = Complex.getName(context, ccid);
                    } else {
                        if (cursor != null) cursor.close();
                        cursor = db.rawQuery("select name from tcomplex where cid = " + ccid, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            name = cursor.getString(cursor.getColumnIndex("name"));
                        }
                    }
                }
            }
            // An empty name gives the custom-program string; otherwise, for name "Core", level 2,
            // day 5, the result is "Core", a line break, then the level label with 2 and the day
            // label with 5.
            name = name.equals("") ? context.getString(R.string.customProgram) : String.format(Locale.US, "%s\n%s %d, %s %d.", name, context.getString(R.string.level), clevel, context.getString(R.string.day), cday);
        }else{
            date = Utils.getCalendarTime("");
        }
        // Closes whichever cursor is current: the first, the template or the name query.
        if (cursor != null) cursor.close();
        db.close();
        dbHelper.close();
    }

    /**
     * Removes only the database row; the loaded fields and hasData keep their values.
     */
    public void delete() {
        PDBHelper dbHelper = new PDBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("tdcomplex", "_id = " + _id, null);
        db.close();
        dbHelper.close();
    }
}
