/*
 * Builds the list of program entries that the main slider shows, from one database query run at
 * construction and again on each call to setComplexCompletedData. Each rebuild clears and refills
 * complexesData, records the position of the active program and decides whether the pro bar is
 * needed. The two flags are only meaningful after a rebuild, and a placeholder entry always ends
 * the list.
 */
package taltelin.mlplank.classes

import android.content.Context
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.db.PDBHelper

class MainSliderClass(val context: Context) {
    var complexesData: MutableList<ComplexFData> = mutableListOf()
    val hasPro = Money.isProEnabled(context)

    /**
     * Index in complexesData of the active program; keeps its previous value (0 at first) if no
     * row matches the active id.
     */
    var activeCOmplexPos = 0
    /**
     * True only when pro is off and the active program's completed days have reached its free
     * workout count.
     */
    var needShowProBar = false

    init {
        setComplexCompletedData()
    }

    /**
     * Reads the rows in cid order, turns each into a ComplexFData and closes the cursor, database
     * and helper before returning.
     */
    fun setComplexCompletedData() {
        complexesData.clear()
        needShowProBar = false
        val ac = Complex.getActiveComplex(context)
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val tcomplextrain = "tcomplextrain"
        // Programs with their day counts and the number of days up to the active workout
        val query = ("select    t1.cid as program_id,    t1.name as name,    t1.activetrain as activetrain,    t1.payed as payed,"
                + "    case when t2.totalDays is null then 0 else t2.totalDays end as totalDays,"
                + "    case when t2.totalDaysCompleted is null then 0 else t2.totalDaysCompleted end as totalDaysCompleted,"
                + "    case when t2.minPayed is null then 0 else t2.minPayed end as minPayed,"
                + "    case when t2.workoutsOpenedFree is null then 0 else t2.workoutsOpenedFree end as workoutsOpenedFree,"
                + "    case when t3.cnt is null then 0 else t3.cnt end as activeDay from ("
                + "select    cid,    name,    activetrain,    payed from tcomplex where deleted = 0 or deleted is null"
                + ") t1 left join ("
                + "select    ccid,    count(*) as totalDays,"
                + "    sum(case when mdate is null or mdate = '' then 0 else 1 end) as totalDaysCompleted,"
                + "   min(case when payed = 0 then 999 else _id end) as minPayed,"
                + "   sum(case when payed = 0 then 1 else 0 end) as workoutsOpenedFree from "
                + tcomplextrain + " group by ccid"
                + ") t2  on t1.cid = t2.ccid     left join ("
                + "select cid, count(*) as cnt from tcomplex t1 left join " + tcomplextrain
                + " t2 on t1.cid = t2.ccid where t2._id <= t1.activetrain group by cid"
                + ") t3 on t1.cid = t3.cid order by t1.cid")
        // Programs with no train rows still appear because of the left joins, with their counts as
        // 0. activeDay counts train rows whose _id is not above activetrain: for _ids 1 to 10 and
        // activetrain 4 it is 4.
        var c = db.rawQuery(query, null)
        needShowProBar = false
        if (c != null) {
            if (c.count > 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val id = c.getInt(c.getColumnIndex("program_id"))
                    // Taking the size before the add gives the index the current row will get.
                    if (id == ac) activeCOmplexPos = complexesData.size
                    val storedName = c.getString(c.getColumnIndex("name"))
                    val completed = c.getInt(c.getColumnIndex("totalDaysCompleted"))
                    val total = c.getInt(c.getColumnIndex("totalDays"))
                    val activetrain = c.getInt(c.getColumnIndex("activetrain"))
                    val activeday = c.getInt(c.getColumnIndex("activeDay"))
                    val data = ComplexFData(id, completed, total, Complex.getName(context, storedName, id), activetrain, activeday)
                    // Only the active program's row counts; once set, the flag stays true.
                    if (!hasPro && id == ac
                            && ((ac == 1 && Money.getFreeWorkoutsCount(hasPro, ac) <= data.completed)
                                    || (ac == 2 && Money.getFreeWorkoutsCount(hasPro, ac) <= data.completed))) {
                        // Applies only to programs 1 and 2: for example, a free count of 3 and 3
                        // completed days sets the flag.
                        needShowProBar = true
                    }
                    complexesData.add(data)
                    c.moveToNext()
                }
            }
        }
        if (c != null) c.close()
        // Appended after every program, even when the query returns nothing, so the list always
        // has at least one entry with id -1.
        complexesData.add(ComplexFData(-1, 0, 0, "", -1, 0))
        db.close()
        dbHelper.close()
    }

    /**
     * Holds one slider entry; id -1 marks the trailing placeholder.
     */
    class ComplexFData(var id: Int, var completed: Int, var total: Int, var name: String, var activetrain: Int, var activeDay: Int)


}
