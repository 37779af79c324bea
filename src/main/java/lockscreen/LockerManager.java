/*
 * Sets up and starts the locker SDK. init stores the context and then calls startLocker, which
 * initialises SdkInitializer and configures a LockerSdk builder with the static LockerConfig and
 * WatermarkLayer before starting it. Both objects are built once in the static initializer, so
 * they exist before any init call. The WatermarkLayer's onResult shows a toast for some result
 * codes and opens PhoneLoginActivity for others, passing the shared isLockerEnabled flag.
 * appContext is shared static state, so getContext and startLocker depend on init having run
 * first.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import cn.credit.account.login.PhoneLoginActivity;

import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import sdk.core.common.util.callback.InitListener;

import base.app.info.AppUtils;
import base.locker.sdk.core.LockerSdk;
import base.locker.sdk.core.api.EventAdapter;
import base.locker.sdk.core.api.LockerConfig;
import base.locker.sdk.core.api.ResultCallback;
import base.locker.sdk.core.api.WatermarkLayer;
import base.locker.sdk.setup.SdkInitializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 锁屏
 */
@SuppressLint("StaticFieldLeak")
public final class LockerManager {
    public static final LockerManager INSTANCE = new LockerManager();
    public static final WatermarkLayer watermarkLayer;
    public static final LockerConfig resourceIds;

    /**
     * Set only by init; getContext throws through checkNotNull if it is read before then.
     */
    public static Context appContext;

    /**
     * Changed through setLockerEnabled and read by the watermark callback when it opens the phone
     * login screen.
     */
    public static boolean isLockerEnabled;

    public final Context getContext() {
        Context it = appContext;
        Intrinsics.checkNotNull(it);
        return it;
    }

    public final boolean isLockerEnabled() {
        return isLockerEnabled;
    }

    public final void init(Context context, InitListener listener) {
        // Both arguments must be non-null, or these checks throw before any state changes.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.appContext = context;
        // Starts right away, so init both records the context and launches the locker.
        startLocker();
    }

    public final void setLockerEnabled(boolean z) {
        isLockerEnabled = z;
    }

    public final void startLocker() {
        // Needs appContext from init, because the SDK is initialised before the builder is
        // fetched.
        SdkInitializer.init(appContext, "");
        // Any exception while building or starting is swallowed, so a failed start returns
        // normally with nothing reported.
        try {
            LockerSdk.Builder builder = LockerSdk.getLocker(appContext);
            builder.setMode(resourceIds);
            builder.setWatermark(watermarkLayer);
            builder.setEnabled(true);
            // The callback and event adapter override nothing, so SDK results and events cause no
            // action here.
            builder.setCallback(new ResultCallback() {
                @Override
                public void onResult(int resultCode, Bundle params) {
                }
            });
            builder.setListener(new EventAdapter() {
            });
            builder.start();
        } catch (Exception unused) {
        }
    }

    static {
        StringDecoder.decode("");
        watermarkLayer = new WatermarkLayer() {
            @Override
            public void onResult(Context context, int result, String unlockWeb) {
                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(unlockWeb, StringDecoder.decode(""));
                // Codes -4116 through -4113 show unlockWeb as a toast, four positive codes open
                // phone login, and any other value does nothing. For example, result 40012 starts
                // PhoneLoginActivity.
                switch (result) {
                    case -4116:
                        Toaster.show(context, unlockWeb);
                        break;
                    case -4115:
                    case -4114:
                    case -4113:
                        Toaster.show(context, unlockWeb);
                        break;
                    // these result codes send the user to the phone login screen
                    case 40005:
                    case 40012:
                    case 40602:
                    case 40603:
                        // Passes the flag's value at callback time, not at setup time.
                        PhoneLoginActivity.startActivity(context, INSTANCE.isLockerEnabled());
                        break;
                    default:
                        break;
                }
            }
        };
        // Passed to builder.setMode; each getter runs whenever the SDK asks for it.
        resourceIds = new LockerConfig() {
            @Override
            public String getAppId() {
                return StringDecoder.decode("");
            }

            @Override
            public String getChannelId() {
                try {
                    // A failed channel lookup is printed and returned as null instead of
                    // propagating into the SDK.
                    return AppUtils.getChannelId();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public String getHost() {
                return StringDecoder.decode("");
            }

            @Override
            public String getPreviewPath() {
                // checkNotNullExpressionValue throws if the identifier is null.
                String previewPath = AppUtils.getIdentifier();
                Intrinsics.checkNotNullExpressionValue(previewPath, StringDecoder.decode(""));
                return previewPath;
            }

            @Override
            public Bundle getBundle() {
                // A new empty Bundle is built on each call.
                return new Bundle();
            }

            @Override
            public int[] getSizes() {
                // A new array with these fixed values is built on each call.
                return new int[]{8, 15, 9, 11};
            }

            @Override
            public String getToken() {
                String str;
                try {
                    // Same identifier as getPreviewPath, but a failure yields null here instead of
                    // an exception.
                    str = AppUtils.getIdentifier();
                } catch (Exception e) {
                    str = null;
                }
                return str;
            }

            @Override
            public String getExtra() {
                return null;
            }

            @Override
            public boolean isEnabled() {
                // Always reports false.
                return false;
            }
        };
    }
}
