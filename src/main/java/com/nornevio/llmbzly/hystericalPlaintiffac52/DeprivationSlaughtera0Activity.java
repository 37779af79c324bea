/*
 * Presents one fixed screen: the base setup runs, then a single layout becomes the content.
 */
package com.nornevio.llmbzly.hystericalPlaintiffac52;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class DeprivationSlaughtera0Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity requires this call; without it creation fails with SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ix);
	}
}
