package app.core.DownloadResult.Keys.ShareDialogFragment;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import app.core.common.base.util.ByteEncoder;

// Signs the VIP server's parameters (sorted "key=value" pairs, then the key) and checks the signatures of its answers.
public final class SignHelper {
    private SignHelper() {
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append(key);
        return ByteEncoder.encode(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static boolean verify(Map<String, String> params, String key, String signature) {
        return sign(params, key).equals(signature);
    }
}
