/*
 * Supplies the device's IP address, a device identifier and coordinates, each held in a
 * CachedValue whose Source decides on every get whether to reload. Each source first asks the
 * JadYunSdk controller whether the SDK may read that data itself, and uses controller-supplied
 * values when it may not. Coordinates fall back to the shared in-memory location, which
 * loadLocation fills from the key-value store and saveLocation updates and persists.
 */
package com.jd.ad.sdk.device;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jd.ad.sdk.JadLocation;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.placement.PlacementRegistry;
import com.jd.ad.sdk.location.LocationCache;
import com.jd.ad.sdk.storage.KeyValueStore;

import app.adapter.list.bind.StringDecoder;

/**
 * 获取设备信息
 *
 */
public class DeviceInfo {
    /**
     * Last known coordinates, starting at (0, 0), shared by loadLocation, saveLocation and the
     * coordinates fallback; getLocation returns this same mutable instance.
     */
    public static final JadLocation location = new JadLocation(0, 0);

    public static JadLocation getLocation() {
        return location;
    }

    /**
     * Refreshes on every get, so each call looks the address up again: the controller's address
     * when a controller exists and forbids reading the IP, otherwise the device's local address.
     */
    public static final CachedValue<String> ip = new CachedValue<>(new Source<String>() {
        @Override
        public boolean shouldRefresh(CachedValue<String> cv) {
            return true;
        }

        @Override
        public String load() {
            String result = "";
            JadCustomController sdkConfig = JadYunSdk.getController();
            if (sdkConfig != null && !sdkConfig.isCanUseIP()) {
                result = sdkConfig.getIp();
            } else {
                result = DeviceInfo2.getLocalIpAddress();
            }
            return result;
        }
    }, "");

    public static synchronized String getIp() {
        return ip.get();
    }

    public static final CachedValue<String> imei = new CachedValue<>(new Source<String>() {
        // Set by shouldRefresh and read by load, which CachedValue.get calls only after it; with
        // no controller it keeps its previous value, initially true.
        public boolean canUsePhoneState = true;

        @Override
        public boolean shouldRefresh(final CachedValue<String> cv) {
            JadCustomController sdkConfig = JadYunSdk.getController();
            if (sdkConfig != null) {
                canUsePhoneState = sdkConfig.isCanUsePhoneState();
                if (!canUsePhoneState) {
                    return true;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return false;
            } else if (ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.jpegQuality("")) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            return TextUtils.isEmpty(cv.getValue());
        }

        // When phone-state access is forbidden, returns the controller's identifier (empty without
        // a controller) after DeviceInfo2.hashUpperCase. Otherwise returns DeviceIdUtil's cached
        // id, unless the permission is granted and no id is stored yet; then a new id from
        // DeviceInfo2.getAppVersionKey is stored, the default id is stored too, and the new id is
        // returned.
        @Override
        public String load() {
            String id;
            if(!canUsePhoneState) {
                JadCustomController sdkConfig = JadYunSdk.getController();
                String devImei = sdkConfig != null ? sdkConfig.getDevImei() : "";
                id = DeviceInfo2.hashUpperCase(devImei);
                return id;
            }
            id = DeviceIdUtil.getCachedId();
            if (ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.jpegQuality("")) != PackageManager.PERMISSION_GRANTED) {
                return id;
            }
            if (TextUtils.isEmpty(DeviceIdUtil.getStoredId())) {
                id = DeviceInfo2.getAppVersionKey(AppContext.getApplication());
                DeviceIdUtil.storeId(id);
                DeviceIdUtil.storeDefaultId();
            }
            return id;
        }
    }, "");

    public static String getImei() {
        return imei.get();
    }

    public static final CachedValue<double[]> coordinates = new CachedValue<>(
            new Source<double[]>() {
                @Override
                public boolean shouldRefresh(CachedValue<double[]> cv) {
                    // 每次获取坐标时就检测是否能获取到坐标
                    return true;
                }

                @Override
                public double[] load() {
                    double[] result;
                    JadCustomController sdkConfig = JadYunSdk.getController();
                    if (sdkConfig != null && !sdkConfig.isCanUseLocation()) {
                        JadLocation clientLocation = sdkConfig.getJadLocation();
                        if (clientLocation != null) {
                            result = clientLocation.toDoubleArray();
                            Logger.debug(StringDecoder.jpegQuality(""));
                        } else {
                            result = new double[]{0, 0};
                            Logger.debug(StringDecoder.jpegQuality(""));
                        }
                        return result;
                    }

                    // Below a 30-minute interval the in-memory location is always returned.
                    // Otherwise a lookup waits until the interval has passed: with an interval of
                    // 3600000 ms and a last update 1000000 ms ago, the cached location is
                    // returned. Math.abs also counts a last-update time ahead of the clock by its
                    // distance.
                    long interval = PlacementRegistry.getRefreshInterval();

                    // 小于30min直接用缓存的坐标
                    if (interval < 1800000L) {
                        return getLocation().toDoubleArray();
                    }

                    long lastUpdateTime = LocationCache.getInstance().getLastUpdateTime();

                    // 未过了上次请求时间+interval坐标还是使用之前的
                    if (Math.abs(System.currentTimeMillis() - lastUpdateTime) <= interval) {
                        return getLocation().toDoubleArray();
                    }
                    // Either of the two checked permissions being granted allows a lookup.
                    boolean locationPermission = (ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.jpegQuality("")) == PackageManager.PERMISSION_GRANTED)
                            || (ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.jpegQuality("")) == PackageManager.PERMISSION_GRANTED);
                    // 需要locationPermission权限
                    if (!locationPermission) {
                        return getLocation().toDoubleArray();
                    }
                    result = DeviceInfo2.getLocation(AppContext.getApplication());

                    // Set even when the lookup yields zeros, so a failed lookup still waits a full
                    // interval before the next try.
                    LocationCache.getInstance().setLastUpdateTime(System.currentTimeMillis());

                    // A result counts only if both coordinates are non-zero.
                    if (Double.compare(result[0], 0) != 0
                            && Double.compare(result[1], 0) != 0) {
                        Logger.debug(StringDecoder.jpegQuality(""));
                        saveLocation(result[0], result[1]);
                    } else {
                        Logger.debug(StringDecoder.jpegQuality(""));
                        // 不更新location
                        result = getLocation().toDoubleArray();
                    }
                    return result;
                }
            }, new double[2]);

    public synchronized static double[] getCoordinates() {
        return coordinates.get();
    }

    /**
     * Restores the in-memory location from the key-value store. A value containing the separator
     * past its first character is written back unchanged; any other value is read again through
     * getDecryptedString. The first two parts become latitude and longitude, extra parts are
     * ignored, and a non-numeric part makes Double.valueOf throw NumberFormatException.
     */
    public static void loadLocation() {

        String location = KeyValueStore.getInstance().get(StringDecoder.jpegQuality(""), String.class);
        if (!TextUtils.isEmpty(location)) {
            if (location.indexOf(StringDecoder.jpegQuality("")) > 0) {
                // 含分隔符时按原值重新保存
                KeyValueStore.getInstance().putValue(StringDecoder.jpegQuality(""), location);
            } else {
                location = KeyValueStore.getInstance().getDecryptedString(StringDecoder.jpegQuality(""));
            }
            if (!TextUtils.isEmpty(location) && location.indexOf(StringDecoder.jpegQuality("")) > 0) {
                String[] values = location.split(StringDecoder.jpegQuality(""));
                if (values != null && values.length > 1) {
                    DeviceInfo.location.setLatitude(Double.valueOf(values[0]));
                    DeviceInfo.location.setLongitude(Double.valueOf(values[1]));
                }
            }
        }
    }

    /**
     * Ignores the pair when either coordinate is zero; otherwise updates the shared location under
     * its own lock, then stores latitude, a separator and longitude as one string.
     */
    public static void saveLocation(double latitude, double longitude) {

        if (Double.compare(latitude, 0) != 0 && Double.compare(longitude, 0) != 0) {
            JadLocation loc = location;
            synchronized (loc) {
                loc.setLatitude(latitude);
                loc.setLongitude(longitude);
            }
            KeyValueStore.getInstance().putValue(StringDecoder.jpegQuality(""), latitude + StringDecoder.jpegQuality("") + longitude);
        }
    }


    /**
     * Holds the last value a Source loaded; get runs shouldRefresh before any load and takes no
     * lock itself, while getIp and getCoordinates synchronize on the class and getImei does not.
     */
    public static class CachedValue<T> {

        public Source<T> source;

        public T value;

        /**
         * Milliseconds of the last reload; 0 until the first one.
         */
        public long timestamp;

        public CachedValue(@NonNull Source<T> source, T ini) {
            this.source = source;
            this.value = ini;
        }

        public T get() {
            if (source.shouldRefresh(this)) {
                timestamp = System.currentTimeMillis();
                value = source.load();
            }
            return value;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public T getValue() {
            return value;
        }
    }

    public interface Source<T> {
        boolean shouldRefresh(CachedValue<T> cv);

        T load();
    }

}
