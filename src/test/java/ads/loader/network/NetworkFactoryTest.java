package ads.loader.network;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

public class NetworkFactoryTest {
    public static final class Network extends BaseCustomNetWork {
        private Network() {
        }
    }

    @Test
    public void aNetworkIsMadeByItsClassNameEvenWithAPrivateConstructor() throws Exception {
        assertTrue(NetworkFactory.createInstance(Network.class.getName()) instanceof Network);
        assertNull(NetworkFactory.createInstance(null));
    }

    @Test(expected = ClassCastException.class)
    public void aClassThatIsNoNetworkIsRefused() throws Exception {
        NetworkFactory.createInstance(String.class.getName());
    }
}
