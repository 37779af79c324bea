package weltera;

// A tap on a frame of the list: the picker selects it (downloading its pack first if needed).
public final class FrameItemClickListener {
    public final Handle adapter;
    public final FrameSelectorView view;

    public FrameItemClickListener(Handle adapter, FrameSelectorView view) {
        this.adapter = adapter;
        this.view = view;
    }

    public final void onItemClick(int position) {
        if (position >= 0 && position < adapter.items.size()) {
            view.selectGroup(adapter.items.get(position));
        }
    }
}
