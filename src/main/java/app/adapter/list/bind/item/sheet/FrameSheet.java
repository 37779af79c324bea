package app.adapter.list.bind.item.sheet;

import app.ui.dialog.BaseDialog;
import weltera.BitmapChangeListener;

// The frame panel's operation (item/util/detail/AdConfig): the editor that puts a picked frame on
// the picture and shows its state again once the frames are bound.
public interface FrameSheet extends BaseDialog {
    void refresh();

    void selectFrame(BitmapChangeListener frame);
}
