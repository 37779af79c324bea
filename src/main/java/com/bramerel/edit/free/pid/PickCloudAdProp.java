package com.bramerel.edit.free.pid;

// The ad feature's cloud prop file, whose values app.adapter.list.bind.ads.config.BaseCallback reads.
public final class PickCloudAdProp {
    private PickCloudAdProp() {
    }
}
