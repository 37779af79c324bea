package weltera;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.DownloadResult.common.model.core.BoardElement;

// One cell of the camera's element board: the element it shows and its icon; it can be moved by an offset.
public class ElementView extends AppCompatImageView {
    public BoardElement elementInfo;

    public ElementView(Context context) {
        super(context);
    }

    public final BoardElement getElementInfo() {
        return elementInfo;
    }

    public final void setElementInfo(BoardElement element) {
        elementInfo = element;
    }

    public final void setIcon(int icon) {
        setImageResource(icon);
    }

    // Moves the cell by (x, y), over the given time in milliseconds (at once for 0).
    public final void moveBy(float x, float y, long duration) {
        if (duration <= 0) {
            setTranslationX(getTranslationX() + x);
            setTranslationY(getTranslationY() + y);
        } else {
            animate().translationXBy(x).translationYBy(y).setDuration(duration).start();
        }
    }

    // The Kotlin default form: bit 4 of the mask moves the cell at once.
    public static void moveBy(ElementView view, float x, float y, long duration, int mask, Object marker) {
        view.moveBy(x, y, (mask & 4) != 0 ? 0L : duration);
    }
}
