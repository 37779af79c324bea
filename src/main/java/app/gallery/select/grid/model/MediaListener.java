package app.gallery.select.grid.model;

import app.media.ui.pickertheme.config.RendererBean;

// What the grid asks of the picker's settings: the renderer of its full-width cells, if any.
public interface MediaListener {
    RendererBean getRenderer();
}
