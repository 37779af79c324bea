package app.ad.slot.adlist.util.view;

import app.core.base.page.params.PageParams;

// A page that shows itself again after a purchase that did not go through.
public interface Renderer extends PageParams {
    void render();
}
