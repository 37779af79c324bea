/*
 * Supplies a Pangle ad-network request for one placement. The app key is chosen once, at
 * construction, from the Pangolin configuration. In test mode, a Pangolin test key replaces it
 * when one is present. The superclass stores the key, and createNetworkRequestInfo builds the
 * Pangle request from it.
 */
package app.mediation;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.lorvaria.mediation.pangolin.PangolinConfiguration;
import org.trade.mediation.runtime.MediationInitializer;

import java.util.Map;

public final class MenuActionListener extends WatermarkLayer {

    public MenuActionListener(String placementId) {
        // resolveAppKey is static so that it can run inside the super(...) call, before this
        // object exists.
        super(placementId, resolveAppKey(), null);
    }

    // In test mode the Pangolin test key is used, falling back to the configured one.
    private static String resolveAppKey() {
        String appKey = PangolinConfiguration.getInstance().getAppKey();
        if (MediationInitializer.instance.isTestMode()) {
            Map<TestAppKeyReader.TestAppKeyOf, String> keys = TestAppKeyReader.readKeys(MediationInitializer.instance.getContext());
            // getOrDefault keeps the configured key when the test map has no Pangolin entry.
            appKey = keys.getOrDefault(TestAppKeyReader.TestAppKeyOf.PANGOLIN, appKey);
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createNetworkRequestInfo() {
        // Both values come from the superclass getters rather than from fields in this class.
        return new PangleNetworkRequestInfo(getPlacementId(), getAppKey());
    }
}
