package app.event.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

// Events by name: each name has one channel, which its observers watch.
public final class LiveBus {
    private static final Map<String, Channel> channels = new HashMap<>();

    private LiveBus() {
    }

    public static synchronized Channel get(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel();
            channels.put(name, channel);
        }
        return channel;
    }

    public static final class Channel extends MutableLiveData<Object> {
        public void post(Object value) {
            postValue(value);
        }
    }
}
