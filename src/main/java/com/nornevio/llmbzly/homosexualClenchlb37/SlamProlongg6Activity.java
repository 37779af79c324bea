package com.nornevio.llmbzly.homosexualClenchlb37;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class SlamProlongg6Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing an unknown layout ID here throws Resources.NotFoundException at startup.
		setContentView(R.layout.ih);
	}
}
