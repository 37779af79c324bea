package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SspRewardAdLoaderTest {
    @Test
    public void aFailingAdServerEndsTheLoadWithTheNetworkError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(SspRequest.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/offer");
        final int[] failure = {0};
        try {
            new SspRewardAdLoader(RuntimeEnvironment.getApplication(), "position-1", "reward-1").load(new IRewardAdLoadListener() {
                @Override
                public void loadSuccess(IRewardAd ad) {
                    failure[0] = 1;
                }

                @Override
                public void loadFailed(String error, int errorCode) {
                    failure[0] = errorCode;
                }
            });
            for (int i = 0; i < 100 && failure[0] == 0; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
            System.clearProperty(SspRequest.SERVER_URL_PROPERTY);
        }
        assertEquals(-1, failure[0]);
    }
}
