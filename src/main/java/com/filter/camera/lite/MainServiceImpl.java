package com.filter.camera.lite;

import android.os.Bundle;

import base.ClickGuard.Callback2.core.Lambda;

import app.ads.MainFragment2;

public final class MainServiceImpl implements MainService {
  @Override
  public MainFragment2 createMainFragment(Bundle launchExtras) {
    Lambda fragment = new Lambda();
    fragment.setArguments(launchExtras);
    return fragment;
  }
}
