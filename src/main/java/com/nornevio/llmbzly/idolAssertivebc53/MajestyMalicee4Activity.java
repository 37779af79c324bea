package com.nornevio.llmbzly.idolAssertivebc53;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class MajestyMalicee4Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The super call is mandatory; without it Android throws SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j6);
	}
}
