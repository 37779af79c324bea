package app.ui.panel;

import app.ui.entry.TemplateEntry;
import app.ui.model.RendererBean;
import app.ui.panel.drag.BasePanel;

// An editor panel with a title (its title model) and the template entry it was opened for; the
// template panels know its operation as LAST_UPDATE_KEY too.
public abstract class ResourceIds<T> extends BasePanel<T> {
    public RendererBean CACHE_KEY_PREFIX;
    public T LAST_UPDATE_KEY;
    public TemplateEntry templateEntry;

    public void setListener(RendererBean title) {
        CACHE_KEY_PREFIX = title;
    }

    @Override
    public void setOperation(T operation) {
        super.setOperation(operation);
        LAST_UPDATE_KEY = operation;
    }
}
