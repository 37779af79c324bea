package ads.loader.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.loader.network.api.base.ApiException;
import ads.loader.network.api.base.NetworkAdRequest;
import ads.loader.network.api.model.AdError;

@RunWith(RobolectricTestRunner.class)
public class NetworkLoaderTest {
    public static final class Network extends BaseCustomNetWork {
        static NetworkAdRequest asked;

        @Override
        public void loadAd(Context context, NetworkAdRequest request, ApiException listener) {
            asked = request;
        }
    }

    @Test
    public void aRequestGoesToTheNetworkItNamesAndAnUnknownOrTurnedOffOneFails() {
        Context context = RuntimeEnvironment.getApplication();
        List<AdError> errors = new ArrayList<>();
        ApiException listener = (error, ad, fromCache) -> errors.add(error);
        NetworkAdRequest request = new NetworkAdRequest(" " + Network.class.getName() + " ");
        assertTrue(NetworkLoader.loadAd(context, request, listener) instanceof Network);
        assertSame(request, Network.asked);
        assertEquals("Network", request.sourceTag);
        assertTrue(errors.isEmpty());

        assertNull(NetworkLoader.loadAd(context, new NetworkAdRequest("no.such.Network"), listener));
        context.getSharedPreferences("ad_networks", 0).edit().putBoolean("Network", false).commit();
        assertNull(NetworkLoader.loadAd(context, new NetworkAdRequest(Network.class.getName()), listener));
        assertEquals(2, errors.size());
    }
}
