package weltera;

import java.util.HashMap;
import java.util.Map;

// The time (seconds) that the image server is given for a request, by the request's name; 30 for any request
// that has none of its own.
public final class RequestTimeouts {
    public static final Map<String, Integer> throttle = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object key) {
            Integer seconds = super.get(key);
            return seconds == null ? 30 : seconds;
        }
    };

    private RequestTimeouts() {
    }
}
