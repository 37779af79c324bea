package com.nornevio.llmbzly.hypocriticalAdversaryrb43;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class DomeHelmetg6Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates R.layout.io; views from it exist only after this call.
		setContentView(R.layout.io);
	}
}
