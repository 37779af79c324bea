/*
 * Supplies tab settings: a background drawable for each tab position, and pairs that join a
 * tab-binding callback with the fragment shown under that tab. Each binding is a method reference
 * to one of the static binders at the end, which pass two drawables, a string and two colours to
 * AdCacheManager.Companion.createTab. createFirstTab, createSecondTab and createThirdTab each
 * return one pair, and getTabs returns a one-element list. getTabBackground calls applyTabStyle
 * first, so styling runs on every background request.
 */
package app.adapter.list.bind;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nornevio.llmbzly.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.adapter.list.bind.extra.screen.SecondTabFragment;
import app.adapter.list.bind.home.page.TabCallback;
import app.feature.album.ui.page.AlbumViewHolder;
import app.ui.style.Factory;
import base.application.AppHolder;
import core.ads.AdCacheManager;
import core.ads.AdCacheManager.CameraHomeBinding;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import app.gallery.fragment.ImageGridFragment;

public final class Lambda extends AdCacheManager {

    /**
     * Positions 0 and 3 get a white ColorDrawable. Any other position, including negatives or
     * values above 3, gets the R.color.cl colour, read through the context from AppHolder.
     */
    @Override
    public Drawable getTabBackground(int i) {
        applyTabStyle(i);
        return (i == 0 || i == 3)
                ? new ColorDrawable(Color.WHITE)
                : new ColorDrawable(ContextCompat.getColor(AppHolder.Companion.getContext(), R.color.cl));
    }

    @Override
    public Pair<CameraHomeBinding, Fragment> createFirstTab() {
        // The cast turns the static method reference into a CameraHomeBinding, and each call
        // creates a new fragment instance.
        return TuplesKt.to((CameraHomeBinding) Lambda::getResultView, new TabCallback());
    }

    @Override
    public Pair<CameraHomeBinding, Fragment> createSecondTab() {
        return TuplesKt.to((CameraHomeBinding) Lambda::isDebug, new SecondTabFragment());
    }

    @Override
    public Pair<CameraHomeBinding, Fragment> createThirdTab() {
        return TuplesKt.to((CameraHomeBinding) Lambda::getPresenter, new AlbumViewHolder());
    }

    @Override
    public List<Pair<CameraHomeBinding, Fragment>> getTabs() {
        // listOf with a single pair gives a list of size one.
        return CollectionsKt.listOf(TuplesKt.to((CameraHomeBinding) Lambda::getTag, new ImageGridFragment()));
    }

    /**
     * Sets both the text colour and the background from the same resolved BAR/SURFACE value, then
     * sets a text colour resource chosen by position, and calls refresh only after all setters.
     * For example, position 3 picks R.color.t8, and position 1 picks R.color.ai.
     */
    public final void applyTabStyle(int position) {
        Factory result = Factory.attach(this);
        result.setTextColor(ThemeColors.resolve(ThemeColors.Palette.BAR, ThemeColors.Palette.SURFACE));
        result.setBackground(ThemeColors.resolve(ThemeColors.Palette.BAR, ThemeColors.Palette.SURFACE));

        boolean isDarkBg = position == 0 || position == 3;
        result.setTextColorRes(isDarkBg ? R.color.t8 : R.color.ai);

        result.refresh();
    }

    /**
     * Takes the CameraHomeBinding parameters (context, tab, default flag), so it can be used as
     * that method reference. The drawables and the string are read from ctx again on every call.
     * The first colour, R.color.r2, is shared with isDebug, and R.color.dw is passed by all four
     * binders.
     */
    public static final void getResultView(Context ctx, TabLayout.Tab tab, boolean isDefault) {
        AdCacheManager.Companion helper = AdCacheManager.Companion;
        helper.createTab(tab, ctx, isDefault,
                AppCompatResources.getDrawable(ctx, R.drawable.aq5),
                AppCompatResources.getDrawable(ctx, R.drawable.aq6),
                ctx.getString(R.string.a78),
                ContextCompat.getColor(ctx, R.color.r2),
                ContextCompat.getColor(ctx, R.color.dw)
        );
    }

    public static final void isDebug(Context ctx, TabLayout.Tab tab, boolean isDefault) {
        AdCacheManager.Companion helper = AdCacheManager.Companion;
        helper.createTab(tab, ctx, isDefault,
                AppCompatResources.getDrawable(ctx, R.drawable.apz),
                AppCompatResources.getDrawable(ctx, R.drawable.aq0),
                ctx.getString(R.string.a75),
                ContextCompat.getColor(ctx, R.color.r2),
                ContextCompat.getColor(ctx, R.color.dw)
        );
    }

    /**
     * Same steps as getResultView, with its own resources. Its first colour, R.color.nz, is shared
     * only with getPresenter.
     */
    public static final void getTag(Context ctx, TabLayout.Tab tab, boolean isDefault) {
        AdCacheManager.Companion helper = AdCacheManager.Companion;
        helper.createTab(tab, ctx, isDefault,
                AppCompatResources.getDrawable(ctx, R.drawable.aq1),
                AppCompatResources.getDrawable(ctx, R.drawable.aq2),
                ctx.getString(R.string.anw),
                ContextCompat.getColor(ctx, R.color.nz),
                ContextCompat.getColor(ctx, R.color.dw)
        );
    }

    public static final void getPresenter(Context ctx, TabLayout.Tab tab, boolean isDefault) {
        AdCacheManager.Companion helper = AdCacheManager.Companion;
        helper.createTab(tab, ctx, isDefault,
                AppCompatResources.getDrawable(ctx, R.drawable.aq3),
                AppCompatResources.getDrawable(ctx, R.drawable.aq4),
                ctx.getString(R.string.a77),
                ContextCompat.getColor(ctx, R.color.nz),
                ContextCompat.getColor(ctx, R.color.dw)
        );
    }

}
