package app.adapter.list.bind.download.Layer.item;

import app.adapter.list.bind.download.Layer.bean.WatermarkResource;

// A watermark item to download, shown once it is there.
public class RendererItem extends WatermarkResource {

    public RendererItem(int type, String url, long size, String path) {
        super(type, url, size, path);
    }
}
