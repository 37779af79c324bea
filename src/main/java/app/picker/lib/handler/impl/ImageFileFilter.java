package app.picker.lib.handler.impl;

import java.io.File;

import app.picker.lib.config.entity.PickerConfig;

// The picker's file filter: lists only pictures whose file is there and not empty.
public final class ImageFileFilter implements PickerConfig.Filter {
    @Override
    public boolean accept(String path, String mimeType) {
        return mimeType != null && mimeType.startsWith("image/") && path != null && new File(path).length() > 0;
    }
}
