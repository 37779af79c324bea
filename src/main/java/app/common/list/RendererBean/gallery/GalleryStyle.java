package app.common.list.RendererBean.gallery;

// Part of the gallery picker's configuration (PickerConfig); the picker asks it nothing.
public class GalleryStyle {
}
