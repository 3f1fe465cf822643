package com.RalriNor.LottoTastic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter
{
	private static final String TAG = DBAdapter.class.getSimpleName();
	
	// Column indexes of tblLottery
	int columnBallFirstNumber;
	int columnColor;
	int columnCountryCode;
	int columnEndBall;
	int columnFontFace;
	int columnId;
	int columnIsFree;
	int columnLotteryCode;
	int columnMaxMegaBalls;
	int columnMegaBallFirstNumber;
	int columnMegaBallText;
	int columnMegaColor;
	int columnMegaEndBall;
	int columnMegaPicksRepeat;
	int columnNBalls;
	int columnNMegaBalls;
	int columnNPicks;
	int columnName;
	int columnPicksRepeat;
	int columnPredefined;
	int columnStateCode;
	int columnUrl;
	
	private SQLiteDatabase mDB = null;
	
	/**
	 * Returns null when there is no cursor, when the table is empty (moveToFirst fails before the
	 * list is created), when the column lookup fails, or on any exception. It never returns an
	 * empty list.
	 */
	public ArrayList<LotteryHelper> getAllLotteryInfo()
	{		
		ArrayList<LotteryHelper> lottery = null;
		try
		{
			Cursor c = mDB.rawQuery("SELECT * FROM tblLottery", null);
			
			if(c != null)
			{
				if (c.moveToFirst())
				{	
					// A false result ends the call with null before any row is read.
					if(!getLotteryColumns(c))
						return null;
					
					lottery = new ArrayList<LotteryHelper>();
					
					while( !c.isAfterLast() )
					{
						long id = c.getLong(columnId);
						int lotteryCode = c.getInt(columnLotteryCode);
						String name = c.getString(columnName);
						int countryCode = c.getInt(columnCountryCode);
						int stateCode = c.getInt(columnStateCode);

						// Any nonzero integer counts as true, so 1, 2 or -1 all read as
						// predefined.
						boolean predefined = (c.getInt(columnPredefined) == 0) ? false : true;
						// Rows read back from the table always start with save set to false.
						boolean save = false;
						boolean picksRepeat = (c.getInt(columnPicksRepeat) == 0) ? false : true;
						int nPicks = c.getInt(columnNPicks);
						int nBalls = c.getInt(columnNBalls) ;
						int ballColor = c.getInt(columnColor);
						int firstBall = c.getInt(columnBallFirstNumber);
						int lastBall = c.getInt(columnEndBall);

						boolean mega_picks_repeat = (c.getInt(columnMegaPicksRepeat) == 0) ? false : true;
						int mega_n_picks = c.getInt(columnMaxMegaBalls);
						int mega_n_balls = c.getInt(columnNMegaBalls) ;
						int mega_ball_color = c.getInt(columnMegaColor);
						int mega_first_ball = c.getInt(columnMegaBallFirstNumber);
						int mega_last_ball = c.getInt(columnMegaEndBall);
						String mega_ball_text = c.getString(columnMegaBallText);

						boolean is_f = (c.getInt(columnIsFree) != 0) ? true : false;
						String u = c.getString(columnUrl);

						int fontFace = c.getInt(columnFontFace);

						lottery.add(new LotteryHelper(id, lotteryCode, name, countryCode, stateCode,
								predefined, nPicks, save, picksRepeat, firstBall, lastBall, nBalls,
								ballColor, mega_n_picks, mega_picks_repeat, mega_first_ball, mega_last_ball,
								mega_n_balls, mega_ball_color, mega_ball_text, is_f, u, fontFace));

						c.moveToNext();
					}
				}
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
	 * Static so it can write to any open database. The instance overload passes mDB. Returns the
	 * new row id, or -1 when the insert fails.
	 */
	public static long setLottery(SQLiteDatabase database, LotteryHelper lotteryHelper)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("name", lotteryHelper.getName());
		initialValues.put("lotteryCode", lotteryHelper.getLotteryCode());
		initialValues.put("countryCode", lotteryHelper.getCountryCode());
		initialValues.put("stateCode", lotteryHelper.getStateCode());
		// Boolean values from ContentValues are stored by SQLite as 1 or 0, which is why the
		// reader compares against 0.
		initialValues.put("predefined", lotteryHelper.isPredefined());
		initialValues.put("nPicks", lotteryHelper.getNPicks());
		initialValues.put("picksRepeat", lotteryHelper.isPicksRepeat());
		initialValues.put("ballFirstNumber", lotteryHelper.getFirstBallNumber());
		initialValues.put("ballLastNumber", lotteryHelper.getLastBallNumber());
		initialValues.put("nBalls", lotteryHelper.getnBalls());
		initialValues.put("ballColor", lotteryHelper.getBallColor());

		initialValues.put("nMegaPicks", lotteryHelper.getNMegaPicks());
		initialValues.put("picksMegaRepeat", lotteryHelper.isMegaPicksRepeat());
		initialValues.put("megaBallFirstNumber", lotteryHelper.getMegaFirstBallNumber());
		initialValues.put("megaBallLastNumber", lotteryHelper.getMegaLastBallNumber());
		initialValues.put("nMegaBalls", lotteryHelper.getnMegaBalls());
		initialValues.put("megaBallColor", lotteryHelper.getMegaBallColor());
		initialValues.put("maxMegaBallText", lotteryHelper.getMegaBallText());
		initialValues.put("is_f", lotteryHelper.isFree());
		initialValues.put("u", lotteryHelper.getUrl());
		initialValues.put("fontFace", lotteryHelper.getFontFace());
		
		long id = database.insert("tblLottery", null, initialValues);
		if(id == -1)
			Log.e(TAG, "Could not insert lottery");

		return id;
	}

	/**
	 * Returns true only when the insert gives back a row id other than -1.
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
	
	public boolean setCountry(CountryHelper countryHelper)
	{
		return setCountry(mDB, countryHelper);
	}

	/**
	 * One row ties a lottery code to a country code and a state code in tblCountryMap.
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
	
	public boolean setState(StateHelper stateHelper)
	{
		return setState(mDB, stateHelper);
	}

	public long setLottery(LotteryHelper lotteryHelper)
	{
		return setLottery(mDB, lotteryHelper);
	}
	
    public void createLotteries(){}

    /**
     * COUNT always yields exactly one row, so a lottery with no balls gives 0. -1 means the count
     * row could not be reached. A null cursor also returns 0, so a caller cannot tell that case
     * from an empty lottery.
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
    
    public int getTotalUserCreatedLotteries()
    {
    	// predefined=0 selects the lotteries the user created, as opposed to the built-in ones.
    	String sqlStr = "SELECT COUNT(_id) FROM tblLottery WHERE predefined=0";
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
	 * Returns null when the lottery has no ball rows, when any expected column is missing, or on
	 * an exception. It never returns an empty list.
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
					// Column indexes are looked up once, after the first row is reached, and
					// reused for every row.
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
						
						// The lottery id comes from the argument, not from the row, so every
						// helper carries the id that was queried.
						drawingBallInfo = new DrawingBallInfoHelper(lottery_id, ball_number, odds, BallType.getEnumFromInt(type), ball_location, ball_drawn_order, megaball_drawn_order, ball_position_always, mega_ball_position_always, ball_position_random, mega_ball_position_random, true);
						drawing_ball_info.add(drawingBallInfo);
						
						c.moveToNext();
					}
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
	 * Same return rules as getDrawingBallInfo: no rows, a missing column, or an exception all give
	 * null.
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
						// Nonzero means a mega ball. This matches setAlways, which stores the flag
						// as 1 or 0.
						boolean isMegaBall = (c.getInt(mega_column_index) != 0) ? true : false;
						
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
	 * Writes the lottery row, one tblDrawingBallInfo row per modified wizard ball, and the
	 * always-rows for normal and mega picks inside one transaction. Returns false if the lottery
	 * or a ball row cannot be inserted.
	 */
	public boolean createDrawing(UserPreferencesCreate userPreferences, LotteryHelper lotteryHelper)
	{
		// Every early return calls endTransaction without setTransactionSuccessful, which rolls
		// back the lottery row and any ball rows already inserted.
		mDB.beginTransaction();
		
		// Input drawing and get row_id
		long lottery_id = setLottery(lotteryHelper);
		// insert reports failure as -1, not as an exception, so the id must be checked before it
		// is used as lottery1_id.
		if(lottery_id == -1)
		{
			mDB.endTransaction();
			return false;
		}
		
		// Input balls and type
    	int nBallsModified = userPreferences.getWizardNBallsModified();
    	
    	for(int x=0; x < nBallsModified; x++)
    	{
    		int ball_number = userPreferences.getWizardBallNumber(x);
    		int odds;
    		int type_int;
    		
    		// Ball type and odds are looked up by ball number
    		type_int = userPreferences.getWizardBallType(ball_number);
    		odds = userPreferences.getWizardOdds(ball_number);
    		
    		// -1 marks each location, order and position as not yet set. The same -1 values also
    		// fill the two random-position arguments.
    		int ball_location = -1, ball_order = -1, megaball_order = -1, ball_always_position = -1, megaball_always_position = -1;
    		DrawingBallInfoHelper ball_info = new DrawingBallInfoHelper(lottery_id, ball_number, odds, BallType.getEnumFromInt(type_int), ball_location, ball_order, megaball_order, ball_always_position, megaball_always_position, ball_always_position, megaball_always_position, true);
    		if(!setDrawingBallInfo(ball_info))
    		{
    			mDB.endTransaction();
    			return false;
    		}
    	}
    	
    	// Always positions run from 0 to nPicks-1 and are stored with isMegaBall false. Mega
    	// positions below restart at 0, so the flag is what tells the two sets apart.
    	for(int x=0; x < lotteryHelper.getNPicks(); x++)
    	{
    		int ball_number = userPreferences.getWizardBallAlways(x);
    		
    		// TODO: Check if had any problems and return boolean
    		setAlways(new AlwaysHelper(lottery_id, x, ball_number, false));
    	}
    	for(int x=0; x < lotteryHelper.getNMegaPicks(); x++)
    	{
    		int ball_number = userPreferences.getWizardBallMegaAlways(x);
    		
    		setAlways(new AlwaysHelper(lottery_id, x, ball_number, true));
    	}
		
		// The commit is only reached after every ball row has been inserted.
		mDB.setTransactionSuccessful();
		mDB.endTransaction();
		return true;
	}
	
	/**
	 * Returns the new row id, or -1 if the insert fails. isMega is written as 1 or 0 so
	 * getAlwaysInfo can read it back with a nonzero test.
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
    
}
