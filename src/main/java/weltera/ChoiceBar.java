/*
 * A horizontal bar of six icon-and-label tabs, one of which is marked as selected by its text
 * colour. initView gives each tab its view, icon and click handler through setupTabView, then
 * selects the sixth tab. A tap passes through onClick and handleTabClick to selectTab, which
 * recolours the old and new tabs and records the choice in selectedTab. Only after that is the
 * registered listener told. Calling selectTab directly changes the look without notifying anyone.
 */
package weltera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import com.jd.ad.sdk.device.DisplayUtils;
import app.core.base.common.tab.model.ChoiceTab;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;

public class ChoiceBar extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the tab chosen by a tap. It is not called for selections made through selectTab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(ChoiceTab tab);
    }

    public TextView firstTab;

    public TextView secondTab;

    public TextView thirdTab;

    public TextView fourthTab;

    public TextView fifthTab;

    public TextView sixthTab;

    /**
     * Starts as SIXTH to match the tab initView selects. selectTab reads it to know which tab to
     * return to the unselected colour.
     */
    public ChoiceTab selectedTab = ChoiceTab.SIXTH;

    public OnTabSelectedListener tabListener = null;

    public ChoiceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard.isClick() returns false the tap is dropped, so neither the selection nor
        // the listener is touched.
        if (!ClickGuard.isClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.kq:
                handleTabClick(ChoiceTab.FIRST);
                break;
            case R.id.kr:
                handleTabClick(ChoiceTab.SECOND);
                break;
            case R.id.ks:
                handleTabClick(ChoiceTab.THIRD);
                break;
            case R.id.kt:
                handleTabClick(ChoiceTab.FOURTH);
                break;
            case R.id.ku:
                handleTabClick(ChoiceTab.FIFTH);
                break;
            case R.id.kv:
                handleTabClick(ChoiceTab.SIXTH);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the found view in the field that matches its id so updateTabTextColor can reach it
     * later. An id outside the six still gets its icon and click handler but no field. The id must
     * name a TextView in the inflated layout.
     */
    public final void setupTabView(int id, int size, int iconRes) {
        TextView tabView = findViewById(id);
        switch (id) {
            case R.id.kq:
                firstTab = tabView;
                break;
            case R.id.kr:
                secondTab = tabView;
                break;
            case R.id.ks:
                thirdTab = tabView;
                break;
            case R.id.kt:
                fourthTab = tabView;
                break;
            case R.id.ku:
                fifthTab = tabView;
                break;
            case R.id.kv:
                sixthTab = tabView;
                break;
            default:
                break;
        }
        Drawable drawable = getResources().getDrawable(iconRes);
        // Makes the icon a size-by-size square, because setCompoundDrawables draws with the
        // drawable's bounds, not its intrinsic size.
        drawable.setBounds(0, 0, size, size);
        tabView.setCompoundDrawables(null, drawable, null, null);
        tabView.setOnClickListener(this);
    }

    public void setTabListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public final void updateTabTextColor(ChoiceTab tab, boolean selected) {
        TextView targetTab = null;
        switch (tab) {
            case SIXTH:
                targetTab = sixthTab;
                break;
            case SECOND:
                targetTab = secondTab;
                break;
            case THIRD:
                targetTab = thirdTab;
                break;
            case FOURTH:
                targetTab = fourthTab;
                break;
            case FIFTH:
                targetTab = fifthTab;
                break;
            case FIRST:
                targetTab = firstTab;
                break;
        }

        // targetTab stays null for a tab whose view setupTabView never stored, and then nothing is
        // recoloured.
        if (targetTab != null) {
            int colorResId = selected ? R.color.h8 : R.color.hi;
            targetTab.setTextColor(getResources().getColor(colorResId));
        }
    }

    public void selectTab(ChoiceTab tab) {
        // Clears the previous tab before marking the new one. If the same tab is picked again, for
        // example SIXTH then SIXTH, it ends in the selected colour.
        updateTabTextColor(selectedTab, false);
        updateTabTextColor(tab, true);
        selectedTab = tab;
    }


    public final void initView(Context context) {
        // The setupTabView calls below look their ids up in this inflated layout.
        LinearLayout.inflate(context, R.layout.wq, this);

        // 30 dp, converted to pixels for the screen density, is used as both the width and the
        // height of every tab icon.
        int tabIconSize = DisplayUtils.dpToPx(context, 30f);

        setupTabView(R.id.kv, tabIconSize, R.drawable.a_a);
        setupTabView(R.id.kr, tabIconSize, R.drawable.a_7);
        setupTabView(R.id.ks, tabIconSize, R.drawable.a_8);
        setupTabView(R.id.kt, tabIconSize, R.drawable.a_9);
        setupTabView(R.id.ku, tabIconSize, R.drawable.a__);
        setupTabView(R.id.kq, tabIconSize, R.drawable.a_6);

        // selectedTab is already SIXTH, so this clears and then sets the sixth tab's colour, which
        // gives it the selected colour at start.
        selectTab(ChoiceTab.SIXTH);
    }

    /**
     * Updates the bar before notifying the listener, so the new tab already shows as selected when
     * the callback runs.
     */
    public final void handleTabClick(ChoiceTab tab) {
        selectTab(tab);
        if (tabListener != null) {
            tabListener.onTabSelected(tab);
        }
    }
}
