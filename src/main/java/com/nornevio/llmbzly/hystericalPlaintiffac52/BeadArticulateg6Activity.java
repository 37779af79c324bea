package com.nornevio.llmbzly.hystericalPlaintiffac52;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class BeadArticulateg6Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views in R.layout.iv can be looked up only after this.
		setContentView(R.layout.iv);
	}
}
