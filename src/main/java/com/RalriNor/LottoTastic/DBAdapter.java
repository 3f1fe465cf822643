/*
 * Stores lottery definitions, each lottery's per-ball settings and fixed picks, country and state
 * lists, a capped draw history and a shuffled name list in one SQLite database reached through the
 * nested SQLiteOpenHelper subclass. Read methods turn cursor rows into helper objects, and write
 * methods turn helper objects into ContentValues. Creating, updating or deleting a lottery touches
 * its tblLottery row and the tblDrawingBallInfo and tblAlways rows that point at its _id through
 * lottery1_id, all inside one transaction. A new database is created and seeded on its first open,
 * and a version change drops and rebuilds it. DrawingType maps three drawing modes to the integers
 * 0 to 2 and to display labels.
 */
package com.RalriNor.LottoTastic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Wraps the "drawnames" SQLite database through DBHelper and keeps one open cursor over the names
 * of the current drawing. open() must run before any other method, because mDB and mDBHelper are
 * only set there.
 * DBAdapter keeps its SQLite access in the private DBHelper below. The seed data in
 * createLotteries is linked by plain integer ids, not by names, so a country, state or lottery id
 * must not be changed in one place only.
 */
public class DBAdapter {
    /**
     * Used by every log call in this file, including the static setters and the nested DBHelper,
     * so code that runs before any DBAdapter exists can still log under the same tag.
     */
    private static final String TAG = DBAdapter.class.getSimpleName();
    /**
     * Every table created in DBHelper.onCreate starts with this autoincrement key. It is public
     * because the cursors returned by fetchAllDrawings and fetchLotteries expose it.
     * getLottery(long), updateLottery, updateLotteryCustomize, deleteLottery and deleteHistory all
     * match rows on it.
     */
    public static final String DB_ROW_ID = "_id";
    /**
     * Read only by clearDrawing, which uses it to tie rows in tblSelected to rows in tblNames
     * through a subquery.
     */
    private static final String DB_ROW_NAME_ID = "name_id";

    /**
     * The same column name is used in tblLottery, tblHistory and tblNames. In tblLottery it has no
     * unique constraint, and several seeded rows share a name, so a lookup by name can match more
     * than one row.
     */
    public static final String DB_ROW_NAME = "name";
    /**
     * setupDrawNames keeps only the tblNames rows whose value here equals its titleId argument,
     * and clearDrawing's subquery filters on the same column.
     */
    public static final String DB_ROW_TITLE_ID = "title_id";
    /**
     * setupDrawNames sorts on this column, so the order in which readName hands out names is the
     * order of the values already stored here. No method in this class writes it.
     */
    public static final String DB_ROW_RANDOM = "random";

    /**
     * Same text as DB_ROW_COUNTRY_TITLE and DB_ROW_STATE_TITLE. The code here never reads this
     * public constant itself.
     */
    public static final String DB_ROW_TITLE = "title";

    /**
     * Holds a tblLottery _id, not a lotteryCode, in tblDrawingBallInfo, tblAlways and tblHistory.
     * No SQL foreign key is declared, so deleteLottery must remove the matching ball and always
     * rows itself. History rows that carry the id are kept after their lottery is deleted.
     */
    private static final String DB_ROW_LOTTERY_ID = "lottery1_id";
    /**
     * setHistory fills this with Calendar milliseconds at save time, and getHistory sorts on it in
     * descending order to list the newest draw first.
     */
    private static final String DB_ROW_DATE_TIME = "dateTime";
    /**
     * setHistory builds this from the chosen ball numbers, each followed by one space. For
     * example, 3, 17 and 42 are stored as "3 17 42 ".
     */
    private static final String DB_ROW_BALLS = "ballString";
    /**
     * Built the same way as ballString, but from the mega-ball results. It is an empty string when
     * there are none.
     */
    private static final String DB_ROW_MEGA_BALLS = "megaBallString";
    /**
     * This column exists in both tblLottery and tblHistory. setHistory copies the lottery's text
     * into each history row, so later changing that text on the lottery leaves older history rows
     * unchanged.
     */
    private static final String DB_ROW_MEGA_BALL_TEXT = "maxMegaBallText";

    /**
     * setLottery writes this column through the literal "u" rather than through this constant.
     * Renaming the column means changing both places, and the CREATE TABLE text as well.
     */
    private static final String DB_ROW_URL = "u";

    // Database name and version
    private static final String DB_NAME = "drawnames";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. Raising it runs
     * onUpgrade, which drops every table and reseeds, so user-created lotteries, their ball rows
     * and the history are lost. A lower number than the stored one hits the helper's default
     * onDowngrade, which throws.
     */
    private static final int DB_VERSION = 2;

    /**
     * setupDrawNames reads this table and clearDrawing deletes from tblSelected. Both take the
     * table name from these constants.
     */
    private static final String DB_TABLE_NAMES = "tblNames";
    private static final String DB_TABLE_SELECTED = "tblSelected";
    private static final String DB_TABLE_HISTORY = "tblHistory";
    /**
     * Holds one row per lottery, both the seeded ones (predefined 1) and the ones users create
     * (predefined 0). Its _id is the key that the child tables store in lottery1_id.
     */
    private static final String DB_TABLE_LOTTERY = "tblLottery";
    /**
     * Holds one row per configured ball of a lottery. createDrawing and updateLottery write it,
     * and getDrawingBallInfo reads it back.
     */
    private static final String DB_TABLE_DRAWING_BALL_INFO = "tblDrawingBallInfo";
    /**
     * Holds the fixed pick for each position of a lottery. Regular picks and mega picks are told
     * apart by isMegaBall.
     */
    private static final String DB_TABLE_ALWAYS = "tblAlways";
    /**
     * Links lotteryCode values to country and state codes, so that one lottery can be listed under
     * several countries or states. Only fetchLotteries reads it, and only createLotteries writes
     * it.
     */
    private static final String DB_TABLE_COUNTRY_MAP = "tblCountryMap";
    private static final String DB_TABLE_COUNTRIES = "tblCountries";
    private static final String DB_TABLE_STATES = "tblStates";

    /**
     * This is separate from _id. The seed gives codes 1 to 6 and 100 to 362, and tblCountryMap
     * refers to lotteries only through this code. updateLottery never changes it.
     */
    private static final String DB_ROW_LOTTERY_CODE = "lotteryCode";
    private static final String DB_ROW_COUNTRY_CODE = "countryCode";
    private static final String DB_ROW_STATE_CODE = "stateCode";
    /**
     * Seed rows store true, written as 1. getTotalUserCreatedLotteries counts the rows where this
     * is 0. Readers treat any nonzero value as true.
     */
    private static final String DB_ROW_PREDEFINED = "predefined";
    /**
     * Number of regular picks per draw. createDrawing and updateLottery write exactly this many
     * tblAlways rows with isMegaBall 0.
     */
    private static final String DB_ROW_N_PICKS = "nPicks";
    private static final String DB_ROW_PICKS_REPEAT = "picksRepeat";

    private static final String DB_ROW_N_BALLS = "nBalls";
    private static final String DB_ROW_BALL_COLOR = "ballColor";
    private static final String DB_ROW_FIRST_BALL_NUMBER = "ballFirstNumber";
    private static final String DB_ROW_LAST_BALL_NUMBER = "ballLastNumber";
    /**
     * Number of mega picks per draw. It sets how many tblAlways rows with isMegaBall 1 are
     * written, and 0 means none.
     */
    private static final String DB_ROW_N_MEGA_PICKS = "nMegaPicks";
    private static final String DB_ROW_MEGA_PICKS_REPEAT = "picksMegaRepeat";
    private static final String DB_ROW_N_MEGA_BALLS = "nMegaBalls";
    private static final String DB_ROW_MEGA_BALL_COLOR = "megaBallColor";
    private static final String DB_ROW_FIRST_MEGA_BALL_NUMBER = "megaBallFirstNumber";
    private static final String DB_ROW_LAST_MEGA_BALL_NUMBER = "megaBallLastNumber";
    private static final String DB_ROW_ODDS = "odds";
    /**
     * Stored as 1 or 0 from LotteryHelper.isFree(). The readers turn any nonzero value into true.
     */
    private static final String DB_ROW_IS_FREE = "is_f";

    /**
     * The 0-based index of a pick slot in tblAlways. Numbering starts again at 0 for mega picks,
     * so a slot is identified by position together with isMegaBall.
     */
    private static final String DB_ROW_POSITION = "position";
    /**
     * Both title constants equal "title". getCountryInfo and getStateInfo read the column through
     * the literal "title", so all of these must change together.
     */
    private static final String DB_ROW_COUNTRY_TITLE = "title";
    private static final String DB_ROW_STATE_TITLE = "title";

    /**
     * After a row is created, only updateLotteryCustomize changes this value. updateLottery leaves
     * it out of its update.
     */
    private static final String DB_ROW_FONT_FACE = "fontFace";

    // Drawing db rows for ball location

    private static final String DB_ROW_BALL_NUMBER = "ball_number";
    /**
     * createDrawing and updateLottery always write -1 here and in the order and position columns
     * below. Other values reach these columns only through setDrawingBallInfo with a helper built
     * by the caller.
     */
    private static final String DB_ROW_BALL_LOCATION = "ball_location";
    private static final String DB_ROW_BALL_DRAWN_ORDER = "ball_order";
    private static final String DB_ROW_BALL_POSITION_ALWAYS = "ball_position_always";
    private static final String DB_ROW_MEGABALL_DRAWN_ORDER = "megaball_order";
    private static final String DB_ROW_MEGA_BALL_POSITION_ALWAYS = "mega_ball_position_always";
    private static final String DB_ROW_BALL_POSITION_RANDOM = "ball_position_random";
    private static final String DB_ROW_MEGA_BALL_POSITION_RANDOM = "mega_ball_position_random";
    /**
     * Holds a BallType converted by BallType.getIntFromEnum in setDrawingBallInfo.
     * getDrawingBallInfo converts it back with getEnumFromInt, so both conversions must stay in
     * step.
     */
    private static final String DB_ROW_TYPE = "type";
    /**
     * setAlways writes 1 for a mega pick and 0 for a regular pick. getAlwaysInfo treats any
     * nonzero value as a mega pick.
     */
    private static final String DB_ROW_IS_MEGA_BALL = "isMegaBall";

    /**
     * There is no unique constraint on lottery1_id and ball_number, so inserting the same ball
     * twice gives two rows. This is why updateLottery deletes a lottery's rows before it writes
     * the new set.
     */
    private static final String DB_CREATE_TABLE_DRAWING_BALL_INFO =
            "create table " + DB_TABLE_DRAWING_BALL_INFO + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_ID + " integer,"
                    + DB_ROW_BALL_NUMBER + " integer,"
                    + DB_ROW_ODDS + " integer,"
                    + DB_ROW_TYPE + " integer,"
                    + DB_ROW_BALL_LOCATION + " integer,"
                    + DB_ROW_BALL_DRAWN_ORDER + " integer,"
                    + DB_ROW_MEGABALL_DRAWN_ORDER + " integer,"
                    + DB_ROW_BALL_POSITION_ALWAYS + " integer,"
                    + DB_ROW_MEGA_BALL_POSITION_ALWAYS + " integer,"
                    + DB_ROW_BALL_POSITION_RANDOM + " integer,"
                    + DB_ROW_MEGA_BALL_POSITION_RANDOM + " integer"
                    + ");";

    /**
     * Like the ball table, this one keeps duplicate rows. updateLottery therefore clears a
     * lottery's always rows before it writes them again.
     */
    private static final String DB_CREATE_TABLE_ALWAYS =
            "create table " + DB_TABLE_ALWAYS + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_ID + " integer,"
                    + DB_ROW_POSITION + " integer,"
                    + DB_ROW_BALL_NUMBER + " integer,"
                    + DB_ROW_IS_MEGA_BALL + " integer"
                    + ");";

    /**
     * Only name is declared not null, so an insert with a null name returns -1. AUTOINCREMENT
     * keeps SQLite from reusing the _id of a deleted lottery, so stale lottery1_id values never
     * point at a new lottery.
     */
    private static final String DB_CREATE_TABLE_LOTTERY =
            "create table " + DB_TABLE_LOTTERY + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_CODE + " integer, "
                    + DB_ROW_NAME + " text not null,"
                    + DB_ROW_COUNTRY_CODE + " integer,"
                    + DB_ROW_STATE_CODE + " integer,"
                    + DB_ROW_PREDEFINED + " integer,"
                    + DB_ROW_N_PICKS + " integer,"
                    + DB_ROW_PICKS_REPEAT + " integer,"
                    + DB_ROW_N_BALLS + " integer,"
                    + DB_ROW_BALL_COLOR + " integer,"
                    + DB_ROW_FIRST_BALL_NUMBER + " integer,"
                    + DB_ROW_LAST_BALL_NUMBER + " integer,"
                    + DB_ROW_N_MEGA_BALLS + " integer,"
                    + DB_ROW_N_MEGA_PICKS + " integer,"
                    + DB_ROW_MEGA_PICKS_REPEAT + " integer,"
                    + DB_ROW_MEGA_BALL_COLOR + " integer,"
                    + DB_ROW_FIRST_MEGA_BALL_NUMBER + " integer,"
                    + DB_ROW_LAST_MEGA_BALL_NUMBER + " integer,"
                    + DB_ROW_MEGA_BALL_TEXT + " text,"

                    + DB_ROW_IS_FREE + " integer,"
                    + DB_ROW_URL + " text,"
                    + DB_ROW_FONT_FACE + " integer"
                    + ");";

    /**
     * Holds plain integer codes with no uniqueness and no link to tblLottery. A repeated row is
     * accepted, and a row whose lotteryCode matches no lottery is simply never joined.
     */
    private static final String DB_CREATE_TABLE_COUNTRY_MAP =
            "create table "+ DB_TABLE_COUNTRY_MAP + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_CODE + " integer, "
                    + DB_ROW_COUNTRY_CODE + " integer, "
                    + DB_ROW_STATE_CODE + " integer"
                    + ");";

    /**
     * Lookups use countryCode, not _id. getCountryInfo returns code and title pairs, and
     * tblLottery and tblCountryMap store the same codes.
     */
    private static final String DB_CREATE_TABLE_COUNTRIES =
            "create table "+ DB_TABLE_COUNTRIES + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_COUNTRY_TITLE + " text not null,"
                    + DB_ROW_COUNTRY_CODE + " integer"
                    + ");";

    /**
     * Built the same way as tblCountries. getStateInfo reads the stateCode and title pairs.
     */
    private static final String DB_CREATE_TABLE_STATES =
            "create table "+ DB_TABLE_STATES + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_STATE_TITLE + " text not null,"
                    + DB_ROW_STATE_CODE + " integer"
                    + ");";

    // Table containing drawing history
    private static final String DB_CREATE_TABLE_HISTORY =
            "create table " + DB_TABLE_HISTORY + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_NAME + " text not null,"
                    + DB_ROW_LOTTERY_ID + " integer,"
                    + DB_ROW_DATE_TIME + " integer,"
                    + DB_ROW_BALLS + " text,"
                    + DB_ROW_MEGA_BALL_TEXT + " text,"
                    + DB_ROW_MEGA_BALLS + " text"
                    + ");";

    // Context of application who uses us.
    private final Context mCtx;

    /**
     * Both are null until open() runs. close() releases both, and every instance query method uses
     * mDB directly.
     */
    private DBHelper mDBHelper = null;
    private SQLiteDatabase mDB = null;
    /**
     * This is the only cursor the class keeps open between calls. setupDrawNames replaces it,
     * readName, getDisplayString and setCursorToPosition move it, and close() or the next setup
     * closes it.
     */
    private Cursor drawNames = null;

    /**
     * Index of the name column in drawNames. setupDrawNames sets it, and readName uses it on every
     * call.
     */
    int nameColumn;
    /**
     * getLotteryColumns rewrites these column indexes for each lottery cursor it is given, and
     * getLottery and getAllLotteryInfo read them right after. They are therefore valid only for
     * the cursor most recently passed in.
     */
    int columnId;
    int columnName;
    int columnLotteryCode;
    int columnCountryCode;
    int columnStateCode;
    int columnPredefined;
    int columnNPicks;
    int columnPicksRepeat;

    int columnNBalls;
    int columnColor;
    int columnBallFirstNumber;
    int columnEndBall;
    int columnNMegaPicks;
    int columnMegaPicksRepeat;
    int columnNMegaBalls;
    int columnMegaColor;
    int columnMegaBallFirstNumber;
    int columnMegaEndBall;

    int columnIsFree;
    int columnUrl;
    int columnMegaBallText;
    int columnFontFace;

    /**
     * Row count of the last successful setupDrawNames query. If that query throws, this keeps its
     * earlier value.
     */
    public int maxNumberNames = 0;
    /**
     * After readName this equals the cursor position plus one, which is the number of names read
     * so far. setCursorToPosition sets it directly to the requested position.
     */
    public int currentIndexNames = 0;

    /**
     * limitHistoryRecords uses this as the OFFSET in its subquery, so it is exactly the number of
     * newest history rows that survive each setHistory.
     */
    private final int MAX_HISTORY_RECORDS = 100;

    /**
     * Only keeps the Context. No database work happens until open(), so creating an adapter costs
     * nothing.
     */
    public DBAdapter(Context ctx) {
        mCtx = ctx;
    }

    // ---opens the database---
    public DBAdapter open() throws SQLException {
        // getWritableDatabase runs DBHelper.onCreate or onUpgrade first when the file is new or
        // its version differs. The first open of a new install therefore performs every seed
        // insert before it returns.
        mDBHelper = new DBHelper(mCtx);
        mDB = mDBHelper.getWritableDatabase();

        // Returning this lets a caller write new DBAdapter(ctx).open() in one expression and keep
        // the result.
        return this;
    }

    // ---closes the database---
    public void close() {

        // The name cursor is closed before the database it reads from.
        if (!(drawNames == null)) {
            drawNames.close();
        }

        if (!(mDB == null)) {
            mDB.close();
        }

        // Closing the helper also closes any database it still holds open.
        mDBHelper.close();
    }

    /**
     * Replaces the name cursor with all tblNames rows for titleId, ordered by their random column.
     * It resets maxNumberNames and nameColumn so that readName starts from the first of those
     * names.
     */
    public void setupDrawNames(int titleId){
        // The previous cursor is closed before the field is overwritten, so an old cursor never
        // stays open once it can no longer be reached.
        if (!(drawNames == null)){
            drawNames.close();
        }

        try {
            // titleId is an int joined into the SQL text, so it needs no quoting. The ORDER BY
            // makes the draw order follow the stored random values rather than insertion order.
            drawNames = mDB.rawQuery("SELECT * FROM " + DB_TABLE_NAMES + " WHERE " + DB_ROW_TITLE_ID + " =" + titleId + " ORDER BY " + DB_ROW_RANDOM, null);

            if (!(drawNames == null)){
                // For an empty result the count is 0 and moveToFirst leaves the cursor past the
                // end. areAllNamesDrawn then reports true straight away.
                maxNumberNames = drawNames.getCount();
                drawNames.moveToFirst();
                nameColumn = drawNames.getColumnIndex(DB_ROW_NAME);
            }

        }
        catch (Exception e) {
            // A failure is logged and not rethrown, so the caller sees only the unchanged
            // maxNumberNames.
            Log.e(TAG,"Failure in setupDrawNames" + e.toString());
        }

    }

    /**
     * Returns the name at the cursor, then advances. For three names starting at position 0, the
     * first call returns name 0 and sets currentIndexNames to 1. The third call leaves the cursor
     * past the end, and a fourth call returns null and leaves the index at 3.
     */
    public String readName(){
        String contents = null;

        if (!areAllNamesDrawn()) {
            contents = drawNames.getString(nameColumn);
            // Taking the position and adding one, rather than incrementing the old value, keeps
            // the index right after setCursorToPosition has moved the cursor.
            currentIndexNames = drawNames.getPosition();
            currentIndexNames++;
            drawNames.moveToNext();
        }
        return contents;
    }

    /**
     * Cursor.isAfterLast is true both after the last row and for an empty cursor. It needs a
     * cursor built by setupDrawNames.
     */
    public final boolean areAllNamesDrawn(){
        return drawNames.isAfterLast();
    }

    /**
     * Deletes the tblSelected rows whose name_id belongs to any tblNames row with this title_id.
     * titleId is joined into the SQL as a number. The method returns true whether or not any rows
     * were removed.
     */
    public final boolean clearDrawing(long titleId){
        String whereClause = DB_ROW_NAME_ID + " IN (SELECT " + DB_ROW_NAME_ID + " FROM " + DB_TABLE_NAMES + " WHERE " + DB_TABLE_NAMES + "." + DB_ROW_TITLE_ID +"=" + titleId + ")";
        // A null whereArgs is passed because the clause already holds its values as literals.
        mDB.delete(DB_TABLE_SELECTED,whereClause, null);
        return true;
    }

    /**
     * Returns _id and name for every tblLottery row, sorted by name. The caller owns the cursor
     * and must close it.
     */
    public Cursor fetchAllDrawings() {
        return mDB.query(DB_TABLE_LOTTERY, new String[] {DB_ROW_ID,
                        DB_ROW_NAME},
                null,
                null,
                null,
                null,
                DB_ROW_NAME);
    }

    /**
     * Lists lotteries as _id and name pairs. With the "all" country it reads tblLottery on its
     * own. Otherwise it joins tblCountryMap, so only lotteries with a matching map row appear.
     * createDrawing writes no map rows, so user-created lotteries show only in the "all" listing.
     * The caller must close the returned cursor.
     */
    public Cursor fetchLotteries(int country, int state) {
        Cursor newCursor = null;

        // The DISTINCT flag and GROUP BY name collapse rows that share a name into one entry. The
        // _id returned for such a group comes from one of its rows.
        if (CountryHelper.isAll(country)) {
            newCursor = mDB.query(true,DB_TABLE_LOTTERY,
                    new String[] {DB_ROW_ID, DB_ROW_NAME},
                    null,
                    null,
                    DB_ROW_NAME,
                    null,
                    DB_ROW_NAME,
                    null);
        }
        else {
            // The WHERE text is built in pieces. The country test always comes first, the state
            // test is added only in the case below, and the join condition comes last, so each AND
            // is placed between two tests.
            String where = " WHERE ";
            where = where + "(" + DB_TABLE_COUNTRY_MAP + "." + DB_ROW_COUNTRY_CODE + "=" + country + ")" + " AND ";

            // A state filter is added only for the US country with a specific state chosen. Seeded
            // map rows for other countries carry state code 1, so they match on country alone.
            if (CountryHelper.isUS(country) && !StateHelper.isAll(state) && !StateHelper.isNone(state) ) {
                where = where + " (" + DB_TABLE_COUNTRY_MAP + "." + DB_ROW_STATE_CODE + "=" + state + ")" + " AND ";
            }

            where = where + " ("+DB_TABLE_LOTTERY + "." + DB_ROW_LOTTERY_CODE + "="+DB_TABLE_COUNTRY_MAP + "." + DB_ROW_LOTTERY_CODE + ")";

            // For country c and state s with the state filter, the text reads: SELECT
            // tblLottery.name,tblLottery._id FROM tblLottery,tblCountryMap WHERE
            // (tblCountryMap.countryCode=c) AND  (tblCountryMap.stateCode=s) AND
            // (tblLottery.lotteryCode=tblCountryMap.lotteryCode) GROUP BY tblLottery.name. The
            // GROUP BY turns a lottery that is mapped several times into one row. This branch has
            // no ORDER BY.
            String sql =
                    "SELECT " + DB_TABLE_LOTTERY + "." + DB_ROW_NAME + "," +
                            DB_TABLE_LOTTERY + "." + DB_ROW_ID +
                            " FROM " + DB_TABLE_LOTTERY + "," + DB_TABLE_COUNTRY_MAP +
                            where +
                            " GROUP BY " + DB_TABLE_LOTTERY + "." + DB_ROW_NAME;

            newCursor = mDB.rawQuery(sql,null);
        }

        return newCursor;
    }

    /**
     * Returns the raw Cursor position: 0 after setup, and equal to the row count once every name
     * has been read.
     */
    public int getCursorPosition() {
        return drawNames.getPosition();
    }

    /**
     * Cursor.moveToPosition returns false when newPosition is outside 0 to count-1 and leaves the
     * cursor before the first or after the last row. currentIndexNames is still set to the
     * requested value.
     */
    public boolean setCursorToPosition(int newPosition) {
        currentIndexNames = newPosition; // Do this here because we aren't reading a string
        return drawNames.moveToPosition(newPosition);
    }

    // Builds a newline-separated list of the first names of the draw
    public String getDisplayString(int numberNames){
        // Rewinds the shared cursor and reads through readName, so the draw state changes. With
        // names A, B and C and numberNames 2, the result is "A\nB", the cursor rests at position 2
        // and currentIndexNames is 2. When drawNames is null the result is "".
        String list = "";
        if (!(drawNames == null)){
            drawNames.moveToFirst();
            for (int i = 0; i < numberNames; ++i){
                if (i == 0) {
                    list = readName();
                }
                else {
                    list = list + "\n" + readName();
                }
            }
        }
        return list;
    }

    //getters
    public int getMaxNumberNames() {return maxNumberNames;}
    public int getCurrentIndexNames() {return currentIndexNames;}


    /**
     * Loads the one tblLottery row whose _id equals id and returns it as a LotteryHelper. It
     * returns null when no row matches, a column is missing, or any exception occurs.
     */
    public LotteryHelper getLottery(long id) {
        LotteryHelper lotto = null;

        try {
            // The id is a long joined into the SQL as a number, so no quoting is needed.
            Cursor c = mDB.rawQuery("SELECT * FROM " + DB_TABLE_LOTTERY + " WHERE " + DB_ROW_ID + "=" + id, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    // Fills the shared column index fields for this cursor. If any column is
                    // missing, the method returns null before reading anything.
                    if (!getLotteryColumns(c)) {
                        return null;
                    }

                    // The reads below use the indexes that getLotteryColumns just stored. A later
                    // call to that method for another cursor would overwrite them.
                    long rowId = c.getLong(columnId);
                    int lotteryCode = c.getInt(columnLotteryCode);

                    String name = c.getString(columnName);
                    int country = c.getInt(columnCountryCode);
                    int state = c.getInt(columnStateCode);
                    // Flags are stored as integers, so 0 becomes false and any other value becomes
                    // true. The same rule applies to the repeat flags below.
                    boolean predefined = c.getInt(columnPredefined) == 0 ? false : true;

                    boolean repeatable = c.getInt(columnPicksRepeat) == 0 ? false : true;
                    int nPicks = c.getInt(columnNPicks);
                    int nBalls = c.getInt(columnNBalls);
                    int color = c.getInt(columnColor);
                    int startBall = c.getInt(columnBallFirstNumber);
                    int endBall = c.getInt(columnEndBall);

                    boolean megaRepeatable = c.getInt(columnMegaPicksRepeat) == 0 ? false : true;
                    int nMegaPicks = c.getInt(columnNMegaPicks);
                    int nMegaBalls = c.getInt(columnNMegaBalls);
                    int megaColor = c.getInt(columnMegaColor);
                    int startMegaBall = c.getInt(columnMegaBallFirstNumber);
                    int endMegaBall = c.getInt(columnMegaEndBall);

                    // This is the label text for the extra balls. It may be an empty string, as in
                    // many seeded rows without mega balls.
                    String megaBallName = c.getString(columnMegaBallText);

                    // Same flag rule as predefined: only 0 means not free.
                    boolean isFree = (c.getInt(columnIsFree) != 0);
                    String url = c.getString(columnUrl);

                    int fontFace = c.getInt(columnFontFace);

                    // setLottery stores no column for the eighth constructor argument, so there is
                    // nothing to restore here and the literal false is passed.
                    lotto = new LotteryHelper(rowId,lotteryCode,name,country,state,predefined, nPicks, false, repeatable,
                            startBall, endBall, nBalls, color, nMegaPicks, megaRepeatable,
                            startMegaBall, endMegaBall, nMegaBalls, megaColor, megaBallName, isFree, url, fontFace);

                    c.close();
                }

                c.close();
            }

        }
        catch (Exception e){
            // Any exception gives null, so a caller cannot tell a missing row from a failed query.
            Log.e(TAG,e.toString());
            lotto = null;
        }

        return lotto;
    }

    /**
     * Loads a lottery by exact name. The name becomes an SQL string literal, so every apostrophe
     * is doubled first. For example, A'B becomes WHERE name='A''B'. A null name throws inside the
     * try and the method returns null.
     */
    public LotteryHelper getLottery(String lotteryName){
        LotteryHelper lotto = null;
        try {
            String tempName = lotteryName.replaceAll("'","''");

            Cursor c = mDB.rawQuery("SELECT * FROM " + DB_TABLE_LOTTERY + " WHERE " + DB_ROW_NAME + "=" + "'" + tempName  + "'", null);

            if (c != null) {
                // When several rows share the name, as some seeded rows do, only the first row the
                // query returns is used. Without an ORDER BY, SQLite does not promise which row
                // that is.
                if (c.moveToFirst()) {

                    if (!getLotteryColumns(c)) {
                        return null;
                    }

                    // From here on the row is read exactly as in getLottery(long), so a column
                    // change must be made in both methods and in getAllLotteryInfo.
                    long rowId = c.getLong(columnId);
                    int lotteryCode = c.getInt(columnLotteryCode);

                    String name = c.getString(columnName);
                    int country = c.getInt(columnCountryCode);
                    int state = c.getInt(columnStateCode);
                    boolean predefined = c.getInt(columnPredefined) == 0 ? false : true;

                    boolean repeatable = c.getInt(columnPicksRepeat) == 0 ? false : true;
                    int nPicks = c.getInt(columnNPicks);
                    int nBalls = c.getInt(columnNBalls);
                    int color = c.getInt(columnColor);
                    int startBall = c.getInt(columnBallFirstNumber);
                    int endBall = c.getInt(columnEndBall);

                    boolean megaRepeatable = c.getInt(columnMegaPicksRepeat) == 0 ? false : true;
                    int nMegaPicks = c.getInt(columnNMegaPicks);
                    int nMegaBalls = c.getInt(columnNMegaBalls);
                    int megaColor = c.getInt(columnMegaColor);
                    int startMegaBall = c.getInt(columnMegaBallFirstNumber);
                    int endMegaBall = c.getInt(columnMegaEndBall);

                    String megaBallName = c.getString(columnMegaBallText);

                    boolean isFree = (c.getInt(columnIsFree) != 0);
                    String url = c.getString(columnUrl);

                    int fontFace = c.getInt(columnFontFace);

                    lotto = new LotteryHelper(rowId,lotteryCode,name,country,state,predefined, nPicks, false, repeatable,
                            startBall, endBall, nBalls, color, nMegaPicks, megaRepeatable,
                            startMegaBall, endMegaBall, nMegaBalls, megaColor, megaBallName, isFree, url, fontFace);

                    c.close();
                }

                c.close();
            }

        }
        catch (Exception e){
            // As in getLottery(long), any failure is logged and turned into null.
            Log.e(TAG,e.toString());
            lotto = null;
        }

        return lotto;
    }

    /**
     * Looks up each of the 22 columns created by DB_CREATE_TABLE_LOTTERY, other than _id, and
     * stores its index in the shared fields. It stops at the first missing column and returns
     * false. Cursor.getInt with an index of -1 would throw, so callers check this result before
     * reading any value.
     */
    private boolean getLotteryColumns(Cursor c) {

        // The indexes are kept in instance fields rather than returned, so callers read them
        // straight from the fields after this returns.
        columnId = c.getColumnIndex(DB_ROW_ID);
        if (columnId == -1) {
            Log.e(TAG,"Error - cannot get column index for id");
            return false;
        }

        columnName = c.getColumnIndex(DB_ROW_NAME);
        if (columnName == -1) {
            Log.e(TAG,"Error - cannot get column index for name");
            return false;
        }

        columnLotteryCode = c.getColumnIndex(DB_ROW_LOTTERY_CODE);
        if (columnLotteryCode == -1) {
            Log.e(TAG,"Error - cannot get column index for lottery code");
            return false;
        }

        columnCountryCode = c.getColumnIndex(DB_ROW_COUNTRY_CODE);
        if (columnCountryCode == -1) {
            Log.e(TAG,"Error - cannot get column index for country code index");
            return false;
        }

        columnStateCode = c.getColumnIndex(DB_ROW_STATE_CODE);
        if (columnStateCode == -1) {
            Log.e(TAG,"Error - cannot get column index for state code index");
            return false;
        }

        columnPredefined = c.getColumnIndex(DB_ROW_PREDEFINED);
        if (columnPredefined == -1) {
            Log.e(TAG,"Error - cannot get column index for lottery predefined");
            return false;
        }


        columnPicksRepeat = c.getColumnIndex(DB_ROW_PICKS_REPEAT);
        if (columnPicksRepeat == -1) {
            Log.e(TAG,"Error - cannot get column index for picks repeat");
            return false;
        }

        columnMegaPicksRepeat = c.getColumnIndex(DB_ROW_MEGA_PICKS_REPEAT);
        if (columnMegaPicksRepeat == -1) {
            Log.e(TAG,"Error - cannot get column index for mega picks repeat");
            return false;
        }

        columnEndBall = c.getColumnIndex(DB_ROW_LAST_BALL_NUMBER);
        if (columnEndBall == -1) {
            Log.e(TAG,"Error - cannot get column index for last ball number");
            return false;
        }

        columnMegaEndBall = c.getColumnIndex(DB_ROW_LAST_MEGA_BALL_NUMBER);
        if (columnMegaEndBall == -1) {
            Log.e(TAG,"Error - cannot get column index for last mega ball number");
            return false;
        }

        columnIsFree = c.getColumnIndex(DB_ROW_IS_FREE);
        if (columnIsFree == -1) {
            Log.e(TAG,"Error - cannot get column index for is free");
            return false;
        }

        columnNBalls = c.getColumnIndex(DB_ROW_N_BALLS);
        if (columnNBalls == -1) {
            Log.e(TAG,"Error - cannot get column index for number of balls");
            return false;
        }

        columnNPicks = c.getColumnIndex(DB_ROW_N_PICKS);
        if (columnNPicks == -1) {
            Log.e(TAG,"Error - cannot get column index for max number of balls");
            return false;
        }

        columnColor = c.getColumnIndex(DB_ROW_BALL_COLOR);
        if (columnColor == -1) {
            Log.e(TAG,"Error - cannot get column index for ball color");
            return false;
        }

        columnBallFirstNumber = c.getColumnIndex(DB_ROW_FIRST_BALL_NUMBER);
        if (columnBallFirstNumber == -1) {
            Log.e(TAG,"Error - cannot get column index for first ball number");
            return false;
        }

        columnNMegaBalls = c.getColumnIndex(DB_ROW_N_MEGA_BALLS);
        if (columnNMegaBalls == -1) {
            Log.e(TAG,"Error - cannot get column index for number of mega balls");
            return false;
        }

        columnNMegaPicks = c.getColumnIndex(DB_ROW_N_MEGA_PICKS);
        if (columnNMegaPicks == -1) {
            Log.e(TAG,"Error - cannot get column index for max number of mega balls");
            return false;
        }

        columnMegaColor = c.getColumnIndex(DB_ROW_MEGA_BALL_COLOR);
        if (columnMegaColor == -1) {
            Log.e(TAG,"Error - cannot get column index for mega ball color");
            return false;
        }

        columnMegaBallFirstNumber = c.getColumnIndex(DB_ROW_FIRST_MEGA_BALL_NUMBER);
        if (columnMegaBallFirstNumber == -1) {
            Log.e(TAG,"Error - cannot get column index for first mega ball number");
            return false;
        }

        columnMegaBallText = c.getColumnIndex(DB_ROW_MEGA_BALL_TEXT);
        if (columnMegaBallText == -1) {
            Log.e(TAG,"Error - cannot get column index for  mega ball text");
            return false;
        }

        columnUrl = c.getColumnIndex(DB_ROW_URL);
        if (columnUrl == -1) {
            Log.e(TAG,"Error - cannot get column index for URL");
            return false;
        }

        columnFontFace = c.getColumnIndex(DB_ROW_FONT_FACE);
        if (columnFontFace == -1) {
            Log.e(TAG,"Error - cannot get column index for font face");
            return false;
        }

        return true;
    }

	/**
	 * Reads every tblLottery row into a list in the order the table returns it, since there is no
	 * ORDER BY. It returns null for an empty table, a missing column or an exception, and never an
	 * empty list.
	 */
	public ArrayList<LotteryHelper> getAllLotteryInfo()
	{		
		ArrayList<LotteryHelper> lottery = null;
		try
		{
			// The table name is written as a literal here, unlike the constants used in
			// getLottery.
			Cursor c = mDB.rawQuery("SELECT * FROM tblLottery", null);
			
			if(c != null)
			{
				if (c.moveToFirst())
				{	
					// The column indexes are resolved once, on the first row, and reused for every
					// row because all rows share the same columns.
					if(!getLotteryColumns(c))
						return null;
					
					// The list is created only after the first row and its columns are confirmed,
					// which is why an empty table leaves lottery null.
					lottery = new ArrayList<LotteryHelper>();
					
					// The loop reads the current row and then calls moveToNext. It ends once the
					// cursor passes the last row.
					while( !c.isAfterLast() )
					{
						long id = c.getLong(columnId);
						int lotteryCode = c.getInt(columnLotteryCode);
						String name = c.getString(columnName);
						int countryCode = c.getInt(columnCountryCode);
						int stateCode = c.getInt(columnStateCode);

						boolean predefined = (c.getInt(columnPredefined) == 0) ? false : true;
						// Rows read back from the table always start with isLastBallBonusBall set to false.
						boolean isLastBallBonusBall = false;
						boolean picksRepeat = (c.getInt(columnPicksRepeat) == 0) ? false : true;
						int nPicks = c.getInt(columnNPicks);
						int nBalls = c.getInt(columnNBalls) ;
						int ballColor = c.getInt(columnColor);
						int firstBall = c.getInt(columnBallFirstNumber);
						int lastBall = c.getInt(columnEndBall);

						boolean mega_picks_repeat = (c.getInt(columnMegaPicksRepeat) == 0) ? false : true;
						int mega_n_picks = c.getInt(columnNMegaPicks);
						int mega_n_balls = c.getInt(columnNMegaBalls) ;
						int mega_ball_color = c.getInt(columnMegaColor);
						int mega_first_ball = c.getInt(columnMegaBallFirstNumber);
						int mega_last_ball = c.getInt(columnMegaEndBall);
						String mega_ball_text = c.getString(columnMegaBallText);

						boolean is_f = (c.getInt(columnIsFree) != 0) ? true : false;
						String url = c.getString(columnUrl);

						int fontFace = c.getInt(columnFontFace);

						// The arguments follow LotteryHelper's constructor order: id, code, name,
						// country, state, predefined, nPicks, the bonus flag, repeat, first, last,
						// nBalls, color, and then the same group for mega balls, followed by text,
						// free flag, url and font.
						lottery.add(new LotteryHelper(id, lotteryCode, name, countryCode, stateCode,
								predefined, nPicks, isLastBallBonusBall, picksRepeat, firstBall, lastBall, nBalls,
								ballColor, mega_n_picks, mega_picks_repeat, mega_first_ball, mega_last_ball,
								mega_n_balls, mega_ball_color, mega_ball_text, is_f, url, fontFace));

						c.moveToNext();
					}
				}
				// The cursor is closed whether or not it held rows.
				c.close();
			}
			else
			{
				lottery = null;
			}
		}
		catch(Exception e)
		{
        	Log.e(TAG, e.toString());
        	lottery = null;
		}
		return lottery;
	}

	/**
	 * Static so that createLotteries can call it with the database being created, before any
	 * adapter or mDB exists. It never writes the helper's id, so SQLite assigns the _id and the
	 * seed's -1L is ignored. It returns the new row id, or -1 when the insert fails.
	 */
	public static long setLottery(SQLiteDatabase database, LotteryHelper lotteryHelper)
	{
		ContentValues initialValues = new ContentValues();
		// The keys here are literals that must match the column names in DB_CREATE_TABLE_LOTTERY.
		// A mismatch makes the insert fail and return -1.
		initialValues.put("name", lotteryHelper.getName());
		initialValues.put("lotteryCode", lotteryHelper.getLotteryCode());
		initialValues.put("countryCode", lotteryHelper.getCountryCode());
		initialValues.put("stateCode", lotteryHelper.getStateCode());
		// Boolean values in ContentValues are stored by SQLite as 1 or 0, which the readers turn
		// back with their nonzero test.
		initialValues.put("predefined", lotteryHelper.isPredefined());
		initialValues.put("nPicks", lotteryHelper.getNPicks());
		initialValues.put("picksRepeat", lotteryHelper.isPicksRepeat());
		initialValues.put("ballFirstNumber", lotteryHelper.getFirstBallNumber());
		initialValues.put("ballLastNumber", lotteryHelper.getLastBallNumber());
		initialValues.put("nBalls", lotteryHelper.getNBalls());
		initialValues.put("ballColor", lotteryHelper.getBallColor());

		initialValues.put("nMegaPicks", lotteryHelper.getNMegaPicks());
		initialValues.put("picksMegaRepeat", lotteryHelper.isMegaPicksRepeat());
		initialValues.put("megaBallFirstNumber", lotteryHelper.getMegaFirstBallNumber());
		initialValues.put("megaBallLastNumber", lotteryHelper.getMegaLastBallNumber());
		initialValues.put("nMegaBalls", lotteryHelper.getNMegaBalls());
		initialValues.put("megaBallColor", lotteryHelper.getMegaBallColor());
		initialValues.put("maxMegaBallText", lotteryHelper.getMegaBallText());
		initialValues.put("is_f", lotteryHelper.isFree());
		initialValues.put("u", lotteryHelper.getUrl());
		initialValues.put("fontFace", lotteryHelper.getFontFace());
		
		// SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be written, for
		// example when name is null.
		long id = database.insert("tblLottery", null, initialValues);
		if(id == -1)
			Log.e(TAG, "Could not insert lottery");

		return id;
	}

	/**
	 * Static for the same reason as setLottery: createLotteries seeds the countries with the
	 * database under creation.
	 */
	public static boolean setCountry(SQLiteDatabase inputDatabase, CountryHelper countryHelper)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("title", countryHelper.getTitle());
		initialValues.put("countryCode", countryHelper.getCountryCode());
		if(inputDatabase.insert("tblCountries", null, initialValues) == -1)
		{
			Log.e(TAG, "Could not insert country");
			return false;
		}
		return true;
	}
	
	/**
	 * The instance form writes through mDB, so open() must have run.
	 */
	public boolean setCountry(CountryHelper countryHelper)
	{
		return setCountry(mDB, countryHelper);
	}

	/**
	 * There is only a static form. Outside database creation, a caller must pass an open database
	 * itself.
	 */
	public static boolean setCountryStateMap(SQLiteDatabase inputDatabase, CountryStateMapHelper countryStateMapHelper)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("lotteryCode", countryStateMapHelper.getLotteryCode());
		initialValues.put("countryCode", countryStateMapHelper.getCountryCode());
		initialValues.put("stateCode", countryStateMapHelper.getStateCode());
		if(inputDatabase.insert("tblCountryMap", null, initialValues) == -1)
		{
			Log.e(TAG, "Could not insert into country and state map");
			return false;
		}
		return true;
	}

	/**
	 * Static so that createLotteries can seed states before any adapter exists.
	 */
	public static boolean setState(SQLiteDatabase inputDatabase, StateHelper stateHelper)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("title", stateHelper.getTitle());
		initialValues.put("stateCode", stateHelper.getStateCode());
		if(inputDatabase.insert("tblStates", null, initialValues) == -1)
		{
			Log.e(TAG, "Could not insert states");
			return false;
		}
		return true;
	}
	
	/**
	 * The instance form writes through mDB.
	 */
	public boolean setState(StateHelper stateHelper)
	{
		return setState(mDB, stateHelper);
	}

	/**
	 * The instance form createDrawing uses, so its insert joins the transaction already open on
	 * mDB.
	 */
	public long setLottery(LotteryHelper lotteryHelper)
	{
		return setLottery(mDB, lotteryHelper);
	}

    /**
     * Counts the tblDrawingBallInfo rows whose lottery1_id equals lottery_id. COUNT always returns
     * one row, so the -1 branch is reached only if the cursor cannot move to it. A lottery with no
     * balls gives 0.
     */
    public int getTotalDrawingBalls(long lottery_id)
    {
    	String sqlStr = "SELECT COUNT(_id) FROM tblDrawingBallInfo WHERE lottery1_id=" + lottery_id;
    	Cursor mCursor = mDB.rawQuery(sqlStr, null);
    	if(mCursor != null)
    	{
			if (!mCursor.moveToFirst()) 
			{
				Log.e(TAG, "Error - Can't determine count of drawing balls, cursor move to first fails");
				mCursor.close();
				return -1;
			}
			int total = mCursor.getInt(0);
			mCursor.close();
			return total;
    	}
    	return 0;
    }
    
    /**
     * Counts the lotteries stored with predefined 0. Seeded rows store 1, so only lotteries
     * written with a false predefined flag are counted.
     */
    public int getTotalUserCreatedLotteries()
    {
    	String sqlStr = "SELECT COUNT(_id) FROM tblLottery WHERE predefined=0";
    	Cursor mCursor = mDB.rawQuery(sqlStr, null);
    	if(mCursor != null)
    	{
			if (!mCursor.moveToFirst()) 
			{
				// The log text here is the same as in getTotalDrawingBalls, so this error cannot
				// be told apart from that one by its message.
				Log.e(TAG, "Error - Can't determine count of drawing balls, cursor move to first fails");
				mCursor.close();
				return -1;
			}
			int total = mCursor.getInt(0);
			mCursor.close();
			return total;
    	}
    	return 0;
    } 
    
	/**
	 * Returns the tblDrawingBallInfo rows of one lottery as helpers, in table order. It returns
	 * null when there are no rows, a column is missing or an exception occurs, so an empty
	 * configuration and a failure look the same.
	 */
	public ArrayList<DrawingBallInfoHelper> getDrawingBallInfo(long lottery_id)
	{		
		try
		{
			Cursor c = mDB.rawQuery("SELECT * FROM tblDrawingBallInfo WHERE lottery1_id=" + lottery_id, null);
			
			if(c != null)
			{
				if (c.moveToFirst())
				{	
					// Each column index is checked before the loop, because getInt with -1 would
					// throw on the first row.
					int ball_number_column_index = c.getColumnIndex("ball_number");
					if (ball_number_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball number");
						return null;
					}
					int odds_column_index = c.getColumnIndex("odds");
					if (odds_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for odds");
						return null;
					}
					int type_column_index = c.getColumnIndex("type");
					if (type_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for type");
						return null;
					}
					int ball_location_column_index = c.getColumnIndex("ball_location");
					if (ball_location_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball location");
						return null;
					}
					int ball_drawn_order_column_index = c.getColumnIndex("ball_order");
					if (ball_drawn_order_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball drawn order");
						return null;
					}
					int megaball_drawn_order_column_index = c.getColumnIndex("megaball_order");
					if (megaball_drawn_order_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for mega ball drawn order");
						return null;
					}
					int ball_position_always_column_index = c.getColumnIndex("ball_position_always");
					if (ball_position_always_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball position always");
						return null;
					}
					int mega_ball_position_always_column_index = c.getColumnIndex("mega_ball_position_always");
					if (mega_ball_position_always_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for mega ball position always");
						return null;
					}
					int ball_position_random_column_index = c.getColumnIndex("ball_position_random");
					if (ball_position_random_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball position random");
						return null;
					}
					int mega_ball_position_random_column_index = c.getColumnIndex("mega_ball_position_random");
					if (mega_ball_position_random_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for mega ball position random");
						return null;
					}
					
					DrawingBallInfoHelper drawingBallInfo = null;
					ArrayList<DrawingBallInfoHelper> drawing_ball_info = new ArrayList<DrawingBallInfoHelper>();
					while( !c.isAfterLast() )
					{
						int ball_number = c.getInt(ball_number_column_index);
						int odds = c.getInt(odds_column_index);
						int type = c.getInt(type_column_index);
						int ball_location = c.getInt(ball_location_column_index);
						int ball_drawn_order = c.getInt(ball_drawn_order_column_index);
						int megaball_drawn_order = c.getInt(megaball_drawn_order_column_index);
						int ball_position_always = c.getInt(ball_position_always_column_index);
						int mega_ball_position_always = c.getInt(mega_ball_position_always_column_index);
						int ball_position_random = c.getInt(ball_position_random_column_index);
						int mega_ball_position_random = c.getInt(mega_ball_position_random_column_index);
						
						// Each helper gets the lottery_id argument rather than the stored column,
						// which is the same value because of the WHERE clause. The type goes back
						// through BallType.getEnumFromInt, the reverse of setDrawingBallInfo.
						drawingBallInfo = new DrawingBallInfoHelper(lottery_id, ball_number, odds, BallType.getEnumFromInt(type), ball_location, ball_drawn_order, megaball_drawn_order, ball_position_always, mega_ball_position_always, ball_position_random, mega_ball_position_random, true);
						drawing_ball_info.add(drawingBallInfo);
						
						c.moveToNext();
					}
					// The cursor is closed before the list is returned. The empty case closes it
					// after the if block.
					c.close();
					return drawing_ball_info;
				}
				c.close();
			}
			else
			{
				return null;
			}
		}
		catch(Exception e)
		{
        	Log.e(TAG, e.toString());
		}
		return null;
	}
	
	/**
	 * Returns all always rows of a lottery, both regular and mega picks, as AlwaysHelpers. Callers
	 * tell the two kinds apart with isMega and position. It returns null for no rows, a missing
	 * column or an error.
	 */
	public ArrayList<AlwaysHelper> getAlwaysInfo(long lottery_id)
	{
		try
		{
			Cursor c = mDB.rawQuery("SELECT * FROM tblAlways WHERE lottery1_id=" + lottery_id, null);
			
			if(c != null)
			{
				if (c.moveToFirst())
				{	
					int ball_number_column_index = c.getColumnIndex("ball_number");
					if (ball_number_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for ball number");
						return null;
					}
					int position_column_index = c.getColumnIndex("position");
					if (position_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for position");
						return null;
					}
					int mega_column_index = c.getColumnIndex("isMegaBall");
					if (mega_column_index == -1) 
					{
						Log.e(TAG, "Error - cannot get column index for is mega ball");
						return null;
					}
					
					AlwaysHelper always_info = null;
					ArrayList<AlwaysHelper> alwaysHelper = new ArrayList<AlwaysHelper>();
					while( !c.isAfterLast() )
					{
						int ball_number = c.getInt(ball_number_column_index);
						int position = c.getInt(position_column_index);
						// Only 0 is a regular pick; any other stored value becomes a mega pick.
						boolean isMegaBall = (c.getInt(mega_column_index) != 0) ? true : false;
						
						// The arguments are ordered lottery id, position, ball number, mega flag.
						// This is the same order setAlways reads back through the getters.
						always_info = new AlwaysHelper(lottery_id, position, ball_number, isMegaBall);
						alwaysHelper.add(always_info);
						
						c.moveToNext();
					}
					c.close();
					return alwaysHelper;
				}
				c.close();
			}
			else
			{
				return null;
			}
		}
		catch(Exception e)
		{
        	Log.e(TAG, e.toString());
		}
		return null;
	}
	
	/**
	 * Writes a new lottery and its ball and always rows in one transaction. The lottery row must
	 * come first, because its new _id becomes lottery1_id for every child row. Ending the
	 * transaction without marking it successful rolls back everything written so far.
	 */
	public boolean createDrawing(UserPreferencesCreate userPreferences, LotteryHelper lotteryHelper)
	{
		mDB.beginTransaction();
		
		// Input drawing and get row_id
		long lottery_id = setLottery(lotteryHelper);
		// The insert failed. Nothing else has been written yet, and ending the transaction
		// unmarked undoes it.
		if(lottery_id == -1)
		{
			mDB.endTransaction();
			return false;
		}
		
		// Input balls and type
    	int nBallsModified = userPreferences.getWizardNBallsModified();
    	
    	// The wizard says how many balls were changed. Index x chooses the x-th ball number, while
    	// type and odds are fetched by that ball number rather than by x.
    	for(int x=0; x < nBallsModified; x++)
    	{
    		int ball_number = userPreferences.getWizardBallNumber(x);
    		int odds;
    		int type_int;
    		
    		// Ball type and odds are looked up by ball number
    		type_int = userPreferences.getWizardBallType(ball_number);
    		odds = userPreferences.getWizardOdds(ball_number);
    		
    		// Every location, order and position value is -1. The two random-position arguments
    		// reuse the always variables, which hold the same -1.
    		int ball_location = -1, ball_order = -1, megaball_order = -1, ball_always_position = -1, megaball_always_position = -1;
    		DrawingBallInfoHelper ball_info = new DrawingBallInfoHelper(lottery_id, ball_number, odds, BallType.getEnumFromInt(type_int), ball_location, ball_order, megaball_order, ball_always_position, megaball_always_position, ball_always_position, megaball_always_position, true);
    		// One failed ball insert rolls back the lottery row and any balls already written, and
    		// the method returns false.
    		if(!setDrawingBallInfo(ball_info))
    		{
    			mDB.endTransaction();
    			return false;
    		}
    	}
    	
    	// Writes one regular always row per pick, numbered from 0. With nPicks 5, positions 0 to 4
    	// are written with isMega false, each holding the wizard's always ball for that index.
    	for(int x=0; x < lotteryHelper.getNPicks(); x++)
    	{
    		int ball_number = userPreferences.getWizardBallAlways(x);
    		
    		// TODO: Check if had any problems and return boolean
    		setAlways(new AlwaysHelper(lottery_id, x, ball_number, false));
    	}
    	// Mega rows restart at position 0 with isMega true. With nMegaPicks 1, exactly one row, at
    	// position 0, is added.
    	for(int x=0; x < lotteryHelper.getNMegaPicks(); x++)
    	{
    		int ball_number = userPreferences.getWizardBallMegaAlways(x);
    		
    		setAlways(new AlwaysHelper(lottery_id, x, ball_number, true));
    	}
		
		// Only this path marks the transaction successful, so the lottery becomes visible together
		// with all its child rows or not at all.
		mDB.setTransactionSuccessful();
		mDB.endTransaction();
		return true;
	}
	
	/**
	 * Writes through mDB, so inside createDrawing or updateLottery the row joins the open
	 * transaction. It returns the new row id, or -1 when the insert fails.
	 */
	public long setAlways(AlwaysHelper alwaysHelper)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("lottery1_id", alwaysHelper.getLotteryId());
		initialValues.put("position", alwaysHelper.getPosition());
		initialValues.put("ball_number", alwaysHelper.getBallNumber());
		initialValues.put("isMegaBall", alwaysHelper.isMega() ? 1 : 0);
		
		return mDB.insert("tblAlways", null, initialValues);
	}
	
	/**
	 * Rewrites a lottery's editable columns and replaces all its ball and always rows within one
	 * transaction. rowId must be the tblLottery _id. Any failed step ends the transaction
	 * unmarked, so the row and its children stay as they were, and the method returns false.
	 */
	public boolean updateLottery(long rowId, LotteryHelper lotteryHelper, UserPreferencesCreate userPreferencesCreate)
	{
		boolean ret = true;
		
		mDB.beginTransaction();
		
		// lotteryCode, u and fontFace are not in args, so the update keeps their stored values.
		// Colors and font can also be changed alone through updateLotteryCustomize.
		ContentValues args = new ContentValues();
		
		args.put("name", lotteryHelper.getName());
		args.put("countryCode", lotteryHelper.getCountryCode());
		args.put("stateCode", lotteryHelper.getStateCode());
		
		args.put("nBalls", lotteryHelper.getNBalls());
		args.put("nPicks", lotteryHelper.getNPicks());
		args.put("ballFirstNumber", lotteryHelper.getFirstBallNumber());
		args.put("ballLastNumber", lotteryHelper.getLastBallNumber());
		args.put("picksRepeat", lotteryHelper.isPicksRepeat());
		args.put("ballColor", lotteryHelper.getBallColor());
		
		args.put("nMegaBalls", lotteryHelper.getNMegaBalls());
		args.put("nMegaPicks", lotteryHelper.getNMegaPicks());
		args.put("megaBallFirstNumber", lotteryHelper.getMegaFirstBallNumber());
		args.put("megaBallLastNumber", lotteryHelper.getMegaLastBallNumber());
		args.put("picksMegaRepeat", lotteryHelper.isMegaPicksRepeat());
		args.put("megaBallColor", lotteryHelper.getMegaBallColor());
		args.put("maxMegaBallText", lotteryHelper.getMegaBallText());

		args.put("is_f", lotteryHelper.isFree());

		args.put("predefined", lotteryHelper.isPredefined());
		
		if(null == mDB)
		{
			ret = false;
			mDB.endTransaction();
			Log.e(TAG, "\n\n\n\nmDB==null in updateLottery");
		}
		else if(mDB.update("tblLottery", args, "_id=" + rowId, null) != 1)
		{
			// A count other than 1 means no row has this rowId, and the transaction is ended
			// without being marked successful.
			ret = false;
			mDB.endTransaction();
		}
		else
		{		
			// Update the drawing ball information.  First, delete what's there.
			int nBallsModified = userPreferencesCreate.getWizardNBallsModified();
			// The old ball rows are removed inside the transaction, so a later failure brings them
			// back through the rollback.
			deleteDrawingBallInfo(rowId);
						
			int i;
			for(i = 0; i < nBallsModified; i++)
			{
				// As in createDrawing, the x-th modified ball number is used, and its type and
				// odds are found by ball number.
				int ballNumber = userPreferencesCreate.getWizardBallNumber(i);
				
				// All four position values start at -1. The location and order arguments are
				// passed as literal -1 in the call below.
				int ballPositionAlways = -1;
    			int megaBallPositionAlways = -1;
    			int ballPositionRandom = -1;
    			int megaBallPositionRandom = -1;
    			
    			int intBallType = userPreferencesCreate.getWizardBallType(ballNumber);
    			
				int odds = userPreferencesCreate.getWizardOdds(ballNumber);
				
				if(!setDrawingBallInfo(new DrawingBallInfoHelper(rowId, ballNumber, odds,
						BallType.getEnumFromInt(intBallType), -1, -1,
						-1, ballPositionAlways, megaBallPositionAlways,
						ballPositionRandom, megaBallPositionRandom, true)))
				{
					// break stops the loop after the rollback. ret stays false, so the code below
					// neither writes always rows nor commits.
					ret = false;
					mDB.endTransaction();
					break;
				}
			}//end for
			
			if(ret)
			{
				// Our drawing balls are updated...now update the always picks.
				// Remember, we have to delete the old ones.
				deleteAlwayslInfo(rowId);
								
				// Rebuilds the regular always rows at positions 0 to nPicks-1 with isMega false.
				// The mega loop below starts again at 0 with isMega true, as in createDrawing.
				for(i = 0; i < lotteryHelper.getNPicks(); i++)
				{
					int ballAlwaysNumber = userPreferencesCreate.getWizardBallAlways(i);
					AlwaysHelper alwaysHelper = new AlwaysHelper(rowId, i, ballAlwaysNumber, false);
					setAlways(alwaysHelper);
				}
				for(i = 0; i < lotteryHelper.getNMegaPicks(); i++)
				{
					int ballAlwaysNumber = userPreferencesCreate.getWizardBallMegaAlways(i);
					AlwaysHelper alwaysHelper = new AlwaysHelper(rowId, i, ballAlwaysNumber, true);
					setAlways(alwaysHelper);
				}
			}
			
			if(ret)
			{
				// Reached only when the lottery update and every ball insert succeeded, so the row
				// and all its children change together.
				mDB.setTransactionSuccessful();
				mDB.endTransaction();				
			}
		}

		return (ret);
	}
	
	/**
	 * Updates the color of the balls, the color of the mega ball, and the font face of a lottery.
	 * @return true if successful in changing the database
	 */
	public boolean updateLotteryCustomize(LotteryHelper lotteryHelper)
	{
		// Updates only ballColor, megaBallColor and fontFace, with no transaction. The helper's
		// getLotteryId must return the row _id, as it does for helpers built by getLottery. A
		// helper built with -1L updates no row and the method returns false.
		boolean ret = true;

		ContentValues args = new ContentValues();

		args.put("ballColor", lotteryHelper.getBallColor());		
		args.put("megaBallColor", lotteryHelper.getMegaBallColor());
		args.put("fontFace", lotteryHelper.getFontFace());
					
		if(mDB.update("tblLottery", args, "_id=" + lotteryHelper.getLotteryId(), null) != 1)
		{
			ret = false;
			Log.e(TAG, "Error - Couldn't update lottery table with items from customization menu");
		}
		
		return(ret);
	}
	/**
	 * Removes the lottery row, then its ball rows and its always rows, in one transaction. History
	 * rows that point at the id are kept. An id that matches nothing deletes zero rows and still
	 * commits.
	 */
	public void deleteLottery(long rowId)
	{
		mDB.beginTransaction();
		
		mDB.delete("tblLottery", "_id=" + rowId, null);
		deleteDrawingBallInfo(rowId);
		deleteAlwayslInfo(rowId);
		
		// The delete calls do not report failure here, so the transaction is always marked
		// successful.
		mDB.setTransactionSuccessful();
		mDB.endTransaction(); 
	}
	

	/**
	 * Returns true when at least one tblLottery row has exactly this name. SQLite's default text
	 * comparison is case-sensitive, so "abc" and "ABC" count as different names. A null name
	 * throws inside the try, is logged, and gives false.
	 */
	public boolean doesLotteryAlreadyExist(String sLotteryName)
	{
		boolean ret = false;

		try
		{
			// protect against apostrophe's in name
			sLotteryName = sLotteryName.replaceAll("'", "''");

			Cursor c = mDB.rawQuery("SELECT * FROM tblLottery WHERE name='" + sLotteryName + "'", null);
			if (null != c)
			{
				// The count is used only to test for zero, so several rows with the same name also
				// give true.
				if(0 != c.getCount())
				{
					ret = true;
				}
				
				c.close();
			}	
		}
		catch(Exception e)
		{
			Log.e(TAG, e.toString());
		}

		return(ret);
	}
	
    /**
     * Runs the same query as doesLotteryAlreadyExist against tblLottery names, so both methods
     * return the same answer for the same text.
     */
    public boolean doesTitleAlreadyExist(String stitletext)
    {
       boolean ret = false;

       try
       {
          // protect against apostrophye's in name
          stitletext = stitletext.replaceAll("'", "''");

          Cursor c = mDB.rawQuery("SELECT * FROM tblLottery WHERE name='" + stitletext + "'", null);
          if (null != c)
          {
             if(0 != c.getCount())
             {
                ret = true;
             }

             c.close();
          }
       }
       catch(Exception e)
       {
          Log.e(TAG, e.toString());
       }

       return(ret);
    }
    
    // Delete the drawing ball information rows based on lottery id
    public void deleteDrawingBallInfo(long rowId)
    {
		// Opens no transaction of its own. When updateLottery or deleteLottery calls it, the
		// delete becomes part of their transaction.
		mDB.delete("tblDrawingBallInfo", "lottery1_id=" + rowId,  null);
    }
    
    public void deleteAlwayslInfo(long rowId)
    {
		// Removes every always row, regular and mega, of the lottery. Like the ball delete, it
		// joins any transaction already open on mDB.
		mDB.delete("tblAlways", "lottery1_id=" + rowId,  null);
    }
    
    /**
     * Inserts one tblDrawingBallInfo row holding every field of the helper except _id, which
     * SQLite assigns. It returns false only when insert returns -1.
     */
    public boolean setDrawingBallInfo(DrawingBallInfoHelper drawingBallInfoHelper)
    {
    	boolean ret = true;
    	
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("lottery1_id", drawingBallInfoHelper.getLotteryId());
		initialValues.put("ball_number", drawingBallInfoHelper.getBallNumber());
		initialValues.put("odds", drawingBallInfoHelper.getOdds());
		// The enum is stored as the integer from BallType.getIntFromEnum, which getDrawingBallInfo
		// reverses.
		initialValues.put("type", BallType.getIntFromEnum(drawingBallInfoHelper.getType()));
		initialValues.put("ball_location", drawingBallInfoHelper.getBallLocation());
		initialValues.put("ball_order", drawingBallInfoHelper.getBallDrawnOrder());
		initialValues.put("megaball_order", drawingBallInfoHelper.getMegaBallDrawnOrder());
		initialValues.put("ball_position_always", drawingBallInfoHelper.getBallPositionAlways());
		initialValues.put("mega_ball_position_always", drawingBallInfoHelper.getMegaBallPositionAlways());
		initialValues.put("ball_position_random", drawingBallInfoHelper.getBallPositionRandom());
		initialValues.put("mega_ball_position_random", drawingBallInfoHelper.getMegaBallPositionRandom());
	
		if(mDB.insert("tblDrawingBallInfo", null, initialValues) == -1)
		{
			ret = false;
			Log.e(TAG, "Could not insert drawing ball information");
		}
	
	
		return(ret);
    }
		
    /**
     * Returns every tblCountries row as a CountryHelper, or null for an empty table, a missing
     * column or an error.
     */
    public ArrayList<CountryHelper> getCountryInfo()
    {
    	ArrayList<CountryHelper> countryArrayList = null;
    
    	try
    	{
    		// The ORDER BY expression is 1 for codes 0 and 1 and 0 for the rest, and DESC puts
    		// those two first. With the seeded rows the list starts "All", "United States", then
    		// continues alphabetically with "Australia", "Austria", "Belgium" and so on.
    		Cursor c = mDB.rawQuery("SELECT * FROM tblCountries ORDER BY (countryCode=0 OR countryCode=1) DESC, title ASC", null);
    		if (c != null)
    		{
    			// Always take the first position on every cursor request
    			if(c.moveToFirst())
    			{
    				// This local variable hides the field of the same name, so reading countries
    				// leaves the lottery column indexes untouched.
    				int columnName = c.getColumnIndex("title");
    				if(-1 == columnName)
    				{
    					Log.e(TAG, "Error - cannot get column index for country");
    					// The list has not been created yet at this point, so a missing column
    					// returns null.
    					return(countryArrayList);
    				}
    				
    				int columnCode = c.getColumnIndex("countryCode");
    				if(-1 == columnCode)
    				{
    					Log.e(TAG, "Error - cannot get column index for country code");
    					return(countryArrayList);
    				}

    				// Country array initialized at the first instance.
    				countryArrayList = new ArrayList<CountryHelper>();

    				while (!c.isAfterLast())
    				{
    					String title = c.getString(columnName);

    					int countryCode = c.getInt(columnCode);

    					// CountryHelper takes the code first and the title second.
    					countryArrayList.add(new CountryHelper(countryCode, title));

    					c.moveToNext();
    				}
    				c.close();
    			}

    			c.close();
    		}
    	}
    	catch(Exception e)
    	{
    		Log.e(TAG, e.toString());
    		// Any exception discards a partly filled list and returns null.
    		countryArrayList = null;
    	}

        return(countryArrayList);
    }
    
    /**
     * Returns the states as StateHelpers, or null for no rows, a missing column or an error. Code
     * 1, seeded as "None", is left out. Codes 0 and 2 come first, so the seeded list begins "All",
     * "Multi-State", then "Arizona", "Arkansas", "California" and so on.
     */
    public ArrayList<StateHelper> getStateInfo()
    {
    	ArrayList<StateHelper> stateArrayList = null;

    	try
    	{
    		// Skip state code 1
    		Cursor c = mDB.rawQuery("SELECT * FROM tblStates WHERE stateCode!=1 ORDER BY (stateCode=0 OR stateCode=2) DESC, title ASC", null);
    		if (c != null)
    		{
    			// Always take the first position on every cursor request
    			if(c.moveToFirst())
    			{
    				// This local variable hides the lottery field of the same name, just as in
    				// getCountryInfo.
    				int columnName = c.getColumnIndex("title");
    				if(-1 == columnName)
    				{
    					Log.e(TAG, "Error - cannot get column index for state title");
    					return(stateArrayList);
    				}

    				int columnCode = c.getColumnIndex("stateCode");
    				if(-1 == columnCode)
    				{
    					Log.e(TAG, "Error - cannot get column index for state code");
    					return(stateArrayList);
    				}
    				
    				// State array initialized at the first instance.
    				stateArrayList = new ArrayList<StateHelper>();

    				while (!c.isAfterLast())
    				{
    					String title = c.getString(columnName);

    					int stateCode = c.getInt(columnCode);

    					// StateHelper takes the code first and the title second, the same order
    					// createLotteries uses when it seeds states.
    					stateArrayList.add(new StateHelper(stateCode, title));

    					c.moveToNext();
    				}
    				c.close();
    			}

    			c.close();
    		}
    	}
    	catch(Exception e)
    	{
    		Log.e(TAG, e.toString());
    		// Any exception returns null rather than a partial list.
    		stateArrayList = null;
    	}

        return(stateArrayList);
    }    

	/**
	 * Returns the saved draws newest first, sorted by dateTime. It returns null when the table is
	 * empty, a column is missing or an error occurs. limitHistoryRecords keeps the table at no
	 * more than MAX_HISTORY_RECORDS rows.
	 */
	public ArrayList<HistoryHelper> getHistory()
    {
    	ArrayList<HistoryHelper> historyAL = null;
    
		try
		{
			Cursor c = mDB.rawQuery("SELECT * FROM tblHistory ORDER BY dateTime DESC", null);
			if (c != null)
			{
				if(c.moveToFirst())
				{
				    // This local variable hides the id field, so reading history does not disturb
				    // the lottery column indexes.
				    int columnId = c.getColumnIndex("_id");
				    if(columnId == -1)
				    {
				        Log.e(TAG, "Error - cannot get column index for history id");
				        return(null);
				    }
				        
				    int columnName = c.getColumnIndex("name");
					if(columnName == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for history name");
						return(null);
					}					

					int columnTime = c.getColumnIndex("dateTime");
					if(columnTime == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for time");
						return(null);
					}

					int columnBalls = c.getColumnIndex("ballString");
					if(columnBalls == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for balls");
						return(null);
					}
					
					int columnMegaBalls = c.getColumnIndex("megaBallString");
					if(columnMegaBalls == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for mega balls");
						return(null);
					}

					// The label text is read from the history row itself, which is why it stays as
					// it was when the draw was saved.
					int columnMegaBallText = c.getColumnIndex("maxMegaBallText");
					if(columnMegaBallText == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for mega ball text");
					    return(null);
					}
					
					int columnLottery1Id = c.getColumnIndex("lottery1_id");
                    if(columnLottery1Id == -1)
                    {
                        Log.e(TAG, "Error - cannot get column index for lottery id");
                        return(null);
                    }
                        
					// History array initialized at the first instance.
					historyAL = new ArrayList<HistoryHelper>();

					while (!c.isAfterLast())
					{
					    long id = c.getLong(columnId);
						String name = c.getString(columnName);
						long dateTime = c.getLong(columnTime);
						String balls = c.getString(columnBalls);
						String megaBalls = c.getString(columnMegaBalls);
						String megaBallText = c.getString(columnMegaBallText);
						long lottery1_id = c.getLong(columnLottery1Id);

						// The constructor order is id, name, lottery id, time, balls, label text,
						// and mega balls. The label comes before the mega-ball string.
						historyAL.add(new HistoryHelper(id, name, lottery1_id, dateTime, balls, megaBallText, megaBalls));

						c.moveToNext();
					}
				}//end if(c.moveToFirst())

				// Closed whether or not rows were read.
				c.close();
			}
		}
		catch(Exception e)
		{
			Log.e(TAG, e.toString());
			historyAL = null;
		}

        return(historyAL);
    }
    
    /**
     * Saves one draw as a history row: lottery id and name, the current time, the regular and mega
     * numbers as space-separated strings, and the label text. It then trims the table and returns
     * the new row id, or -1 on failure.
     */
    public long setHistory(ArrayList<ResultHelper> resultsAL,
			ArrayList<ResultHelper> megaBallResultsAL, LotteryHelper lotteryHelper)
    {
		ContentValues initialValues = new ContentValues();

		initialValues.put("lottery1_id", lotteryHelper.getLotteryId());
		initialValues.put("name", lotteryHelper.getName());
		// Milliseconds since the epoch taken when the draw is saved, which getHistory sorts on.
		initialValues.put("dateTime", Calendar.getInstance().getTimeInMillis());

		int i;
		String ballNumbers = "";
		// Each number is followed by one space, so the string has a trailing space. Three results
		// 5, 12 and 30 give "5 12 30 ". An empty list gives "".
		for(i = 0; i < resultsAL.size(); i++)
		{
			ballNumbers = ballNumbers + resultsAL.get(i).getChosenBallNumber() + " ";
		}
		initialValues.put("ballString", ballNumbers);
		
		ballNumbers = "";
		// A null or empty mega list stores "" rather than leaving the column NULL.
		if(megaBallResultsAL != null && megaBallResultsAL.size() > 0)
		{
			for(i = 0; i < megaBallResultsAL.size(); i++)
			{
				ballNumbers = ballNumbers + megaBallResultsAL.get(i).getChosenBallNumber() + " ";
			}
		}
		initialValues.put("megaBallString", ballNumbers);

		initialValues.put("maxMegaBallText", lotteryHelper.getMegaBallText());

		// A failed insert is only logged. The trim below still runs, and -1 is returned.
		long rowId = mDB.insert("tblHistory", null, initialValues);
		if(rowId == -1)
		{
			Log.e(TAG, "Could not insert history");
		}

		// Keep no more than 100 records in the history table
		limitHistoryRecords();

		// The returned id is the new row's _id, which deleteHistory accepts to remove that row
		// alone.
		return(rowId);
    }
    
    /**
     * A rowId of -1 removes every history row. Any other value removes at most the row with that
     * _id.
     */
    public void deleteHistory(long rowId)
    {
    	if(rowId == -1)
    	{
    		mDB.delete("tblHistory", null, null);
    	}
    	else
    	{
    		mDB.delete("tblHistory", "_id=" + rowId,  null);
    	}
    }
    
    // Limits the history table to the 100 most recent records.
	public void limitHistoryRecords()
	{
		// Deletes every record at or below the _id of the 101st newest record.
		String whereClause = "_id <= (SELECT _id FROM (SELECT _id FROM tblHistory ORDER BY _id DESC LIMIT 1 OFFSET " + MAX_HISTORY_RECORDS + ") foo)";
		// With ids 1 to 105, ORDER BY _id DESC skips 105 down to 6 through OFFSET 100, and LIMIT 1
		// gives 5, so rows 1 to 5 are deleted and 100 remain. With 100 rows or fewer the subquery
		// is empty and yields NULL, the comparison is never true, and nothing is deleted.
		// AUTOINCREMENT makes larger ids mean newer rows.
		mDB.delete("tblHistory", whereClause, null);
	}
	
    /////////////////////////////////////////////////////////////////////
    //	Private Helper Classes:
    /////////////////////////////////////////////////////////////////////

    private static class DBHelper extends SQLiteOpenHelper
    {
		/**
		 * Passes the fixed file name and DB_VERSION. A null cursor factory makes SQLite use its
		 * default cursors.
		 */
		DBHelper(Context context)
        {
            super(context, DB_NAME, null, DB_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this once, inside its own transaction, when the file has no
         * stored version. It creates seven tables and seeds them through createLotteries.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
			// wrap all this in a try block to catch SQLExceptions
			try
			{

				// No table declares a foreign key, so the creation order does not affect success.
				// Only createLotteries needs all tables to exist before it starts.
				db.execSQL(DB_CREATE_TABLE_COUNTRIES);

				db.execSQL(DB_CREATE_TABLE_STATES);

				db.execSQL(DB_CREATE_TABLE_DRAWING_BALL_INFO);

				db.execSQL(DB_CREATE_TABLE_LOTTERY);

				db.execSQL(DB_CREATE_TABLE_ALWAYS);

				db.execSQL(DB_CREATE_TABLE_HISTORY);

				db.execSQL(DB_CREATE_TABLE_COUNTRY_MAP);

				// Copy predefined lotteries and countries into the database
				createLotteries(db);
			}
			catch(SQLException e)
			{
				// The exception is logged, not rethrown, so open() still returns a database.
				Log.e(TAG, "SQL Exception while creating database, e=" + e.toString());
			}
        }

        /**
         * Runs when the stored version differs from DB_VERSION and is lower. All listed tables are
         * dropped, including ones onCreate does not create, and then rebuilt and reseeded. User
         * lotteries, their ball and always rows, and the history do not survive.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            try
            {
                // Update of database is done by dropping the existing tables and creating
                // them again.
                db.execSQL("DROP TABLE IF EXISTS tblTitle");
                db.execSQL("DROP TABLE IF EXISTS tblNames");
                db.execSQL("DROP TABLE IF EXISTS tblCountries");
                db.execSQL("DROP TABLE IF EXISTS tblStates");
                db.execSQL("DROP TABLE IF EXISTS tblCountryMap");
                db.execSQL("DROP TABLE IF EXISTS tblDrawingBallInfo");
                db.execSQL("DROP TABLE IF EXISTS tblLottery");
                db.execSQL("DROP TABLE IF EXISTS tblAlways");
                db.execSQL("DROP TABLE IF EXISTS tblHistory");
                // onCreate runs in the same helper transaction, so the drops and the rebuild are
                // committed together.
                onCreate(db);
            }
            catch(SQLException e){
                // A failure is logged and the helper still records the new version.
                Log.e(DBAdapter.TAG, "SQL Exception while upgrading database, e=" + e.toString());
            }
        }

        // Fills a new database with the lottery, country, state and country-state rows
        // inside one transaction.
        public void createLotteries(SQLiteDatabase _db) {
            // This transaction is nested in the one SQLiteOpenHelper opened around onCreate.
            // SQLite on Android rolls back the outer transaction when an inner one ends unmarked,
            // so the seed is committed with the tables or not at all.
            _db.beginTransaction();

            //5 numbers from 1 to 75 with Mega Ball from 1 to 15
            setLottery(_db, new LotteryHelper(-1L, 1, "Mega Millions", 1, 2, true, 5, false, false, 1, 75, 75, 1, 1, false, 1, 15, 15, 4, "Mega", true, "http://www.megamillions.com/", 2));

            //5 numbers from 1 to 59 with Power Ball from 1 to 35
            setLottery(_db, new LotteryHelper(-1L, 2, "PowerBall", 1, 2, true, 5, false, false, 1, 59, 59, 1, 1, false, 1, 35, 35, 2, "Powerball", true, "http://www.powerball.com/pb_home.asp", 2));

            //5 numbers from 1 to 43 with Lucky Ball from 1 to 43
            setLottery(_db, new LotteryHelper(-1L, 3, "Lucky For Life", 1, 2, true, 5, false, false, 1, 43, 43, 1, 1, false, 1, 43, 43, 1, "Lucky Ball", true, "https://www.ctlottery.org/", 2));

            //5 numbers from 1 to 52 with Property Card from 1 to 28
            setLottery(_db, new LotteryHelper(-1L, 4, "Monopoly Millionaires Club", 1, 2, true, 5, false, false, 1, 52, 52, 1, 1, false, 1, 28, 28, 5, "Property", true, "http://www.nc-educationlottery.org/monopoly.aspx", 2));

            //Gimme 5:
            setLottery(_db, new LotteryHelper(-1L, 5, "Gimme 5", 1, 32, true, 5, false, true, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.nhlottery.com/Winners.aspx", 2));

            //Hot Lotto:
            setLottery(_db, new LotteryHelper(-1L, 6, "Hot Lotto", 1, 2, true, 5, false, false, 1, 47, 47, 1, 1, false, 1, 19, 19, 1, "Hot Ball", true, "http://www.powerball.com/hotlotto/hl_numbers.asp", 2));

            //Euro Millions
            setLottery(_db, new LotteryHelper(-1L, 100, "Euro Millions", 4, 1, true, 5, false, false, 1, 50, 50, 6, 2, false, 1, 11, 11, 7, "Lucky Stars", true, "https://www.national-lottery.co.uk/results", 2));

            //Viking Lotto
            setLottery(_db, new LotteryHelper(-1L, 101, "Viking Lotto", 22, 1, true, 6, false, false, 1, 48, 48, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.vikinglottery.com/Viking-Lotto-Results.php", 2));

            //Eurojackpot
            setLottery(_db, new LotteryHelper(-1L, 102, "Eurojackpot", 4, 1, true, 5, false, false, 1, 50, 50, 4, 2, false, 1, 10, 10, 4, "Star", true, "http://www.euro-millions.com/eurojackpot-results", 2));

            //Thunderball
            setLottery(_db, new LotteryHelper(-1L, 103, "Thunderball", 0, 1, true, 5, false, false, 1, 39, 39, 9, 1, false, 1, 14, 14, 10, "Thunderball", true, "https://www.national-lottery.co.uk/results", 2));

            //Lotto
            setLottery(_db, new LotteryHelper(-1L, 104, "Lotto", 3, 1, true, 6, false, false, 1, 49, 49, 0, 0, false, 0, 0, 0, 0, "Bonus Ball", true, "https://www.national-lottery.co.uk/results", 2));

            //Lotto 6/49
            setLottery(_db, new LotteryHelper(-1L, 105, "Lotto 6/49", 13, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "Bonus Ball", true, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Ontario49
            setLottery(_db, new LotteryHelper(-1L, 106, "Ontario49", 13, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "Bonus Ball", true, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //LottoMax
            setLottery(_db, new LotteryHelper(-1L, 107, "LottoMax", 13, 1, true, 7, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "Bonus Ball", true, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Lottario
            setLottery(_db, new LotteryHelper(-1L, 108, "Lottario", 13, 1, true, 6, false, false, 1, 45, 49, 1, 0, false, 0, 0, 0, 0, "Bonus Ball", true, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Ontario's Pick 4
            setLottery(_db, new LotteryHelper(-1L, 109, "Pick 4", 13, 1, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Ontario's Pick 3
            setLottery(_db, new LotteryHelper(-1L, 110, "Pick 3", 13, 1, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Ontario's Pick 2
            setLottery(_db, new LotteryHelper(-1L, 111, "Pick 2", 13, 1, true, 2, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.olg.ca/lotteries/viewWinningNumbers.do", 2));

            //Irish Lotto
            setLottery(_db, new LotteryHelper(-1L, 112, "Irish Lotto", 10, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "Bonus", true, "http://irish.national-lottery.com/", 2));

            //Ireland's Daily Million
            setLottery(_db, new LotteryHelper(-1L, 113, "Daily Million", 10, 1, true, 6, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "Bonus", true, "http://irish.national-lottery.com/", 2));

            //France Loto
            setLottery(_db, new LotteryHelper(-1L, 114, "Loto", 7, 1, true, 5, false, false, 1, 49, 49, 1, 1, false, 1, 10, 10, 1, "Lucky Number", true, "https://www.fdj.fr/jeux/jeux-de-tirage/resultats", 2));

            //Germany Lotto 6aus49
            setLottery(_db, new LotteryHelper(-1L, 115, "LOTTO 6aus49", 8, 1, true, 6, false, false, 1, 49, 49, 1, 1, false, 0, 9, 10, 1, "Super Number", true, "http://www.lotto.net/german-lotto-results.asp", 2));

            //Germany Plus 5
            setLottery(_db, new LotteryHelper(-1L, 116, "Plus 5", 8, 1, true, 5, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.lotterypost.com/game/329", 2));

            //Italy Superenalotto
            setLottery(_db, new LotteryHelper(-1L, 117, "Super Enalotto", 11, 1, true, 7, true, false, 1, 90, 90, 4, 1, false, 1, 90, 1, 4, "SuperStar", true, "http://www.superenalotto.net/results.asp", 2));

            //Lotto HotPicks (UK)
            setLottery(_db, new LotteryHelper(-1L, 118, "Lotto HotPicks", 4, 1, true, 5, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.national-lottery.co.uk/results/lotto-hotpicks/draw-history", 2));

            //Spain La Primitiva
            setLottery(_db, new LotteryHelper(-1L, 119, "La Primitiva", 2, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.loteriasyapuestas.es/en/la-primitiva", 2));

            //Spain Bonoloto
            setLottery(_db, new LotteryHelper(-1L, 120, "Bonoloto", 2, 1, true, 7, true, false, 1, 49, 49, 3, 1, false, 0, 9, 10, 1, "Complimentario", true, "http://www.loterianacional.com/resultados/bonoloto.asp", 2));

            //New Jersey Cash4Life
            setLottery(_db, new LotteryHelper(-1L, 121, "Cash4Life", 1, 3, true, 5, false, false, 1, 60, 60, 1, 1, false, 1, 4, 4, 3, "Cash Ball", true, "http://www.state.nj.us/lottery/games/1-9_cash4life.shtml", 2));

            //New York Cash4Life
            setLottery(_db, new LotteryHelper(-1L, 122, "Cash4Life", 1, 4, true, 5, false, false, 1, 60, 60, 1, 1, false, 1, 4, 4, 3, "Cash Ball", true, "http://www.lotteryusa.com/lottery/NY/NYcash4life_f10.html", 2));

            //New Jersey Pick6
            setLottery(_db, new LotteryHelper(-1L, 123, "Pick6", 1, 3, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.state.nj.us/lottery/games/1-3_pick6.shtml", 2));

            //New Jersey Jersey Cash 5
            setLottery(_db, new LotteryHelper(-1L, 124, "Jersey Cash 5", 1, 3, true, 5, false, false, 1, 43, 43, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.state.nj.us/lottery/games/1-4_jersey_cash5.shtml", 2));

            //New Jersey Pick 4
            setLottery(_db, new LotteryHelper(-1L, 125, "Pick 4", 1, 3, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.state.nj.us/lottery/games/1-5_pick4.shtml", 2));

            //New Jersey Pick 3
            setLottery(_db, new LotteryHelper(-1L, 126, "Pick 3", 1, 3, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.state.nj.us/lottery/games/1-6_pick3.shtml", 2));

            //Pennsylvania Daily Number
            setLottery(_db, new LotteryHelper(-1L, 127, "The Daily Number", 1, 5, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.palottery.state.pa.us/games/daily-number.aspx", 2));

            //Pennsylvania Big 4
            setLottery(_db, new LotteryHelper(-1L, 128, "Big 4", 1, 5, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.palottery.state.pa.us/games/big-4", 2));

            //Pennsylvania Quinto
            setLottery(_db, new LotteryHelper(-1L, 129, "Quinto", 1, 5, true, 5, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.palottery.state.pa.us/games/quinto.aspx", 2));

            //Penn. Treasure Hunt: 5 numbers Between 1 and 30
            setLottery(_db, new LotteryHelper(-1L, 130, "Treasure Hunt", 1, 5, true, 5, false, false, 1, 30, 30, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.palottery.state.pa.us/games/treasure-hunt.aspx", 2));

            //Penn. Cash 5: 5 numbers Between 1 and 43
            setLottery(_db, new LotteryHelper(-1L, 131, "Cash 5", 1, 5, true, 5, false, false, 1, 43, 43, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.palottery.state.pa.us/games/cash-5.aspx", 2));

            //Penn. Match 6: 6 numbers Between 1 and 49
            setLottery(_db, new LotteryHelper(-1L, 132, "Match 6", 1, 5, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.palottery.state.pa.us/games/match-6", 2));

            //Virginia Pick 4
            setLottery(_db, new LotteryHelper(-1L, 133, "Pick 4", 1, 6, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.valottery.com/SearchNumbers/pick4/", 2));

            //Virginia Pick 3
            setLottery(_db, new LotteryHelper(-1L, 134, "Pick 3", 1, 6, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.valottery.com/SearchNumbers/pick3/", 2));

            //Virginia Cash 5: 5 numbers Between 1 and 34
            setLottery(_db, new LotteryHelper(-1L, 135, "Cash 5", 1, 6, true, 5, false, false, 1, 34, 34, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.valottery.com/SearchNumbers/cash5/", 2));

            //Virginia $1,000,000 Money Ball: 5 numbers Between 1 and 35
            setLottery(_db, new LotteryHelper(-1L, 136, "$1,000,000 Money Ball", 1, 6, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.valottery.com/SearchNumbers/moneyball/", 2));

            //Virginia Decades of Dollars: 6 numbers Between 1 and 47
            setLottery(_db, new LotteryHelper(-1L, 137, "Decades of Dollars", 1, 6, true, 6, false, false, 1, 47, 47, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.valottery.com/SearchNumbers/decadesofdollars/", 2));

            //Florida Lotto
            setLottery(_db, new LotteryHelper(-1L, 138, "Lotto", 1, 7, true, 6, false, false, 1, 53, 53, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.flalottery.com/winningNumbers.do", 2));

            //Florida Lucky Money
            setLottery(_db, new LotteryHelper(-1L, 139, "Lucky Money", 1, 7, true, 4, false, false, 1, 47, 47, 1, 1, false, 1, 17, 17, 1, "Lucky Ball", true, "http://www.flalottery.com/winningNumbers.do", 2));

            //Florida Fantasy 5
            setLottery(_db, new LotteryHelper(-1L, 140, "Fantasy 5", 1, 7, true, 5, false, false, 1, 36, 36, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.flalottery.com/winningNumbers.do", 2));

            //Florida Play 4
            setLottery(_db, new LotteryHelper(-1L, 141, "Play 4", 1, 7, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.flalottery.com/winningNumbers.do", 2));

            //Florida Cash 3
            setLottery(_db, new LotteryHelper(-1L, 142, "Cash 3", 1, 7, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.flalottery.com/winningNumbers.do", 2));

            //Florida Mega Money
            setLottery(_db, new LotteryHelper(-1L, 143, "Mega Money", 1, 7, true, 4, false, false, 1, 44, 44, 1, 1, false, 1, 22, 22, 1, "MEGA BALL", true, "http://www.flalottery.com/winningNumbers.do", 2));

            //Illinois Pick 4
            setLottery(_db, new LotteryHelper(-1L, 144, "Pick 4", 1, 8, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.illinoislottery.com/en-us/home.html", 2));

            //Illinois Pick 3
            setLottery(_db, new LotteryHelper(-1L, 145, "Pick 3", 1, 8, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.illinoislottery.com/en-us/home.html", 2));

            //Illinois Hit Or Miss
            setLottery(_db, new LotteryHelper(-1L, 146, "Hit Or Miss", 1, 8, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.illinoislottery.com/en-us/home.html", 2));

            //Illinois Lucky Day Lotto
            setLottery(_db, new LotteryHelper(-1L, 147, "Lucky Day Lotto", 1, 8, true, 5, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.illinoislottery.com/en-us/home.html", 2));

            //Illinois Lotto
            setLottery(_db, new LotteryHelper(-1L, 148, "Lotto", 1, 8, true, 6, false, false, 1, 52, 52, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.illinoislottery.com/en-us/home.html", 2));

            //Australia Oz Lotto
            setLottery(_db, new LotteryHelper(-1L, 149, "Oz Lotto", 6, 1, true, 7, false, false, 1, 45, 45, 4, 0, false, 0, 0, 0, 0, "", true, "http://www.ozlotteries.com/lotto-results", 2));

            //Australia Powerball
            setLottery(_db, new LotteryHelper(-1L, 150, "Aussie Powerball", 6, 1, true, 7, false, false, 1, 40, 40, 1, 1, false, 1, 20, 20, 1, "Powerball", true, "http://www.ozlotteries.com/lotto-results/powerball", 2));

            //Australia Super 66
            setLottery(_db, new LotteryHelper(-1L, 151, "Super 66", 6, 1, true, 6, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "https://tatts.com/goldencasket/results/latest-results?product=Super66", 2));

            //Saturday Lotto
            setLottery(_db, new LotteryHelper(-1L, 152, "Saturday Lotto", 6, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.ozlotteries.com/lotto-results#saturday_lotto", 2));

            //The Pools
            setLottery(_db, new LotteryHelper(-1L, 153, "The Pools", 6, 1, true, 6, false, false, 1, 38, 38, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.ozlotteries.com/lotto-results#pools", 2));

            //Texas Daily 4
            setLottery(_db, new LotteryHelper(-1L, 154, "Daily 4", 1, 9, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Texas Pick 3
            setLottery(_db, new LotteryHelper(-1L, 155, "Pick 3", 1, 9, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Texas Cash 5
            setLottery(_db, new LotteryHelper(-1L, 156, "Cash 5", 1, 9, true, 5, false, false, 1, 37, 37, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Texas All Or Nothing
            setLottery(_db, new LotteryHelper(-1L, 157, "All Or Nothing", 1, 9, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Texas Two Step
            setLottery(_db, new LotteryHelper(-1L, 158, "Texas Two Step", 1, 9, true, 4, false, false, 1, 35, 35, 1, 1, false, 1, 35, 35, 1, "", true, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Texas Lotto
            setLottery(_db, new LotteryHelper(-1L, 159, "Lotto Texas", 1, 9, true, 6, false, false, 1, 54, 54, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.txlottery.org/export/sites/lottery/Games/index.html", 2));

            //Connecticut Play 4
            setLottery(_db, new LotteryHelper(-1L, 160, "Play 4", 1, 10, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ctlottery.org/", 2));

            //Connecticut Play 3
            setLottery(_db, new LotteryHelper(-1L, 161, "Play 3", 1, 10, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ctlottery.org/", 2));

            //Connecticut Cash 5: 5 numbers Between 1 and 35
            setLottery(_db, new LotteryHelper(-1L, 162, "Cash 5", 1, 10, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.ctlottery.org/", 2));

            //Connecticut Lotto: 6 numbers Between 1 and 44
            setLottery(_db, new LotteryHelper(-1L, 163, "Lotto", 1, 10, true, 6, false, false, 1, 44, 44, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.ctlottery.org/", 2));

            //Colorado Pick 3
            setLottery(_db, new LotteryHelper(-1L, 164, "Pick 3", 1, 11, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.coloradolottery.com/", 2));

            //Colorado Lotto: 6 numbers Between 1 and 42
            setLottery(_db, new LotteryHelper(-1L, 165, "Lotto", 1, 11, true, 6, false, false, 1, 42, 42, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.coloradolottery.com/", 2));

            //Colorado Cash 5: 5 numbers Between 1 and 32
            setLottery(_db, new LotteryHelper(-1L, 166, "Cash 5", 1, 11, true, 5, false, false, 1, 32, 32, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.coloradolottery.com/", 2));

            //California Daily 4
            setLottery(_db, new LotteryHelper(-1L, 167, "Daily 4", 1, 12, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.calottery.com/win/winning-numbers", 2));

            //California Daily 3
            setLottery(_db, new LotteryHelper(-1L, 168, "Daily 3", 1, 12, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.calottery.com/win/winning-numbers", 2));

            //California Fantasy 5
            setLottery(_db, new LotteryHelper(-1L, 169, "Fantasy 5", 1, 12, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.calottery.com/win/winning-numbers", 2));

            //  California HotSpot: 10 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 170, "Hot Spot", 1, 12, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.calottery.com/win/winning-numbers", 2));

            //  California Super Lotto PLUS: 10 numbers of 80 + Mega Number 1-27
            setLottery(_db, new LotteryHelper(-1L, 171, "Super Lotto PLUS", 1, 12, true, 10, false, false, 1, 80, 80, 1, 1, false, 1, 27, 27, 1, "", true, "http://www.calottery.com/win/winning-numbers", 2));

            //Thunder Ball: 5 numbers Between 1 and 42 + Thunder Ball 1-15
            setLottery(_db, new LotteryHelper(-1L, 172, "Thunderball", 9, 1, true, 5, false, false, 1, 42, 42, 1, 1, false, 1, 15, 15, 1, "Thunderball", true, "http://www.newmyplaywin.com/result.php", 2));

            //SuperLotto: 6 numbers Between 1 and 49
            setLottery(_db, new LotteryHelper(-1L, 173, "SuperLotto", 9, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lotto.in/playwin-lotto.asp", 2));

            //Jaldi 5: 5 numbers Between 1 and 36
            setLottery(_db, new LotteryHelper(-1L, 174, "Jaldi 5", 9, 1, true, 5, false, false, 1, 36, 36, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.newmyplaywin.com/result.php", 2));

            //Georgia 5:
            setLottery(_db, new LotteryHelper(-1L, 175, "Georgia 5", 1, 13, true, 5, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.galottery.com/", 2));

            //Georgia Cash 4
            setLottery(_db, new LotteryHelper(-1L, 176, "Cash 4", 1, 13, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.galottery.com/", 2));

            //Georgia Cash 3
            setLottery(_db, new LotteryHelper(-1L, 177, "Cash 3", 1, 13, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.galottery.com/", 2));

            //Georgia Fantasy 5
            setLottery(_db, new LotteryHelper(-1L, 178, "Fantasy 5", 1, 13, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.galottery.com/", 2));

            //Georgia All Or Nothing
            setLottery(_db, new LotteryHelper(-1L, 179, "All Or Nothing", 1, 13, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.galottery.com/", 2));

            //Delaware: Cash 5 Between 1 and 33
            setLottery(_db, new LotteryHelper(-1L, 180, "Delaware Cash 5", 1, 14, true, 5, false, false, 1, 33, 33, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.delottery.com/", 2));

            //Delaware: Play 4
            setLottery(_db, new LotteryHelper(-1L, 181, "Play 4", 1, 14, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.delottery.com/", 2));

            //Delaware: Play 3
            setLottery(_db, new LotteryHelper(-1L, 182, "Play 3", 1, 14, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.delottery.com/", 2));

            //Delaware: Multi-Win Lotto: 6 numbers Between 1 and 35
            setLottery(_db, new LotteryHelper(-1L, 183, "Multi-Win Lotto", 1, 14, true, 6, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.delottery.com/", 2));

            //Arizona The Pick: Lotto 6 numbers Between 1 and 44
            setLottery(_db, new LotteryHelper(-1L, 184, "The Pick", 1, 15, true, 6, false, false, 1, 44, 44, 1, 0, false, 0, 0, 0, 0, "", false, "https://lottery.az.gov/", 2));

            // Arizona Fantasy Five: Cash 5 Between 1 and 41
            setLottery(_db, new LotteryHelper(-1L, 185, "Fantasy Five", 1, 15, true, 5, false, false, 1, 41, 41, 1, 0, false, 0, 0, 0, 0, "", true, "https://lottery.az.gov/", 2));

            // Arizona Weekly Winnings: Cash 4 numbers Between 1 and 50
            setLottery(_db, new LotteryHelper(-1L, 186, "Weekly Winnings", 1, 15, true, 4, false, false, 1, 50, 50, 1, 0, false, 0, 0, 0, 0, "", true, "https://lottery.az.gov/", 2));

            //Arizona Pick 3
            setLottery(_db, new LotteryHelper(-1L, 187, "Pick 3", 1, 15, true, 3, false, false, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://lottery.az.gov/", 2));

            // Arizona All Or Nothing: Between 1 and 20
            setLottery(_db, new LotteryHelper(-1L, 188, "All Or Nothing", 1, 15, true, 10, false, false, 1, 20, 20, 1, 0, false, 0, 0, 0, 0, "", true, "https://lottery.az.gov/", 2));

            // Arkansas Natural State Jackpot: 5 numbers Between 1 and 39
            setLottery(_db, new LotteryHelper(-1L, 189, "Natural State Jackpot", 1, 16, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://myarkansaslottery.com/", 2));

            //Arkansas Cash 4
            setLottery(_db, new LotteryHelper(-1L, 190, "Cash 4", 1, 16, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://myarkansaslottery.com/", 2));

            //Arkansas Cash 3
            setLottery(_db, new LotteryHelper(-1L, 191, "Cash 3", 1, 16, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://myarkansaslottery.com/", 2));

            // Washington DC Lotto: 5 digits Between 0 and 9
            setLottery(_db, new LotteryHelper(-1L, 192, "DC 5", 1, 17, true, 5, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lotterypost.com/results/dc", 2));

            // Washington DC Lotto: 4 digits Between 0 and 9
            setLottery(_db, new LotteryHelper(-1L, 193, "DC 4", 1, 17, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.lotterypost.com/results/dc", 2));

            // Washington DC Lotto: 3 digits Between 0 and 9
            setLottery(_db, new LotteryHelper(-1L, 194, "DC 3", 1, 17, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.lotterypost.com/results/dc", 2));

            // Indiana Hoosier Lotto: Lotto 6 numbers Between 1 and 48
            setLottery(_db, new LotteryHelper(-1L, 195, "Hoosier Lotto", 1, 18, true, 6, false, false, 1, 48, 48, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.hoosierlottery.com/", 2));

            // Indiana Cash 5: 5 numbers Between 1 and 41
            setLottery(_db, new LotteryHelper(-1L, 196, "Cash 5", 1, 18, true, 5, false, false, 1, 41, 41, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.hoosierlottery.com/", 2));

            // Indiana Quick Draw: 10 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 197, "Quick Draw", 1, 18, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.hoosierlottery.com/", 2));

            //Indiana Daily 3
            setLottery(_db, new LotteryHelper(-1L, 198, "Daily 3", 1, 18, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.hoosierlottery.com/", 2));

            //Indiana Daily 4
            setLottery(_db, new LotteryHelper(-1L, 199, "Daily 4", 1, 18, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.hoosierlottery.com/", 2));

            // Idaho Weekly Grand: 5 numbers Between 1 and 32
            setLottery(_db, new LotteryHelper(-1L, 200, "Weekly Grand", 1, 19, true, 5, false, false, 1, 32, 32, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.idaholottery.com/games/draw/weeklyGrand/", 2));

            // Idaho Pick 3
            setLottery(_db, new LotteryHelper(-1L, 201, "Pick 3", 1, 19, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.idaholottery.com/games/draw/pick3/", 2));

            //Iowa All Or Nothing
            setLottery(_db, new LotteryHelper(-1L, 202, "All Or Nothing", 1, 20, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.ialottery.com/default1.asp", 2));

            //Iowa Pick 3
            setLottery(_db, new LotteryHelper(-1L, 203, "Pick 3", 1, 20, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.ialottery.com/default1.asp", 2));

            //Iowa Pick 4
            setLottery(_db, new LotteryHelper(-1L, 204, "Pick 4", 1, 20, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.ialottery.com/default1.asp", 2));

            //Kansas Daily 3
            setLottery(_db, new LotteryHelper(-1L, 205, "Pick 3", 1, 21, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.kslottery.com/", 2));

            //Kansas Super Kansas Cash:
            setLottery(_db, new LotteryHelper(-1L, 206, "Super Kansas Cash", 1, 21, true, 5, false, false, 1, 32, 32, 1, 1, false, 1, 25, 25, 1, "", true, "http://www.kslottery.com/", 2));

            //Kansas 2by2:
            setLottery(_db, new LotteryHelper(-1L, 207, "2By2", 1, 21, true, 2, false, false, 1, 26, 26, 1, 2, false, 1, 26, 26, 1, "", true, "http://www.kslottery.com/", 2));

            //Kentucky Cash Ball:
            setLottery(_db, new LotteryHelper(-1L, 208, "Cash Ball", 1, 22, true, 4, false, false, 1, 33, 33, 1, 1, false, 1, 31, 31, 1, "Kentucky Cash Ball", true, "http://www.kylottery.com/apps/index.html", 2));

            //Kentucky Daily 3
            setLottery(_db, new LotteryHelper(-1L, 209, "Pick 3", 1, 22, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.kylottery.com/apps/index.html", 2));

            //Kentucky Daily 4
            setLottery(_db, new LotteryHelper(-1L, 210, "Pick 4", 1, 22, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.kylottery.com/apps/index.html", 2));

            //Kentucky Keno: 10 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 211, "Keno", 1, 22, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.kylottery.com/apps/index.html", 2));

            //Kentucky Decades of Dollars: Lotto 6 numbers Between 1 and 47
            setLottery(_db, new LotteryHelper(-1L, 212, "Decades of Dollars", 1, 22, true, 6, false, false, 1, 47, 47, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.kylottery.com/apps/index.html", 2));

            //Louisiana Pick 3
            setLottery(_db, new LotteryHelper(-1L, 213, "Pick 3", 1, 23, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.louisianalottery.com/winning-numbers", 2));

            //Louisiana Pick 4
            setLottery(_db, new LotteryHelper(-1L, 214, "Pick 4", 1, 23, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.louisianalottery.com/winning-numbers", 2));

            //Louisiana Lotto: 6 numbers Between 1 and 40
            setLottery(_db, new LotteryHelper(-1L, 215, "Lotto", 1, 23, true, 6, false, false, 1, 40, 40, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.louisianalottery.com/winning-numbers", 2));

            //Louisiana Easy 5: 5 numbers Between 1 and 37
            setLottery(_db, new LotteryHelper(-1L, 216, "Easy 5", 1, 23, true, 5, false, false, 1, 37, 37, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.louisianalottery.com/winning-numbers", 2));

            //Maine Mega Bucks:
            setLottery(_db, new LotteryHelper(-1L, 217, "Mega Bucks", 1, 24, true, 5, false, false, 1, 41, 41, 1, 1, false, 1, 6, 6, 1, "", true, "http://www.mainelottery.com/", 2));

            //Maine Lucky For Life:
            setLottery(_db, new LotteryHelper(-1L, 218, "Lucky For Life", 1, 24, true, 5, false, false, 1, 43, 43, 1, 1, false, 1, 43, 43, 1, "", true, "http://www.mainelottery.com/", 2));

            // Maine Gimme 5:
            setLottery(_db, new LotteryHelper(-1L, 219, "Gimme 5", 1, 24, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.mainelottery.com/", 2));

            //Maine Daily 3
            setLottery(_db, new LotteryHelper(-1L, 220, "Pick 3", 1, 24, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.mainelottery.com/", 2));

            //Maine Daily 4
            setLottery(_db, new LotteryHelper(-1L, 221, "Pick 4", 1, 24, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.mainelottery.com/", 2));

            //Maryland Keno: 10 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 222, "Keno", 1, 25, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.mdlottery.com/", 2));

            //Maryland Bonus Match 5: 5 numbers Between 1 and 39
            setLottery(_db, new LotteryHelper(-1L, 223, "Bonus Match 5", 1, 25, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.mdlottery.com/", 2));

            //Maryland Pick 3
            setLottery(_db, new LotteryHelper(-1L, 224, "Pick 3", 1, 25, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.mdlottery.com/", 2));

            //Maryland Pick 4
            setLottery(_db, new LotteryHelper(-1L, 225, "Pick 4", 1, 25, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.mdlottery.com/", 2));

            // Minnesota Gopher:
            setLottery(_db, new LotteryHelper(-1L, 226, "Gopher", 1, 26, true, 5, false, false, 1, 47, 47, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.mnlottery.com/", 2));

            // Minnesota All or Nothing:
            setLottery(_db, new LotteryHelper(-1L, 227, "All Or Nothing", 1, 26, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.mnlottery.com/", 2));

            // Minnesota Northstar Cash:
            setLottery(_db, new LotteryHelper(-1L, 228, "Northstar Cash", 1, 26, true, 5, false, false, 1, 31, 31, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.mnlottery.com/", 2));

            // Minnesota Daily 3
            setLottery(_db, new LotteryHelper(-1L, 229, "Daily 3", 1, 26, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.mnlottery.com/", 2));

            // Massachusetts Keno: 12 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 230, "Keno", 1, 27, true, 12, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.masslottery.com/", 2));

            //Massachusetts Megabucks Doubler: Lotto 6 numbers Between 1 and 49
            setLottery(_db, new LotteryHelper(-1L, 231, "Megabucks Doubler", 1, 27, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.masslottery.com/", 2));

            //Massachusetts The Numbers Game: 1 number Between 0 and 9
            setLottery(_db, new LotteryHelper(-1L, 232, "The Numbers Game", 1, 27, true, 1, false, false, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.masslottery.com/", 2));

            //Massachusetts Mass Cash: 5 numbers Between 1 and 35
            setLottery(_db, new LotteryHelper(-1L, 233, "Mass Cash", 1, 27, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.masslottery.com/", 2));

            //Michigan Keno: 10 numbers Between 1 and 80
            setLottery(_db, new LotteryHelper(-1L, 234, "Keno", 1, 28, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.michiganlottery.com/", 2));

            //Michigan Fantasy 5
            setLottery(_db, new LotteryHelper(-1L, 235, "Fantasy 5", 1, 28, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.michiganlottery.com/", 2));

            //Michigan Lotto 47
            setLottery(_db, new LotteryHelper(-1L, 236, "Lotto 47", 1, 28, true, 6, false, true, 1, 47, 47, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.michiganlottery.com/", 2));

            //Michigan Daily 4
            setLottery(_db, new LotteryHelper(-1L, 237, "Pick 4", 1, 28, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.michiganlottery.com/", 2));

            //Michigan Daily 3
            setLottery(_db, new LotteryHelper(-1L, 238, "Pick 3", 1, 28, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.michiganlottery.com/", 2));

            //Missouri Lotto: 6 numbers Between 1 and 44
            setLottery(_db, new LotteryHelper(-1L, 239, "Lotto", 1, 29, true, 6, false, false, 1, 44, 44, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.molottery.com/", 2));

            //Missouri $250k Triple Play: 4 numbers Between 1 and 60
            setLottery(_db, new LotteryHelper(-1L, 240, "$250k Triple Play", 1, 29, true, 4, false, false, 1, 60, 60, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.molottery.com/", 2));

            //Missouri Show Me Cash Between 1 and 39
            setLottery(_db, new LotteryHelper(-1L, 241, "Show Me Cash", 1, 29, true, 5, false, true, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.molottery.com/", 2));

            //Missouri Pick 4
            setLottery(_db, new LotteryHelper(-1L, 242, "Pick 4", 1, 29, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.molottery.com/", 2));

            //Missouri Pick 3
            setLottery(_db, new LotteryHelper(-1L, 243, "Pick 3", 1, 29, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.molottery.com/", 2));

            //Montana Montana Cash
            setLottery(_db, new LotteryHelper(-1L, 244, "Montana Cash", 1, 30, true, 5, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.montanalottery.com/", 2));

            //Montana 10 Spot
            setLottery(_db, new LotteryHelper(-1L, 245, "10 Spot", 1, 30, true, 10, false, true, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.montanalottery.com/", 2));

            //Nebraska Pick 3
            setLottery(_db, new LotteryHelper(-1L, 246, "Pick 3", 1, 31, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nelottery.com/homeapp/landing", 2));

            //Nebraska Pick 5
            setLottery(_db, new LotteryHelper(-1L, 247, "Pick 5", 1, 31, true, 5, false, false, 1, 38, 38, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nelottery.com/homeapp/landing", 2));

            // Nebraska 2by2
            setLottery(_db, new LotteryHelper(-1L, 248, "2By2", 1, 31, true, 2, false, true, 1, 26, 26, 2, 2, false, 1, 26, 26, 1, "", true, "http://www.nelottery.com/homeapp/landing", 2));

            // New Hampshire Megabucks
            setLottery(_db, new LotteryHelper(-1L, 249, "Megabucks", 1, 32, true, 5, false, false, 1, 41, 41, 1, 1, false, 1, 6, 0, 0, "", true, "http://www.nhlottery.com/Winners.aspx", 2));

            //New Hampshire Pick 4
            setLottery(_db, new LotteryHelper(-1L, 250, "Pick 4", 1, 32, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nhlottery.com/Winners.aspx", 2));

            //New Hampshire Pick 3
            setLottery(_db, new LotteryHelper(-1L, 251, "Pick 3", 1, 32, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nhlottery.com/Winners.aspx", 2));

            //New Mexico Cash
            setLottery(_db, new LotteryHelper(-1L, 252, "Roadrunner Cash", 1, 33, true, 5, false, false, 1, 37, 37, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.nmlottery.com/", 2));

            //New Mexico Pick 3
            setLottery(_db, new LotteryHelper(-1L, 253, "Pick 3", 1, 33, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nmlottery.com/", 2));

            //North Carolina Cash 5
            setLottery(_db, new LotteryHelper(-1L, 254, "Cash 5", 1, 34, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nc-educationlottery.org/", 2));

            // North Carolina All or Nothing
            setLottery(_db, new LotteryHelper(-1L, 255, "All Or Nothing", 1, 34, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.nc-educationlottery.org/", 2));

            // North Carolina Pick 3
            setLottery(_db, new LotteryHelper(-1L, 256, "Pick 3", 1, 34, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nc-educationlottery.org/", 2));

            // North Carolina Pick 4
            setLottery(_db, new LotteryHelper(-1L, 257, "Pick 4", 1, 34, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.nc-educationlottery.org/", 2));

            //North Dakota 2by2
            setLottery(_db, new LotteryHelper(-1L, 258, "2By2", 1, 35, true, 2, false, true, 1, 26, 26, 2, 2, false, 1, 26, 26, 1, "", true, "http://www.lottery.nd.gov/", 2));

            //North Dakota Wild Card 2
            setLottery(_db, new LotteryHelper(-1L, 259, "Wild Card 2", 1, 35, true, 5, false, false, 1, 33, 33, 1, 1, false, 1, 16, 16, 1, "Wild Card", true, "http://www.lottery.nd.gov/", 2));

            //North Dakota All Or Nothing
            setLottery(_db, new LotteryHelper(-1L, 260, "All Or Nothing", 1, 35, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lottery.nd.gov/", 2));

            //Ohio Cash 5
            setLottery(_db, new LotteryHelper(-1L, 261, "Cash 5", 1, 36, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ohiolottery.com/", 2));

            //Ohio All or Nothing:
            setLottery(_db, new LotteryHelper(-1L, 262, "All Or Nothing", 1, 36, true, 12, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.ohiolottery.com/", 2));

            //Ohio Daily 3
            setLottery(_db, new LotteryHelper(-1L, 263, "Pick 3", 1, 36, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ohiolottery.com/", 2));

            //Ohio Daily 4
            setLottery(_db, new LotteryHelper(-1L, 264, "Pick 4", 1, 36, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ohiolottery.com/", 2));

            //Ohio Daily 5
            setLottery(_db, new LotteryHelper(-1L, 265, "Pick 5", 1, 36, true, 5, false, false, 1, 38, 38, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.ohiolottery.com/", 2));

            //OHIO KENO
            setLottery(_db, new LotteryHelper(-1L, 266, "Keno", 1, 36, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.ohiolottery.com/", 2));

            //Oklahoma Cash 5
            setLottery(_db, new LotteryHelper(-1L, 267, "Cash 5", 1, 37, true, 5, false, false, 1, 36, 36, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lottery.ok.gov/", 2));

            //Oklahoma Pick 3
            setLottery(_db, new LotteryHelper(-1L, 268, "Pick 3", 1, 37, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.lottery.ok.gov/", 2));

            //Oregon Oregon's Game Megabucks
            setLottery(_db, new LotteryHelper(-1L, 269, "Oregon's Game Megabucks", 1, 38, true, 6, false, false, 1, 48, 48, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.oregonlottery.org/Winners/Default.aspx", 2));

            //Oregon Pick 4
            setLottery(_db, new LotteryHelper(-1L, 270, "Pick 4", 1, 38, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.oregonlottery.org/Winners/Default.aspx", 2));

            //OREGON KENO
            setLottery(_db, new LotteryHelper(-1L, 271, "Keno", 1, 38, true, 20, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.oregonlottery.org/Winners/Default.aspx", 2));

            //Rhode Island Wild Money
            setLottery(_db, new LotteryHelper(-1L, 272, "Wild Money", 1, 39, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.rilot.com/index.asp", 2));

            //Rhode Island Keno
            setLottery(_db, new LotteryHelper(-1L, 273, "Keno", 1, 39, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.rilot.com/index.asp", 2));

            //Rhode Island The Numbers
            setLottery(_db, new LotteryHelper(-1L, 274, "The Numbers", 1, 39, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.rilot.com/index.asp", 2));

            //South Carolina Palmetto Cash 5
            setLottery(_db, new LotteryHelper(-1L, 275, "Palmetto Cash 5", 1, 40, true, 5, false, false, 1, 38, 38, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sceducationlottery.com/", 2));

            //South Carolina Pick 3
            setLottery(_db, new LotteryHelper(-1L, 276, "Pick 3", 1, 40, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.sceducationlottery.com/", 2));

            //South Carolina Pick 4
            setLottery(_db, new LotteryHelper(-1L, 277, "Pick 4", 1, 40, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.sceducationlottery.com/", 2));

            //South Dakota Dakota Cash
            setLottery(_db, new LotteryHelper(-1L, 278, "Dakota Cash", 1, 41, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "http://lottery.sd.gov/", 2));

            //Tennessee Tennessee Cash
            setLottery(_db, new LotteryHelper(-1L, 279, "Tennessee Cash", 1, 42, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.tnlottery.com/", 2));

            //Tennessee Cash 3
            setLottery(_db, new LotteryHelper(-1L, 280, "Cash 3", 1, 42, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.tnlottery.com/", 2));

            //Tennessee Cash 4
            setLottery(_db, new LotteryHelper(-1L, 281, "Cash 4", 1, 42, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "https://www.tnlottery.com/", 2));

            //Vermont Mega Bucks:
            setLottery(_db, new LotteryHelper(-1L, 282, "Mega Bucks", 1, 43, true, 5, false, false, 1, 41, 41, 1, 1, false, 1, 6, 6, 1, "Megaball", true, "http://www.vtlottery.com/", 2));

            //Vermont Pick 3
            setLottery(_db, new LotteryHelper(-1L, 283, "Pick 3", 1, 43, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.vtlottery.com/", 2));

            //Vermont Pick 4
            setLottery(_db, new LotteryHelper(-1L, 284, "Pick 4", 1, 43, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.vtlottery.com/", 2));

            //Washington Lotto
            setLottery(_db, new LotteryHelper(-1L, 285, "Lotto", 1, 44, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.walottery.com/WinningNumbers/Default.aspx", 2));

            //Washington Hit 5
            setLottery(_db, new LotteryHelper(-1L, 286, "Hit 5", 1, 44, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.walottery.com/WinningNumbers/Default.aspx", 2));

            //Washington Match 4
            setLottery(_db, new LotteryHelper(-1L, 287, "Match 4", 1, 44, true, 4, false, false, 1, 24, 24, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.walottery.com/WinningNumbers/Default.aspx", 2));

            //Washington Daily Game
            setLottery(_db, new LotteryHelper(-1L, 288, "Daily Game", 1, 44, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.walottery.com/WinningNumbers/Default.aspx", 2));

            //Washington Daily Keno
            setLottery(_db, new LotteryHelper(-1L, 289, "Daily Keno", 1, 44, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.walottery.com/WinningNumbers/Default.aspx", 2));

            //West Virginia Cash 25:
            setLottery(_db, new LotteryHelper(-1L, 290, "Cash 25", 1, 45, true, 6, false, false, 1, 25, 25, 1, 0, false, 0, 0, 0, 0, "", true, "http://wvlottery.com/", 2));

            //West Virginia Keno Bonus
            setLottery(_db, new LotteryHelper(-1L, 291, "Keno Bonus", 1, 45, true, 20, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://wvlottery.com/", 2));

            //West Virginia Daily 3
            setLottery(_db, new LotteryHelper(-1L, 292, "Daily 3", 1, 45, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://wvlottery.com/", 2));

            //West Virginia Daily 4
            setLottery(_db, new LotteryHelper(-1L, 293, "Daily 4", 1, 45, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://wvlottery.com/", 2));

            //Wisconsin Supercash
            setLottery(_db, new LotteryHelper(-1L, 294, "Supercash", 1, 46, true, 6, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.wilottery.com/", 2));

            //Wisconsin Megabucks
            setLottery(_db, new LotteryHelper(-1L, 295, "Megabucks", 1, 46, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.wilottery.com/", 2));

            //Wisconsin Badger 5
            setLottery(_db, new LotteryHelper(-1L, 296, "Badger 5", 1, 46, true, 5, false, false, 1, 31, 31, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.wilottery.com/", 2));

            //Philippines Lotto
            setLottery(_db, new LotteryHelper(-1L, 297, "Lotto", 14, 1, true, 6, false, false, 1, 42, 42, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines MegaLotto
            setLottery(_db, new LotteryHelper(-1L, 298, "MegaLotto", 14, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines Super Lotto
            setLottery(_db, new LotteryHelper(-1L, 299, "Super Lotto", 14, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines Grand Lotto
            setLottery(_db, new LotteryHelper(-1L, 300, "Grand Lotto", 14, 1, true, 6, false, false, 1, 55, 55, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines EZ2 Lotto
            setLottery(_db, new LotteryHelper(-1L, 301, "EZ2 Lotto", 14, 1, true, 1, false, false, 1, 31, 31, 1, 1, false, 1, 31, 31, 1, "", false, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines Power Lotto
            setLottery(_db, new LotteryHelper(-1L, 302, "Power Lotto", 14, 1, true, 5, false, false, 1, 55, 55, 1, 1, false, 1, 10, 10, 1, "Power Number", false, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines 4 Digit Game
            setLottery(_db, new LotteryHelper(-1L, 303, "4 Digit Game", 14, 1, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines 6 Digit Game
            setLottery(_db, new LotteryHelper(-1L, 304, "6 Digit Game", 14, 1, true, 6, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.pcso.gov.ph/default.html", 2));

            //Philippines Swertres Lotto
            setLottery(_db, new LotteryHelper(-1L, 305, "Swertres Lotto", 14, 1, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.pcso.gov.ph/default.html", 2));

            // Korea Lotto
            setLottery(_db, new LotteryHelper(-1L, 306, "Lottery", 15, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://lottolyzer.com/home/south-korea/6_slash_45-lotto/summary-view", 2));

            //Brazil Megasena
            setLottery(_db, new LotteryHelper(-1L, 307, "Mega Sena", 16, 1, true, 6, false, false, 1, 60, 50, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.freelotto.com/lottery_results/br_Brazil_Lottery_Results.html", 2));

            //Brazil Swertres
            setLottery(_db, new LotteryHelper(-1L, 308, "Swertres Lotto", 16, 1, true, 6, false, false, 1, 50, 50, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.freelotto.com/lottery_results/br_Brazil_Lottery_Results.html", 2));

            //Brazil Quina
            setLottery(_db, new LotteryHelper(-1L, 309, "Quina", 16, 1, true, 5, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.freelotto.com/lottery_results/br_Brazil_Lottery_Results.html", 2));

            //Hungary Lotto
            setLottery(_db, new LotteryHelper(-1L, 310, "Lotto", 17, 1, true, 5, false, false, 1, 90, 90, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lotteryextreme.com/HungarianLottery/", 2));

            //Hungary Hatoslotto
            setLottery(_db, new LotteryHelper(-1L, 311, "Hatoslotto", 17, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lotteryextreme.com/HungarianLottery/", 2));

            //Hungary Otoslotto
            setLottery(_db, new LotteryHelper(-1L, 312, "Otoslotto", 17, 1, true, 5, false, false, 1, 90, 90, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.lotteryextreme.com/HungarianLottery/", 2));

            //Austria Lotto
            setLottery(_db, new LotteryHelper(-1L, 313, "Austria Lotto", 18, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/austria-lotto/", 2));

            //Belgium Lotto
            setLottery(_db, new LotteryHelper(-1L, 314, "Lotto", 19, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.magayo.com/lottery/results_be_lotto.php", 2));

            //Denmark Onsdags Lotto
            setLottery(_db, new LotteryHelper(-1L, 315, "Onsdags Lotto", 20, 1, true, 6, false, false, 1, 48, 48, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.danskelotto.com/en/onsdags-lotto-results.asp", 2));

            //Finland Finnish Lotto
            setLottery(_db, new LotteryHelper(-1L, 316, "Finnish Lotto", 21, 1, true, 7, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.multilotto.com/en/results/finland-lotto", 2));

            //South Africa Lotto
            setLottery(_db, new LotteryHelper(-1L, 317, "Lotto", 23, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.nationallottery.co.za/", 2));

            //Slovenia Loto
            setLottery(_db, new LotteryHelper(-1L, 318, "Loto", 24, 1, true, 7, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.loterija.si/", 2));

            //Romania 6/49
            setLottery(_db, new LotteryHelper(-1L, 319, "6/49", 25, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.loto.ro/", 2));

            //Romania 5/40
            setLottery(_db, new LotteryHelper(-1L, 320, "5/40", 25, 1, true, 5, false, false, 1, 40, 40, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.loto.ro/", 2));

            //Romania Joker
            setLottery(_db, new LotteryHelper(-1L, 321, "Joker", 25, 1, true, 5, false, false, 1, 45, 45, 3, 1, false, 1, 20, 20, 9, "", false, "http://www.loto.ro/", 2));

            //Chile Loto 4
            setLottery(_db, new LotteryHelper(-1L, 322, "Loto 4", 26, 1, true, 4, false, false, 1, 23, 23, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.freelotto.com/lottery_results/cl_Chile_Lottery_Results.html", 2));

            //Chile Loto 3
            setLottery(_db, new LotteryHelper(-1L, 323, "Loto 3", 26, 1, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.freelotto.com/lottery_results/cl_Chile_Lottery_Results.html", 2));

            //Chile Racha
            setLottery(_db, new LotteryHelper(-1L, 324, "Racha!", 26, 1, true, 10, false, false, 1, 20, 20, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.freelotto.com/lottery_results/cl_Chile_Lottery_Results.html", 2));

            //Gosloto 7/49: 7 numbers Between 1 and 49
            setLottery(_db, new LotteryHelper(-1L, 325, "Gosloto 7/49", 27, 1, true, 7, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/russia-gosloto-749/", 2));

            //Gosloto 6/45: 6 numbers Between 1 and 45
            setLottery(_db, new LotteryHelper(-1L, 326, "Gosloto 6/45", 27, 1, true, 6, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/russia-gosloto-645/", 2));

            //China Welfare Lottery
            setLottery(_db, new LotteryHelper(-1L, 327, "Welfare Lottery", 28, 1, true, 6, false, false, 1, 33, 33, 2, 1, false, 1, 16, 16, 9, "", true, "", 2));

            //MarkSix
            setLottery(_db, new LotteryHelper(-1L, 328, "Mark Six", 28, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Guyana Lotto Supa 6
            setLottery(_db, new LotteryHelper(-1L, 329, "Lotto Supa 6", 29, 1, true, 6, false, false, 1, 28, 28, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.guyana-lottery.com/index.html", 2));

            //Guyana Daily Millions
            setLottery(_db, new LotteryHelper(-1L, 330, "Daily Millions", 29, 1, true, 5, false, false, 1, 26, 26, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.guyana-lottery.com/index.html", 2));

            //Guyana Lucky 3
            setLottery(_db, new LotteryHelper(-1L, 331, "Lucky 3", 29, 1, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.guyana-lottery.com/index.html", 2));

            //Turkey Sayisal Loto
            setLottery(_db, new LotteryHelper(-1L, 332, "Sayisal Loto", 30, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/turkey-lotto-649/", 2));

            //Turkey Super Loto
            setLottery(_db, new LotteryHelper(-1L, 333, "Super Loto", 30, 1, true, 6, false, false, 1, 54, 54, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/turkey-super-lotto-654/", 2));

            //Switzerland Swiss Lotto
            setLottery(_db, new LotteryHelper(-1L, 334, "Swiss Lotto", 31, 1, true, 6, false, false, 1, 42, 42, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.swisslos.ch/swisslotto/home.do", 2));

            //Ukraine Super Loto
            setLottery(_db, new LotteryHelper(-1L, 335, "Super Loto", 32, 1, true, 6, false, false, 1, 52, 52, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Ukraine Lotto Maxima
            setLottery(_db, new LotteryHelper(-1L, 336, "Lotto Maxima", 32, 1, true, 5, false, false, 1, 45, 45, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Ukraine Keno
            setLottery(_db, new LotteryHelper(-1L, 337, "Keno", 32, 1, true, 20, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Kazakhstan Lotto 5/36
            setLottery(_db, new LotteryHelper(-1L, 338, "Loto 5/36", 33, 1, true, 5, false, false, 1, 36, 36, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Kazakhstan Lotto 6/40
            setLottery(_db, new LotteryHelper(-1L, 339, "Loto 6/40", 33, 1, true, 6, false, false, 1, 40, 40, 1, 0, false, 0, 0, 0, 0, "", true, "", 2));

            //Kazakhstan Pick 5
            setLottery(_db, new LotteryHelper(-1L, 340, "Pick 5", 33, 1, true, 5, false, false, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", false, "", 2));

            //Japan Loto 6/49:
            setLottery(_db, new LotteryHelper(-1L, 341, "Loto 6/49", 12, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/japan-loto-6/", 2));

            //Norway Lotto 7/34
            setLottery(_db, new LotteryHelper(-1L, 342, "Lotto 7/34", 34, 1, true, 7, false, false, 1, 34, 34, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.multilotto.com/en/results/norway-lotto", 2));

            //Sweden Lotto 7/35
            setLottery(_db, new LotteryHelper(-1L, 343, "Lotto 7/35", 35, 1, true, 7, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "https://www.thelotter.com/lottery-results/sweden-lotto/", 2));

            //Latvia Latloto
            setLottery(_db, new LotteryHelper(-1L, 344, "Latloto", 37, 1, true, 5, false, false, 1, 35, 35, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.latloto.lv/index.php", 2));

            //Latvia Keno
            setLottery(_db, new LotteryHelper(-1L, 345, "Keno", 37, 1, true, 10, false, false, 1, 62, 62, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.latloto.lv/index.php", 2));

            //Czech Republic Lucky 10
            setLottery(_db, new LotteryHelper(-1L, 346, "Lucky 10", 40, 1, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sazka.cz/", 2));

            //Czech Republic Sportka Sazka
            setLottery(_db, new LotteryHelper(-1L, 347, "Sportka Sazka", 40, 1, true, 6, false, false, 1, 49, 49, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sazka.cz/", 2));

            //Czech Republic Keno
            setLottery(_db, new LotteryHelper(-1L, 348, "Keno", 40, 1, true, 7, false, false, 1, 58, 58, 1, 0, false, 0, 0, 0, 0, "", false, "http://www.sazka.cz/", 2));

            //Israel Double Lotto
            setLottery(_db, new LotteryHelper(-1L, 349, "Israel Double Lottery", 5, 1, true, 6, false, false, 1, 37, 37, 1, 1, false, 1, 7, 7, 1, "Powerball", true, "https://www.thelotter.com/lottery-results/israel-double-lotto/", 2));

            //New York Lottery
            setLottery(_db, new LotteryHelper(-1L, 350, "New York Lottery", 1, 4, true, 6, false, false, 1, 59, 59, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //New York Take 5
            setLottery(_db, new LotteryHelper(-1L, 351, "Take 5", 1, 4, true, 5, false, false, 1, 39, 39, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //New York Numbers
            setLottery(_db, new LotteryHelper(-1L, 352, "Numbers", 1, 4, true, 3, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //New York Win 4
            setLottery(_db, new LotteryHelper(-1L, 353, "Win 4", 1, 4, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //New York Quick Draw
            setLottery(_db, new LotteryHelper(-1L, 354, "Quick Draw", 1, 4, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //New York Pick 10
            setLottery(_db, new LotteryHelper(-1L, 355, "Pick 10", 1, 4, true, 10, false, false, 1, 80, 80, 1, 0, false, 0, 0, 0, 0, "", true, "http://nylottery.ny.gov/wps/portal/Home/Lottery/Home", 2));

            //Malaysia 4D Toto
            setLottery(_db, new LotteryHelper(-1L, 356, "4D Toto", 42, 1, true, 4, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia 4D Jackpot Toto
            setLottery(_db, new LotteryHelper(-1L, 357, "4D Jackpot Toto", 42, 1, true, 8, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia 5D Toto
            setLottery(_db, new LotteryHelper(-1L, 358, "5D Toto", 42, 1, true, 5, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia 6D Toto
            setLottery(_db, new LotteryHelper(-1L, 359, "6D Toto", 42, 1, true, 6, false, true, 0, 9, 10, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia Grand Toto 6/63
            setLottery(_db, new LotteryHelper(-1L, 360, "Grand Toto 6/63", 42, 1, true, 6, false, false, 1, 63, 63, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia Supreme Toto 6/58
            setLottery(_db, new LotteryHelper(-1L, 361, "Supreme Toto 6/58", 42, 1, true, 6, false, false, 1, 58, 58, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Malaysia Power Toto 6/55
            setLottery(_db, new LotteryHelper(-1L, 362, "Power Toto 6/55", 42, 1, true, 6, false, false, 1, 55, 55, 1, 0, false, 0, 0, 0, 0, "", true, "http://www.sportstoto.com.my", 2));

            //Countries
            setCountry(_db, new CountryHelper(0, "All"));
            // Each CountryHelper here is (code, title), and codes 0 to 42 appear once each. These
            // codes are what the countryCode columns in tblLottery and tblCountryMap refer to.
            // getCountryInfo lists codes 0 and 1 first.
            setCountry(_db, new CountryHelper(1, "United States"));
            setCountry(_db, new CountryHelper(2, "Spain"));
            setCountry(_db, new CountryHelper(3, "UK"));
            setCountry(_db, new CountryHelper(4, "Europe Multi-Country"));
            setCountry(_db, new CountryHelper(5, "Israel"));
            setCountry(_db, new CountryHelper(6, "Australia"));
            setCountry(_db, new CountryHelper(7, "France"));
            setCountry(_db, new CountryHelper(8, "Germany"));
            setCountry(_db, new CountryHelper(9, "India"));
            setCountry(_db, new CountryHelper(10, "Ireland"));
            setCountry(_db, new CountryHelper(11, "Italy"));
            setCountry(_db, new CountryHelper(12, "Japan"));
            setCountry(_db, new CountryHelper(13, "Canada"));
            setCountry(_db, new CountryHelper(14, "Philippines"));
            setCountry(_db, new CountryHelper(15, "South Korea"));
            setCountry(_db, new CountryHelper(16, "Brazil"));
            setCountry(_db, new CountryHelper(17, "Hungary"));
            setCountry(_db, new CountryHelper(18, "Austria"));
            setCountry(_db, new CountryHelper(19, "Belgium"));
            setCountry(_db, new CountryHelper(20, "Denmark"));
            setCountry(_db, new CountryHelper(21, "Finland"));
            // The country codes come only from this list. A lottery or map row that uses a code
            // with no entry here has no title in getCountryInfo's list.
            setCountry(_db, new CountryHelper(22, "Estonia"));
            setCountry(_db, new CountryHelper(23, "South Africa"));
            setCountry(_db, new CountryHelper(24, "Slovenia"));
            setCountry(_db, new CountryHelper(25, "Romania"));
            setCountry(_db, new CountryHelper(26, "Chile"));
            setCountry(_db, new CountryHelper(27, "Russia"));
            setCountry(_db, new CountryHelper(28, "China"));
            setCountry(_db, new CountryHelper(29, "Guyana"));
            setCountry(_db, new CountryHelper(30, "Turkey"));
            setCountry(_db, new CountryHelper(31, "Switzerland"));
            setCountry(_db, new CountryHelper(32, "Ukraine"));
            setCountry(_db, new CountryHelper(33, "Kazakhstan"));
            setCountry(_db, new CountryHelper(34, "Norway"));
            setCountry(_db, new CountryHelper(35, "Sweden"));
            setCountry(_db, new CountryHelper(36, "Iceland"));
            setCountry(_db, new CountryHelper(37, "Latvia"));
            setCountry(_db, new CountryHelper(38, "Lithuania"));
            setCountry(_db, new CountryHelper(39, "Croatia"));
            setCountry(_db, new CountryHelper(40, "Czech Republic"));
            setCountry(_db, new CountryHelper(41, "Netherlands"));
            // The last country entry. A new country needs a new code here and map rows below
            // before fetchLotteries can list anything under it.
            setCountry(_db, new CountryHelper(42, "Malaysia"));

            //States
            setState(_db, new StateHelper(0, "All"));
            // Code 1 is the state value that map rows for non-US lotteries carry. getStateInfo
            // leaves it out of its list.
            setState(_db, new StateHelper(1, "None"));
            // Code 2 is the state that the Multi-State map rows further down use for lottery codes
            // 1, 2, 3, 4 and 6.
            setState(_db, new StateHelper(2, "Multi-State"));
            // State codes 3 and up match the stateCode values in the US lottery rows and in the
            // map rows for US lotteries.
            setState(_db, new StateHelper(3, "New Jersey"));
            setState(_db, new StateHelper(4, "New York"));
            setState(_db, new StateHelper(5, "Pennsylvania"));
            setState(_db, new StateHelper(6, "Virginia"));
            setState(_db, new StateHelper(7, "Florida"));
            setState(_db, new StateHelper(8, "Illinois"));
            setState(_db, new StateHelper(9, "Texas"));
            setState(_db, new StateHelper(10, "Conneticut"));
            setState(_db, new StateHelper(11, "Colorado"));
            setState(_db, new StateHelper(12, "California"));
            setState(_db, new StateHelper(13, "Georgia"));
            setState(_db, new StateHelper(14, "Delaware"));
            setState(_db, new StateHelper(15, "Arizona"));
            setState(_db, new StateHelper(16, "Arkansas"));
            setState(_db, new StateHelper(17, "District of Columbia"));
            setState(_db, new StateHelper(18, "Indiana"));
            setState(_db, new StateHelper(19, "Idaho"));
            setState(_db, new StateHelper(20, "Iowa"));
            setState(_db, new StateHelper(21, "Kansas"));
            setState(_db, new StateHelper(22, "Kentucky"));
            setState(_db, new StateHelper(23, "Louisiana"));
            setState(_db, new StateHelper(24, "Maine"));
            setState(_db, new StateHelper(25, "Maryland"));
            setState(_db, new StateHelper(26, "Minnesota"));
            setState(_db, new StateHelper(27, "Massachusetts"));
            setState(_db, new StateHelper(28, "Michigan"));
            setState(_db, new StateHelper(29, "Missouri"));
            setState(_db, new StateHelper(30, "Montana"));
            setState(_db, new StateHelper(31, "Nebraska"));
            setState(_db, new StateHelper(32, "New Hampshire"));
            setState(_db, new StateHelper(33, "New Mexico"));
            setState(_db, new StateHelper(34, "North Carolina"));
            setState(_db, new StateHelper(35, "North Dakota"));
            setState(_db, new StateHelper(36, "Ohio"));
            setState(_db, new StateHelper(37, "Oklahoma"));
            setState(_db, new StateHelper(38, "Oregon"));
            setState(_db, new StateHelper(39, "Rhode Island"));
            setState(_db, new StateHelper(40, "South Carolina"));
            setState(_db, new StateHelper(41, "South Dakota"));
            setState(_db, new StateHelper(42, "Tennessee"));
            setState(_db, new StateHelper(43, "Vermont"));
            setState(_db, new StateHelper(44, "Washington"));
            setState(_db, new StateHelper(45, "West Virginia"));
            setState(_db, new StateHelper(46, "Wisconsin"));
            // Code 47 is the last state. Only the map rows for lottery codes 1 and 2, which cover
            // states 3 to 47, point at it.
            setState(_db, new StateHelper(47, "Wyoming"));

            //Lottery / country / state mapping
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 3));
            // These rows continue the one just above for lottery code 1, country 1, with one row
            // per state from 3 to 47. Because of them, lottery code 1 appears whichever of those
            // states a caller filters on.
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 11));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 19));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 30));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 31));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 33));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 37));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 38));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 40));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 41));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 43));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 46));
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 47));
            // Lottery code 2 gets the same rows, one for each state from 3 to 47.
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 11));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 19));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 30));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 31));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 33));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 37));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 38));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 40));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 41));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 43));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 46));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 47));
            // Lottery code 4 is listed under nine states, and later also under state 2.
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 41));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 42));
            // Lottery code 3 is listed under six states, and later also under state 2.
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 43));
            // Lottery code 6 is listed under these fourteen states, and later also under state 2.
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 19));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 30));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 37));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 41));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 45));
            // Lottery code 5 is listed under states 24 and 43 here, and under state 32 further
            // down.
            setCountryStateMap(_db, new CountryStateMapHelper(5, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(5, 1, 43));
            // Lottery code 100 is mapped to countries 2, 3, 7, 10, 18, 19 and 31 here and to 4
            // later on. fetchLotteries filters only on these map rows, not on the country stored
            // in the lottery row, so it appears under each of these countries.
            setCountryStateMap(_db, new CountryStateMapHelper(100, 2, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 3, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 7, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 10, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 18, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 19, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 31, 1));
            // Lottery code 101 is mapped to several countries with state 1. Country 22 appears
            // both here and again further down.
            setCountryStateMap(_db, new CountryStateMapHelper(101, 20, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 21, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 22, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 34, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 35, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 36, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 37, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(101, 38, 1));
            // Lottery code 102 gets sixteen country rows here, and one more for country 4 further
            // down.
            setCountryStateMap(_db, new CountryStateMapHelper(102, 2, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 11, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 8, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 17, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 20, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 21, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 22, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 24, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 34, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 35, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 36, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 37, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 38, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 39, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 40, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 41, 1));
            // These rows put lottery codes 1, 2, 3, 4 and 6 under state 2, so a Multi-State filter
            // lists them.
            setCountryStateMap(_db, new CountryStateMapHelper(1, 1, 2));
            setCountryStateMap(_db, new CountryStateMapHelper(2, 1, 2));
            setCountryStateMap(_db, new CountryStateMapHelper(3, 1, 2));
            setCountryStateMap(_db, new CountryStateMapHelper(4, 1, 2));
            // Lottery code 5 gets state 32, matching the state stored in that lottery's own row.
            setCountryStateMap(_db, new CountryStateMapHelper(5, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(6, 1, 2));
            setCountryStateMap(_db, new CountryStateMapHelper(100, 4, 1));
            // This row is identical to the earlier one for code 101 and country 22. tblCountryMap
            // has no unique constraint, so both rows are stored. The GROUP BY name in
            // fetchLotteries keeps the lottery from being listed twice.
            setCountryStateMap(_db, new CountryStateMapHelper(101, 22, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(102, 4, 1));
            // From here on each lottery code from 103 to 362 gets exactly one row, in code order.
            // Code 103 uses country 0, the code seeded with the title "All".
            setCountryStateMap(_db, new CountryStateMapHelper(103, 0, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(104, 3, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(105, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(106, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(107, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(108, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(109, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(110, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(111, 13, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(112, 10, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(113, 10, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(114, 7, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(115, 8, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(116, 8, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(117, 11, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(118, 4, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(119, 2, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(120, 2, 1));
            // US lotteries with codes 121 and up are each tied to one state. Country 1 together
            // with that state lets fetchLotteries list them under that state.
            setCountryStateMap(_db, new CountryStateMapHelper(121, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(122, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(123, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(124, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(125, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(126, 1, 3));
            setCountryStateMap(_db, new CountryStateMapHelper(127, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(128, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(129, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(130, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(131, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(132, 1, 5));
            setCountryStateMap(_db, new CountryStateMapHelper(133, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(134, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(135, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(136, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(137, 1, 6));
            setCountryStateMap(_db, new CountryStateMapHelper(138, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(139, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(140, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(141, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(142, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(143, 1, 7));
            setCountryStateMap(_db, new CountryStateMapHelper(144, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(145, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(146, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(147, 1, 8));
            setCountryStateMap(_db, new CountryStateMapHelper(148, 1, 8));
            // Non-US lotteries carry state 1, so fetchLotteries finds them by country alone.
            setCountryStateMap(_db, new CountryStateMapHelper(149, 6, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(150, 6, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(151, 6, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(152, 6, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(153, 6, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(154, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(155, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(156, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(157, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(158, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(159, 1, 9));
            setCountryStateMap(_db, new CountryStateMapHelper(160, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(161, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(162, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(163, 1, 10));
            setCountryStateMap(_db, new CountryStateMapHelper(164, 1, 11));
            setCountryStateMap(_db, new CountryStateMapHelper(165, 1, 11));
            setCountryStateMap(_db, new CountryStateMapHelper(166, 1, 11));
            setCountryStateMap(_db, new CountryStateMapHelper(167, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(168, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(169, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(170, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(171, 1, 12));
            setCountryStateMap(_db, new CountryStateMapHelper(172, 9, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(173, 9, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(174, 9, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(175, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(176, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(177, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(178, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(179, 1, 13));
            setCountryStateMap(_db, new CountryStateMapHelper(180, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(181, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(182, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(183, 1, 14));
            setCountryStateMap(_db, new CountryStateMapHelper(184, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(185, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(186, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(187, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(188, 1, 15));
            setCountryStateMap(_db, new CountryStateMapHelper(189, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(190, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(191, 1, 16));
            setCountryStateMap(_db, new CountryStateMapHelper(192, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(193, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(194, 1, 17));
            setCountryStateMap(_db, new CountryStateMapHelper(195, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(196, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(197, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(198, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(199, 1, 18));
            setCountryStateMap(_db, new CountryStateMapHelper(200, 1, 19));
            setCountryStateMap(_db, new CountryStateMapHelper(201, 1, 19));
            setCountryStateMap(_db, new CountryStateMapHelper(202, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(203, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(204, 1, 20));
            setCountryStateMap(_db, new CountryStateMapHelper(205, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(206, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(207, 1, 21));
            setCountryStateMap(_db, new CountryStateMapHelper(208, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(209, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(210, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(211, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(212, 1, 22));
            setCountryStateMap(_db, new CountryStateMapHelper(213, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(214, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(215, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(216, 1, 23));
            setCountryStateMap(_db, new CountryStateMapHelper(217, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(218, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(219, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(220, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(221, 1, 24));
            setCountryStateMap(_db, new CountryStateMapHelper(222, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(223, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(224, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(225, 1, 25));
            setCountryStateMap(_db, new CountryStateMapHelper(226, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(227, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(228, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(229, 1, 26));
            setCountryStateMap(_db, new CountryStateMapHelper(230, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(231, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(232, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(233, 1, 27));
            setCountryStateMap(_db, new CountryStateMapHelper(234, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(235, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(236, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(237, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(238, 1, 28));
            setCountryStateMap(_db, new CountryStateMapHelper(239, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(240, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(241, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(242, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(243, 1, 29));
            setCountryStateMap(_db, new CountryStateMapHelper(244, 1, 30));
            setCountryStateMap(_db, new CountryStateMapHelper(245, 1, 30));
            setCountryStateMap(_db, new CountryStateMapHelper(246, 1, 31));
            setCountryStateMap(_db, new CountryStateMapHelper(247, 1, 31));
            setCountryStateMap(_db, new CountryStateMapHelper(248, 1, 31));
            setCountryStateMap(_db, new CountryStateMapHelper(249, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(250, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(251, 1, 32));
            setCountryStateMap(_db, new CountryStateMapHelper(252, 1, 33));
            setCountryStateMap(_db, new CountryStateMapHelper(253, 1, 33));
            setCountryStateMap(_db, new CountryStateMapHelper(254, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(255, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(256, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(257, 1, 34));
            setCountryStateMap(_db, new CountryStateMapHelper(258, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(259, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(260, 1, 35));
            setCountryStateMap(_db, new CountryStateMapHelper(261, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(262, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(263, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(264, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(265, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(266, 1, 36));
            setCountryStateMap(_db, new CountryStateMapHelper(267, 1, 37));
            setCountryStateMap(_db, new CountryStateMapHelper(268, 1, 37));
            setCountryStateMap(_db, new CountryStateMapHelper(269, 1, 38));
            setCountryStateMap(_db, new CountryStateMapHelper(270, 1, 38));
            setCountryStateMap(_db, new CountryStateMapHelper(271, 1, 38));
            setCountryStateMap(_db, new CountryStateMapHelper(272, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(273, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(274, 1, 39));
            setCountryStateMap(_db, new CountryStateMapHelper(275, 1, 40));
            setCountryStateMap(_db, new CountryStateMapHelper(276, 1, 40));
            setCountryStateMap(_db, new CountryStateMapHelper(277, 1, 40));
            setCountryStateMap(_db, new CountryStateMapHelper(278, 1, 41));
            setCountryStateMap(_db, new CountryStateMapHelper(279, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(280, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(281, 1, 42));
            setCountryStateMap(_db, new CountryStateMapHelper(282, 1, 43));
            setCountryStateMap(_db, new CountryStateMapHelper(283, 1, 43));
            setCountryStateMap(_db, new CountryStateMapHelper(284, 1, 43));
            setCountryStateMap(_db, new CountryStateMapHelper(285, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(286, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(287, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(288, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(289, 1, 44));
            setCountryStateMap(_db, new CountryStateMapHelper(290, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(291, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(292, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(293, 1, 45));
            setCountryStateMap(_db, new CountryStateMapHelper(294, 1, 46));
            setCountryStateMap(_db, new CountryStateMapHelper(295, 1, 46));
            setCountryStateMap(_db, new CountryStateMapHelper(296, 1, 46));
            setCountryStateMap(_db, new CountryStateMapHelper(297, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(298, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(299, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(300, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(301, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(302, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(303, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(304, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(305, 14, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(306, 15, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(307, 16, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(308, 16, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(309, 16, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(310, 17, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(311, 17, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(312, 17, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(313, 18, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(314, 19, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(315, 20, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(316, 21, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(317, 23, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(318, 24, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(319, 25, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(320, 25, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(321, 25, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(322, 26, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(323, 26, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(324, 26, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(325, 27, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(326, 27, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(327, 28, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(328, 28, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(329, 29, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(330, 29, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(331, 29, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(332, 30, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(333, 30, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(334, 31, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(335, 32, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(336, 32, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(337, 32, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(338, 33, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(339, 33, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(340, 33, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(341, 12, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(342, 34, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(343, 35, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(344, 37, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(345, 37, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(346, 40, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(347, 40, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(348, 40, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(349, 5, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(350, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(351, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(352, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(353, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(354, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(355, 1, 4));
            setCountryStateMap(_db, new CountryStateMapHelper(356, 42, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(357, 42, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(358, 42, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(359, 42, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(360, 42, 1));
            setCountryStateMap(_db, new CountryStateMapHelper(361, 42, 1));
            // The last map row, for code 362. A newly seeded lottery needs its own row here, or
            // the filtered listing will never show it.
            setCountryStateMap(_db, new CountryStateMapHelper(362, 42, 1));

            // Marking success is what lets the nested seed transaction commit together with the
            // outer transaction around onCreate.
            _db.setTransactionSuccessful();
            _db.endTransaction();
        }
    }

    /**
     * The stored integers come from the explicit switches below, not from ordinal(), so reordering
     * the constants does not change values already saved.
     */
    public enum DrawingType {
        SingleName,
        SingleTicket,
        Random;

        /**
         * Any value other than 0 or 1, for example 5 or -1, maps to Random, so an unknown stored
         * number still yields a usable mode.
         */
        public static DrawingType getEnumFromInt(int x) {
            switch(x) {
                case 0: return SingleName;
                case 1: return SingleTicket;
                case 2:
                default:
                    return Random;
            }
        }

        /**
         * The reverse of getEnumFromInt: SingleName gives 0, SingleTicket gives 1 and Random gives
         * 2. A null argument makes the switch throw NullPointerException.
         */
        public static int getIntFromEnum(DrawingType x) {
            switch(x) {
                case SingleName: return 0;
                case SingleTicket: return 1;
                case Random:
                default:
                    return 2;
            }
        }

        /**
         * Random and SingleName get their own labels. Every other input, SingleTicket and also
         * null, falls through to "By Ticket/Odds".
         */
        public static String getDisplayString(DrawingType dType) {
            return (dType==DrawingType.Random) ? "Random" :
                    ((dType==DrawingType.SingleName) ? "By Name" : "By Ticket/Odds");
        }
    };
}
