package zeus.network;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the private "Zeus" network layer (not served here): build() posts the request's
// JSON body to its url, on the calling thread, and parses the answer.
public class ZeusNetworkLayerBuilder<T> {
    private final ZeusNetworkLayer.Request request;
    private final ZeusNetworkLayer.Response<T> response;

    public ZeusNetworkLayerBuilder(Context context, ZeusNetworkLayer.Request request, ZeusNetworkLayer.Response<T> response, boolean cache) {
        this.request = request;
        this.response = response;
    }

    public ZeusNetworkLayer<T> build() {
        ZeusNetworkLayer<T> layer = new ZeusNetworkLayer<>();
        String body;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(request.getBody().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                layer.errorCode = -1;
                return layer;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            body = bytes.toString("UTF-8");
        } catch (Exception e) {
            layer.errorCode = -1;
            return layer;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            layer.result = response.parse(body);
            layer.errorCode = 0;
        } catch (Exception e) {
            layer.errorCode = -2;
        }
        return layer;
    }
}
