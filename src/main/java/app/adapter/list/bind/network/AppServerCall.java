package app.adapter.list.bind.network;

import org.json.JSONObject;

import app.adapter.list.bind.cache.download.resource.RequestException;
import app.adapter.list.bind.cache.download.resource.RequestKt;
import kotlin.jvm.functions.Function1;

public final class AppServerCall {

    // Posts the request that the writer fills to the app server and reads the answer with the
    // parser; with no answer the parser is given null.
    public static <T> T observe(String url, Function1<? super JSONObject, ?> writer, Function1<Object, T> parser) {
        Object[] answer = {null};
        try {
            RequestKt.load(url, writer, json -> answer[0] = json);
        } catch (RequestException e) {
            answer[0] = null;
        }
        return parser.invoke(answer[0]);
    }
}
