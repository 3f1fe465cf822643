/*
 * Activity that lets the user choose a background image from a grid and a shake sensitivity from a
 * spinner. On create it gets the shared background singleton, fills the spinner from a
 * string-array resource and restores the saved spinner position from "LotteryPreferences",
 * defaulting to 2. Each spinner selection is written straight back to that file. The grid shows
 * one thumbnail per background drawable; tapping one saves its position through the singleton,
 * returns RESULT_OK and closes the activity. The shake setting and the background index are kept
 * in different preference files.
 */
package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

public class BackgroundSelector extends Activity {
    private static final String PREFERENCE_FILENAME = "LotteryPreferences";
    private static final String PREFERENCE_SHAKE_POSITION = "PreferenceShakePosition";
    Context myContext;
    int backgroundIndex = 0;
    BackgroundImageSingleton backgroundImage;

   /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgroundselector);
        myContext = this;
        
        // Get an instance of the BackgroundImage Singleton
        backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
        backgroundIndex = backgroundImage.getBackgroundIndex(myContext);

        Spinner spinner = (Spinner) findViewById(R.id.shakeSensitivity);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.shakeSensitivityArray, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                
        // Restore the saved shake sensitivity
        SharedPreferences prefs = myContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
        int shakePosition = prefs.getInt(PREFERENCE_SHAKE_POSITION, 2);
        // The stored int is the spinner position itself, so reordering shakeSensitivityArray
        // changes what an already saved setting means.
        spinner.setSelection(shakePosition);
        spinner.setOnItemSelectedListener(new ShakeListener());
        
        GridView gridview = (GridView) findViewById(R.id.backgroundGridView);
        gridview.setAdapter(new ImageAdapter(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A position outside the image range is not rejected; it falls back to background
                // 0 and shows a warning toast.
                if (position < 0 || position >= backgroundImage.getNumberImages()) {
                    position = 0;
                    Toast.makeText(BackgroundSelector.this, R.string.warning_background,
                            Toast.LENGTH_LONG).show();
                }
                backgroundImage.saveBackgroundIndex(myContext, position);
                Intent returnIntent = new Intent();
                // The result intent carries no extras, so the caller learns only that a choice was
                // made and has to read the index back from the singleton.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }
    

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
  /**
   * Supplies one ImageView per background drawable. Both the item and the id are just the
   * position, which is the same value saved as the background index when the user taps it.
   */
  public class ImageAdapter extends BaseAdapter {
      int mGalleryItemBackground;
      private Context myContext;

      public ImageAdapter(Context c) {
          myContext = c;
          // Reads the first attribute of the BackgroundGallery styleable, with 0 as the default
          // when it is unset; the TypedArray is recycled once the value has been read.
          TypedArray ta = obtainStyledAttributes(R.styleable.BackgroundGallery);
          mGalleryItemBackground = ta.getResourceId(0, 0);
          ta.recycle();
      }

      public int getCount() {
          return(backgroundImage.getNumberImages());
      }

      public Object getItem(int position) {
          return position;
      }

      public long getItemId(int position) {
          return position;
      }

      public View getView(int position, View convertView, ViewGroup parent) {
          ImageView i;

          // Only a newly created view gets the 150x150 size, the centering and the 10-pixel
          // padding. A recycled view already has these settings, so only its image needs to
          // change.
          if (convertView == null) {
              i = new ImageView(myContext);

              i.setLayoutParams(new AbsListView.LayoutParams(150, 150));
              i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
              i.setPadding(10, 10, 10, 10);
            }
            else {
                i = (ImageView) convertView;
            }
            
            // The image is set on both new and recycled views, so a reused cell never shows the
            // drawable of its previous position.
            i.setImageResource(backgroundImage.getImageId(position));
            return i;
        }
    }

    
    /**
     * Saves the spinner position under PREFERENCE_SHAKE_POSITION on every selection and commits it
     * synchronously.
     */
    public class ShakeListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent,
                View view, int pos, long id) {
            SharedPreferences prefs = myContext.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PREFERENCE_SHAKE_POSITION, pos);
            editor.commit();
      }
      
      public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
      }
    }
}
