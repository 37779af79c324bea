package com.nornevio.llmbzly.homosexualClenchlb37;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class ParoleDisregarde4Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates R.layout.ig; views from it exist only after this call.
		setContentView(R.layout.ig);
	}
}
