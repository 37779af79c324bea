package app.adapter.list.bind.download.Layer.item;

import app.adapter.list.bind.download.Layer.bean.RendererBean;

// A watermark item to download, shown once it is there.
public class RendererItem extends RendererBean {

    public RendererItem(int type, String url, long size, String path) {
        super(type, url, size, path);
    }
}
