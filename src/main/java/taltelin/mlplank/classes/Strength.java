/*
 * Keeps test results in the "ttesting" table, one row per result with the count ldoing and its
 * save time mdate. Each method opens its own helper and database, runs one query or change and
 * closes both, so calls need no set order. The static helpers also turn a parsed workout or a
 * calorie figure into a whole-number score.
 */
package taltelin.mlplank.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

import taltelin.mlplank.classes.exercises.ExerciseData;
import taltelin.mlplank.classes.exercises.ExerciseParser;
import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class Strength {
    public int ldoing=0;
    public Calendar mdate=null;

    /**
     * Loads the row with the largest ldoing; on an empty table ldoing stays 0 and mdate stays
     * null.
     */
    public Strength(Context context){
        PDBHelper db=new PDBHelper(context);
        SQLiteDatabase database=db.getReadableDatabase();
        Cursor line=database.rawQuery("select ldoing, mdate from ttesting order by ldoing desc limit 1",null);
        if (line!=null && line.getCount()>0){
            line.moveToFirst();
            ldoing=line.getInt(line.getColumnIndex("ldoing"));
            mdate=Utils.getCalendarTime(line.getString(line.getColumnIndex("mdate")));
        }
        if (line!=null){line.close();}
        database.close();db.close();
    }

    /**
     * Appends a new row stamped with the current time; earlier rows are kept.
     */
    public static void saveResult(Context context, int res){
        PDBHelper db=new PDBHelper(context);
        SQLiteDatabase database=db.getReadableDatabase();
        ContentValues values=new ContentValues();
            values.put("ldoing", res);
            values.put("mdate", Utils.getNowToDb());
            database.insert("ttesting", null, values);
        database.close();db.close();
    }
    /**
     * Removes every row, so later reads see the empty-table defaults.
     */
    public static void clearProgress(Context context){
        PDBHelper db=new PDBHelper(context);
        SQLiteDatabase database=db.getReadableDatabase();
        database.delete("ttesting", null, null);
        database.close();db.close();
    }
    public static int getStrength(Context context){
        int r=0;
        PDBHelper db=new PDBHelper(context);
        SQLiteDatabase database=db.getReadableDatabase();
        // An aggregate without GROUP BY always returns one row, so the count check passes even
        // when the table is empty.
        Cursor line=database.rawQuery("select max(ldoing) as ldoing from ttesting ",null);
        if (line!=null && line.getCount()>0){
            line.moveToFirst();
            r=line.getInt(line.getColumnIndex("ldoing"));
        }
        if (line!=null){line.close();}
        database.close();db.close();
        return r;
    }

    /**
     * Adds each action's time multiplied by its sides, counting only actions whose getMHard is
     * above 0, then scales by difficult. For example, times 30 and 20 with sides 2 and 1 and
     * difficult 2 give (60 + 20) * 2 = 160.
     */
    public static int getStrengthFromTimeWorkout(Context context, ExerciseParser parser, int difficult){
        if (parser==null) return 0;
        int r=0;
        for (int i=0; i<parser.lAct.size();i++){
            // lActTimes is read by the same index as lAct, so it must be at least as long.
            if (ExerciseData.getMHard(context, parser.lAct.get(i))>0){
                r+=parser.lActTimes.get(i)*ExerciseData.getSides(context, parser.lAct.get(i));
            }
        }
        return r*difficult;
    }
    /**
     * Divides by 0.18055555 and then by 4, truncating toward zero. For example, 10 gives about
     * 55.38, then 13.85, which becomes 13.
     */
    public static int getStrengthFromCalory(float calory){
        return (int)((calory/0.18055555f)/4);
    }

}
