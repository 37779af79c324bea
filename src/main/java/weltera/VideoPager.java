package weltera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

// The pager of a template subject's tabs.
public class VideoPager extends ViewPager {
    public VideoPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
