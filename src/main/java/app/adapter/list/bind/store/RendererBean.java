/*
 * Fills the shared parameter Bundle for logged events. The single INSTANCE overrides
 * addCommonParams to write boolean flags and a layer count taken from FlagSettings, LimitChecker,
 * AppContextHolder, ConfigManager and LayerRegistry, using the global CameraApp context. It then
 * passes the bundle to EventReporter.reportTo.
 */
package app.adapter.list.bind.store;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.config.ConfigManager;
import app.adapter.list.bind.config.Layer;
import app.adapter.list.list.LayerRegistry;
import app.common.list.settings.FlagSettings;
import app.common.list.settings.limit.LimitChecker;
import core.callback.list.list.BaseCallback;
import core.report.list.EventReporter;
import core.state.list.AppContextHolder;

public class RendererBean extends BaseCallback {
    /**
     * One shared instance is used, so addDefaultParams is shared by every caller.
     */
    public static final RendererBean INSTANCE = new RendererBean();
    public boolean addDefaultParams = true;

    @Override
    public void addCommonParams(Bundle bundle) {
        Context applicationContext = CameraApp.getGlobalContext();
        if (FlagSettings.isEnabled()) {
            bundle.putBoolean(StringDecoder.decode(""), FlagSettings.getValue());
        }
        // putExtras already calls EventReporter.reportTo, so one addCommonParams call reaches
        // reportTo twice: once here, before the flags are added, and once at the end.
        putExtras(CameraApp.getGlobalContext(), bundle);
        putDefaults(CameraApp.getGlobalContext(), bundle);
        boolean z = LimitChecker.checkLimit(applicationContext);
        // The limit check is stored inverted, so a true result from checkLimit is written as
        // false.
        bundle.putBoolean(StringDecoder.decode(""), !z);
        boolean activite = AppContextHolder.isActive();
        bundle.putBoolean(StringDecoder.decode(""), activite);
        // TextUtils.isEmpty treats both null and "" as empty, so the primary flag is written only
        // when Layer.name has text.
        if (!TextUtils.isEmpty(Layer.name)) {
            bundle.putBoolean(StringDecoder.decode(""), ConfigManager.getInstance().isPrimaryEnabled());
        }
        bundle.putBoolean(StringDecoder.decode(""), ConfigManager.getInstance().isSecondaryEnabled());
        bundle.putInt(StringDecoder.decode(""), LayerRegistry.INSTANCE.getCount());
        // This runs after every value is in place, so the reporter sees the complete bundle.
        EventReporter.reportTo(bundle);
    }

    public final void putExtras(Context context, Bundle bundle) {
        EventReporter.reportTo(bundle);
    }

    public final void putDefaults(Context context, Bundle bundle) {
    }

    public void setFlag(boolean hasAddDefaultParames) {
        this.addDefaultParams = hasAddDefaultParames;
    }
}
