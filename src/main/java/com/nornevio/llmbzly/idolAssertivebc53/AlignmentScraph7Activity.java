package com.nornevio.llmbzly.idolAssertivebc53;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class AlignmentScraph7Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates R.layout.j1; views from it exist only after this call.
		setContentView(R.layout.j1);
	}
}
