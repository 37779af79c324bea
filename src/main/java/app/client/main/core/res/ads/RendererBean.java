package app.client.main.core.res.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The clickable views of the ad card being bound, and its position in the list.
public final class RendererBean {
    private static final RendererBean instance = new RendererBean();
    public int position = -1;

    public static RendererBean createView() {
        return instance;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // The card's views that are there, in order.
    public List<View> collectViews(View... views) {
        List<View> clickable = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                clickable.add(view);
            }
        }
        return clickable;
    }
}
