package app.adapter.list.bind.util.http;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;

import app.adapter.list.bind.metrics.layer.CallMetricsListener;

// Gives each call of the shared client (WatermarkLayer) its own metrics listener, numbered in turn.
public class CallMetricsListenerFactory implements EventListener.Factory {
    private final AtomicInteger nextId = new AtomicInteger();

    @Override
    public EventListener create(Call call) {
        return new CallMetricsListener(nextId.incrementAndGet(), false);
    }
}
