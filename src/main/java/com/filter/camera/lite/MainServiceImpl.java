/*
 * Implements MainService by creating a MainFragment and passing the given bundle to it as its
 * arguments.
 */
package com.filter.camera.lite;

import android.os.Bundle;

import app.ads.MainFragment;

import app.ads.MainFragment2;

public final class MainServiceImpl implements MainService {
  @Override
  public MainFragment2 createMainFragment(Bundle launchExtras) {
    MainFragment fragment = new MainFragment();
    fragment.setArguments(launchExtras);
    return fragment;
  }
}
