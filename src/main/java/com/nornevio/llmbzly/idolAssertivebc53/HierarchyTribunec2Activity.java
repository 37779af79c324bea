package com.nornevio.llmbzly.idolAssertivebc53;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class HierarchyTribunec2Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing a missing layout ID here throws Resources.NotFoundException at creation.
		setContentView(R.layout.j3);
	}
}
