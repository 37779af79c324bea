package app.adapter.list.bind.viewholder.decoder.data.util;

import app.adapter.list.bind.ui.model.renderer.RendererBean;
import app.ui.entry.TemplateEntry;

// Told of the template picked in the template row, and of the entry the panel was opened for.
public interface OnTemplateHandleListener {
    void onTemplateHandle(RendererBean template);

    void updateTemplateEntry(TemplateEntry templateEntry);
}
