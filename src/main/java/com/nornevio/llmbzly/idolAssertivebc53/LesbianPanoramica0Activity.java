package com.nornevio.llmbzly.idolAssertivebc53;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class LesbianPanoramica0Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views in R.layout.j5 can be looked up only after this.
		setContentView(R.layout.j5);
	}
}
