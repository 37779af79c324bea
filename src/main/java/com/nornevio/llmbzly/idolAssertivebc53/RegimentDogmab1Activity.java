package com.nornevio.llmbzly.idolAssertivebc53;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class RegimentDogmab1Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A later setContentView call replaces this layout instead of adding.
		setContentView(R.layout.j7);
	}
}
