/*
 * Splits a process memory budget between a memory cache, a bitmap pool and a byte-array pool. A
 * Builder collects the ActivityManager, the screen dimensions and the tunable screen counts and
 * multipliers. build passes the Builder to the constructor, which computes all three sizes once
 * and stores them in final fields for the getters. The budget is the memory class in bytes times a
 * multiplier chosen by isLowMemoryDevice, minus the array pool. The cache and the bitmap pool are
 * sized in whole screens of 4-byte pixels and are scaled down together when they do not fit.
 */
package com.jd.ad.sdk.cache;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.Preconditions;

import app.adapter.list.bind.StringDecoder;

/**
 * 管理内存和位图池大小的算法。
 */
public final class MemorySizeCalculator {
  public static final String LOG_TAG = StringDecoder.jpegQuality("");

  /**
   * Screen byte size assumes 4 bytes per pixel, so a 1080x1920 screen counts as 8,294,400 bytes.
   */
  @VisibleForTesting
  public static final int BYTES_PER_PIXEL = 4;
  /**
   * Low-memory devices get half the requested array pool, so 4 MB becomes 2 MB.
   */
  public static final int LOW_MEMORY_DIVISOR = 2;

  /**
   * Used here only to format sizes for the debug log.
   */
  public final Context context;
  /**
   * Sizes in bytes, set once in the constructor and not changed afterwards.
   */
  public final int arrayPoolSizeInBytes;
  public final int bitmapPoolSizeInBytes;
  public final int memoryCacheSizeInBytes;

  /**
   * Source of the screen width and height in pixels. DisplayMetricsDimensions is the default, and
   * tests may supply another through setScreenDimensions.
   */
  public interface ScreenDimensions {
    public int getScreenWidth();
    public int getScreenHeight();
  }

  /**
   * 一个构建器类，用于生成建议的内存缓存和位图池尺寸。
   */
  public static final class Builder {
    /**
     * 内存缓存默认使用的屏幕数。
     */
    @VisibleForTesting
    public static final int DEFAULT_MEMORY_CACHE_SCREENS = 2;

    /**
     * 非低内存设备上计算最大内存大小的默认乘数。
     */
    public static final float DEFAULT_MEMORY_CACHE_MULTIPLIER = 0.4f;

    /**
     * 位图池默认使用的屏幕数：Android O 以下为 4 ，否则为 1 。
     */
    public static final int DEFAULT_BYTES_PER_PIXEL = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    /**
     * 低内存设备上计算最大内存大小的默认乘数。
     */
    public static final float DEFAULT_BITMAP_POOL_MULTIPLIER = 0.33f;

    /**
     * 4 MB, used as the array pool size unless setArrayPoolSizeInBytes replaces it.
     */
    public static final int DEFAULT_ARRAY_POOL_SIZE_IN_BYTES = 4 * 1024 * 1024;

    public final Context context;
    /**
     * Both can be replaced through the test setters; build reads whatever is set at the time it is
     * called.
     */
    public ActivityManager activityManager;
    public ScreenDimensions screenDimensions;

    public int arrayPoolSizeInBytes = DEFAULT_ARRAY_POOL_SIZE_IN_BYTES;
    public float memoryCacheScreens = DEFAULT_MEMORY_CACHE_SCREENS;
    public float bitmapPoolScreens = DEFAULT_BYTES_PER_PIXEL;
    public float memoryCacheMultiplier = DEFAULT_MEMORY_CACHE_MULTIPLIER;
    public float bitmapPoolMultiplier = DEFAULT_BITMAP_POOL_MULTIPLIER;

    /**
     * @param context A context.
     */
    public Builder(Context context) {
      this.context = context;
      // Looks up a system service by a name that comes from StringDecoder and casts it to
      // ActivityManager; the calculator reads the memory class and the low-RAM flag from it.
      activityManager = (ActivityManager)
          context.getSystemService(StringDecoder.jpegQuality(""));
      screenDimensions = new DisplayMetricsDimensions(context.getResources().getDisplayMetrics());

      // On Android O and later, low-memory devices start with zero bitmap pool screens, so the
      // pool target is 0 unless setBitmapPoolScreens changes it afterwards.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isLowMemoryDevice(activityManager)) {
        bitmapPoolScreens = 0;
      }
    }

    /**
     * 设置用于计算内存缓存大小的屏幕数量（在测量可用内存之前）。默认为 2 。
     *
     * @param memoryCacheScreens 内存缓存的大小（屏幕数）。
     */
    public Builder setMemoryCacheScreens(float memoryCacheScreens) {
      // Negative counts are rejected by checkArgument. Zero is allowed and gives a zero-byte cache
      // target.
      Preconditions.checkArgument(memoryCacheScreens >= 0,
          StringDecoder.jpegQuality(""));
      this.memoryCacheScreens = memoryCacheScreens;
      return this;
    }

    /**
     * 设置低内存设备上乘以 {@link android.app.ActivityManager#getMemoryClass()}
     * 以计算最大内存大小（字节）的乘数。默认为 0.33 。
     * 参见 {@link MemorySizeCalculator#isLowMemoryDevice(android.app.ActivityManager)}。
     *
     * @param bitmapPoolMultiplier 低内存设备上计算最大内存大小时使用的乘数, between 0 and 1.
     */
    public Builder setBitmapPoolMultiplier(float bitmapPoolMultiplier) {
      // Accepts only the closed range 0 to 1. getMaxSize applies this multiplier when
      // isLowMemoryDevice is true.
      Preconditions.checkArgument(bitmapPoolMultiplier >= 0 && bitmapPoolMultiplier <= 1,
          StringDecoder.jpegQuality(""));
      this.bitmapPoolMultiplier = bitmapPoolMultiplier;
      return this;
    }

    /**
     * 设置非低内存设备上乘以 {@link android.app.ActivityManager#getMemoryClass()}
     * 以计算最大内存大小（字节）的乘数。默认为 0.4 。
     * 参见 {@link MemorySizeCalculator#isLowMemoryDevice(android.app.ActivityManager)}。
     *
     * @param memoryCacheMultiplier 用于计算以字节为单位的最大内存大小, between 0 and 1.
     */
    public Builder setMemoryCacheMultiplier(float memoryCacheMultiplier) {
      // Same 0 to 1 check. getMaxSize applies this value when the device is not low-memory.
      Preconditions.checkArgument(memoryCacheMultiplier >= 0 && memoryCacheMultiplier <= 1,
          StringDecoder.jpegQuality(""));
      this.memoryCacheMultiplier = memoryCacheMultiplier;
      return this;
    }

    /**
     * 设置用于计算位图池大小的屏幕数量（在测量可用内存之前）。
     * 默认在 Android O 以下为 4 ，否则为 1 （Android O 及以上的低内存设备为 0 ）。
     *
     * @param bitmapPoolScreens 要包含在位图池中的屏幕数。
     */
    public Builder setBitmapPoolScreens(float bitmapPoolScreens) {
      Preconditions.checkArgument(bitmapPoolScreens >= 0,
          StringDecoder.jpegQuality(""));
      this.bitmapPoolScreens = bitmapPoolScreens;
      return this;
    }

    /**
     * 设置字节数组池的绝对大小。默认为 4MB 。
     *
     * @param arrayPoolSizeInBytes to use.
     */
    public Builder setArrayPoolSizeInBytes(int arrayPoolSizeInBytes) {
      // No range check here; the constructor halves the value on low-memory devices.
      this.arrayPoolSizeInBytes = arrayPoolSizeInBytes;
      return this;
    }

    // Visible for testing.
    @VisibleForTesting
    public Builder setActivityManager(ActivityManager activityManager) {
      this.activityManager = activityManager;
      return this;
    }

    // Visible for testing.
    @VisibleForTesting
    public Builder setScreenDimensions(
        ScreenDimensions screenDimensions) {
      this.screenDimensions = screenDimensions;
      return this;
    }

    /**
     * 采用先前提供给此 Builder 的值并返回新的 {@link MemorySizeCalculator}对象。
     */
    public MemorySizeCalculator build() {
      // Each call computes fresh sizes from the builder's current values, so the builder can be
      // changed and built again.
      MemorySizeCalculator calculator = new MemorySizeCalculator(this);
      return calculator;
    }
  }

  /**
   * The order matters here. The array pool is fixed first because its size is subtracted from the
   * budget before the cache and the pool are fitted.
   */
  public MemorySizeCalculator(Builder builder) {
    this.context = builder.context;

    arrayPoolSizeInBytes =
        isLowMemoryDevice(builder.activityManager)
            ? builder.arrayPoolSizeInBytes / LOW_MEMORY_DIVISOR
            : builder.arrayPoolSizeInBytes;

    int maxSize = getMaxSize(
        builder.activityManager, builder.memoryCacheMultiplier, builder.bitmapPoolMultiplier);

    int widthPixels = builder.screenDimensions.getScreenWidth();
    int heightPixels = builder.screenDimensions.getScreenHeight();
    // Worked numbers: 1080x1920 gives 8,294,400 bytes. With 2 cache screens and 1 pool screen, the
    // targets are 16,588,800 and 8,294,400.
    int screenSize = widthPixels * heightPixels * BYTES_PER_PIXEL;

    int targetMemoryCacheSize = Math.round(screenSize * builder.memoryCacheScreens);
    int targetBitmapPoolSize = Math.round(screenSize * builder.bitmapPoolScreens);

    // Example: with a memory class of 256 on a device that is not low-memory, maxSize is
    // 107,374,182 and availableSize is 103,179,878, so the targets above fit and are used
    // unchanged.
    int availableSize = maxSize - arrayPoolSizeInBytes;
    if (targetBitmapPoolSize + targetMemoryCacheSize <= availableSize) {
      bitmapPoolSizeInBytes = targetBitmapPoolSize;
      memoryCacheSizeInBytes = targetMemoryCacheSize;
    } else {
      // When the targets do not fit, availableSize is split in proportion to the screen counts.
      // For 20,000,000 bytes over 1 pool screen and 2 cache screens, part is 6,666,666.67, so the
      // pool gets 6,666,667 and the cache 13,333,333.
      float part = availableSize / (builder.bitmapPoolScreens + builder.memoryCacheScreens);
      bitmapPoolSizeInBytes = Math.round(part * builder.bitmapPoolScreens);
      memoryCacheSizeInBytes = Math.round(part * builder.memoryCacheScreens);
    }

    // The message is built only when debug logging is enabled for LOG_TAG. Its boolean reports
    // whether the targets alone exceeded maxSize, before the array pool was subtracted.
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, StringDecoder.jpegQuality("")
          + formatFileSize(memoryCacheSizeInBytes)
          + StringDecoder.jpegQuality("")
          + formatFileSize(bitmapPoolSizeInBytes)
          + StringDecoder.jpegQuality("")
          + formatFileSize(arrayPoolSizeInBytes)
          + StringDecoder.jpegQuality("")
          + (targetMemoryCacheSize + targetBitmapPoolSize > maxSize)
          + StringDecoder.jpegQuality("")
          + formatFileSize(maxSize)
          + StringDecoder.jpegQuality("")
          + builder.activityManager.getMemoryClass()
          + StringDecoder.jpegQuality("")
          + isLowMemoryDevice(builder.activityManager));
    }
  }

  public int getArrayPoolSizeInBytes() {
    return arrayPoolSizeInBytes;
  }

  /**
   * 返回此尺寸计算器建议的内存缓存尺寸（以字节为单位）。
   */
  public int getMemoryCacheSizeInBytes() {
    return memoryCacheSizeInBytes;
  }

  /**
   * 返回此尺寸计算器建议的以字节为单位的位图池尺寸。
   */
  public int getBitmapPoolSizeInBytes() {
    return bitmapPoolSizeInBytes;
  }


  /**
   * Memory class is in megabytes, so it is scaled to bytes before the multiplier is applied. The
   * low-memory flag picks bitmapPoolMultiplier, otherwise memoryCacheMultiplier is used. Example:
   * 256 MB times 0.4 rounds to 107,374,182 bytes.
   */
  public static int getMaxSize(
      ActivityManager activityManager, float memoryCacheMultiplier, float bitmapPoolMultiplier) {
    final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
    final boolean isLowMemoryDevice = isLowMemoryDevice(activityManager);
    return Math.round(memoryClassBytes
        * (isLowMemoryDevice ? bitmapPoolMultiplier : memoryCacheMultiplier));
  }

  private String formatFileSize(int size) {
    return Formatter.formatFileSize(context, size);
  }


  /**
   * Below KitKat, where isLowRamDevice is not available, every device counts as low-memory. That
   * halves the array pool and selects the low-memory multiplier.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static boolean isLowMemoryDevice(ActivityManager activityManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return activityManager.isLowRamDevice();
    } else {
      return true;
    }
  }

  /**
   * An implementation of {@link ScreenDimensions} that obtains data from a display metrics instance.
   * 一个实现 {@link ScreenDimensions} 以从 DisplayMetrics 实例获取数据。
   */
  public static final class DisplayMetricsDimensions implements ScreenDimensions {
    public final DisplayMetrics displayMetrics;

    public DisplayMetricsDimensions(DisplayMetrics displayMetrics) {
      this.displayMetrics = displayMetrics;
    }

    @Override
    public int getScreenHeight() {
      return displayMetrics.heightPixels;
    }

    @Override
    public int getScreenWidth() {
      return displayMetrics.widthPixels;
    }
  }
}
