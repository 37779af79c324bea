package app.adapter.list.bind.ext.common.basecallback.rendererbean;

// The kind of a model (RendererBean); a blur model is a category.
public enum WatermarkLayer {
    category
}
