/*
 * Builds a top menu bar of equally weighted item icons from a MenuConfig, plus a menu button that
 * opens PreviewActivity and a panel holding a horizontal RecyclerView of options. The constructor
 * inflates the layout and finds the views, and setMenuConfig must run next, because setupViews
 * reads the config and creates the item views. Clicking an item with more than two options calls
 * expandMenu, which hides the item row and animates the panel in. collapseMenu reverses this and
 * rebinds every item. The animating flag, pressedView and pendingItem are shared by both methods
 * and together describe the open panel.
 */
package com.abc.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.PreviewActivity;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import base.res.common.common.common.ui.CameraMenuUtils;
import app.adapter.list.bind.StringDecoder;
import base.util.common.tools.misc.AppSettings;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import base.feature.lib.topmenu.widget.TopMenuAdapter;
import base.feature.lib.topmenu.widget.model.bean.TopMenuItem;
import base.feature.lib.topmenu.widget.TopMenuLayout;
import base.feature.lib.topmenu.widget.MenuConfig;
import base.feature.lib.topmenu.widget.MenuActionListener;

public class CameraTopMenuLayout extends TopMenuLayout implements MenuActionListener {
    public LinearLayout itemContainer;
    public View dividerView;
    public ImageView menuButton;
    public View panel;
    public ImageView toggleIcon;
    public RecyclerView recyclerView;
    public MenuConfig menuConfig;
    /**
     * True from expandMenu until collapseMenu runs, so it marks an open panel rather than a
     * running animation.
     */
    public boolean animating = false;
    public Context context;
    /**
     * Item view whose panel is open. It stays invisible while the panel covers its place and is
     * cleared when the collapse animation ends.
     */
    public View pressedView;
    /**
     * Item whose options the panel shows. setChecked uses it to refresh the toggle icon while the
     * panel is open.
     */
    public TopMenuItem pendingItem;
    public TopMenuAdapter adapter;
    /**
     * Starts at 0, so a first setColorMode(0) tints nothing.
     */
    public int colorMode = 0;
    public AnimatorSet showRecyclerAnimator;
    public AnimatorSet hideItemsAnimator;
    public AnimatorSet collapseAnimator;
    public AnimatorSet expandAnimator;
    /**
     * Parallel to itemViews: index i of one list matches index i of the other, which
     * getPairLiveData relies on.
     */
    public List<TopMenuItem> items;
    public List<View> itemViews;

    public CameraTopMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    public void setMenuConfig(MenuConfig item) {
        this.menuConfig = item;
        if (hideDivider) {
            dividerView.setVisibility(GONE);
        }
        setupViews();
    }

    @Override
    public void collapseMenu(TopMenuItem item) {
        // Nothing is open, so there is nothing to reverse.
        if (!animating) {
            return;
        }
        animating = false;
        // AnimatorSet.cancel() also fires onAnimationEnd, and that listener sets the item row and
        // menu button to GONE. The VISIBLE calls below therefore have to come after these cancels.
        if (hideItemsAnimator != null) {
            hideItemsAnimator.cancel();
        }
        if (showRecyclerAnimator != null) {
            showRecyclerAnimator.cancel();
        }
        if (item != null)
            updateIcon(item);
        itemContainer.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        if (AppSettings.getInstance().isBadgeEnabled()) {
            findViewById(R.id.aiv).setVisibility(View.VISIBLE);
        }
        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(
                ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 1f),
                ObjectAnimator.ofFloat(menuButton, StringDecoder.decode(""), menuButton.getAlpha(), 1f)
        );
        // Scales with how far the menu button has faded. At alpha 0 this gives 201 ms, so the
        // fade-in waits 100 ms and then runs 100 ms. At alpha 1 it gives 1 ms, and both halves
        // round down to 0.
        long duration = (long) ((1 - menuButton.getAlpha()) * 200) + 1;
        expandAnimator.setStartDelay(duration / 2);
        expandAnimator.setDuration(duration / 2).start();
        collapseAnimator = new AnimatorSet();
        panel.setVisibility(View.VISIBLE);
        collapseAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getAlpha(), 0f),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(panel, StringDecoder.decode(""), panel.getTranslationX(), pressedView.getX())
        );
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panel.setVisibility(View.GONE);
                pressedView.setVisibility(View.VISIBLE);
                pressedView = null;
                // Rebinds every item so icons changed while the panel was open show up in the row.
                getPairLiveData();
            }
        });
        pendingItem = null;
        collapseAnimator.setDuration(duration).start();
    }

    public final void updateIcon(TopMenuItem item) {
        if (item.isChecked()) {
            // Shows the currently selected option's icon, in its checked variant when the item is
            // checked, and hands the item to the adapter to list its options.
            toggleIcon.setImageResource(item.getItems().get(item.getIndex()).getCheckedIcon());
        } else {
            toggleIcon.setImageResource(item.getItems().get(item.getIndex()).getIcon());
        }
        adapter.setItem(item);
    }

    @Override
    public void onItemClick(TopMenuItem item) {

    }

    @Override
    public void collapse() {
        collapseMenu(null);
    }

    @Override
    public void setChecked(boolean checked) {
        // Keeps the adapter, the menu button and an open panel's toggle icon in step with one
        // checked state.
        adapter.setChecked(checked);
        updateMenuButton(checked);
        if (pendingItem != null)
            updateIcon(pendingItem);
    }

    public final void updateMenuButton(boolean checked) {
        if (checked) {
            menuButton.setImageResource(R.drawable.a6f);
        } else {
            menuButton.setImageResource(R.drawable.a6e);
        }
        // Stores the state in the config, then rebinds all items so their icons follow.
        menuConfig.setSelected(checked);
        getPairLiveData();
    }

    @Override
    public void refresh() {
        getPairLiveData();
    }

    public final void getPairLiveData() {
        // Needs setupViews to have run first, because items and itemViews are null until then.
        for (int i = 0; i < items.size(); i++) {
            bindItem(itemViews.get(i), items.get(i));
        }
    }

    @Override
    public void setColorMode(int mode) {
        // Skips the work when the mode is unchanged.
        if (mode == colorMode) {
            return;
        }
        if (itemViews != null && itemViews.size() > 0) {
            for (View view : itemViews) {
                CameraMenuUtils.tintIcon(view.findViewById(R.id.qc),
                        mode);
            }
        }
        CameraMenuUtils.tintIcon(toggleIcon,
                mode);
        CameraMenuUtils.tintIcon(menuButton,
                mode);
        colorMode = mode;
    }

    public final void initViews() {
        inflate(context, R.layout.dg, this);
        itemContainer = findViewById(R.id.qe);
        dividerView = findViewById(R.id.rw);
        menuButton = findViewById(R.id.aoe);
        // The badge view starts hidden unless the setting enables it. The menu-button click clears
        // the setting.
        if (!AppSettings.getInstance().isBadgeEnabled()) {
            findViewById(R.id.aiv).setVisibility(INVISIBLE);
        }
        panel = findViewById(R.id.qa);
        toggleIcon = findViewById(R.id.sw);
        recyclerView = findViewById(R.id.sx);
    }

    public final void setupViews() {
        menuButton.setOnClickListener(v -> {
            // ClickGuard.isClick decides whether this click is handled at all.
            if (!ClickGuard.isClick())
                return;
            app.core.common.feature.analytics.BaseCallback.report(StringDecoder.decode(""), null, null, null,
                    StringDecoder.decode(""));
            app.core.common.feature.analytics.BaseCallback.logEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Intent intent = new Intent(getContext(), PreviewActivity.class);
            intent.putExtra(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            getContext().startActivity(intent);
            // Opening the preview hides the badge and turns off the stored flag, so it stays
            // hidden in later sessions.
            findViewById(R.id.aiv).setVisibility(View.INVISIBLE);
            if (AppSettings.getInstance().isBadgeEnabled()) {
                AppSettings.getInstance().setBadgeEnabled(false);
            }
        });
        toggleIcon.setOnClickListener(v -> {
            collapseMenu(null);
        });
        items = menuConfig.getEntries();
        itemViews = new ArrayList<>();
        for (TopMenuItem item : items) {
            View view = LayoutInflater.from(context).inflate(R.layout.df, itemContainer, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Width 0 with weight 1 makes visible items share the row width equally. GONE items
            // drop out of the share.
            layoutParams.width = 0;
            layoutParams.weight = 1;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
            bindItem(view, item);
            itemContainer.addView(view);
            itemViews.add(view);
        }

        adapter = new TopMenuAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // These start values match collapseMenu's end values (alpha 0 and 25dp), so the first
        // expand animates from the same place as later ones.
        recyclerView.setAlpha(0);
        recyclerView.setTranslationX(dpToPx(25));
    }

    public final void bindItem(View view, TopMenuItem item) {
        view.findViewById(R.id.qc).setOnClickListener(
                v -> {
                    // An item with more than two options opens the panel. An item with one or two
                    // options handles the click itself through onClick.
                    if (item.getItems().size() > 2) {
                        expandMenu(view, item);
                    } else {
                        item.onClick();
                    }
                }
        );
        if (item.isChecked()) {
            ((ImageView) view.findViewById(R.id.qc)).setImageResource(
                    item.getItems().get(item.getIndex()).getCheckedIcon());
        } else {
            ((ImageView) view.findViewById(R.id.qc)).setImageResource(
                    item.getItems().get(item.getIndex()).getIcon());
        }
        // Each rebind reapplies visibility from the item, so getPairLiveData also shows or hides
        // items.
        if (item.isVisible()) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    public void expandMenu(View view, TopMenuItem item) {
        // A second click while a panel is open is ignored. collapseMenu has to clear the flag
        // first.
        if (animating)
            return;
        animating = true;
        pendingItem = item;
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        // Canceling runs the collapse end listener, which sets pressedView to null. So pressedView
        // must be assigned after this cancel, or the new value would be wiped.
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        pressedView = view;
        view.setVisibility(View.INVISIBLE);
        panel.setVisibility(View.VISIBLE);
        hideItemsAnimator = new AnimatorSet();
        hideItemsAnimator.playTogether(
                ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 0f),
                ObjectAnimator.ofFloat(menuButton, StringDecoder.decode(""), menuButton.getAlpha(), 0f)
        );
        hideItemsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                itemContainer.setVisibility(View.GONE);
                menuButton.setVisibility(View.GONE);
                // The badge stays hidden while the panel is open. collapseMenu shows it again only
                // if the setting is still on.
                findViewById(R.id.aiv).setVisibility(View.INVISIBLE);
            }
        });
        // the container may still be fading in, so the computed value can be negative
        hideItemsAnimator.setDuration(Math.max(0L, (long) ((itemContainer.getAlpha() - 1) * 100)) + 1).start();
        showRecyclerAnimator = new AnimatorSet();
        showRecyclerAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getAlpha(), 1f),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getTranslationX(), 0f),
                ObjectAnimator.ofFloat(panel, StringDecoder.decode(""), view.getX(), 0f)
        );
        // Unlike the collapse duration, this one is fixed and does not depend on the current fade.
        showRecyclerAnimator.setDuration(200).start();
        updateIcon(item);
    }


    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. At density 3, 25dp gives 75.5,
        // which becomes 75. At density 2.625 it gives 66.125, which becomes 66.
        return (int) (dp * density + 0.5f);
    }
}
