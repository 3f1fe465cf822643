package com.RalriNor.LottoTastic;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Wraps the "drawnames" SQLite database through DBHelper and keeps one open cursor over the names
 * of the current drawing. open() must run before any other method, because mDB and mDBHelper are
 * only set there.
 */
public class DBAdapter {
    private static final String TAG = DBAdapter.class.getSimpleName();
    public static final String DB_ROW_ID = "_id";
    private static final String DB_ROW_NAME_ID = "name_id";

    public static final String DB_ROW_NAME = "name";
    public static final String DB_ROW_TITLE_ID = "title_id";
    public static final String DB_ROW_RANDOM = "random";

    public static final String DB_ROW_TITLE = "title";

    private static final String DB_ROW_LOTTERY_ID = "lottery1_id";
    private static final String DB_ROW_DATE_TIME = "dateTime";
    private static final String DB_ROW_BALLS = "ballString";
    private static final String DB_ROW_MEGA_BALLS = "megaBallString";
    private static final String DB_ROW_MEGA_BALL_TEXT = "maxMegaBallText";

    private static final String DB_ROW_URL = "u";

    // Database name and version
    private static final String DB_NAME = "drawnames";
    private static final int DB_VERSION = 2;

    private static final String DB_TABLE_NAMES = "tblNames";
    private static final String DB_TABLE_SELECTED = "tblSelected";
    private static final String DB_TABLE_HISTORY = "tblHistory";
    private static final String DB_TABLE_LOTTERY = "tblLottery";
    private static final String DB_TABLE_DRAWING_BALL_INFO = "tblDrawingBallInfo";
    private static final String DB_TABLE_ALWAYS = "tblAlways";
    private static final String DB_TABLE_COUNTRY_MAP = "tblCountryMap";
    private static final String DB_TABLE_COUNTRIES = "tblCountries";
    private static final String DB_TABLE_STATES = "tblStates";

    private static final String DB_ROW_LOTTERY_CODE = "lotteryCode";
    private static final String DB_ROW_COUNTRY_CODE = "countryCode";
    private static final String DB_ROW_STATE_CODE = "stateCode";
    private static final String DB_ROW_PREDEFINED = "predefined";
    private static final String DB_ROW_N_PICKS = "nPicks";
    private static final String DB_ROW_PICKS_REPEAT = "picksRepeat";

    private static final String DB_ROW_N_BALLS = "nBalls";
    private static final String DB_ROW_BALL_COLOR = "ballColor";
    private static final String DB_ROW_FIRST_BALL_NUMBER = "ballFirstNumber";
    private static final String DB_ROW_LAST_BALL_NUMBER = "ballLastNumber";
    private static final String DB_ROW_N_MEGA_PICKS = "nMegaPicks";
    private static final String DB_ROW_MEGA_PICKS_REPEAT = "picksMegaRepeat";
    private static final String DB_ROW_N_MEGA_BALLS = "nMegaBalls";
    private static final String DB_ROW_MEGA_BALL_COLOR = "megaBallColor";
    private static final String DB_ROW_FIRST_MEGA_BALL_NUMBER = "megaBallFirstNumber";
    private static final String DB_ROW_LAST_MEGA_BALL_NUMBER = "megaBallLastNumber";
    private static final String DB_ROW_ODDS = "odds";
    private static final String DB_ROW_IS_FREE = "is_f";

    private static final String DB_ROW_POSITION = "position";
    /**
     * Countries and states both use "title" as their text column, each in its own table.
     */
    private static final String DB_ROW_COUNTRY_TITLE = "title";
    private static final String DB_ROW_STATE_TITLE = "title";

    private static final String DB_ROW_FONT_FACE = "fontFace";

    // Drawing db rows for ball location

    private static final String DB_ROW_BALL_NUMBER = "ball_number";
    private static final String DB_ROW_BALL_LOCATION = "ball_location";
    private static final String DB_ROW_BALL_DRAWN_ORDER = "ball_order";
    private static final String DB_ROW_BALL_POSITION_ALWAYS = "ball_position_always";
    private static final String DB_ROW_MEGABALL_DRAWN_ORDER = "megaball_order";
    private static final String DB_ROW_MEGA_BALL_POSITION_ALWAYS = "mega_ball_position_always";
    private static final String DB_ROW_BALL_POSITION_RANDOM = "ball_position_random";
    private static final String DB_ROW_MEGA_BALL_POSITION_RANDOM = "mega_ball_position_random";
    private static final String DB_ROW_TYPE = "type";
    private static final String DB_ROW_IS_MEGA_BALL = "isMegaBall";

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

    private static final String DB_CREATE_TABLE_ALWAYS =
            "create table " + DB_TABLE_ALWAYS + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_ID + " integer,"
                    + DB_ROW_POSITION + " integer,"
                    + DB_ROW_BALL_NUMBER + " integer,"
                    + DB_ROW_IS_MEGA_BALL + " integer"
                    + ");";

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

    private static final String DB_CREATE_TABLE_COUNTRY_MAP =
            "create table "+ DB_TABLE_COUNTRY_MAP + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_LOTTERY_CODE + " integer, "
                    + DB_ROW_COUNTRY_CODE + " integer, "
                    + DB_ROW_STATE_CODE + " integer"
                    + ");";

    private static final String DB_CREATE_TABLE_COUNTRIES =
            "create table "+ DB_TABLE_COUNTRIES + "(" + DB_ROW_ID + " integer primary key autoincrement, "
                    + DB_ROW_COUNTRY_TITLE + " text not null,"
                    + DB_ROW_COUNTRY_CODE + " integer"
                    + ");";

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

    private DBHelper mDBHelper = null;
    private SQLiteDatabase mDB = null;
    private Cursor drawNames = null;

    /**
     * Column indexes are filled by setupDrawNames and getLotteryColumns. They are only valid for
     * the cursor that filled them, a SELECT * over the same table.
     */
    int nameColumn;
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
    int columnMaxMegaBalls;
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
     * maxNumberNames is the row count from the last setupDrawNames. currentIndexNames counts the
     * names read so far from that cursor.
     */
    public int maxNumberNames = 0;
    public int currentIndexNames = 0;

    private final int MAX_HISTORY_RECORDS = 100;

    public DBAdapter(Context ctx) {
        mCtx = ctx;
    }

    // ---opens the database---
    public DBAdapter open() throws SQLException {
        // Each call builds a new helper and database handle, so call open() once per close().
        mDBHelper = new DBHelper(mCtx);
        mDB = mDBHelper.getWritableDatabase();

        return this;
    }

    // ---closes the database---
    public void close() {

        // drawNames stays null until setupDrawNames has run.
        if (!(drawNames == null)) {
            drawNames.close();
        }

        if (!(mDB == null)) {
            mDB.close();
        }

        // mDBHelper is only set by open(), so close() must follow an open().
        mDBHelper.close();
    }

    /**
     * Replaces the names cursor for titleId and closes the old one first, so only one names cursor
     * is open at a time. Rows are ordered by the stored random column, which sets the draw order.
     * The cursor is left on the first row. With no matching names it is already after the last
     * row, and readName returns null at once.
     */
    public void setupDrawNames(int titleId){
        if (!(drawNames == null)){
            drawNames.close();
        }

        try {
            drawNames = mDB.rawQuery("SELECT * FROM " + DB_TABLE_NAMES + " WHERE " + DB_ROW_TITLE_ID + " =" + titleId + " ORDER BY " + DB_ROW_RANDOM, null);

            if (!(drawNames == null)){
                maxNumberNames = drawNames.getCount();
                drawNames.moveToFirst();
                nameColumn = drawNames.getColumnIndex(DB_ROW_NAME);
            }

        }
        catch (Exception e) {
            Log.e(TAG,"Failure in setupDrawNames" + e.toString());
        }

    }

    /**
     * Returns null once every name has been read. Otherwise it returns the current name and
     * advances. currentIndexNames becomes the count read so far: reading the third name (position
     * 2) sets it to 3.
     */
    public String readName(){
        String contents = null;

        if (!areAllNamesDrawn()) {
            contents = drawNames.getString(nameColumn);
            currentIndexNames = drawNames.getPosition();
            currentIndexNames++;
            drawNames.moveToNext();
        }
        return contents;
    }

    /**
     * Requires setupDrawNames to have run, since drawNames is dereferenced without a null check.
     */
    public final boolean areAllNamesDrawn(){
        return drawNames.isAfterLast();
    }

    /**
     * Deletes the tblSelected rows whose name_id belongs to a name under titleId. It always
     * returns true, and the number of deleted rows is not used.
     */
    public final boolean clearDrawing(long titleId){
        String whereClause = DB_ROW_NAME_ID + " IN (SELECT " + DB_ROW_NAME_ID + " FROM " + DB_TABLE_NAMES + " WHERE " + DB_TABLE_NAMES + "." + DB_ROW_TITLE_ID +"=" + titleId + ")";
        mDB.delete(DB_TABLE_SELECTED,whereClause, null);
        return true;
    }

    /**
     * Returns _id and name for every lottery, sorted by name. The caller owns and must close the
     * cursor.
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
     * With "all" countries, returns distinct names with their _id. Otherwise it joins tblLottery
     * to tblCountryMap on lotteryCode and filters by country. The state filter is added only for
     * the US and only for a specific state, not "all" or "none". GROUP BY name keeps a lottery
     * mapped to several states to one row. Columns come back as name, _id in this branch, so read
     * them by name rather than by position. The caller closes the returned cursor.
     */
    public Cursor fetchLotteries(int country, int state) {
        Cursor newCursor = null;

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
            // The leading space matters because this text is appended directly after the table
            // list.
            String where = " WHERE ";
            where = where + "(" + DB_TABLE_COUNTRY_MAP + "." + DB_ROW_COUNTRY_CODE + "=" + country + ")" + " AND ";

            if (CountryHelper.isUS(country) && !StateHelper.isAll(state) && !StateHelper.isNone(state) ) {
                where = where + " (" + DB_TABLE_COUNTRY_MAP + "." + DB_ROW_STATE_CODE + "=" + state + ")" + " AND ";
            }

            where = where + " ("+DB_TABLE_LOTTERY + "." + DB_ROW_LOTTERY_CODE + "="+DB_TABLE_COUNTRY_MAP + "." + DB_ROW_LOTTERY_CODE + ")";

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

    public int getCursorPosition() {
        int position = drawNames.getPosition();
        return position;
    }

    /**
     * Returns false when newPosition is out of range. currentIndexNames is set to newPosition
     * whether or not the move succeeds.
     */
    public boolean setCursorToPosition(int newPosition) {
        currentIndexNames = newPosition; // Do this here because we aren't reading a string
        boolean success = drawNames.moveToPosition(newPosition);
        return success;
    }

    // Builds a newline-separated list of the first names of the draw
    public String getDisplayString(int numberNames){
        // Rewinds the names cursor and reads through readName, so it restarts the drawing and
        // moves currentIndexNames. If there are no names, the result is null. Each requested name
        // beyond the available count adds a line reading "null" through string concatenation. With
        // numberNames of 0, it returns an empty string.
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
     * Returns null when no row has this _id, when a required column is missing, or when the query
     * throws.
     */
    public LotteryHelper getLottery(long id) {
        LotteryHelper lotto = null;

        try {
            Cursor c = mDB.rawQuery("SELECT * FROM " + DB_TABLE_LOTTERY + " WHERE " + DB_ROW_ID + "=" + id, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    if (!getLotteryColumns(c)) {
                        return null;
                    }

                    long rowId = c.getLong(columnId);
                    int lotteryCode = c.getInt(columnLotteryCode);

                    String name = c.getString(columnName);
                    int country = c.getInt(columnCountryCode);
                    int state = c.getInt(columnStateCode);
                    // Flag columns are stored as integers, and any nonzero value reads as true.
                    boolean predefined = c.getInt(columnPredefined) == 0 ? false : true;

                    boolean repeatable = c.getInt(columnPicksRepeat) == 0 ? false : true;
                    // The column names cross over here. nPicks feeds nBalls and nBalls feeds
                    // nNumbers. Likewise nMegaPicks, through columnMaxMegaBalls, feeds nMegaBalls,
                    // and nMegaBalls feeds nMegaNumbers.
                    int nBalls = c.getInt(columnNPicks);
                    int nNumbers = c.getInt(columnNBalls);
                    int color = c.getInt(columnColor);
                    int startBall = c.getInt(columnBallFirstNumber);
                    int endBall = c.getInt(columnEndBall);

                    boolean megaRepeatable = c.getInt(columnMegaPicksRepeat) == 0 ? false : true;
                    int nMegaBalls = c.getInt(columnMaxMegaBalls);
                    int nMegaNumbers = c.getInt(columnNMegaBalls);
                    int megaColor = c.getInt(columnMegaColor);
                    int startMegaBall = c.getInt(columnMegaBallFirstNumber);
                    int endMegaBall = c.getInt(columnMegaEndBall);

                    String megaBallName = c.getString(columnMegaBallText);

                    boolean isFree = (c.getInt(columnIsFree) != 0);
                    String url = c.getString(columnUrl);

                    int fontName = c.getInt(columnFontFace);

                    // Arguments are positional and must follow LotteryHelper's constructor order.
                    // The eighth argument is always false from this class.
                    lotto = new LotteryHelper(rowId,lotteryCode,name,country,state,predefined, nBalls, false, repeatable,
                            startBall, endBall, nNumbers, color, nMegaBalls, megaRepeatable,
                            startMegaBall, endMegaBall, nMegaNumbers, megaColor, megaBallName, isFree, url, fontName);

                    c.close();
                }

                c.close();
            }

        }
        catch (Exception e){
            Log.e(TAG,e.toString());
            lotto = null;
        }

        return lotto;
    }

    /**
     * Looks up a lottery by exact name and returns the first matching row, or null. A null
     * lotteryName throws inside the try and also yields null.
     */
    public LotteryHelper getLottery(String lotteryName){
        LotteryHelper lotto = null;
        try {
            // Doubles single quotes so the name fits inside a SQL string literal, for example
            // O'Neil becomes 'O''Neil'.
            String tempName = lotteryName.replaceAll("'","''");

            // With SQLite's default BINARY collation, this comparison is case-sensitive.
            Cursor c = mDB.rawQuery("SELECT * FROM " + DB_TABLE_LOTTERY + " WHERE " + DB_ROW_NAME + "=" + "'" + tempName  + "'", null);

            if (c != null) {
                if (c.moveToFirst()) {

                    if (!getLotteryColumns(c)) {
                        return null;
                    }

                    long rowId = c.getLong(columnId);
                    int lotteryCode = c.getInt(columnLotteryCode);

                    String name = c.getString(columnName);
                    int country = c.getInt(columnCountryCode);
                    int state = c.getInt(columnStateCode);
                    boolean predefined = c.getInt(columnPredefined) == 0 ? false : true;

                    boolean repeatable = c.getInt(columnPicksRepeat) == 0 ? false : true;
                    int nBalls = c.getInt(columnNPicks);
                    int nNumbers = c.getInt(columnNBalls);
                    int color = c.getInt(columnColor);
                    int startBall = c.getInt(columnBallFirstNumber);
                    int endBall = c.getInt(columnEndBall);

                    boolean megaRepeatable = c.getInt(columnMegaPicksRepeat) == 0 ? false : true;
                    int nMegaBalls = c.getInt(columnMaxMegaBalls);
                    int nMegaNumbers = c.getInt(columnNMegaBalls);
                    int megaColor = c.getInt(columnMegaColor);
                    int startMegaBall = c.getInt(columnMegaBallFirstNumber);
                    int endMegaBall = c.getInt(columnMegaEndBall);

                    String megaBallName = c.getString(columnMegaBallText);

                    boolean isFree = (c.getInt(columnIsFree) != 0);
                    String url = c.getString(columnUrl);

                    int fontName = c.getInt(columnFontFace);

                    lotto = new LotteryHelper(rowId,lotteryCode,name,country,state,predefined, nBalls, false, repeatable,
                            startBall, endBall, nNumbers, color, nMegaBalls, megaRepeatable,
                            startMegaBall, endMegaBall, nMegaNumbers, megaColor, megaBallName, isFree, url, fontName);

                    c.close();
                }

                c.close();
            }

        }
        catch (Exception e){
            Log.e(TAG,e.toString());
            lotto = null;
        }

        return lotto;
    }

    /**
     * Looks up and caches every tblLottery column index that the getLottery methods read. It
     * returns false at the first missing column after logging it. Indexes for later columns then
     * keep whatever values a previous call left.
     */
    private boolean getLotteryColumns(Cursor c) {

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

        columnMaxMegaBalls = c.getColumnIndex(DB_ROW_N_MEGA_PICKS);
        if (columnMaxMegaBalls == -1) {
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
}
