/*
 * Holds the constants behind the app's SQLite storage: the database file name and schema version,
 * the shared preferences file name, the table names, and one nested class of column-name strings
 * per table. PDBHelper joins these into its CREATE, INSERT and DROP statements. Changing a string
 * here affects only tables created afterwards, because existing database files keep the names they
 * were built with.
 */
package taltelin.mlplank.db;

public class ButData {
    /**
     * Name of the shared preferences file where PDBHelper keeps its once-only patch flag; it is
     * not a database name.
     */
    public static final String APP_PREFERENCES = "myprefs";
    public static final String DB_NAME = "mybutt";
    /**
     * Raising this makes SQLiteOpenHelper call PDBHelper.onUpgrade on existing installs, which
     * drops every table but tmeasures and rebuilds them, discarding their rows.
     */
    public static final int DB_VERSION = 1;

    /**
     * PDBHelper creates no table with this name; onUpgrade only drops it if one exists.
     */
    public static final String TACTIVITY = "tactivity";
    public static final String TDACTIVITY = "tdactivity";
    public static final String TCOMPLEX = "tcomplex";
    public static final String TDCOMPLEX = "tdcomplex";
    public static final String TCOMPLEXTRAIN = "tcomplextrain";
    public static final String TNOTIF = "tnotif";
    public static final String TMEASURES = "tmeasures";
    /**
     * This table is created by onCreate, and by PDBHelper.update for databases made before it.
     */
    public static final String TTESTING = "ttesting";

    /**
     * Column names of ttesting; as with every table here, the _id key is written straight into the
     * SQL rather than named here.
     */
    public static class CTesting {
        public final static String LDOING ="ldoing";
        public final static String MDATE="mdate";
    }
    public static class CDComplex{
        public final static String ACTIDS="actids";
        public final static String LDOING="ldoing";
        public final static String LCALORY="lcalory";
        public final static String MDATE="mdate";
        public final static String CT_ID="ctid";
    }
    public static class CNotif{
        public final static String name="name";
        public final static String mtime="mtime";
        public final static String dof="dof";
        public final static String repeatType="repeatType";
    }
    public static class CDActivity {
        public final static String A_ID="a_id";
        public final static String MDATE="mdate";
        public final static String LAST = "last";
        public final static String CNTDO="cntdo";
    }
    public static class CComplex{
        public final static String NAME="name";
        public final static String DESCR="descr";
        public final static String CID="cid";
        public final static String DELETED="deleted";
        public final static String HARD="hard";
        public final static String ACTIVETRAIN="activetrain";
        public final static String PAYED="payed";
        public final static String ICON="icon";
    }
    public static class CMeasures {
        public final static String BEDRA = "bedra";
        public final static String TALIA = "talia";
        public final static String GRYD = "gryd";
        public final static String WEIGHT = "weight";
        public final static String PHOTO = "photo";
        public final static String MDATE = "mdate";
    }
    /**
     * Columns of tcomplextrain; in the seeded rows ccid holds one of the tcomplex cid values 1 to
     * 3, and act_ids holds a space-separated list of integers stored as TEXT.
     */
    public static class CComplexTrain{
        public final static String LEVEL="level";
        public final static String CDAY="cday";
        public final static String CCID="ccid";
        public final static String ACT_IDS="act_ids";
        public final static String TREST="trest";
        public final static String TREADY="tready";
        public final static String TDO="tdo";
        public final static String CDONET="cdonet";
        public final static String HARD="hard";
        public final static String PAYED="payed";
        public final static String MDATE="mdate";
    }
}
