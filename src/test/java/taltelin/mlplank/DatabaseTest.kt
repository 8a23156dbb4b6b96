/*
 * Checks on a fresh Robolectric database that opening PDBHelper leaves 3 rows in ButData.TCOMPLEX
 * and 49 in ButData.TCOMPLEXTRAIN. It also checks that repeated PDBHelper.update calls keep a row
 * written to ButData.TTESTING. Finally it checks that after onUpgrade, the next update leaves that
 * table empty.
 */
package taltelin.mlplank

import android.app.Activity
import android.database.DatabaseUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taltelin.mlplank.db.ButData
import taltelin.mlplank.db.PDBHelper

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun createdAndSeededOnFirstUseAndStrengthTableAddedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = PDBHelper(activity).readableDatabase
        assertEquals(3, DatabaseUtils.queryNumEntries(db, ButData.TCOMPLEX))
        assertEquals(49, DatabaseUtils.queryNumEntries(db, ButData.TCOMPLEXTRAIN))
        PDBHelper.update(activity)
        db.execSQL("INSERT INTO ${ButData.TTESTING} (ldoing, mdate) VALUES (?, ?)", arrayOf<Any>(30, "2026-01-01 10:00:00"))
        // The second update must keep the inserted row, which shows the table is created only
        // once.
        PDBHelper.update(activity)
        assertEquals(1, DatabaseUtils.queryNumEntries(db, ButData.TTESTING))
        PDBHelper(activity).onUpgrade(db, ButData.DB_VERSION, ButData.DB_VERSION + 1) // as an update that raises the version runs it
        PDBHelper.update(activity)
        assertEquals(0, DatabaseUtils.queryNumEntries(db, ButData.TTESTING))
    }
}
