/*
 * Keeps the answers of a drawing-creation wizard in the app's default SharedPreferences, so that
 * they outlive a screen change or restart until the wizard is done. Each setting is a getter that
 * returns a fixed default when the key is absent, and a setter that commits right away. Some
 * settings are lists stored as separate keys, a prefix with an integer appended. Their lengths
 * live in three count keys (NBallsModified, NPosAlways, NPosMegaAlways). clearAll needs those
 * counts to find and remove every indexed entry, so a caller that adds list entries must keep the
 * matching count up to date.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Helper class to access shared preferences to save drawing information to create
 */
public class UserPreferencesCreate
{

    /* Preference Keys */
    public static final String PREFERENCE_FILENAME = "PreferencesCreate";
    /**
     * Keys from here through PREFERENCE_WIZARD_BALL_ALWAYS fall into two groups. Some are used as
     * they are, for one value each. Others are prefixes: a position or ball number is appended
     * with plain string concatenation, so ball 7 gives "PreferenceWizardBallType7".
     */
    public static final String PREFERENCE_WIZARD_DRAWING_TITLE = "PreferenceWizardDrawingTitle";
    public static final String PREFERENCE_WIZARD_LOTTERY_ID = "PreferenceWizardLotteryId";
    public static final String PREFERENCE_WIZARD_LOTTERY_INDEX = "PreferenceWizardLotteryIndex";
    public static final String PREFERENCE_WIZARD_NPICKS = "PreferenceWizardNPicks";
    public static final String PREFERENCE_WIZARD_START_BALL = "PreferenceWizardStartBall";
    public static final String PREFERENCE_WIZARD_END_BALL = "PreferenceWizardEndBall";
    public static final String PREFERENCE_WIZARD_PICKS_REPEAT = "PreferenceWizardPicksRepeat";
    public static final String PREFERENCE_WIZARD_MEGA_NPICKS = "PreferenceWizardMegaNPicks";
    public static final String PREFERENCE_WIZARD_MEGA_START_BALL = "PreferenceWizardMegaStartBall";
    public static final String PREFERENCE_WIZARD_MEGA_END_BALL = "PreferenceWizardMegaEndBall";
    public static final String PREFERENCE_WIZARD_MEGA_PICKS_REPEAT = "PreferenceWizardMegaPicksRepeat";
    public static final String PREFERENCE_WIZARD_NPOS_ALWAYS = "PreferenceWizardNPosAlways";
    public static final String PREFERENCE_WIZARD_ORIGINAL_LOTTERY_ID = "PreferenceWizardOriginalLotteryId";
    public static final String PREFERENCE_WIZARD_NBALLS_MODIFIED = "PreferenceWizardNBallsModified";
    public static final String PREFERENCE_WIZARD_BALL_NUMBER = "PreferenceWizardBallNumber";
    public static final String PREFERENCE_WIZARD_BALL_POSITION_ALWAYS = "PreferenceWizardBallPositionAlways";
    public static final String PREFERENCE_WIZARD_BALL_POSITION_RANDOM = "PreferenceWizardBallPositionRandom";
    public static final String PREFERENCE_WIZARD_IS_MEGA_BALL = "PreferenceWizardIsMegaBall";
    public static final String PREFERENCE_WIZARD_ODDS = "PreferenceWizardOdds";
    public static final String PREFERENCE_WIZARD_NPOS_MEGA_ALWAYS = "PreferenceWizardNPosMegaAlways";
    public static final String PREFERENCE_WIZARD_IS_CREATE = "PreferenceWizardIsCreate";
    public static final String PREFERENCE_WIZARD_BALL_OPTIONS = "PreferenceWizardBallOptions";
    public static final String PREFERENCE_WIZARD_MEGA_BALL_POSITION_ALWAYS = "PreferenceWizardMegaBallPositionAlways";
    public static final String PREFERENCE_WIZARD_MEGA_BALL_POSITION_RANDOM = "PreferenceWizardMegaBallPositionRandom";
    public static final String PREFERENCE_WIZARD_BALL_TYPE = "PreferenceWizardBallType";
    public static final String PREFERENCE_WIZARD_ORIGINAL_DRAWING_TITLE = "PreferenceWizardOriginalDrawingTitle";
    /**
     * The stored strings for this key and the next one do not follow the naming of the constants.
     * Saved data is found by the string value, not the constant name, so changing either string
     * would make values already on the device unreachable.
     */
    public static final String PREFERENCE_WIZARD_BALL_MEGA_ALWAYS = "PreferenceWizardMegaPosition";
    public static final String PREFERENCE_WIZARD_BALL_ALWAYS = "PreferenceWizardPosition";

    /* Member Variables */
    SharedPreferences sharedPreferences;
    /**
     * One editor is created in the constructor and shared by every setter and delete. Each of
     * those commits at once, so no change stays pending between calls. clearAll relies on this
     * when it batches its removals into a single commit.
     */
    SharedPreferences.Editor sharedPreferencesEditor;

    public UserPreferencesCreate(Context context)
    {
        // Reads and writes go to the app-wide default preferences store, so these keys share a
        // namespace with any other code that uses that store.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This editor belongs to this instance only. Other instances write to the same store
        // through their own editors.
        sharedPreferencesEditor = sharedPreferences.edit();
    }

    public String getWizardDrawingTitle()
    {
        // When no title has been saved yet, this returns an empty string rather than null.
        return sharedPreferences.getString(PREFERENCE_WIZARD_DRAWING_TITLE,"");
    }
    public void setWizardDrawingTitle(String drawingTitle)
    {
        sharedPreferencesEditor.putString(PREFERENCE_WIZARD_DRAWING_TITLE,drawingTitle);
        // commit() writes to disk synchronously on the calling thread. Its boolean result is
        // ignored here and in every other setter.
        sharedPreferencesEditor.commit();
    }

    public String getWizardOriginalDrawingTitle()
    {
        return sharedPreferences.getString(PREFERENCE_WIZARD_ORIGINAL_DRAWING_TITLE,"");
    }
    public void setWizardOriginalDrawingTitle(String drawingTitle)
    {
        sharedPreferencesEditor.putString(PREFERENCE_WIZARD_ORIGINAL_DRAWING_TITLE,drawingTitle);
        sharedPreferencesEditor.commit();
    }

    public long getWizardLotteryId()
    {
        // The default here is -1, while the original lottery id below defaults to 0. A caller that
        // tests for "not set" must check against the matching default.
        return sharedPreferences.getLong(PREFERENCE_WIZARD_LOTTERY_ID,-1L);
    }
    public void setWizardLotteryId(long lotteryId)
    {
        sharedPreferencesEditor.putLong(PREFERENCE_WIZARD_LOTTERY_ID,lotteryId);
        sharedPreferencesEditor.commit();
    }

    public long getWizardOriginalLotteryId()
    {
        return sharedPreferences.getLong(PREFERENCE_WIZARD_ORIGINAL_LOTTERY_ID,0);
    }
    public void setWizardOriginalLotteryId(long lotteryId)
    {
        sharedPreferencesEditor.putLong(PREFERENCE_WIZARD_ORIGINAL_LOTTERY_ID,lotteryId);
        sharedPreferencesEditor.commit();
    }

    public int getWizardLotteryIndex()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_LOTTERY_INDEX,0);
    }
    public void setWizardLotteryIndex(int lotteryIndex)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_LOTTERY_INDEX,lotteryIndex);
        sharedPreferencesEditor.commit();
    }

    public int getWizardNBallsModified()
    {
        // This is the number of entries stored under PREFERENCE_WIZARD_BALL_NUMBER + 0 .. n-1.
        // clearAll walks exactly this many entries, so an entry written at or beyond this count is
        // not removed there.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_NBALLS_MODIFIED,0);
    }
    public void setWizardNBallsModified(int nBallsModified)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_NBALLS_MODIFIED,nBallsModified);
        sharedPreferencesEditor.commit();
    }

    public int getWizardBallNumber(int position)
    {
        // The key is the prefix plus the list position, for example position 2 gives
        // "PreferenceWizardBallNumber2". A missing entry returns -1.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_NUMBER + position, -1);
    }
    public void setWizardBallNumber(int ballNumber,int position)
    {
        // The value comes first and the key suffix second, which is the reverse of the getter's
        // single argument. Callers that swap the two arguments store under the wrong key.
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_NUMBER + position, ballNumber);
        sharedPreferencesEditor.commit();
    }
    /**
     * remove() and commit() are chained on the shared editor, so the deletion is written at once,
     * like the setters.
     */
    public void deleteWizardBallNumber(int position)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_NUMBER + position).commit();
    }

    public int getWizardBallType(int ballNumber)
    {
        // This key, and the position, mega and odds keys below, are suffixed by the ball's number
        // and not by its list position. clearAll reaches them through the values stored in the
        // ball-number list.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_TYPE + ballNumber, 0);
    }
    public void setWizardBallType(int ballType,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_TYPE + ballNumber, ballType);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardBallType(int ballNumber)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_TYPE + ballNumber).commit();
    }

    public int getWizardBallPositionAlways(int ballNumber)
    {
        // Returns -1 when the ball has no stored position. The other three position getters use
        // the same default.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_POSITION_ALWAYS + ballNumber, -1);
    }
    public void setWizardBallPositionAlways(int ballPosition,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_POSITION_ALWAYS + ballNumber, ballPosition);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardBallPositionAlways(int ballNumber)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_POSITION_ALWAYS + ballNumber).commit();
    }

    public int getWizardMegaBallPositionAlways(int ballNumber)
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_MEGA_BALL_POSITION_ALWAYS + ballNumber, -1);
    }
    public void setWizardMegaBallPositionAlways(int ballPosition,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_MEGA_BALL_POSITION_ALWAYS + ballNumber, ballPosition);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardMegaBallPositionAlways(int ballNumber)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_BALL_POSITION_ALWAYS + ballNumber).commit();
    }

    public int getWizardBallPositionRandom(int ballNumber)
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_POSITION_RANDOM + ballNumber, -1);
    }
    public void setWizardBallPositionRandom(int ballPosition,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_POSITION_RANDOM + ballNumber, ballPosition);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardBallPositionRandom(int ballNumber)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_POSITION_RANDOM + ballNumber).commit();
    }

    public int getWizardMegaBallPositionRandom(int ballNumber)
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_MEGA_BALL_POSITION_RANDOM + ballNumber, -1);
    }
    public void setWizardMegaBallPositionRandom(int ballPosition,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_MEGA_BALL_POSITION_RANDOM + ballNumber, ballPosition);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardMegaBallPositionRandom(int ballNumber)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_BALL_POSITION_RANDOM + ballNumber).commit();
    }

    public boolean getWizardIsMegaBall(int ballNumber)
    {
        // Absent flags read as false, so a ball counts as a regular ball until it is marked
        // otherwise.
        return sharedPreferences.getBoolean(PREFERENCE_WIZARD_IS_MEGA_BALL + ballNumber, false);
    }
    public void setWizardIsMegaBall(boolean isMegaBall,int ballNumber)
    {
        sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_IS_MEGA_BALL + ballNumber, isMegaBall);
        sharedPreferencesEditor.commit();
    }

    public int getWizardOdds(int ballNumber)
    {
        // Odds default to 1 rather than 0 when nothing has been stored for the ball.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_ODDS + ballNumber, 1);
    }
    public void setWizardOdds(int odds,int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_ODDS + ballNumber, odds);
        sharedPreferencesEditor.commit();
    }

    public int getWizardNPicks()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_NPICKS,0);
    }
    public void setWizardNPicks(int nPicks)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_NPICKS,nPicks);
        sharedPreferencesEditor.commit();
    }

    public int getWizardStartBall()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_START_BALL,0);
    }
    public void setWizardStartBall(int startBall)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_START_BALL,startBall);
        sharedPreferencesEditor.commit();
    }

    public int getWizardEndBall()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_END_BALL,0);
    }
    public void setWizardEndBall(int endBall)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_END_BALL,endBall);
        sharedPreferencesEditor.commit();
    }

    public boolean getWizardPicksRepeat()
    {
        return sharedPreferences.getBoolean(PREFERENCE_WIZARD_PICKS_REPEAT,false);
    }
    public void setWizardPicksRepeat(boolean picksRepeat)
    {
        sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_PICKS_REPEAT,picksRepeat);
        sharedPreferencesEditor.commit();
    }

    public int getWizardMegaNPicks()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_MEGA_NPICKS,0);
    }
    public void setWizardMegaNPicks(int nMegaPicks)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_MEGA_NPICKS,nMegaPicks);
        sharedPreferencesEditor.commit();
    }

    public int getWizardMegaStartBall()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_MEGA_START_BALL,0);
    }
    public void setWizardMegaStartBall(int megaStartBall)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_MEGA_START_BALL,megaStartBall);
        sharedPreferencesEditor.commit();
    }

    public int getWizardMegaEndBall()
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_MEGA_END_BALL,0);
    }
    public void setWizardMegaEndBall(int endBall)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_MEGA_END_BALL,endBall);
        sharedPreferencesEditor.commit();
    }

    public boolean getWizardMegaPicksRepeat()
    {
        return sharedPreferences.getBoolean(PREFERENCE_WIZARD_MEGA_PICKS_REPEAT,false);
    }
    public void setWizardMegaPicksRepeat(boolean megaPicksRepeat)
    {
        sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_MEGA_PICKS_REPEAT,megaPicksRepeat);
        sharedPreferencesEditor.commit();
    }

    public int getWizardNPosAlways()
    {
        // This is the length of the list under PREFERENCE_WIZARD_BALL_ALWAYS + 0 .. n-1. clearAll
        // uses it to know how many of those keys to remove.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_NPOS_ALWAYS,0);
    }
    public void setWizardNPosAlways(int nPositions)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_NPOS_ALWAYS,nPositions);
        sharedPreferencesEditor.commit();
    }

    public int getWizardBallAlways(int position)
    {
        // The key here is "PreferenceWizardPosition" followed by the list position. A missing
        // entry returns -1.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_ALWAYS + position,-1);
    }
    public void setWizardBallAlways(int ballNumber,int position)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_ALWAYS + position,
                ballNumber);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardBallAlways(int position)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_ALWAYS + position).commit();
    }

    public int getWizardNPosMegaAlways()
    {
        // This count bounds the mega "always" list in clearAll, in the same way NPosAlways does
        // for the regular list.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_NPOS_MEGA_ALWAYS,0);
    }
    public void setWizardNPosMegaAlways(int nMegaPositions)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_NPOS_MEGA_ALWAYS,nMegaPositions);
        sharedPreferencesEditor.commit();
    }

    public int getWizardBallMegaAlways(int position)
    {
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_MEGA_ALWAYS + position,-1);
    }
    public void setWizardBallMegaAlways(int megaBallNumber,int position)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_MEGA_ALWAYS + position,
                megaBallNumber);
        sharedPreferencesEditor.commit();
    }
    public void deleteWizardBallMegaAlways(int position)
    {
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_MEGA_ALWAYS + position).commit();
    }

    public int getWizardBallOptions()
    {
        // Returns -1 until a value is set. This key is a single value, not a list, and clearAll
        // does not remove it.
        return sharedPreferences.getInt(PREFERENCE_WIZARD_BALL_OPTIONS,-1);
    }
    public void setWizardBallOptions(int ballNumber)
    {
        sharedPreferencesEditor.putInt(PREFERENCE_WIZARD_BALL_OPTIONS,ballNumber);
        sharedPreferencesEditor.commit();
    }

    public boolean getWizardIsCreate()
    {
        // The default is true, so a fresh store reports create mode. clearAll leaves this key in
        // place, so a stored false survives a clear.
        return sharedPreferences.getBoolean(PREFERENCE_WIZARD_IS_CREATE,true);
    }
    public void setWizardIsCreate(boolean isCreate)
    {
        sharedPreferencesEditor.putBoolean(PREFERENCE_WIZARD_IS_CREATE,isCreate);
        sharedPreferencesEditor.commit();
    }


    /**
     * Clear out all the preferences
     */
    public void clearAll()
    {
        // Each count is read before anything is removed. Queued removals on the editor are not
        // seen by sharedPreferences until commit, so these reads still return the stored values
        // even though the count keys are queued for removal further down.
        int nPos = getWizardNPosAlways();
        for (int counter=0; counter <nPos; counter++)
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_ALWAYS + counter);

        // This mega list uses its own count and its own key prefix, separate from the regular list
        // cleared just above.
        nPos = getWizardNPosMegaAlways();
        for (int counter=0; counter <nPos; counter++)
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_MEGA_ALWAYS + counter);

        // Each entry in the ball-number list holds a ball number, and that number is the suffix
        // for that ball's per-ball keys.
        int nBalls = getWizardNBallsModified();
        for (int counter=0; counter<nBalls; counter++)
        {
            // If an entry is missing, this yields -1 and the removals below target keys such as
            // "PreferenceWizardOdds-1". Removing a key that does not exist has no effect.
            int ballModified = getWizardBallNumber(counter);
            // The per-ball keys are removed using the ball number read above. For ball 12, that
            // covers "PreferenceWizardBallPositionAlways12" through "PreferenceWizardOdds12".
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_POSITION_ALWAYS + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_BALL_POSITION_ALWAYS + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_POSITION_RANDOM + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_BALL_POSITION_RANDOM + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_TYPE + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_IS_MEGA_BALL + ballModified);
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_ODDS + ballModified);
            // The list entry itself is keyed by its position (counter), not by the ball number, so
            // it is removed with a different suffix from the lines above.
            sharedPreferencesEditor.remove(PREFERENCE_WIZARD_BALL_NUMBER + counter);
        }
        // Fixed, non-indexed keys are removed next. The three count keys are among them, and they
        // were already read into locals above.
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_DRAWING_TITLE);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_ORIGINAL_DRAWING_TITLE);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_LOTTERY_ID);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_ORIGINAL_LOTTERY_ID);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_LOTTERY_INDEX);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_NPICKS);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_START_BALL);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_END_BALL);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_PICKS_REPEAT);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_NPICKS);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_START_BALL);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_END_BALL);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_MEGA_PICKS_REPEAT);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_NBALLS_MODIFIED);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_NPOS_ALWAYS);
        sharedPreferencesEditor.remove(PREFERENCE_WIZARD_NPOS_MEGA_ALWAYS);

        // All the removals queued above are written in a single synchronous commit.
        sharedPreferencesEditor.commit();
    }

}
