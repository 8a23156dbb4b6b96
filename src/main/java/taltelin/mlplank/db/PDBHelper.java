/*
 * Builds, resets and patches the app's SQLite schema through Android's SQLiteOpenHelper, using the
 * table and column names from ButData. The framework calls onCreate for a new database and
 * onUpgrade when DB_VERSION rises above the stored version. onUpgrade clears tables and reuses
 * onCreate, which ends by calling insertValues to seed fixed rows. The static update method works
 * outside that version path: it opens its own helper to add the testing table to older installs.
 * It records in shared preferences that it has run, so later calls return before touching the
 * database.
 */
package taltelin.mlplank.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static android.content.Context.MODE_PRIVATE;
import static taltelin.mlplank.db.ButData.*;

/**
 * Opens the DB_NAME database at DB_VERSION. onCreate builds seven tables and seeds tcomplex and
 * tcomplextrain. onUpgrade drops everything except tmeasures and runs onCreate again, so every
 * seeded row returns to its initial values.
 */
public class PDBHelper extends SQLiteOpenHelper {
    /**
     * Every instance names the same file and version, so the helper built in updateTesting and any
     * other instance reach one database. Nothing is opened until getReadableDatabase or
     * getWritableDatabase is called.
     */
    public PDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    // Adds the testing table once for installs created before it existed
    static private void updateTesting(Activity activity){
        // The flag lives in preferences rather than in the database, so onUpgrade leaves it in
        // place; onUpgrade rebuilds ttesting anyway, so the flag stays true to the schema.
        SharedPreferences prefs = activity.getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        boolean alreadyDone = prefs.getBoolean("updateTesting", false);
        // Once the flag is true, every later call returns here without opening the database.
        if (alreadyDone) return;
        PDBHelper helper = new PDBHelper(activity);
        // Opening the database runs onCreate on a new install, or onUpgrade after a version
        // change, before this returns. Both already create ttesting, so the statement below then
        // finds the table present, and IF NOT EXISTS turns it into a no-op instead of an error.
        SQLiteDatabase db = helper.getReadableDatabase();
        // Any exception from the CREATE is swallowed and the flag below is still written, so a
        // failed attempt is not tried again on later calls.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TTESTING + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CTesting.LDOING + " INTEGER, " + CTesting.MDATE + " DATETIME); ");
        } catch (Exception e) {
        }
        // apply puts the flag into the in-memory preferences at once and writes it to disk in the
        // background, so a second call in the same process already sees true.
        activity.getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE).edit().putBoolean("updateTesting", true).apply();
        // The database and then the helper are closed because the helper is local to this method
        // and no reference to it is kept.
        db.close();
        helper.close();
    }
    /**
     * Patches the schema without raising DB_VERSION, so rows in the other tables survive, whereas
     * a version bump would send the database through onUpgrade. An Activity is needed because the
     * flag is read from its shared preferences.
     */
    static public void update(Activity activity){
        updateTesting(activity);
    }
    /**
     * Runs for a new database and again from onUpgrade. SQLiteOpenHelper wraps both in a
     * transaction, so if any CREATE or seed insert throws, none of the tables or rows are kept and
     * the version is not recorded.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table Measures
        String qTable = "CREATE TABLE IF NOT EXISTS " + TMEASURES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CMeasures.WEIGHT + " TEXT, "
                + CMeasures.MDATE + " DATETIME, "
                + CMeasures.TALIA + " TEXT, "
                + CMeasures.GRYD + " TEXT, "
                + CMeasures.BEDRA + " TEXT)";
        // Only tmeasures and ttesting use IF NOT EXISTS. tmeasures survives onUpgrade, so when
        // onUpgrade calls this method the table is already there, and a plain CREATE would throw
        // and abort the whole upgrade.
        db.execSQL(qTable);

        // Table tcomplex
        String qXTable = "CREATE TABLE " + TCOMPLEX + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CComplex.NAME + " TEXT, "
                + CComplex.DESCR + " TEXT, "
                + CComplex.CID + " INTEGER, "
                + CComplex.DELETED + " INTEGER, "
                + CComplex.HARD + " INTEGER, "
                + CComplex.ACTIVETRAIN + " INTEGER, "
                + CComplex.PAYED + " INTEGER, "
                + CComplex.ICON + " INTEGER)";
        // The remaining CREATE statements have no IF NOT EXISTS, so this method must only run
        // where those tables are absent: on a new database, or right after onUpgrade has dropped
        // them.
        db.execSQL(qXTable);

        // Table tdactivity
        qTable = "CREATE TABLE " + TDACTIVITY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CDActivity.A_ID + " INTEGER, "
                + CDActivity.MDATE + " DATETIME, "
                + CDActivity.LAST + " INTEGER, "
                + CDActivity.CNTDO + " INTEGER)";
        // Columns declared DATETIME get numeric affinity in SQLite, so a value that does not parse
        // as a number is kept as text. Like tdcomplex and tnotif, this table starts empty, because
        // insertValues seeds only tcomplex and tcomplextrain.
        db.execSQL(qTable);

        // Table tdcomplex
        qTable = "CREATE TABLE " + TDCOMPLEX + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CDComplex.LDOING + " INTEGER, "
                + CDComplex.LCALORY + " INTEGER, "
                + CDComplex.MDATE + " DATETIME, "
                + CDComplex.ACTIDS + " TEXT, "
                + CDComplex.CT_ID + " INTEGER)";
        // ct_id is a plain INTEGER with no foreign key, so SQLite checks it against no other
        // table.
        db.execSQL(qTable);

        // Table tcomplextrain
        qTable = "CREATE TABLE " + TCOMPLEXTRAIN + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CComplexTrain.ACT_IDS + " TEXT, "
                + CComplexTrain.CCID + " INTEGER, "
                + CComplexTrain.LEVEL + " INTEGER, "
                + CComplexTrain.HARD + " INTEGER, "
                + CComplexTrain.CDAY + " INTEGER, "
                + CComplexTrain.TDO + " INTEGER, "
                + CComplexTrain.TREADY + " INTEGER, "
                + CComplexTrain.TREST + " INTEGER, "
                + CComplexTrain.CDONET + " INTEGER, "
                + CComplexTrain.PAYED + " INTEGER, "
                + CComplexTrain.MDATE + " DATETIME)";
        // The column order here differs from the insert lists in insertValues. Those inserts name
        // their columns, so order does not matter; mdate is not among them and stays NULL in every
        // seeded row.
        db.execSQL(qTable);

        // Table tnotif
        qTable = "CREATE TABLE "+TNOTIF+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CNotif.name + " TEXT, "
                + CNotif.mtime + " DATETIME, "
                + CNotif.dof + " TEXT, "
                + CNotif.repeatType + " INTEGER); ";
        // dof is TEXT while mtime is DATETIME, so the two columns follow different affinity rules.
        db.execSQL(qTable);

        // Table testing, also made here so that onUpgrade, which drops it, brings it back
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TTESTING + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CTesting.LDOING + " INTEGER, " + CTesting.MDATE + " DATETIME); ");

        // Seeding comes after every CREATE so both target tables exist. They were just created
        // empty, so their _id values start at 1 and follow insert order.
        insertValues(db);
    }

    /**
     * oldVersion and newVersion are not read, so every version step, however large, takes the same
     * full reset, and rows in every table but tmeasures are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop every table except measures, then recreate
        db.execSQL("DROP TABLE IF EXISTS " + TACTIVITY);
        // The drop order does not matter because the schema declares no foreign keys. tactivity is
        // dropped although onCreate never creates it; IF EXISTS makes that a no-op when it is
        // absent.
        db.execSQL("DROP TABLE IF EXISTS " + TDACTIVITY);
        db.execSQL("DROP TABLE IF EXISTS " + TCOMPLEXTRAIN);
        db.execSQL("DROP TABLE IF EXISTS " + TCOMPLEX);
        db.execSQL("DROP TABLE IF EXISTS " + TNOTIF);
        db.execSQL("DROP TABLE IF EXISTS " + TDCOMPLEX);
        // ttesting is dropped and then rebuilt by onCreate, so the preference flag written by
        // updateTesting stays accurate after an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TTESTING);
        onCreate(db);
    }

    /**
     * Inserts three tcomplex rows and forty-nine tcomplextrain rows. The tcomplextrain rows come
     * as seven per (ccid, level) pair, one for each cday from 1 to 7: ccid 1 has levels 1 and 2,
     * ccid 2 has levels 1 to 3, and ccid 3 has levels 1 and 2, so 7 pairs times 7 days gives 49.
     */
    private void insertValues(SQLiteDatabase db) {
        // Each tcomplex seed sets hard equal to its cid, activetrain to -1 and deleted to 0. name,
        // descr and icon are not given and stay NULL.
        db.execSQL("insert into " + TCOMPLEX + " (" + CComplex.CID + ", " + CComplex.HARD + ", " + CComplex.ACTIVETRAIN + ", " + CComplex.PAYED + ", " + CComplex.DELETED + ") values(1, 1, -1, 0, 0);");
        db.execSQL("insert into " + TCOMPLEX + " (" + CComplex.CID + ", " + CComplex.HARD + ", " + CComplex.ACTIVETRAIN + ", " + CComplex.PAYED + ", " + CComplex.DELETED + ") values(2, 2, -1, 0, 0);");
        // The third seed is the only tcomplex row with payed set to 1.
        db.execSQL("insert into " + TCOMPLEX + " (" + CComplex.CID + ", " + CComplex.HARD + ", " + CComplex.ACTIVETRAIN + ", " + CComplex.PAYED + ", " + CComplex.DELETED + ") values(3, 3, -1, 1, 0);");

        // Values map by position onto the column list. Here that gives ccid 1, level 1, cday 1,
        // act_ids "1 2 3 4 5 6 7", trest 25, tready 10, tdo 30, cdonet 0, hard 1 and payed 0.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 1, \"1 2 3 4 5 6 7\",25,10,30, 0,1,0);");
        // Every seed row sets cdonet to 0. Within this level only cday, act_ids and hard change
        // from day to day; trest, tready, tdo and payed stay fixed.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 2, \"1 2 3 4 5 6 8\",25,10,30, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 3, \"1 2 5 6 3 4 7\",25,10,30, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 4, \"1 2 5 6 7 8 4\",25,10,30, 0,1,0);");
        // hard is 2 on days 5 and 7 of this level and 1 on the other five days.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 5, \"1 2 5 6 7 8 5\",25,10,30, 0,2,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 6, \"1 2 5 6 4 7 8\",25,10,30, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 1, 7, \"2 3 4 5 6 7 8\",25,10,30, 0,2,0);");

        // Level 2 of ccid 1 has payed 1 on every day. Each day lists eight act_ids, except day 7,
        // which lists nine.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 1, \"1 3 4 5 6 7 8 23\",25,10,30, 0,1,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 2, \"2 7 8 5 6 3 4 22\",25,10,30, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 3, \"1 3 4 5 6 2 9 23\",25,10,30, 0,1,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 4, \"1 2 5 6 7 8 10 22\",25,10,30, 0,1,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 5, \"3 4 5 6 7 8 9 23\",25,10,30, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 6, \"3 4 5 7 8 9 10 22\",25,10,30, 0,1,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(1, 2, 7, \"1 2 7 8 6 9 10 22 23\",25,10,30, 0,2,1);");

        // Every ccid 2 and ccid 3 row that uses trest 20, tready 5 and tdo 35 sums those three to
        // 60, against 65 for ccid 1 (25+10+30). Each ccid 2 row lists nine act_ids.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 1, \"5 6 7 8 9 10 11 12 13\",20,5,35, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 2, \"5 6 9 10 11 12 13 14 15\",20,5,35, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 3, \"5 6 9 10 13 17 18 19 20\",20,5,35, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 4, \"6 7 8 14 15 17 18 19 20\",20,5,35, 0,1,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 5, \"7 8 9 12 13 14 15 17 18\",20,5,35, 0,2,0);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 6, \"5 6 9 10 11 14 15 19 20\",20,5,35, 0,2,0);");
        // Day 7 is the only level 1 row of ccid 2 with payed 1, and it is also the only one in
        // that level with hard 3.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 1, 7, \"5 7 8 12 13 17 18 19 20\",20,5,35, 0,3,1);");

        // From level 2 onwards, every ccid 2 row has payed 1.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 1, \"5 6 10 11 12 13 14 15 17\",20,5,35, 0,1,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 2, \"5 6 7 8 9 10 14 15 20\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 3, \"5 6 7 8 11 12 17 20 21\",20,5,35, 0,2,1);");
        // Days 4 and 7 of this level switch to trest 15 and tdo 40. tready stays 5, so the three
        // values still sum to 60 (15+5+40).
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 4, \"5 6 9 10 11 12 14 15 19\",15,5,40, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 5, \"6 10 11 12 13 14 15 19 17\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 6, \"5 6 7 8 9 14 15 17 25\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 2, 7, \"5 6 9 13 14 15 16 21 24\",15,5,40, 0,3,1);");

        // Level 3 of ccid 2 has hard 2 or 3 on every day. As in level 2, days 4 and 7 use trest 15
        // and tdo 40.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 1, \"7 8 10 11 12 13 17 18 20\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 2, \"5 7 8 9 10 14 15 16 25\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 3, \"5 6 7 8 12 14 15 17 24\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 4, \"5 6 10 11 13 17 18 20 21\",15,5,40, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 5, \"5 6 9 10 11 17 19 20 21\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 6, \"7 8 9 13 14 15 19 20 25\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(2, 3, 7, \"5 6 7 8 14 15 18 21 24\",15,5,40, 0,3,1);");


        // Each ccid 3 row lists ten act_ids and uses trest 20, tready 5 and tdo 35, with payed 1
        // and hard 2 or 3, on both of its levels.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 1, \"5 6 7 8 14 15 16 19 20 21\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 2, \"5 6 7 8 9 10 11 12 21 25\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 3, \"5 9 10 11 16 17 18 19 20 24\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 4, \"5 6 7 8 12 13 14 15 16 21\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 5, \"5 10 14 15 17 18 19 20 21 25\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 6, \"6 7 8 13 14 15 16 18 20 24\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 1, 7, \"7 8 9 10 14 15 16 17 18 21\",20,5,35, 0,3,1);");

        // Level 2 is the highest level seeded for ccid 3, as it is for ccid 1; only ccid 2 reaches
        // level 3.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 1, \"5 7 8 9 14 15 17 19 21 25\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 2, \"6 7 8 9 10 14 15 16 17 24\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 3, \"5 6 9 10 13 16 18 19 20 21\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 4, \"5 6 11 12 17 18 19 20 21 25\",20,5,35, 0,3,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 5, \"5 6 12 13 14 15 16 20 21 24\",20,5,35, 0,2,1);");
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 6, \"5 6 7 8 16 17 18 21 24 25\",20,5,35, 0,3,1);");
        // This is the last insert, so on a freshly created table it gets _id 49.
        db.execSQL("insert into " + TCOMPLEXTRAIN + " (" + CComplexTrain.CCID + ", " + CComplexTrain.LEVEL + ", " + CComplexTrain.CDAY + ", " + CComplexTrain.ACT_IDS + ", " + CComplexTrain.TREST + ", " + CComplexTrain.TREADY + ", " + CComplexTrain.TDO + ", " + CComplexTrain.CDONET + "," + CComplexTrain.HARD + "," + CComplexTrain.PAYED + ") values(3, 2, 7, \"7 8 14 15 16 17 18 21 24 25\",20,5,35, 0,2,1);");
    }
}
