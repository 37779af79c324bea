package com.nornevio.llmbzly.hystericalPlaintiffac52;

import android.app.Activity;
import android.os.Bundle;

import com.nornevio.llmbzly.R;

public class TranquilDegradef5Activity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Omitting this super call makes Android throw SuperNotCalledException after onCreate
		// returns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iz);
	}
}
