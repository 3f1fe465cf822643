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

public class DBAdapter
{
	private static final String TAG = DBAdapter.class.getSimpleName();

	int columnName;
		
    private SQLiteDatabase mDB = null;
    
	public boolean updateLottery(long rowId, LotteryHelper lotteryHelper, UserPreferencesCreate userPreferencesCreate)
	{
		boolean ret = true;
		
		// All changes below share one transaction. Each failure path calls endTransaction without
		// setTransactionSuccessful, so the lottery row, drawing ball rows and always rows are
		// rolled back together.
		mDB.beginTransaction();
		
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
			Log.e(TAG, "\n\n\n\nmobilesalesDB==null in updateLottery");
		}
		else if(mDB.update("tblLottery", args, "_id=" + rowId, null) != 1)
		{
			ret = false;
			mDB.endTransaction();
		}
		else
		{		
			// Update the drawing ball information.  First, delete what's there.
			int nBallsModified = userPreferencesCreate.getWizardNBallsModified();
			// Drawing ball rows are replaced, not merged. All rows for this lottery are deleted
			// first, then one row is inserted per modified wizard ball.
			deleteDrawingBallInfo(rowId);
						
			int i;
			for(i = 0; i < nBallsModified; i++)
			{
				int ballNumber = userPreferencesCreate.getWizardBallNumber(i);
				
				int ballPositionAlways = -1;
    			int megaBallPositionAlways = -1;
    			int ballPositionRandom = -1;
    			int megaBallPositionRandom = -1;
    			
    			// The wizard index i gives the ball number, and type and odds are then looked up
    			// by that ball number rather than by i.
    			int intBallType = userPreferencesCreate.getWizardBallType(ballNumber);
    			
				int odds = userPreferencesCreate.getWizardOdds(ballNumber);
				
				if(!setDrawingBallInfo(new DrawingBallInfoHelper(rowId, ballNumber, odds,
						BallType.getEnumFromInt(intBallType), -1, -1,
						-1, ballPositionAlways, megaBallPositionAlways,
						ballPositionRandom, megaBallPositionRandom, true)))
				{
					ret = false;
					mDB.endTransaction();
					// The transaction has already ended here, and ret is false, so the always-pick
					// step and the commit below are both skipped.
					break;
				}
			}//end for
			
			if(ret)
			{
				// Our drawing balls are updated...now update the always picks.
				// Remember, we have to delete the old ones.
				deleteAlwayslInfo(rowId);
								
				// One always row is written per pick position, numbered from 0 up to nPicks - 1.
				// Mega picks reuse positions from 0 and are told apart by the isMegaBall flag.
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
				// This is the only path that commits. It is reached only when every insert
				// succeeded.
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
		boolean ret = true;

		ContentValues args = new ContentValues();

		args.put("ballColor", lotteryHelper.getBallColor());		
		args.put("megaBallColor", lotteryHelper.getMegaBallColor());
		args.put("fontFace", lotteryHelper.getFontFace());
					
		// No transaction is used here because there is a single update. It fails unless exactly
		// one row matches the lottery id.
		if(mDB.update("tblLottery", args, "_id=" + lotteryHelper.getLotteryId(), null) != 1)
		{
			ret = false;
			Log.e(TAG, "Error - Couldn't update lottery table with items from customization menu");
		}
		
		return(ret);
	}
	public void deleteLottery(long rowId)
	{
		// The lottery row and its child rows in tblDrawingBallInfo and tblAlways are removed in
		// one transaction, so either all go or none.
		mDB.beginTransaction();
		
		mDB.delete("tblLottery", "_id=" + rowId, null);
		deleteDrawingBallInfo(rowId);
		deleteAlwayslInfo(rowId);
		
		mDB.setTransactionSuccessful();
		mDB.endTransaction(); 
	}
	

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
	
    public boolean doesTitleAlreadyExist(String stitletext)
    {
       boolean ret = false;

       try
       {
          // protect against apostrophye's in name
          stitletext = stitletext.replaceAll("'", "''");

          // This runs the same query as doesLotteryAlreadyExist, matching against tblLottery.name.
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
		mDB.delete("tblDrawingBallInfo", "lottery1_id=" + rowId,  null);
    }
    
    public void deleteAlwayslInfo(long rowId)
    {
		mDB.delete("tblAlways", "lottery1_id=" + rowId,  null);
    }
    
    public boolean setDrawingBallInfo(DrawingBallInfoHelper drawingBallInfoHelper)
    {
    	boolean ret = true;
    	
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("lottery1_id", drawingBallInfoHelper.getLotteryId());
		initialValues.put("ball_number", drawingBallInfoHelper.getBallNumber());
		initialValues.put("odds", drawingBallInfoHelper.getOdds());
		// The enum is stored as its integer form, so it must be read back through BallType's
		// matching conversion.
		initialValues.put("type", BallType.getIntFromEnum(drawingBallInfoHelper.getType()));
		initialValues.put("ball_location", drawingBallInfoHelper.getBallLocation());
		initialValues.put("ball_order", drawingBallInfoHelper.getMegaBallDrawnOrder());
		initialValues.put("megaball_order", drawingBallInfoHelper.getMegaBallDrawnOrder());
		initialValues.put("ball_position_always", drawingBallInfoHelper.getBallPositionAlways());
		initialValues.put("mega_ball_position_always", drawingBallInfoHelper.getMegaBallPositionAlways());
		initialValues.put("ball_position_random", drawingBallInfoHelper.getBallPositionRandom());
		initialValues.put("mega_ball_position_random", drawingBallInfoHelper.getMegaBallPositionRandom());
	
		// insert returns -1 on failure. That result is the only case reported as false.
		if(mDB.insert("tblDrawingBallInfo", null, initialValues) == -1)
		{
			ret = false;
			Log.e(TAG, "Could not insert drawing ball information");
		}
	
	
		return(ret);
    }
		
    public ArrayList<CountryHelper> getCountryInfo()
    {
    	ArrayList<CountryHelper> countryArrayList = null;
    
    	try
    	{
    		// Countries with code 0 or 1 sort ahead of all others, and the rest follow in
    		// alphabetical order by title.
    		Cursor c = mDB.rawQuery("SELECT * FROM tblCountries ORDER BY (countryCode=0 OR countryCode=1) DESC, title ASC", null);
    		if (c != null)
    		{
    			// Always take the first position on every cursor request
    			if(c.moveToFirst())
    			{
    				int columnName = c.getColumnIndex("title");
    				if(-1 == columnName)
    				{
    					Log.e(TAG, "Error - cannot get column index for country");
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
    		countryArrayList = null;
    	}

        return(countryArrayList);
    }
    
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
    		stateArrayList = null;
    	}

        return(stateArrayList);
    }    

	public ArrayList<HistoryHelper> getHistory()
    {
    	ArrayList<HistoryHelper> historyAL = null;
    
		try
		{
			// Newest entries come first. An empty table, a missing column or an exception all give
			// null.
			Cursor c = mDB.rawQuery("SELECT * FROM tblHistory ORDER BY dateTime DESC", null);
			if (c != null)
			{
				if(c.moveToFirst())
				{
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
					
					int columnMegaBall = c.getColumnIndex("megaBallString");
					if(columnMegaBall == -1)
					{
					    Log.e(TAG, "Error - cannot get column index for mega balls");
						return(null);
					}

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
						Long dateTime = c.getLong(columnTime);
						String balls = c.getString(columnBalls);
						String megaBall = c.getString(columnMegaBall);
						String megaBallText = c.getString(columnMegaBallText);
						long lottery1_id = c.getLong(columnLottery1Id);

						historyAL.add(new HistoryHelper(id, name, lottery1_id, dateTime, balls, megaBallText, megaBall));

						c.moveToNext();
					}
				}//end if(c.moveToFirst())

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
    
    public long setHistory(ArrayList<ResultHelper> resultsAL,
			ArrayList<ResultHelper> megaBallResultsAL, LotteryHelper lotteryHelper)
    {
		ContentValues initialValues = new ContentValues();

		initialValues.put("lottery1_id", lotteryHelper.getLotteryId());
		initialValues.put("name", lotteryHelper.getName());
		initialValues.put("dateTime", Calendar.getInstance().getTimeInMillis());

		int i;
		String ballNumbers = "";
		for(i = 0; i < resultsAL.size(); i++)
		{
			// Each number is followed by a space, so the stored string keeps a trailing space. For
			// example, 3, 17 and 42 are stored as "3 17 42 ".
			ballNumbers = ballNumbers + resultsAL.get(i).getChosenBallNumber() + " ";
		}
		initialValues.put("ballString", ballNumbers);
		
		ballNumbers = "";
		// When there are no mega balls, an empty string is stored rather than NULL.
		if(megaBallResultsAL != null && megaBallResultsAL.size() > 0)
		{
			for(i = 0; i < megaBallResultsAL.size(); i++)
			{
				ballNumbers = ballNumbers + megaBallResultsAL.get(i).getChosenBallNumber() + " ";
			}
		}
		initialValues.put("megaBallString", ballNumbers);

		initialValues.put("maxMegaBallText", lotteryHelper.getMegaBallText());

		long rowId = mDB.insert("tblHistory", null, initialValues);
		if(rowId == -1)
		{
			Log.e(TAG, "Could not insert history");
		}

		// Keep no more than 100 records in the history table
		limitHistoryRecords();

		return(rowId);
    }
    
    public void deleteHistory(long rowId)
    {
    	// Passing -1 clears the whole history table. Any other value deletes only that row.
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
		String whereClause = "_id <= (SELECT _id FROM (SELECT _id FROM tblHistory ORDER BY _id DESC LIMIT 1 OFFSET 100) foo)";
		mDB.delete("tblHistory", whereClause, null);
	}
	
    private static class DBHelper extends SQLiteOpenHelper
    {
		DBHelper(Context context)
        {
            // Raising the version number makes SQLiteOpenHelper call onUpgrade for existing
            // installs. onCreate runs only when no database file exists yet.
            super(context, "drawnames", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
			// wrap all this in a try block to catch SQLExceptions
			try
			{

				db.execSQL("create table tblCountries(_id integer primary key autoincrement, title text not null,countryCode integer);");

				db.execSQL("create table tblStates(_id integer primary key autoincrement, title text not null,stateCode integer);");

				db.execSQL("create table tblDrawingBallInfo(_id integer primary key autoincrement, lottery1_id integer,ball_number integer,odds integer,type integer,ball_location integer,ball_order integer,megaball_order integer,ball_position_always integer,mega_ball_position_always integer,ball_position_random integer,mega_ball_position_random integer);");

				db.execSQL("create table tblLottery(_id integer primary key autoincrement, lotteryCode integer, name text not null,countryCode integer,stateCode integer,predefined integer,nPicks integer,picksRepeat integer,nBalls integer,ballColor integer,ballFirstNumber integer,ballLastNumber integer,nMegaBalls integer,nMegaPicks integer,picksMegaRepeat integer,megaBallColor integer,megaBallFirstNumber integer,megaBallLastNumber integer,maxMegaBallText text,is_f integer,u text,fontFace integer);");

				db.execSQL("create table tblAlways(_id integer primary key autoincrement, lottery1_id integer,position integer,ball_number integer,isMegaBall integer);");

				db.execSQL("create table tblHistory(_id integer primary key autoincrement, name text not null,lottery1_id integer,dateTime integer,ballString text,maxMegaBallText text,megaBallString text);");

				db.execSQL("create table tblCountryMap(_id integer primary key autoincrement, lotteryCode integer, countryCode integer, stateCode integer);");

				// Copy predefined lotteries and countries into the database
				createLotteries(db);
			}
			catch(SQLException e)
			{
				// The exception is logged and not rethrown, so SQLiteOpenHelper commits any tables
				// created before the failure.
				Log.e(TAG, "SQL Exception while creating database, e=" + e.toString());
			}
        }
    }
}
