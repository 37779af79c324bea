package app.ui.adapter.element.AdsCoreKt.ui;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// What the drag layer DragOverlayLayout tells its host of a drag of a board element (the host
// hands it in with bind): whether a drag may run, its start at the element's place, the element's
// lift (the callback shows the dragged copy), its release and end.
public interface TextSticker {
    boolean isReady();

    void resetDrag();

    void beginDragAt(View elementView, Rect snapRect);

    void attachView(View elementView, boolean lift, Function0<Unit> onLifted);

    void releaseDrag();

    void finishDrag();
}
