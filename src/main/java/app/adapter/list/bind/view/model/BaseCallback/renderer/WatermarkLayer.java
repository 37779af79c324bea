package app.adapter.list.bind.view.model.BaseCallback.renderer;

// The layer of a model (RendererBean); a plain item, and a blur model, is a category.
public enum WatermarkLayer {
    category
}
