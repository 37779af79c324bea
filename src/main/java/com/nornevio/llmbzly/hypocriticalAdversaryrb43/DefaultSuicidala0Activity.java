/*
 * Shows one fixed screen; its only behavior is setting the content view when the activity is
 * created.
 */
package com.nornevio.llmbzly.hypocriticalAdversaryrb43;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class DefaultSuicidala0Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base Activity setup must run here, or the framework aborts creation.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.il);
	}
}
