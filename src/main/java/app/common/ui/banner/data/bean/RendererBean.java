package app.common.ui.banner.data.bean;

// The banner page that a banner layer shows and hands to its click and page listeners.
public class RendererBean {
}
