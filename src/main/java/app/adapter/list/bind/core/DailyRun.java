package app.adapter.list.bind.core;

// The daily run of the scheduled task in force.
public final class DailyRun {
    public final RendererBean renderer = RendererBean.current;

    public RendererBean getRenderer() {
        return renderer;
    }
}
