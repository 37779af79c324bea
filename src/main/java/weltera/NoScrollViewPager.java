package weltera;

import android.content.Context;
import android.util.AttributeSet;

// ScanScrollViewPager under the name its callers use: setNoScroll(true) turns swiping off.
public class NoScrollViewPager extends ScanScrollViewPager {
    public NoScrollViewPager(Context context) {
        super(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        setScanScroll(!noScroll);
    }
}
