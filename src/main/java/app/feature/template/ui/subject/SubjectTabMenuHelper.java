package app.feature.template.ui.subject;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.feature.template.ui.model.SubjectTabBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The drop-down list of all topic tabs under the menu button; choosing one tells onSelect its
// index and closes the list.
public final class SubjectTabMenuHelper extends PopupWindow {
    private final Activity activity;
    private final Function1<? super Integer, Unit> onSelect;
    private final LinearLayout list;
    private int selected;

    public SubjectTabMenuHelper(Activity activity, Function1<? super Integer, Unit> onSelect) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.onSelect = onSelect;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public final void setTabs(List<SubjectTabBean> tabs) {
        list.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(tabs.get(i).getTitle());
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(v -> {
                onSelect.invoke(index);
                dismiss();
            });
            list.addView(row);
        }
        setSelected(selected);
    }

    public final void setSelected(int index) {
        selected = index;
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public final void show(View anchor) {
        showAsDropDown(anchor);
    }
}
