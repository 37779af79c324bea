package app.ads.image.dialog.fragment.banner.Callback2.view;

import android.annotation.SuppressLint;
import android.content.Context;

// The result view of the sections that show the result on its own, with nothing around it.
@SuppressLint("ViewConstructor")
public final class BareResultView extends BannerResultView {
    public final String functionType;

    public BareResultView(Context context, String functionType) {
        super(context, null, 0);
        this.functionType = functionType;
    }
}
