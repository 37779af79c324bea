package com.nornevio.llmbzly.homosexualClenchlb37;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class ObscenityStalkb1Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views in R.layout.ie can be looked up only after this call.
		setContentView(R.layout.ie);
	}
}
