/*
 * Lets the user pick a font face and ball colours for one lottery record and save them. onCreate
 * reads the lottery id from the launching intent, loads that record through DBAdapter into
 * lotteryHelper, and wires the views listed in uiIds. The font spinner writes into lotteryHelper
 * at once, while the ball and mega ball colour choices live only in radio button state until OK
 * copies the checked row indexes into lotteryHelper and saves it. Each colour is stored as a row
 * index into uiIds, so the table's order gives the stored value its meaning. The database stays
 * open from onCreate until onDestroy.
 */
package com.RalriNor.LottoTastic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Customize extends Activity implements View.OnClickListener {
	/**
	 * Opened in onCreate and closed in onDestroy; it must stay open while the activity runs,
	 * because OK saves through it.
	 */
	private DBAdapter mDBAdapter = null;
	/**
	 * In-memory copy of the record being edited; changes reach the database only when OK saves it.
	 */
	LotteryHelper lotteryHelper = null;	
	BackgroundImageSingleton backgroundImage;
	Context myContext;
    Spinner spFontFace = null;
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customize);
		
        backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();        
        backgroundImage.setDrawingDefaults(this, findViewById(R.id.ivBackground));       

		myContext = this;

		// The spinner position is the font face value itself: position 2 is stored as 2, and
		// initializeUI selects the stored value as a position.
		spFontFace = (Spinner) findViewById(R.id.fontFaceSelector);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.fontStyleSelector_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spFontFace.setAdapter(adapter);
		spFontFace.setOnItemSelectedListener(new FontFaceOnItemSelectedListener());
		
		if (mDBAdapter != null)
			mDBAdapter.close();
		
		mDBAdapter = new DBAdapter(this);
		mDBAdapter.open();
		
		// Without extras there is no lottery id, so the screen shows an error and closes.
		Bundle extras = getIntent().getExtras(); 
	    if (extras == null) {
			Toast.makeText(getBaseContext(), R.string.customize_error,
					Toast.LENGTH_LONG).show();
	    	finish();
    	} 
	    else {
	    	long lotteryId;
	        // -1 is used when the extra is missing; the null check below covers any id that
	        // matches no record.
	        lotteryId = extras.getLong("LotteryId", -1);
	        
	        lotteryHelper = mDBAdapter.getLottery(lotteryId);
	        if ( lotteryHelper == null ) {
				Toast.makeText(myContext, R.string.warning_cant_get_info,
						Toast.LENGTH_LONG).show();
	          	finish();
	        }
	        else {
	        	// With no mega balls the whole mega ball colour section is hidden, but its views
	        	// are still filled by initializeUI and a mega colour is still written on OK.
	        	if ( lotteryHelper.getNMegaBalls() <= 0 ) {
	        		TableLayout tl = (TableLayout) findViewById(R.id.tlMegaBall);
	        		tl.setVisibility(View.GONE);
	        		TextView tv = (TextView) findViewById(R.id.tvMegaBall);
	        		tv.setVisibility(View.GONE);
	        		View v = findViewById(R.id.vMegaBall);
	        		v.setVisibility(View.GONE);
	        	}
	        	
	        	// OK and Cancel get their listener only after the UI is filled, so they are wired
	        	// only when a record loaded.
	        	initializeUI();
	        	Button oKButton = (Button) findViewById(R.id.bOK);
	        	oKButton.setOnClickListener(this);
	        	Button cancelButton = (Button) findViewById(R.id.bCancel);
	        	cancelButton.setOnClickListener(this);
	        }
	    }		
	}

	/**
	 * Closes the adapter opened in onCreate; this also holds when onCreate called finish early,
	 * since the adapter was opened before either finish.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDBAdapter.close();
	}
    
    /**
     * Fills the screen from lotteryHelper and attaches handlers so that tapping a row's container,
     * its ball button or its radio button each leaves that row's radio button as the only one
     * checked in its group.
     */
    private void initializeUI() {
    	spFontFace.setSelection(lotteryHelper.getFontFace());
    	
    	// Row 0 is skipped because its button slot holds its radio button id; rows 1 to 9 get a
    	// ball in colour i labelled with i, so row 3 shows "3" on colour 3's drawable and text
    	// colour.
    	for (int i=1;i<uiIds.length;i++) {    		
    		Button b = (Button) findViewById(uiIds[i].getbCustomizeId());
    		b.setBackgroundResource(UtilityBallColor.getBallColor(i).getBallDrawable());
    		b.setText(Integer.toString(i)); 
    		b.setTextColor(UtilityBallColor.getBallColor(i).getTextColor());    		

    		Button b1 = (Button) findViewById(uiIds[i].getbMegaCustomizeId());
    		b1.setBackgroundResource(UtilityBallColor.getBallColor(i).getBallDrawable());
    		b1.setText(Integer.toString(i)); 
    		b1.setTextColor(UtilityBallColor.getBallColor(i).getTextColor());    		
    	}
    	
    	clearRadioButtons();
    	// The stored colour indexes uiIds directly, so it must be 0 to 9; a stored value of 4
    	// checks rbBallColor4.
    	RadioButton rb = (RadioButton) findViewById(uiIds[lotteryHelper.getBallColor()].getRbCustomizeId());
    	rb.setChecked(true);

    	clearMegaRadioButtons();
    	RadioButton rb1 = (RadioButton) findViewById(uiIds[lotteryHelper.getMegaBallColor()].getRbMegaCustomizeId());
    	rb1.setChecked(true);
    	
    	for (int i=0;i<uiIds.length;i++) {
	    	RelativeLayout rl = (RelativeLayout) findViewById(uiIds[i].getRlCustomizeId());
	    	// The handler finds its row by matching the clicked view's id against every row, so
	    	// one handler shape serves all rows.
	    	rl.setOnClickListener(new RelativeLayout.OnClickListener() {
				public void onClick(View v) {
					clearRadioButtons();

					int id = v.getId();
					for (int i=0;i<uiIds.length;i++) {
						if ( id == uiIds[i].getRlCustomizeId() ) {
							RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbCustomizeId());
							rb.setChecked(true);									
							break;
						}
					}
				}; 	    		
	    	});	    	
    	
	    	RelativeLayout rl1 = (RelativeLayout) findViewById(uiIds[i].getRlMegaCustomizeId());
	    	rl1.setOnClickListener(new RelativeLayout.OnClickListener() {
				public void onClick(View v) {
					clearMegaRadioButtons();

					int id = v.getId();
					for (int i=0;i<uiIds.length;i++) {
						if ( id == uiIds[i].getRlMegaCustomizeId() ) {
							RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbMegaCustomizeId());
							rb.setChecked(true);									
							break;
						}
					}
				}; 	    		
	    	});	    		    		
    	}
    	
    	// Ball buttons use the same id matching; row 0 is skipped again because it has no ball
    	// button of its own.
    	for (int i=1;i<uiIds.length;i++) {    	
    		Button b = (Button) findViewById(uiIds[i].getbCustomizeId());
    		b.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					clearRadioButtons();

					int id = v.getId();
					for (int i=0;i<uiIds.length;i++) {
						if ( id == uiIds[i].getbCustomizeId() ) {
							RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbCustomizeId());
							rb.setChecked(true);									
							break;
						}
					}
				}; 	    		
			});
    		
    		Button b1 = (Button) findViewById(uiIds[i].getbMegaCustomizeId());
    		b1.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					clearMegaRadioButtons();

					int id = v.getId();
					for (int i=0;i<uiIds.length;i++) {
						if ( id == uiIds[i].getbMegaCustomizeId() ) {
							RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbMegaCustomizeId());
							rb.setChecked(true);									
							break;
						}
					}
				}; 	    		
			});    		
    	} 
    }
    
    /**
     * Unchecks every normal colour radio button; callers run it before checking one so exactly one
     * stays checked.
     */
    private void clearRadioButtons() {
    	for (int i=0;i<uiIds.length;i++) {
	    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbCustomizeId());
	    	rb.setChecked(false);
    	}    	
    } 

    /**
     * Mega ball counterpart of clearRadioButtons, touching only the mega group.
     */
    private void clearMegaRadioButtons() {
    	for (int i=0;i<uiIds.length;i++) {
	    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbMegaCustomizeId());
	    	rb.setChecked(false);
    	}    	
    } 
    
    /**
     * Writes the picked position into lotteryHelper immediately; it reaches the database only if
     * OK later saves successfully.
     */
    public class FontFaceOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    	 
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
            lotteryHelper.setFontFace(pos);
        }
 
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
    
    /**
     * Finds the clicked radio button by id, searching normal rows first and then mega rows; the
     * first match clears its own group and checks that button, and an id in neither group changes
     * nothing.
     */
    public void onRadioButtonClicked(View view) {
    	int id = view.getId();
    	
    	for (int i=0;i<uiIds.length;i++) {
    		if ( id == uiIds[i].getRbCustomizeId() ) {
    			clearRadioButtons();
    	    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbCustomizeId());
    	    	rb.setChecked(true);
    			return;
    		}    		
    	}
    	
    	for (int i=0;i<uiIds.length;i++) {
    		if ( id == uiIds[i].getRbMegaCustomizeId() ) {
    			clearMegaRadioButtons();
    	    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbMegaCustomizeId());
    	    	rb.setChecked(true);
    			return;
    		}    		
    	}
    }       	

	/**
	 * OK copies the first checked row index of each group into lotteryHelper, so a checked
	 * rbMegaBallColor2 gives mega colour 2; if no button in a group is checked, the old value is
	 * kept. Cancel closes without saving, dropping any spinner change held in lotteryHelper.
	 */
	public void onClick(View v) {		
		int id = v.getId();
		
		if ( id == R.id.bOK ) {
			
			for (int i=0;i<uiIds.length;i++) {
		    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbCustomizeId());
		    	if ( rb.isChecked() ) {
		    		lotteryHelper.setBallColor(i);
		    		break;
		    	}
			}

			for (int i=0;i<uiIds.length;i++) {
		    	RadioButton rb = (RadioButton) findViewById(uiIds[i].getRbMegaCustomizeId());
		    	if ( rb.isChecked() ) {
		    		lotteryHelper.setMegaBallColor(i);
		    		break;
		    	}
			}
			
			 // A failed save shows a message and returns without finish, leaving the choices on
			 // screen to retry.
			 if ( !mDBAdapter.updateLotteryCustomize(lotteryHelper) ) {
		          Toast.makeText(getBaseContext(), R.string.customize_save_fail,
		                         Toast.LENGTH_LONG).show();
		          return;
		        }

			finish();
		}
		else if ( id == R.id.bCancel ) { 
			finish();
		}
	}
	
	/**
	 * Holds the six view ids of one colour row: container, radio button and ball button, each for
	 * normal and mega balls.
	 */
	public static class CustomizeHelper {
		int rlCustomizeId;
		int rbCustomizeId;
		int bCustomizeId;
		int rlMegaCustomizeId;
		int rbMegaCustomizeId;
		int bMegaCustomizeId;
		
		public CustomizeHelper(int rlCustomizeId, int rbCustomizeId,
				int bCustomizeId, int rlMegaCustomizeId, int rbMegaCustomizeId,
				int bMegaCustomizeId) {
			this.rlCustomizeId = rlCustomizeId;
			this.rbCustomizeId = rbCustomizeId;
			this.bCustomizeId = bCustomizeId;
			this.rlMegaCustomizeId = rlMegaCustomizeId;
			this.rbMegaCustomizeId = rbMegaCustomizeId;
			this.bMegaCustomizeId = bMegaCustomizeId;
		}

		public int getRlCustomizeId() {
			return rlCustomizeId;
		}

		public int getRbCustomizeId() {
			return rbCustomizeId;
		}

		public int getbCustomizeId() {
			return bCustomizeId;
		}

		public int getRlMegaCustomizeId() {
			return rlMegaCustomizeId;
		}

		public int getRbMegaCustomizeId() {
			return rbMegaCustomizeId;
		}

		public int getbMegaCustomizeId() {
			return bMegaCustomizeId;
		}		
	}
	
	/**
	 * One row per colour choice; the array index is the value saved as a colour and the number
	 * passed to UtilityBallColor.getBallColor. Row 0 is the Random row and rows 1 to 9 are
	 * numbered colours.
	 */
	static CustomizeHelper[] uiIds = 
	{
		new CustomizeHelper(R.id.rlBallColorRandom, R.id.rbBallColorRandom, R.id.rbBallColorRandom,
				R.id.rlMegaBallColorRandom, R.id.rbMegaBallColorRandom, R.id.rbMegaBallColorRandom),
				
		new CustomizeHelper(R.id.rlBallColor1, R.id.rbBallColor1, R.id.bBallColor1,
				R.id.rlMegaBallColor1, R.id.rbMegaBallColor1, R.id.bMegaBallColor1),
		
		new CustomizeHelper(R.id.rlBallColor2, R.id.rbBallColor2, R.id.bBallColor2,
				R.id.rlMegaBallColor2, R.id.rbMegaBallColor2, R.id.bMegaBallColor2),
		
		new CustomizeHelper(R.id.rlBallColor3, R.id.rbBallColor3, R.id.bBallColor3,
				R.id.rlMegaBallColor3, R.id.rbMegaBallColor3, R.id.bMegaBallColor3),
				
		new CustomizeHelper(R.id.rlBallColor4, R.id.rbBallColor4, R.id.bBallColor4,
				R.id.rlMegaBallColor4, R.id.rbMegaBallColor4, R.id.bMegaBallColor4),
		
		new CustomizeHelper(R.id.rlBallColor5, R.id.rbBallColor5, R.id.bBallColor5,
				R.id.rlMegaBallColor5, R.id.rbMegaBallColor5, R.id.bMegaBallColor5),
		
		new CustomizeHelper(R.id.rlBallColor6, R.id.rbBallColor6, R.id.bBallColor6,
				R.id.rlMegaBallColor6, R.id.rbMegaBallColor6, R.id.bMegaBallColor6),
		
		new CustomizeHelper(R.id.rlBallColor7, R.id.rbBallColor7, R.id.bBallColor7,
				R.id.rlMegaBallColor7, R.id.rbMegaBallColor7, R.id.bMegaBallColor7),
		
		new CustomizeHelper(R.id.rlBallColor8, R.id.rbBallColor8, R.id.bBallColor8,
				R.id.rlMegaBallColor8, R.id.rbMegaBallColor8, R.id.bMegaBallColor8),
		
		new CustomizeHelper(R.id.rlBallColor9, R.id.rbBallColor9, R.id.bBallColor9,
				R.id.rlMegaBallColor9, R.id.rbMegaBallColor9, R.id.bMegaBallColor9),
	};
}
