package app.core.base.common.ui.template.bar.listener;

import app.core.base.common.data.model.entity.renderer.TemplateBarItem;

// Told of the template picked in the template bar.
public interface OnTemplateHandleListener {
    void onTemplateSelected(TemplateBarItem template);
}
