package app.base.list.list.list.render;

// A rendered item that a typed model (bind/model/core/Callback2) holds.
public class RendererBean {
}
