/*
 * Builds the right-hand camera side menu: a column of item rows built from a MenuConfig, a toggle
 * button that opens PreviewActivity, a close button, and a submenu panel backed by a RecyclerView
 * and SideMenuAdapter. The constructor inflates the layout and finds the views. setMenuConfig must
 * run next, because setupListeners creates the rows, the adapter and the click handlers that
 * refreshAllItems, updateCloseIcon and applyState rely on. Rows and menu items sit in two parallel
 * lists matched by index. hidePanel runs animators that restore the rows and toggle button and
 * move the panel toward anchorView, then hides the panel and rebinds every row.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import app.ads.image.common.util.ScreenUtils;
import base.camera.common.feature.menu.SideMenuAdapter;
import base.camera.common.feature.menu.model.item.SideMenuItem;
import base.camera.common.feature.menu.SideMenuLayout;
import base.camera.common.feature.menu.MenuConfig;

/**
 * Right-side camera menu view with menu buttons and an animated submenu panel
 */
public class CameraRightMenuLayout extends SideMenuLayout {

    public Context context;
    public LinearLayout itemContainer;

    public ImageView toggleButton;
    public ImageView closeButton;
    public View badgeView;

    /**
     * Gates hidePanel so a second call while nothing is showing returns at once; hidePanel is
     * where it is set back to false.
     */
    public boolean isShowing;
    public AnimatorSet collapseAnimator, iconAnimator;
    public AnimatorSet fadeAnimator, slideAnimator;

    public View panelView;
    public RecyclerView recyclerView;
    /**
     * Filled in the same loop as menuItems, so index i here is the row for menuItems.get(i);
     * refreshAllItems depends on that pairing.
     */
    public List<View> menuItemViews;
    /**
     * Last colour passed to applyTint. Because it starts at 0, a first applyTint(0) is skipped as
     * unchanged.
     */
    public int lastTint = 0;
    public SideMenuAdapter adapter;

    public MenuConfig menuConfig;
    public List<SideMenuItem> menuItems;
    public SideMenuItem pendingItem;
    /**
     * Read by hidePanel for the panel's target x and shown again when the slide ends, then
     * cleared, so it has to be set again before the next hidePanel.
     */
    public View anchorView;
    public boolean noSetting;

    public CameraRightMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Set whether settings functionality is disabled
     */
    @Override
    public void setNoSetting(boolean noSetting) {
        this.noSetting = noSetting;
    }

    /**
     * Convert dp to pixels
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 25dp at density 2.75 gives 68.75 + 0.5 = 69.25, cast
        // to 69.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Set menu configuration and initialize listeners
     */
    @Override
    public void setMenuConfig(MenuConfig config) {
        this.menuConfig = config;
        if (noSetting) {
            badgeView.setVisibility(GONE);
        }
        // Rows, adapter and listeners are created here, so the other refresh and state methods
        // need this call first.
        setupListeners();
    }

    /**
     * Hide the submenu panel with animation, updating the close icon for the given item
     */
    @Override
    public void hidePanel(SideMenuItem pendingItem) {
        if (!isShowing) {
            return;
        }
        // Cleared before the animations start, so a repeated call during the animation returns
        // early instead of starting them again.
        isShowing = false;

        // Cancel existing animations
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        // Update close icon if needed
        if (pendingItem != null) {
            // The parameter hides the field of the same name; the close icon uses the argument,
            // and the field is cleared separately further down.
            updateCloseIcon(pendingItem);
        }

        // Prepare views for animation
        itemContainer.setVisibility(VISIBLE);
        toggleButton.setVisibility(VISIBLE);

        // Show badge if enabled
        if (AppSettings.getInstance().isBadgeEnabled()) {
            findViewById(R.id.aiv).setVisibility(VISIBLE);
        }

        // Start multi-stage animations
        iconAnimator = new AnimatorSet();
        iconAnimator.playTogether(
                ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 1f),
                ObjectAnimator.ofFloat(toggleButton, StringDecoder.decode(""), toggleButton.getAlpha(), 1f)
        );
        // Shorter when the toggle button is already visible, e.g. alpha 0 gives 201 ms, so the
        // icons wait 100 ms and then run 100 ms; alpha 1 gives 1 ms, which integer division turns
        // into 0 delay and 0 duration. The added 1 keeps the slide duration above zero.
        long duration = (long) ((1 - toggleButton.getAlpha()) * 200) + 1;
        iconAnimator.setStartDelay(duration / 2);
        iconAnimator.setDuration(duration / 2).start();

        slideAnimator = new AnimatorSet();
        panelView.setVisibility(VISIBLE);
        // Moves the list back to the 25dp offset setupListeners gave it and moves the panel toward
        // the anchor's current x.
        slideAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getAlpha(), 0f),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(panelView, StringDecoder.decode(""), panelView.getTranslationX(), anchorView.getX())
        );
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelView.setVisibility(GONE);
                anchorView.setVisibility(VISIBLE);
                anchorView = null;
                // Rebinding only after the panel is gone brings every row's icon and label in line
                // with its item's current state.
                refreshAllItems();
            }
        });
        this.pendingItem = null;
        slideAnimator.setDuration(duration).start();
    }

    /**
     * Hide menu panel without callback update
     */
    @Override
    public void hidePanel() {
        this.hidePanel(null);
    }

    /**
     * Set up click listeners for all interactive elements
     */
    public final void setupListeners() {
        // Toggle button reports the click and opens the preview screen
        toggleButton.setOnClickListener(v -> {
            // ClickGuard decides whether this tap counts; when it returns false the tap is
            // ignored, with no report and no navigation.
            if (!ClickGuard.isClick()) {
                return;
            }

            app.core.common.feature.analytics.BaseCallback.report(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));

            app.core.common.feature.analytics.BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            Intent intent = new Intent(getContext(), PreviewActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            getContext().startActivity(intent);
            // Hides the badge view now and clears the setting, so initViews and hidePanel keep it
            // hidden from then on.
            findViewById(R.id.aiv).setVisibility(INVISIBLE);
            if (AppSettings.getInstance().isBadgeEnabled()) {
                AppSettings.getInstance().setBadgeEnabled(false);
            }
        });
        // Close button hides the panel
        closeButton.setOnClickListener(v -> hidePanel(null));

        // Set up menu items
        menuItems = menuConfig.getMenuItems();
        menuItemViews = new ArrayList<>();

        // Create and configure each menu item
        for (SideMenuItem item : menuItems) {
            // Passing itemContainer as parent without attaching yields LinearLayout.LayoutParams,
            // which makes the cast below possible; the row is added by hand after it is bound.
            View itemll = LayoutInflater.from(context).inflate(R.layout.db, itemContainer, false);
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) itemll.getLayoutParams();
            itemParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemParams.bottomMargin = ScreenUtils.dp2px(context, 16);
            itemll.setLayoutParams(itemParams);
            bindMenuItem(itemll, item);

            TextView label = itemll.findViewById(R.id.b13);
            label.setShadowLayer(1, 0, 2, ContextCompat.getColor(context, R.color.b3));

            itemContainer.addView(itemll);
            menuItemViews.add(itemll);
        }

        // Initialize submenu panel
        adapter = new SideMenuAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setAlpha(0f);
        // Starts the list at alpha 0 and shifted 25dp, the same end state hidePanel animates back
        // to.
        recyclerView.setTranslationX(dpToPx(25)); // Offset for animation effect
    }

    /**
     * Bind a menu item view to its callback
     */
    public final void bindMenuItem(View itemLl, SideMenuItem item) {
        itemLl.findViewById(R.id.a7t).setOnClickListener(v -> {
            item.onClick();
        });
        // In the toggled state only the icon changes to its selected form; the label keeps
        // whatever text it last had. Both branches read the entry at getIndex() from getItems().
        if (item.isToggled()) {
            ImageView icon = itemLl.findViewById(R.id.qc);
            icon.setImageResource(item.getItems().get(item.getIndex()).getSelectedIconRes());
        } else {
            ImageView icon = itemLl.findViewById(R.id.qc);
            icon.setImageResource(item.getItems().get(item.getIndex()).getIconRes());

            TextView label = itemLl.findViewById(R.id.b13);
            label.setText(item.getItems().get(item.getIndex()).getTitle());
        }
        if (item.isVisible()) {
            itemLl.setVisibility(VISIBLE);
        } else {
            itemLl.setVisibility(GONE);
        }
    }

    /**
     * Apply tint color to all menu icons
     */
    @Override
    public void applyTint(int tintColor) {
        // Skips all work when the colour is unchanged; the close and toggle buttons are tinted
        // even when there are no rows yet.
        if (tintColor != lastTint) {
            if (menuItemViews != null && menuItemViews.size() > 0) {
                for (View item : menuItemViews) {
                    ImageView icon = item.findViewById(R.id.qc);
                    CameraMenuUtils.tintIcon(icon, tintColor);
                }
            }

            CameraMenuUtils.tintIcon(closeButton, tintColor);
            CameraMenuUtils.tintIcon(toggleButton, tintColor);
            lastTint = tintColor;
        }
    }

    @Override
    public void onItemChanged(SideMenuItem callback) {
    }

    /**
     * Update the close button icon based on callback state
     */
    public final void updateCloseIcon(SideMenuItem callback) {
        if (callback.isToggled()) {
            closeButton.setImageResource(callback.getItems().get(callback.getIndex()).getSelectedIconRes());
        } else {
            closeButton.setImageResource(callback.getItems().get(callback.getIndex()).getIconRes());
        }
        // adapter is created in setupListeners, so this needs setMenuConfig to have run.
        adapter.updateItem(callback);
    }

    /**
     * Refresh all menu items in the list
     */
    @Override
    public void refreshItems() {
        refreshAllItems();
    }

    /**
     * Refresh all menu items in the list
     */
    public final void refreshAllItems() {
        // Uses menuItems.size() as the bound and indexes menuItemViews the same way, so both lists
        // need the same length.
        for (int i = 0; i < menuItems.size(); i++) {
            SideMenuItem item = menuItems.get(i);
            View itemView = menuItemViews.get(i);
            bindMenuItem(itemView, item);
        }
    }

    /**
     * Apply state change and update all related elements
     */
    @Override
    public void applyState(boolean isState) {
        // Always passes false to updateToggleIcon, so each state change resets the toggle icon to
        // a6e and marks the config as collapsed.
        adapter.setToggled(isState);
        updateToggleIcon(false);
        if (pendingItem != null) {
            updateCloseIcon(pendingItem);
        }
    }

    /**
     * Toggle button should update based on menu state
     */
    public final void updateToggleIcon(boolean isExpanded) {
        if (isExpanded) {
            toggleButton.setImageResource(R.drawable.a6f);
        } else {
            toggleButton.setImageResource(R.drawable.a6e);
        }
        // The config flag is written before the rows are rebound, so bindMenuItem already sees the
        // new expanded state.
        menuConfig.setExpanded(isExpanded);
        refreshAllItems();
    }

    /**
     * Initialize view references
     */
    public final void initViews() {
        // Attaches layout dc directly to this view, so the findViewById calls that follow search
        // inside it.
        inflate(context, R.layout.dc, this);
        itemContainer = findViewById(R.id.qe);
        badgeView = findViewById(R.id.rw);
        toggleButton = findViewById(R.id.aoe);
        // Hides the badge view at creation when the setting is off; hidePanel shows it again only
        // while the setting is on.
        if (!AppSettings.getInstance().isBadgeEnabled()) {
            findViewById(R.id.aiv).setVisibility(INVISIBLE);
        }
        panelView = findViewById(R.id.qa);
        closeButton = findViewById(R.id.sw);
        recyclerView = findViewById(R.id.sx);
        // Places the menu at 45% of the screen height, e.g. a height of 2000 px gives y = 900.
        this.setY((float)(CameraMenuUtils.screenHeight(context) * 0.45));
    }
}
