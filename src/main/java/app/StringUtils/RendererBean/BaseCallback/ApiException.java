package app.StringUtils.RendererBean.BaseCallback;

// The way a transition uncovers the new picture: UP from the bottom edge to the top.
public enum ApiException {
    UP
}
