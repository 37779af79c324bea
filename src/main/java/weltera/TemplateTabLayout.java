package weltera;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

// The template pages' tabs: one tab a title, whose id is the title's hash.
public class TemplateTabLayout extends TabLayout {
    public TemplateTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(List<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title).setId(title.hashCode()));
        }
    }
}
