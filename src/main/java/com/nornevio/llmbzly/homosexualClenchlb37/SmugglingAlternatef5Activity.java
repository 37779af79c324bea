package com.nornevio.llmbzly.homosexualClenchlb37;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class SmugglingAlternatef5Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// savedInstanceState is null on first launch and non-null after a recreation.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ii);
	}
}
