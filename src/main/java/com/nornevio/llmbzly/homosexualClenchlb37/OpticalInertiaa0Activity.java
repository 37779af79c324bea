package com.nornevio.llmbzly.homosexualClenchlb37;

import android.app.Activity;
import android.os.Bundle;

public class OpticalInertiaa0Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw layout ID goes stale whenever regenerated R values shift.
		setContentView(2131558738);
	}
}
