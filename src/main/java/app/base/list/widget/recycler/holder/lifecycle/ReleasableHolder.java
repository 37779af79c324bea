package app.base.list.widget.recycler.holder.lifecycle;

// A list holder that frees what it holds when the list lets it go.
public interface ReleasableHolder {
    void release();
}
