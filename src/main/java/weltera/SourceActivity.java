/*
 * Reads a source string from the launching intent, resolves it to a PermissionSource, and shows a
 * screen with back, skip and request controls. If AdCacheManager reports its placements as already
 * loaded, onCreate opens the task popup and finishes. The request and skip handlers each set a
 * placement list on the AdCacheManager instance and load an ad. A complete success shows
 * GrantedLauncher; a complete failure either opens ResultActivity with the resolved type or opens
 * the task popup, then finishes. valueType is read by both the failure path and startTask, so
 * onCreate must resolve it before any click can reach them.
 */
package weltera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.feature.common.task.config.MenuActionListener;
import weltera.Handle;
import weltera.TaskPopupCallback;
import app.permission.common.AdCacheManager;
import app.permission.common.ResourceIds;
import app.permission.common.WatermarkLayer;
import app.adapter.list.bind.StringDecoder;
import app.base.common.data.model.type.task.PermissionSource;
import app.base.common.data.params.TaskParams;
import app.module.common.page.granted.GrantedLauncher;

import kotlin.collections.ArraysKt;

public final class SourceActivity extends BaseActivity {
    /**
     * Raw intent extra, null when the extra is absent; startTask turns null into an empty string
     * before building TaskParams.
     */
    public String source;
    /**
     * Gates the Log.e calls in onCreate and in onRequestClick's callbacks; onSkipClick logs
     * nothing.
     */
    public static boolean debug;
    public static final String TAG = StringDecoder.decode("");

    /**
     * Starts as TYPE_DEFAULT so getValueType returns a non-null type even before onCreate resolves
     * the extra.
     */
    public PermissionSource valueType = PermissionSource.TYPE_DEFAULT;

    public static final boolean isDebug() {
        return debug;
    }

    /**
     * Lets the anonymous callback in onRequestClick read the type through a passed-in activity
     * reference.
     */
    public static final PermissionSource getValueType(SourceActivity $this) {
        return $this.valueType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which matches no type with a non-null getType(), so the
        // chain below resolves it to TYPE_DEFAULT.
        source = getIntent().getStringExtra(StringDecoder.decode(""));

        // Match the source extra against the known types, falling back to the default
        valueType = Objects.equals(source, PermissionSource.TYPE_DEFAULT.getType()) ? PermissionSource.TYPE_DEFAULT :
                Objects.equals(source, PermissionSource.TYPE_SPLASH.getType()) ? PermissionSource.TYPE_SPLASH :
                        Objects.equals(source, PermissionSource.TYPE_VALUE.getType()) ? PermissionSource.TYPE_VALUE :
                                Objects.equals(source, PermissionSource.TYPE_BANNER.getType()) ? PermissionSource.TYPE_BANNER :
                                        Objects.equals(source, PermissionSource.TYPE_SOURCE.getType()) ? PermissionSource.TYPE_SOURCE :
                                                PermissionSource.TYPE_DEFAULT;

        if (debug) Log.e(TAG, StringDecoder.decode("") + valueType.getType());

        // The three placements are checked together. finish() only schedules the activity's end
        // and does not return from onCreate, so the views below are still bound in that case.
        if (AdCacheManager.isLoaded(this, ArraysKt.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}))) {
            if (debug) Log.e(TAG, StringDecoder.decode(""));
            startTask();
            finish();
        }

        TextView tv = findViewById(R.id.au2);
        // The a_u string takes one format argument, the app name; copyOf with length 1 just
        // produces that one-element argument array.
        String format = String.format(getString(R.string.a_u),
                Arrays.copyOf(new Object[]{getString(com.qq.e.R.string.app_name)}, 1));
        tv.setText(format);

        ImageView ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(v -> onBackClick(SourceActivity.this, v));

        TextView tvJump = findViewById(R.id.i0);
        tvJump.setOnClickListener(v -> onSkipClick(SourceActivity.this, v));

        LinearLayout llReqPermissions = findViewById(R.id.asq);
        llReqPermissions.setOnClickListener(v -> onRequestClick(SourceActivity.this, v));
    }

    /**
     * Every onSuccess forwards its placements to ResourceIds.dispatchResult, but the activity only
     * navigates when completeLoad is true. Callbacks with completeLoad false change nothing on
     * screen.
     */
    public static final void onRequestClick(SourceActivity this_, View it) {
        final AdCacheManager instance = AdCacheManager.getInstance(this_);
        instance.setPlacements(ArraysKt.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}));
        instance.loadAd(new WatermarkLayer() {
            @Override
            public void onSuccess(List<String> placements, boolean completeLoad) {
                ResourceIds.dispatchResult(this, placements, completeLoad);
                if (isDebug()) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                if (completeLoad) {
                    GrantedLauncher.show(this_);
                }
            }

            @Override
            public void onFailure(List<String> placements, boolean completeLoad) {
                if (isDebug()) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                if (completeLoad) {
                    // The type passed on is the one onCreate resolved, so an unknown source extra
                    // reaches ResultActivity as TYPE_DEFAULT's type.
                    this_.openResultActivity(this_, getValueType(this_).getType());
                    this_.finish();
                }
            }
        });
    }

    /**
     * Follows the same flow as onRequestClick with two placements instead of three. On a complete
     * failure it opens the task popup through launchDownload instead of ResultActivity.
     * setPlacements comes before loadAd so that the load uses this click's list.
     */
    public static final void onSkipClick(SourceActivity this_, View it) {
        final AdCacheManager instance = AdCacheManager.getInstance(this_);
        instance.setPlacements(ArraysKt.asList(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
        instance.loadAd(new WatermarkLayer() {
            @Override
            public void onSuccess(List<String> placements, boolean completeLoad) {
                ResourceIds.dispatchResult(this, placements, completeLoad);
                if (completeLoad) {
                    GrantedLauncher.show(this_);
                }
            }

            @Override
            public void onFailure(List<String> placements, boolean completeLoad) {
                if (completeLoad) {
                    launchDownload(this_);
                    this_.finish();
                }
            }
        });
    }

    public static final void launchDownload(SourceActivity this_) {
        this_.startTask();
    }

    public static final void onBackClick(SourceActivity this_, View it) {
        this_.finish();
    }

    /**
     * Builds the popup configuration step by step and hands the built result to
     * SettingsActivity.Companion.show. This is the shared end point for the preloaded case in
     * onCreate and for skip failures.
     */
    public final void startTask() {
        MenuActionListener.Builder builder = new MenuActionListener.Builder();
        builder.setTimeout(50000);
        // Replacing null with an empty string keeps the first TaskParams argument non-null when
        // the intent carried no source extra.
        builder.setParams(new TaskParams(source == null ? "" : source, "", ""));
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setShowTitle(false);
        builder.setShowTitle(true);
        builder.setSize(false, 3, 4);
        // The first argument is true only when the resolved type equals the decoded constant, so
        // that flag varies with valueType while the text is always string a5j.
        builder.setMessage(Objects.equals(StringDecoder.decode(""), valueType.getType()), getString(R.string.a5j));
        builder.setTitle(StringDecoder.decode(""));
        builder.setCallback(new TaskPopupCallback());
        builder.setListener(new Handle());
        builder.setPriority(1);
        builder.setAutoDismiss(true);
        SettingsActivity.Companion.show(SourceActivity.this, builder.build());
    }

    /**
     * Fills a Bundle with fixed flags and strings plus the caller's type, then starts
     * ResultActivity from the given context. Only the type entry changes between calls.
     */
    public final void openResultActivity(Context context, String type) {
        Bundle info = new Bundle();
        info.putBoolean(StringDecoder.decode(""), true);
        info.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        info.putString(StringDecoder.decode(""), type);
        info.putBoolean(StringDecoder.decode(""), true);
        info.putBoolean(StringDecoder.decode(""), false);
        info.putBoolean(StringDecoder.decode(""), false);
        info.putBoolean(StringDecoder.decode(""), false);
        info.putInt(StringDecoder.decode(""), 1);
        info.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        info.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        info.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        info.putString(StringDecoder.decode(""), null);
        info.putString(StringDecoder.decode(""), null);
        info.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        info.putString(StringDecoder.decode(""), null);
        info.putString(StringDecoder.decode(""), null);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtras(info);
        context.startActivity(intent);
    }
}
