package app.StringUtils.RendererBean.BaseCallback;

// How a picture fills its view: CENTER_CROP covers the whole view, cutting what overflows.
public enum ResourceIds {
    CENTER_CROP
}
