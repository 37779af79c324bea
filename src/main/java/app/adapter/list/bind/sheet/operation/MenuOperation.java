package app.adapter.list.bind.sheet.operation;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import weltera.SpiralGroupView;

// What the mask menu asks of the editor: cancel the mask being made, close the menu, pick a
// mask from the gallery, apply a mask group (then told whether it applied), the side of the
// mask (0 or 1, -1 for none), the selected group's id, and news of the processing state.
public interface MenuOperation {
    void onCancel();

    void close();

    void openGallery();

    void onShow();

    void setOnProcessingChanged(Consumer<Boolean> listener);

    int getSelectedIndex();

    void setSelectedIndex(int index);

    String getSelectId();

    void selectGroup(SpiralGroupView.Group group, Function1<Boolean, Unit> onApplied);
}
