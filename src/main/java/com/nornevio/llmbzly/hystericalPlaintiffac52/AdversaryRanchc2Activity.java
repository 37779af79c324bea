package com.nornevio.llmbzly.hystericalPlaintiffac52;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class AdversaryRanchc2Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates R.layout.it; views from it exist only after this call.
		setContentView(R.layout.it);
	}
}
