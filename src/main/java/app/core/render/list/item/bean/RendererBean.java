package app.core.render.list.item.bean;

// The rendered item that a panel listener (bind/listener/media/MediaItem2) edits.
public class RendererBean {
}
