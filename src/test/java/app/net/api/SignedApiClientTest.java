package app.net.api;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.Inflater;

import app.wallpaper.util.HashUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class SignedApiClientTest {
    interface Echo {
        @POST("echo")
        Call<String> post(@Body RequestBody body);
    }

    @Test
    public void requestGoesDeflatedAndSignedWithTheDeviceInfoAndTheAnswerIsInflated() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String plain = new String(new InflaterInputStream(exchange.getRequestBody(), new Inflater(true)).readAllBytes(),
                    StandardCharsets.UTF_8);
            boolean signed = exchange.getRequestURI().getQuery()
                    .equals("rehcnual=" + HashUtils.md5(plain.getBytes(StandardCharsets.UTF_8)));
            String answer = signed ? plain : "{}";
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            deflater.setInput(answer.getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            exchange.sendResponseHeaders(200, out.size());
            exchange.getResponseBody().write(out.toByteArray());
            exchange.close();
        });
        server.start();
        String before = System.getProperty("server.base.url");
        System.setProperty("server.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Echo echo = SignedApiClient.Holder.getInstance().getRetrofit().create(Echo.class);
            String answer = echo.post(RequestBody.create("{\"page\":1}", MediaType.get("application/json;charset=utf-8")))
                    .execute().body();
            JSONObject seen = new JSONObject(answer);
            assertEquals(1, seen.getInt("page"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), seen.getJSONObject("host").getString("appID"));
            assertEquals(Build.VERSION.RELEASE, seen.getJSONObject("system").getString("osVersion"));
        } finally {
            server.stop(0);
            if (before == null) {
                System.clearProperty("server.base.url");
            } else {
                System.setProperty("server.base.url", before);
            }
        }
    }
}
