/*
 * Loads and updates training programs stored in the tcomplex table and their workouts in
 * tcomplextrain, and keeps which program is active in shared preferences. A Complex instance reads
 * its row, resolves the active workout and counts done workouts when it is constructed; save and
 * saveData write fields back. Static helpers act on rows directly, each opening and closing its
 * own database connection. Finishing a workout through setCTrainDone marks it done and then moves
 * the program's active pointer to the next unlocked workout in level, day order.
 */
package taltelin.mlplank.classes.program;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mlplank.R;
import taltelin.mlplank.classes.money.Money;
import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class Complex {
    /**
     * Programs with cid 1 to this count are built in: their name and description come from string
     * array resources indexed by cid - 1, and isCreated treats any larger cid as user-made.
     */
    public static int PROGRAMS_COUNT = 3;
    public String name = "";
    public String descr = "";
    /**
     * Row _id of the program's current workout in tcomplextrain; -1 means none is chosen, which
     * the constructor resolves to the first workout by level, then day.
     */
    public int activeTrain = -1;
    public int trainCnt = 0, trainCntDone = 0;
    public int cid;
    int deleted = 0;
    /**
     * Row _id of the loaded tcomplex row, left at -1 when no row matched cid; save uses that to
     * choose insert over update.
     */
    private int pk_id = -1;
    private Context cont;

    /**
     * A cid with no tcomplex row still yields an object, with an empty name, pk_id -1 and
     * activeTrain -1 unless the program has a workout.
     */
    public Complex(Context cont, int cid) {
        this.cid = cid;
        this.cont = cont;
        PDBHelper pdbh = new PDBHelper(this.cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tcomplex where cid = " + cid, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.name = cursor.getString(cursor.getColumnIndex("name"));
            this.pk_id = cursor.getInt(cursor.getColumnIndex("_id"));
            this.deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
            this.activeTrain = cursor.getInt(cursor.getColumnIndex("activetrain"));
        }
        if(cursor != null) cursor.close();
        //default
        if (cid <=PROGRAMS_COUNT) {
            name = getName(cont, cid);
            descr = getDescr(cont, cid);
        }
        //~default
        if (this.activeTrain == -1) {
            Cursor cursorD = db.rawQuery("select _id as id from tcomplextrain where ccid = " + this.cid + " order by level asc, cday asc limit 1", null);
            if (cursorD != null && cursorD.getCount() > 0) {
                cursorD.moveToFirst();
                this.activeTrain = cursorD.getInt(cursorD.getColumnIndex("id"));
            }
            if(cursorD != null) cursorD.close();
        }
        // trainCnt counts all workouts of the program and trainCntDone those with cdonet above
        // zero, e.g. 10 rows with 3 done give 10 and 3.
        Cursor cursorTr = db.rawQuery("select count(*) as trainCnt, "+
                "   sum(case when cdonet > 0 then 1 else 0 end) as trainCntDone from tcomplextrain where ccid = " + cid, null);
        if (cursorTr != null && cursorTr.getCount() > 0) {
            cursorTr.moveToFirst();
            this.trainCnt = cursorTr.getInt(cursorTr.getColumnIndex("trainCnt"));
            this.trainCntDone = cursorTr.getInt(cursorTr.getColumnIndex("trainCntDone"));
        }
        if(cursorTr != null) cursorTr.close();
        db.close();
        pdbh.close();
    }

    /**
     * Restarts a program by pointing its activetrain at its lowest-_id workout; done flags stay as
     * they are, and a program with no workouts is left unchanged.
     */
    public static void repeatProgram(Context cont, int progId){
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        Cursor c = db.rawQuery("select _id from tcomplextrain where ccid = " + progId + " order by _id asc limit 1", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            ContentValues cv = new ContentValues();
            cv.put("activetrain", c.getInt(c.getColumnIndex("_id")));
            db.update("tcomplex", cv, "cid = " + progId, null);
            cv.clear();
        }
        if(c != null) c.close();
        db.close();
        pdbh.close();
    }

    /**
     * Same fallback as the constructor: when no value is read or the stored value is -1, the first
     * workout by level, then day is returned, and -1 only when the program has none.
     */
    public static int GetActiveTrain(Context cont, int prog) {
        int train = -1;
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        Cursor c = db.rawQuery("select activeTrain from tcomplex where cid = " + prog, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            train = c.getInt(c.getColumnIndex("activetrain"));
        }
        if (train == -1) {
            if (c != null) c.close();
            c = db.rawQuery("select _id from tcomplextrain where ccid = " + prog + " order by level asc, cday asc limit 1", null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                train = c.getInt(c.getColumnIndex("_id"));
            }
        }
        if(c != null) c.close();
        db.close();
        pdbh.close();
        return train;
    }

    public static boolean isCreated(int cid) {
        return cid > PROGRAMS_COUNT;
    }

    public static String getName(Context cont, int cid) {
        if (cid >= 1 && cid <= PROGRAMS_COUNT) {
            String[] n = cont.getResources().getStringArray(R.array.pName);
            return n[cid - 1];
        }
        return "";
    }

    public static String getDescr(Context cont, int cid) {
        if (cid >= 1 && cid <= PROGRAMS_COUNT) {
            String[] n = cont.getResources().getStringArray(R.array.pDescription);
            return n[cid - 1];
        }
        return "";
    }

    public static String getName(Context cont, String name, int cid) {
        if (cid >= 1 && cid <= PROGRAMS_COUNT) {
            return ComplexInfo.getName(cont, cid);
        }
        if (name == null || name.equals("")) return "";
        return name;
    }

    /**
     * Marks one workout done with the current timestamp, then recomputes the owning program's
     * activetrain; this update commits before updateActiveTrain opens its own connection.
     */
    public static void setCTrainDone(Context cont, Integer trainId) {
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("cdonet", 1);
        cv.put("mdate", Utils.getNowToDb());
        db.update("tcomplextrain", cv, "_id = " + trainId, null);
        db.close();
        pdbh.close();
        updateActiveTrain(cont, trainId);
    }

    /**
     * Walks the program's workouts in level, day order. Example: order 5, 8, 9 and trainId 8 makes
     * 9 active unless 9 is locked for the user; finishing 9, the last, or meeting a locked one
     * keeps 8 active, so the pointer never moves onto a locked workout.
     */
    private static void updateActiveTrain(Context cont, Integer trainId) {
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        int ccid = -1;
        Cursor c = db.rawQuery("select ccid from tcomplextrain where _id = " + trainId, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            ccid = c.getInt(c.getColumnIndex("ccid"));
        }
        if(c != null) c.close();
        int active = -1;
        boolean isFind = false;
        // Read once before the loop so the lock check reuses it.
        boolean proEnabled = Money.Companion.isProEnabled(cont);
        Cursor cAct = db.rawQuery("select _id, cdonet, payed from tcomplextrain where ccid = " + ccid + " order by level, cday", null);
        if (cAct != null && cAct.getCount() > 0) {
            cAct.moveToFirst();
            while (!cAct.isAfterLast()) {
                if (isFind) {
                    // only the workout right after the finished one may become active
                    active = cAct.getInt(cAct.getColumnIndex("_id"));
                    if (Money.Companion.isWorkoutLocked(proEnabled,  active)) {
                        active = -1;
                    }
                    break;
                }
                if (cAct.getInt(cAct.getColumnIndex("_id")) == trainId) {
                    isFind = true;
                }
                cAct.moveToNext();
            }
        }
        if(cAct != null) cAct.close();
        if (active == -1) {
            active = trainId;
        }
        ContentValues cvA = new ContentValues();
        cvA.put("activetrain", active);
        db.update("tcomplex", cvA, "cid = " + ccid, null);
        db.close();
        pdbh.close();
    }

    /**
     * Returns program 1 when no active program has been stored yet.
     */
    public static int getActiveComplex(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getInt("activecomplex", 1);
    }

    public static void setActiveComplex(Context c, Integer id) {
        SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("activecomplex", id);
        editor.apply();
    }

    /**
     * Resets progress for every program: all workouts become not done with an empty mdate and
     * every tdcomplex row is deleted; activetrain values are left as stored.
     */
    public static void clearData(Context c) {
        PDBHelper pdbh = new PDBHelper(c);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put("cdonet", 0);
        cv.put("mdate", "");
        db.update("tcomplextrain", cv, null, null);
        db.delete("tdcomplex", null, null);
        db.close();
        pdbh.close();
    }

    /**
     * Matches the program by its row _id, not by cid as repeatProgram and updateActiveTrain do.
     */
    public static void setComplexActiveTrain(Context cont, int ccid, int trainId) {
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("activetrain", trainId);
        db.update("tcomplex", cv, "_id = " + ccid, null);
        db.close();
        pdbh.close();
    }

    /**
     * Only name and deleted are written, and cid with them when the row is inserted because none
     * was found at load time; otherwise it is updated by cid.
     */
    public void save() {
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", this.name);
        cv.put("deleted", this.deleted);
        if (this.pk_id == -1) {
            cv.put("cid", this.cid);
            db.insert("tcomplex", null, cv);
        } else {
            db.update("tcomplex", cv, "cid = " + this.cid, null);
        }
        db.close();
        pdbh.close();
    }

    /**
     * Writes only activetrain, matched by row _id, so it changes no row when the object was built
     * for a cid with no row and pk_id is -1.
     */
    public void saveData() {
        PDBHelper pdbh = new PDBHelper(cont);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("activetrain", this.activeTrain);
        db.update("tcomplex", cv, "_id = " + this.pk_id, null);
        db.close();
        pdbh.close();
    }
}
