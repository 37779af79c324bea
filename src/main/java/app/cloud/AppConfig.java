/*
 * Contract, extending the sync ActionRef, for app-wide settings: identity, server and cache
 * locations, build and online flags, cloud file callbacks and the loaded CloudConfig.
 */
package app.cloud;

import android.app.Application;

import java.util.List;

import platform.sync.model.Callback2;
import platform.sync.model.callbacks.SyncContract;
import remoteconfig.config.CloudConfig;

public interface AppConfig extends SyncContract.ActionRef {

  @Override
  String getCloudFileName();

  String getAppPackageName();

  Application getApplication();

  String getServerUrl();

  int getVersionCode();

  String getCachePath();

  List<Callback2> getCloudFiles();

  boolean isDebug();

  boolean isRelease();

  boolean isOnline();


  CloudConfig getConfig();

  String getAppName();
}
