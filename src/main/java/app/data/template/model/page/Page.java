package app.data.template.model.page;

import java.util.List;

import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;
import kotlin.jvm.internal.DefaultConstructorMarker;

// A page of the template server's list: its id and name, its templates, and two counts.
public final class Page {
    private final long id;
    private final String name;
    private final List<RendererBean> list;
    private final int count;
    private final int total;

    public Page(long id, String name, List<RendererBean> list, int count, int total) {
        this.id = id;
        this.name = name;
        this.list = list;
        this.count = count;
        this.total = total;
    }

    // Defaults constructor: bits 8 and 16 of the mask drop the counts (0).
    public Page(long id, String name, List<RendererBean> list, int count, int total, int mask,
            DefaultConstructorMarker marker) {
        this(id, name, list, (mask & 8) != 0 ? 0 : count, (mask & 16) != 0 ? 0 : total);
    }

    public List<RendererBean> getList() {
        return list;
    }
}
