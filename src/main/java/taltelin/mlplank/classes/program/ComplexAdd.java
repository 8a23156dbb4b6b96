/*
 * Shows the bottom-sheet dialogs that create, rename and delete programs, and inserts or updates
 * the workouts inside a program. Creating is gated: without pro, a fourth non-deleted program
 * sends the user to the purchase screen instead of opening the dialog. Each dialog calls the
 * caller's ComplexAddResult only after a successful save, then dismisses itself; an empty name
 * shows a toast and keeps the dialog open. Every database write opens and closes its own
 * connection.
 */
package taltelin.mlplank.classes.program;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import taltelin.mlplank.Money2;
import taltelin.mlplank.R;
import taltelin.mlplank.ViewComplex;
import taltelin.mlplank.classes.money.Money;
import taltelin.mlplank.databinding.DialogEditProgramBinding;
import taltelin.mlplank.db.PDBHelper;
import taltelin.mlplank.helpers.Utils;

public class ComplexAdd {
    public static void CreateNewProgram(final Activity activity, ComplexAddResult result) {
        if(!checkProOk(activity)){
            Money2.Companion.start(activity);
            return;
        }
        DialogEditProgramBinding binding = DialogEditProgramBinding.inflate(LayoutInflater.from(activity), null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.BottomSheet);
        binding.dapeok.setOnClickListener(v -> {
            if (binding.dapet1.getText().toString().equals("")) {
                Utils.toast(activity, activity.getString(R.string.complexAddEmptyName));
                return;
            }
            // Creation also starts ViewComplex for the new program before the caller is notified.
            createProgramAndOpen(activity, binding.dapet1.getText().toString());
            result.result();
            dialog.dismiss();
        });
        // Nothing exists yet to delete, so the delete button is hidden in create mode.
        binding.dapeDelete.setVisibility(View.GONE);
        // Opens the sheet fully expanded and skips the collapsed state, so dragging down dismisses
        // it instead of leaving it half shown.
        dialog.setOnShowListener(dialog1 -> {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?>behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show(); // Show the dialog
    }

    public static void EditProgram(final Activity activity, int cid, ComplexAddResult result) {
        final Complex compl = new Complex(activity, cid);
        DialogEditProgramBinding binding = DialogEditProgramBinding.inflate(LayoutInflater.from(activity), null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.BottomSheet);
        binding.dapet1.setText(compl.name);

        binding.dapeTitle.setText(R.string.edit);
        binding.dapeDelete.setOnClickListener(v -> {
            // Deletion is soft: the row stays with deleted = 1, which checkProOk leaves out of its
            // count. If it was the active program, program 1 becomes active instead.
            compl.deleted = 1;
            compl.save();
            if (Complex.getActiveComplex(activity) == compl.cid) {
                Complex.setActiveComplex(activity, 1);
            }
            result.result();
            dialog.dismiss();
        });
        binding.dapeok.setOnClickListener(v -> {
            if (binding.dapet1.getText().toString().equals("")) {
                Utils.toast(activity, activity.getString(R.string.complexAddEmptyName));
                return;
            }
            compl.name = binding.dapet1.getText().toString();
            compl.save();
            result.result();
            dialog.dismiss();
        });
        dialog.setOnShowListener(dialog1 -> {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show(); // Show the dialog
    }

    /**
     * Allows creation for pro users, or when at most 3 rows have deleted null or not 1; e.g. 4
     * such rows return false. cntPr starts at 3, so a query that returns no row still allows
     * creation.
     */
    private static Boolean checkProOk(Activity activity) {
        boolean isPro = Money.Companion.isProEnabled(activity);
        if(isPro) return true;
        PDBHelper pdbh = new PDBHelper(activity);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        int cntPr = 3;
        Cursor c  = db.rawQuery("select count(*) as mn from tcomplex where deleted is null or deleted!=1", null);
        if(c != null && c.getCount()>0){
            c.moveToFirst();
            cntPr = c.getInt(c.getColumnIndex("mn"));
        }
        if(c != null) c.close();
        db.close();
        pdbh.close();
        if(cntPr > 3) return false;
        else return true;
    }

    /**
     * The new cid is one above the largest stored cid, e.g. 7 gives 8; 5 is used only if the query
     * returns no row. activetrain -1 lets Complex pick the first workout later.
     */
    private static void createProgramAndOpen(Activity c, String name) {
        PDBHelper pdbh = new PDBHelper(c);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        int newCid = 5;
        Cursor cursor = db.rawQuery("select max(cid) as mn from tcomplex", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            newCid = cursor.getInt(cursor.getColumnIndex("mn")) + 1;
        }
        if(cursor != null) cursor.close();
        // The name is bound as a parameter rather than joined into the SQL string.
        db.execSQL("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values(?, ?, 0, -1,0,0);", new Object[]{newCid, name});
        db.close();
        pdbh.close();
        ViewComplex.Companion.start(c,newCid);
    }

    /**
     * An _id of -1 adds a workout; any other _id rewrites that row's activity ids and times and
     * keeps its level and day. times holds work, ready and rest values in that order and needs at
     * least three entries.
     */
    public static void editWorkout(Activity c, int _id, int ccid, String actids, int[] times) {
        PDBHelper pdbh = new PDBHelper(c);
        SQLiteDatabase db = pdbh.getReadableDatabase();
        if (_id == -1) {
            // A new workout is appended to the program's highest level, or to level 1 when that
            // max reads as 0, as the day after the level's last: with max level 2 whose highest
            // cday is 4 it gets level 2, day 5.
            int cTrain = 1;
            Cursor cursor = db.rawQuery("select max(level) as mx from tcomplextrain where ccid = " + ccid, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cTrain = cursor.getInt(cursor.getColumnIndex("mx"));
            }
            if (cTrain == 0) cTrain = 1;
            if(cursor != null) cursor.close();
            int cday = 1;
            Cursor cursor1 = db.rawQuery("select max(cday) as mx from tcomplextrain where ccid = " + ccid + " and level = " + cTrain, null);
            if (cursor1 != null && cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                cday = cursor1.getInt(cursor1.getColumnIndex("mx")) + 1;
            }
            if(cursor1 != null) cursor1.close();

            // New rows start not done (cdonet 0) with hard 1 and payed 0; only act_ids is bound,
            // and the numbers are joined into the string.
            String sql = "insert into tcomplextrain (ccid, level, cday, act_ids, tdo, tready, trest,cdonet,hard,payed) values("
                    + ccid + ", " + cTrain + ", " + cday + ", ?," + times[0] + "," + times[1] + "," + times[2] + ", 0, 1, 0);";
            db.execSQL(sql, new Object[]{actids});
            // the first workout of a program becomes its active one
            Cursor cursor2 = db.rawQuery("select _id from tcomplextrain where ccid = " + ccid, null);
            if (cursor2 != null && cursor2.getCount() == 1) {
                cursor2.moveToFirst();
                ContentValues cvA = new ContentValues();
                cvA.put("activetrain", cursor2.getInt(cursor2.getColumnIndex("_id")));
                db.update("tcomplex", cvA, "cid = " + ccid, null);
            }
            if(cursor2 != null) cursor2.close();
        } else {
            db.execSQL("update tcomplextrain set act_ids= ?, tdo = " + times[0] + ", tready = " + times[1] + ", trest = " + times[2] + " where _id = " + _id, new Object[]{actids});
        }
        db.close();
        pdbh.close();
    }

    /**
     * Callback run after a create, rename or delete has been saved, so the caller can refresh.
     */
    public interface ComplexAddResult{
        void result();
    }
}
