package com.RalriNor.LottoTastic;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {
    private static final String TAG = DBAdapter.class.getSimpleName();

    private static class DBHelper extends SQLiteOpenHelper
    {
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
                // Recreates the schema after the drops, so every stored row is lost on any version
                // change.
                onCreate(db);
            }
            catch(SQLException e){
                // The error is only logged, so the new version still counts as applied even if
                // some tables were dropped but not recreated.
                Log.e(DBAdapter.TAG, "SQL Exception while upgrading database, e=" + e.toString());
            }
        }
    }

    public enum DrawingType {
        SingleName,
        SingleTicket,
        Random;

        /**
         * Any value other than 0 or 1, negatives included, falls back to Random; keep this mapping
         * the inverse of getIntFromEnum.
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

        public static int getIntFromEnum(DrawingType x) {
            switch(x) {
                case SingleName: return 0;
                case SingleTicket: return 1;
                case Random:
                default:
                    return 2;
            }
        }

        public static String getDisplayString(DrawingType dType) {
            // A null type, like SingleTicket, shows "By Ticket/Odds".
            return (dType==DrawingType.Random) ? "Random" :
                    ((dType==DrawingType.SingleName) ? "By Name" : "By Ticket/Odds");
        }
    };

}
