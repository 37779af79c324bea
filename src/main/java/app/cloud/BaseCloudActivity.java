/*
 * Base AppConfig that loads its CloudConfig from an AssetLoader stream during construction and
 * reloads it each time the callback it registers with AssetLoader fires; subclasses supply the
 * remaining AppConfig members.
 */
package app.cloud;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.adapter.list.bind.StringDecoder;

import app.delegate.AssetLoader;
import platform.io.core.files.FileUtils;
import remoteconfig.config.CloudConfig;
import remoteconfig.config.CloudConfigs;

public abstract class BaseCloudActivity implements AppConfig {
  public static final String ASSET_KEY = StringDecoder.decode("");

  /**
   * Set by field initialization, which runs before the constructor body, so the first load already
   * has a target.
   */
  public final CloudConfig config = CloudConfigs.create();

  public BaseCloudActivity() {
    loadCloudFile(StringDecoder.decode(""));
    AssetLoader.onItemClick(new AssetLoader.BaseCallback() {
      @Override
      public void onCloudFileUpdated(String s) {
        BaseCloudActivity.reloadCloudFile(BaseCloudActivity.this, StringDecoder.decode(""));
      }
    }, StringDecoder.decode(""));
  }

  public static void reloadCloudFile(BaseCloudActivity activity, String s) {
    activity.loadCloudFile(s);
  }

  /**
   * A null stream only logs a warning and keeps the current config; an IOException from load is
   * rethrown unchecked; the stream is closed whether load succeeds or fails.
   */
  public final void loadCloudFile(String defaultValue) {
    InputStream cloudFileStream = AssetLoader.containerWidth(ASSET_KEY);
    if (cloudFileStream==null){
      // no stream available
      Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
    }else {
      try {
        config.load(cloudFileStream, defaultValue);
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        FileUtils.close(cloudFileStream);
      }
    }
  }


  @Override
  public CloudConfig getConfig() {
    return config;
  }

}
