/*
 * Keeps one shared object that maps a saved background index to a drawable resource and to a
 * matching color. The chosen index is stored as one int in the "DrawNamesPreferences" shared
 * preferences. Callers read that index, which is 6 when nothing is saved, apply the drawable to a
 * view with setBackgroundResource, or look up the color at the same position. saveBackgroundIndex
 * commits the write synchronously, so a later read in the same process sees the new value.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class BackgroundImageSingleton {
    private static BackgroundImageSingleton _instance = null;
    private static final String PREFERENCE_FILENAME = "DrawNamesPreferences";
    private static final String PREFERENCE_DRAWNAMESBACKGROUNDINDEX = "DrawNameBackgroundIndex";

    /**
     * Position in this array is the stored background index. Both arrays have 17 entries and must
     * keep the same length and order, because getBackgroundColor uses the saved index directly in
     * backgroundImageColor.
     */
    public static final Integer[] backgroundImageIds = {
        R.drawable.menubackground,
        R.drawable.widgetbackground1,
        R.drawable.widgetbackground2,
        R.drawable.widgetbackground3,
        R.drawable.widgetbackground4,
        R.drawable.widgetbackground5,
        R.drawable.widgetbackground6,
        R.drawable.widgetbackground7,
        R.drawable.widgetbackground8,
        R.drawable.widgetbackground9,
        R.drawable.widgetbackground10,
        R.drawable.widgetbackground10,
        R.drawable.widgetbackground11,
        R.drawable.widgetbackground12,
        R.drawable.widgetbackground13,
        R.drawable.widgetbackground14,
        R.drawable.widgetbackground15,
     };

    /**
     * ARGB colors, one for each entry of backgroundImageIds at the same position; the 0xff top
     * byte makes each one fully opaque.
     */
    public static final int[] backgroundImageColor = {
    	0xff2eccfa,
    	0xff0776a0,
    	0xffbf8e30,
    	0xff8f04a8,
    	0xff82b22c,
    	0xfffd3f49,
    	0xff2cb070,
    	0xffe667af,
    	0xff000000,
    	0xff606060,
    	0xff202020,
    	0xff000000,
    	0xff000000,
    	0xff000000,
    	0xff000000,
    	0xff000000,
    	0xff000000,
     };

    public void setDrawingDefaults(Context myContext, View view) {
        SharedPreferences prefs = myContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        // With nothing saved this starts at index 6, as getBackgroundIndex does.
        int backgroundIndex = prefs.getInt(PREFERENCE_DRAWNAMESBACKGROUNDINDEX, 6);
        setBackgroundImage(backgroundIndex, myContext, view);
    }

    public void setBackgroundImage(int fileIndex, Context myContext, View view) {
        // An index outside the array, such as 17 or -1, falls back to entry 0 instead of throwing.
        if (fileIndex < 0 || fileIndex >= backgroundImageIds.length) {
            fileIndex = 0;
        }
        view.setBackgroundResource(backgroundImageIds[fileIndex]);
    }
    
    public int getNumberImages() {
        return(backgroundImageIds.length);
    }
    
    public int getBackgroundIndex(Context myContext) {
        SharedPreferences prefs = myContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        return(prefs.getInt(PREFERENCE_DRAWNAMESBACKGROUNDINDEX, 6));
    }
    
    public void saveBackgroundIndex(Context myContext, int index) {
        SharedPreferences prefs = myContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREFERENCE_DRAWNAMESBACKGROUNDINDEX, index);
        // commit writes synchronously and returns only after the write has finished.
        editor.commit();
    }
    
    public int getImageId(int position) {
    	// Unlike setBackgroundImage, this has no range check, so position must be from 0 to
    	// length-1.
    	return(backgroundImageIds[position]);
    }
    
    public int getBackgroundColor(Context myContext) {
    	// Uses the saved index rather than one passed in, so the color follows whatever
    	// saveBackgroundIndex last stored.
    	int ndx = getBackgroundIndex(myContext);
    	return(backgroundImageColor[ndx]);
    }
    

    private BackgroundImageSingleton() { 
        // Support Singleton
    }
    
    /**
     * synchronized so that two threads calling at the same time cannot both see null and create
     * two instances.
     */
    public static synchronized BackgroundImageSingleton getBackgroundImageSingleton() {
        if (_instance == null) {
            _instance = new BackgroundImageSingleton();
        }
        return (_instance);
     }

    // Override Cloning to support Singleton
     @Override
     public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException(); 
     }			  
}
