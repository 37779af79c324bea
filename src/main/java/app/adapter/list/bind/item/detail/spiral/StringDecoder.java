package app.adapter.list.bind.item.detail.spiral;

// How the spiral list's rows look (SpiralAdapter.dragMode).
public enum StringDecoder {
    captureSession,
    menuAction,
    layer
}
