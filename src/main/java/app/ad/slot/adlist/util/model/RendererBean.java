package app.ad.slot.adlist.util.model;

import app.core.base.page.params.PageParams;

// A purchase as its failure handler sees it: the goods bought and the page it was asked for from.
public interface RendererBean {
    String getUrl();

    PageParams getParams();
}
