/*
 * Shows a single static layout set in onCreate, with no fields, listeners or other callbacks.
 */
package com.nornevio.llmbzly.hystericalPlaintiffac52;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class HenceforthCommonwealthh7Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No views are bound afterwards, so the layout is shown exactly as inflated.
		setContentView(R.layout.iy);
	}
}
