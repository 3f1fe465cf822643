/*
 * Activity form for defining a custom lottery: the number of main picks, the start and end ball,
 * and a repeat flag, plus the same four settings for a mega ball set. Fields are prefilled from
 * UserPreferencesCreate, and the shared background is applied on create. Pressing OK parses every
 * field and runs a chain of checks that stops at the first failure with a toast. Only when every
 * check passes does it write all eight values back and finish with RESULT_OK; Cancel finishes
 * without saving.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class CreateWizardCustomLotteryNumbers extends FragmentActivity implements View.OnClickListener {
	Context myContext;
	UserPreferencesCreate userPreferencesCreate;
	EditText etNPicks;
	EditText etMegaNPicks;
	CheckBox cbPicksRepeat;
	CheckBox cbMegaPicksRepeat;
	EditText etStartBall;
	EditText etMegaStartBall;
	EditText etEndBall;
	EditText etMegaEndBall;
	int lotteryIndex = -1;
	BackgroundImageSingleton backgroundImage;
	
	/**
	 * MAX_BALLS limits the first range test on the pick count and the size of each ball range (end
	 * - start + 1). MAX_PICKS then limits the pick count further.
	 */
	private final int MAX_BALLS = 200;
	private final int MAX_PICKS = 100;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_new_lottery);

		backgroundImage = BackgroundImageSingleton.getBackgroundImageSingleton();
		// findViewById returns null if create_new_lottery has no ivBackground view, and the view
		// is passed on without a check.
		backgroundImage.setDrawingDefaults(this,findViewById(R.id.ivBackground));

		myContext = this;
		userPreferencesCreate = new UserPreferencesCreate(CreateWizardCustomLotteryNumbers.this);
		
		etNPicks = (EditText)findViewById(R.id.etNPicks);
		etMegaNPicks = (EditText)findViewById(R.id.etMegaNPicks);
		etStartBall = (EditText)findViewById(R.id.etStartBall);
		etEndBall = (EditText)findViewById(R.id.etEndBall);
		etMegaStartBall = (EditText)findViewById(R.id.etMegaStartBall);
		etMegaEndBall = (EditText)findViewById(R.id.etMegaEndBall);
		cbPicksRepeat = (CheckBox)findViewById(R.id.cbPicksRepeat);
		cbMegaPicksRepeat = (CheckBox)findViewById(R.id.cbMegaPicksRepeat);
		
		// Initialize with defaults
		etNPicks.setText(Integer.toString(userPreferencesCreate.getWizardNPicks()));
		etStartBall.setText(Integer.toString(userPreferencesCreate.getWizardStartBall()));
		etEndBall.setText(Integer.toString(userPreferencesCreate.getWizardEndBall()));
		cbPicksRepeat.setChecked(userPreferencesCreate.getWizardPicksRepeat());

		etMegaNPicks.setText(Integer.toString(userPreferencesCreate.getWizardMegaNPicks()));
		etMegaStartBall.setText(Integer.toString(userPreferencesCreate.getWizardMegaStartBall()));
		etMegaEndBall.setText(Integer.toString(userPreferencesCreate.getWizardMegaEndBall()));
		cbMegaPicksRepeat.setChecked(userPreferencesCreate.getWizardMegaPicksRepeat());
		
		// The checkboxes also send clicks to onClick, where neither button id matches, so ticking
		// one only changes its own state until OK is pressed.
		cbPicksRepeat.setOnClickListener(this);
		cbMegaPicksRepeat.setOnClickListener(this);
		
        View oKButton = findViewById(R.id.bOK);
        oKButton.setOnClickListener(this);

        View cancelButton = findViewById(R.id.bCancel);
        cancelButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
	   super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.bOK) {                             
			// Unparsable fields count as 0
			int nPicks = 0;
			int megaNPicks = 0;
			int startBall = 0;
			int endBall = 0;
			int megaStartBall = 0;
			int megaEndBall = 0;
			
			boolean picksRepeat = false;
			boolean picksMegaRepeat = false;
			boolean allChecksPassed = false;
			
			// Each field is parsed in its own try block so that one bad entry does not stop the
			// others from being read; "abc" becomes 0, while "-5" parses as -5.
			try {
				nPicks = Integer.parseInt(etNPicks.getText().toString());
			}
			catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
			try {
				megaNPicks = Integer.parseInt(etMegaNPicks.getText().toString());
			}
			catch (NumberFormatException nfe2) {
				nfe2.printStackTrace();
			}
			try {
				startBall = Integer.parseInt(etStartBall.getText().toString());
			}
			catch (NumberFormatException nfe3) {
				nfe3.printStackTrace();
			}
			try {
				endBall = Integer.parseInt(etEndBall.getText().toString());
			}
			catch (NumberFormatException nfe4) {
				nfe4.printStackTrace();
			}
			try {
				megaStartBall = Integer.parseInt(etMegaStartBall.getText().toString());
			}
			catch (NumberFormatException nfe5) {
				nfe5.printStackTrace();
			}
			try {
				megaEndBall = Integer.parseInt(etMegaEndBall.getText().toString());
			}
			catch (NumberFormatException nfe6) {
				nfe6.printStackTrace();
			}
			
			picksRepeat = cbPicksRepeat.isChecked();
			picksMegaRepeat = cbMegaPicksRepeat.isChecked();
			
			// Blank main fields are reported before any range check. A blank field has already
			// parsed as 0 and would otherwise produce a misleading range message.
			if (etNPicks.getText().toString().trim().length() == 0) {
				Toast.makeText(this, getString(R.string.warning_n_picks), Toast.LENGTH_LONG).show();
			}
			else if (etStartBall.getText().toString().trim().length() == 0) {
	    		Toast.makeText(this, getString(R.string.warning_start_ball_number), Toast.LENGTH_LONG).show();
	    	}
	    	else if (etEndBall.getText().toString().trim().length() == 0) {
	    		Toast.makeText(this, getString(R.string.warning_end_ball_number), Toast.LENGTH_LONG).show();	    		
	    	}
			else if (nPicks > 0 && nPicks <= MAX_BALLS) {
				if (startBall >= endBall) {
		    		Toast.makeText(this, getString(R.string.warning_end), Toast.LENGTH_LONG).show();
				}
				else if ((endBall-startBall+1) > MAX_BALLS) {
					Toast.makeText(this, getString(R.string.warning_less) + MAX_BALLS, Toast.LENGTH_LONG).show();
				}
				else if (nPicks > (endBall-startBall+1)) {
					Toast.makeText(this, getString(R.string.warning_specify), Toast.LENGTH_LONG).show();	    		
				}
				else if (nPicks > MAX_PICKS) {
		    		Toast.makeText(this, getString(R.string.max_supported_picks) + MAX_PICKS, Toast.LENGTH_LONG).show();	    		
				}
				else if (megaNPicks > 0) {
					if (etMegaStartBall.getText().toString().trim().length() == 0) {
			    		Toast.makeText(this, getString(R.string.warning_mega_starting_ball), Toast.LENGTH_LONG).show();
			    	}
			    	else if (etMegaEndBall.getText().toString().trim().length() == 0) {
			    		Toast.makeText(this, getString(R.string.warning_specify_mega_end), Toast.LENGTH_LONG).show();	    		
			    	}
					else if (megaNPicks > 0 && megaNPicks <= MAX_BALLS) {
						if (megaStartBall >= megaEndBall) {
				    		Toast.makeText(this, getString(R.string.warning_start_mega_ball), Toast.LENGTH_LONG).show();
						}
						else if ((megaEndBall-megaStartBall+1) > MAX_BALLS) {
							Toast.makeText(this, getString(R.string.warning_n_mega) + MAX_BALLS, Toast.LENGTH_LONG).show();
						}
						else if (megaNPicks > (megaEndBall-megaStartBall+1)) {
							Toast.makeText(this, getString(R.string.warning_more_mega_balls), Toast.LENGTH_LONG).show();	    		
						}
						else if (megaNPicks > MAX_PICKS) {
				    		Toast.makeText(this, getString(R.string.max_mega_picks_supported) + MAX_PICKS, Toast.LENGTH_LONG).show();	    		
						}
						else {
							allChecksPassed = true;
						}
					}
					else {
						Toast.makeText(this, getString(R.string.warning_number_mega) + MAX_BALLS, Toast.LENGTH_LONG).show();
					}
				}
				else {
					allChecksPassed = true;
				}
			}
			else {
				Toast.makeText(this, getString(R.string.warning_n_picks_range) + MAX_BALLS, Toast.LENGTH_LONG).show();
			}
			
			// All eight values are saved together, and only after every check passes. A failed
			// check leaves the stored preferences unchanged and keeps the activity open for
			// correction.
			if (allChecksPassed) {
				userPreferencesCreate.setWizardNPicks(nPicks);
				userPreferencesCreate.setWizardStartBall(startBall);
				userPreferencesCreate.setWizardEndBall(endBall);
				userPreferencesCreate.setWizardPicksRepeat(picksRepeat);
				
				userPreferencesCreate.setWizardMegaNPicks(megaNPicks);
				userPreferencesCreate.setWizardMegaStartBall(megaStartBall);
				userPreferencesCreate.setWizardMegaEndBall(megaEndBall);
				userPreferencesCreate.setWizardMegaPicksRepeat(picksMegaRepeat);
				
	            Intent returnIntent = new Intent();
	            setResult(RESULT_OK,returnIntent);
				finish();
			}
		}
		else if (id == R.id.bCancel) {
			finish();
		}
	}
}
