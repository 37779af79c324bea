/*
 * Shows a full-screen, bottom-anchored share dialog whose grid of targets comes from
 * ShareRepository and whose taps come back through Callback2.FrameListener. The six constructor
 * strings stay in final fields. onCreate may start a background Glide load of the checkKeyFormat
 * image into icon, onCreateView styles the window, and onViewCreated builds the grid. A tapped
 * target must pass checks on context, item, a non-blank lastCleanTimeKey and an installed package.
 * shareToTarget then hands it to WeChatHelper with ShareParams, or to ShareHelper with an optional
 * local image.
 */
package app.adapter.list.bind.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bolts.Task;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import wxshare.share.wechat.ShareParams;
import wxshare.share.wechat.sub.WeChatHelper;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.platform.ShareHelper;
import app.adapter.list.bind.platform.adapter.Callback2;
import app.adapter.list.bind.platform.model.ShareItem;
import app.adapter.list.bind.repository.ShareRepository;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class MenuConfig extends DialogFragment implements Callback2.FrameListener {
    /**
     * Passed as the link to ShareHelper in the non-WeChat branch of shareToTarget.
     */
    public final String url;
    public final String cacheKeyPrefix;
    public final String lastCleanTimeKey;
    public final String lastUpdateKey;
    public final String checkKeyFormat;
    public final String prefRecordsKey;
    /**
     * Written by the background task started in onCreate and read by shareToTarget; it stays null
     * until that load succeeds, so readers must handle null.
     */
    public Bitmap icon;

    // Each set bit in mask replaces the matching argument with null.
    public MenuConfig(String url, String wechatPath, String h5ShareUrl, String shareTitle, String shareDesc, String shareImgUrl,
            int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls url and h5ShareUrl and keeps the other four
        // arguments.
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : wechatPath, (mask & 4) != 0 ? null : h5ShareUrl,
                (mask & 8) != 0 ? null : shareTitle, (mask & 0x10) != 0 ? null : shareDesc,
                (mask & 0x20) != 0 ? null : shareImgUrl);
    }

    /**
     * The fields keep the parameter order, so cacheKeyPrefix holds wechatPath, lastCleanTimeKey
     * holds h5ShareUrl, lastUpdateKey holds shareTitle, checkKeyFormat holds shareDesc and
     * prefRecordsKey holds shareImgUrl.
     */
    public MenuConfig(String url, String wechatPath, String h5ShareUrl, String shareTitle, String shareDesc, String shareImgUrl) {
        this.url = url;
        this.cacheKeyPrefix = wechatPath;
        this.lastCleanTimeKey = h5ShareUrl;
        this.lastUpdateKey = shareTitle;
        this.checkKeyFormat = shareDesc;
        this.prefRecordsKey = shareImgUrl;
    }

    public MenuConfig() {
        // Mask 63 (0x3F) sets all six bits, so every field is null and isShareUrlValid is false.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The image is loaded only when checkKeyFormat has non-whitespace text.
        if (!(checkKeyFormat == null || StringsKt.isBlank(checkKeyFormat))) {
            Task.callInBackground(() -> isButtonEnabled(this));
        }
    }

    /**
     * submit().get() blocks until Glide finishes, so this must run off the main thread. A failure
     * throws out of the background task and leaves icon unchanged.
     */
    public static final Unit isButtonEnabled(MenuConfig menuConfig) throws InterruptedException, ExecutionException {
        menuConfig.icon = (Bitmap) Glide.with(menuConfig).asBitmap().load(menuConfig.checkKeyFormat).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested before the dialog's content is set, so it is
            // done here, ahead of inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog d2 = getDialog();
        Window window = d2 == null ? null : d2.getWindow();
        if (window == null) {
            // Returning no view means onViewCreated is not called, so the share grid is never
            // built.
            return null;
        }
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.t;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the window fill the screen, and the gravity
        // applies to the animation style set above.
        wlp.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A transparent window background lets the inflated layout supply all visible background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Outside touches are not handled by the dialog; dismissal goes through the
            // fl_share_container click listener instead.
            dialog2.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.rh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    public final void showDialog(FragmentActivity activity) {
        try {
            // Any exception from show is dropped, so a failed show leaves no dialog and raises no
            // error.
            show(activity.getSupportFragmentManager(), StringDecoder.decode(""));
        } catch (Exception e) {
        }
    }

    public final void initRecyclerView() {
        // Passing this as the listener routes grid taps to onItemClick and onShareClick. The span
        // count of 3 matches the three-column layout manager below.
        Callback2 adapter = new Callback2(getContext(), getShareItems(), this, 1, false);
        adapter.setSpanCount(3);
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.dialog_h5_share_list));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        View view2 = getView();
        FrameLayout container = view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.fl_share_container);
        if (container != null) {
            // A tap on the outer container, outside the content, closes the dialog.
            container.setOnClickListener(v -> onCloseClick(this, v));
        }
        View view3 = getView();
        LinearLayout linearLayout = view3 == null ? null : (LinearLayout) view3.findViewById(com.filter.camera.lite.R.id.ll_share_content);
        if (linearLayout != null) {
            // The content gets its own no-op listener so taps on it don't fall through to the
            // container and dismiss.
            linearLayout.setOnClickListener(MenuConfig::isAnimating);
        }
    }

    // Consumes clicks on the content so they don't reach the dismissing container.
    public static final void isAnimating(View view) {
    }

    public static final void onCloseClick(MenuConfig menuConfig, View view) {
        menuConfig.dismiss();
    }

    @Override
    public void onItemClick(@Nullable ShareItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // The checks run in this order: no context or no item returns silently, a blank
        // lastCleanTimeKey shows a toast, and a missing app shows a toast naming the item.
        if (!isShareUrlValid()) {
            Toaster.show(context, getString(R.string.ajp));
            return;
        }
        if (!isAppInstalled(context, item.getPackageName())) {
            String format = String.format(context.getString(R.string.ajv), item.getName());
            Toaster.show(context, format);
            return;
        }
        shareToTarget(item);
    }

    public final boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    public final void shareToTarget(@Nullable ShareItem target) {
        // A null target always takes the else branch, which is how onShareClick reaches
        // ShareHelper.
        if (target != null && Objects.equals(StringDecoder.decode(""), target.getPackageName())) {
            Bitmap defaultIcon = icon;
            if (defaultIcon == null) {
                // The bundled mipmap is used when the background load has not finished or failed.
                defaultIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.a);
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ShareParams shareParams = ShareParams.create(
                        Objects.equals(StringDecoder.decode(""), target.getShareUrl()),
                        lastCleanTimeKey,
                        defaultIcon,
                        lastUpdateKey,
                        prefRecordsKey
                );
                WeChatHelper.INSTANCE.getInstance().share(activity, shareParams);
            }
        } else {
            ArrayList<String> imagePaths = new ArrayList<>();
            // The link is copied only when no local image is attached. If the file at
            // cacheKeyPrefix exists, it goes in as the single image and shouldCopyLink becomes
            // false.
            boolean shouldCopyLink = true;
            String wechatPath = cacheKeyPrefix;
            if (wechatPath != null) {
                File wechatFile = new File(wechatPath);
                if (wechatFile.exists()) {
                    imagePaths.add(wechatPath);
                    shouldCopyLink = false;
                }
            }
            ShareHelper.share(getActivity(), target, url, null, imagePaths, shouldCopyLink);
        }
    }

    public final boolean isShareUrlValid() {
        return !(lastCleanTimeKey == null || StringsKt.isBlank(lastCleanTimeKey));
    }

    public final List<ShareItem> getShareItems() {
        // Removals and inserts below act on the list that getItems returned, not on finalItems.
        ArrayList<ShareItem> items = ShareRepository.getInstance().getItems();
        ArrayList<ShareItem> finalItems = new ArrayList<>();
        boolean isEmpty = true;
        if (items != null) {
            Iterator it = items.iterator();
            boolean hasShareContainer = false;
            while (it.hasNext()) {
                ShareItem item = (ShareItem) it.next();
                if (Objects.equals(StringDecoder.decode(""), item.getPackageName())) {
                    if (Objects.equals(StringDecoder.decode(""), item.getShareUrl())) {
                        // it.remove() is used so the entry can be dropped while the same iterator
                        // keeps walking.
                        it.remove();
                    } else if (Objects.equals(StringDecoder.decode(""), item.getShareUrl())) {
                        item.setDesc(getString(R.string.aub));
                        item.setIcon(R.drawable.ao7);
                    } else {
                        item.setDesc(getString(R.string.au9));
                        item.setIcon(R.drawable.am9);
                    }
                    hasShareContainer = true;
                }
            }
            // If no item matched, two entries are put at positions 0 and 1; they share a
            // description and differ in icon.
            if (!hasShareContainer) {
                ShareItem item2 = new ShareItem();
                item2.setDesc(getString(R.string.au9));
                item2.setIcon(R.drawable.am9);
                item2.setPackageName(StringDecoder.decode(""));
                item2.setShareUrl(StringDecoder.decode(""));
                items.add(0, item2);
                ShareItem item3 = new ShareItem();
                item3.setDesc(getString(R.string.au9));
                item3.setIcon(R.drawable.ao7);
                item3.setPackageName(StringDecoder.decode(""));
                item3.setShareUrl(StringDecoder.decode(""));
                items.add(1, item3);
            }
        }
        // A null or empty repository list yields an empty, non-null result, so the adapter always
        // gets a list.
        if (items != null && !items.isEmpty()) {
            isEmpty = false;
        }
        if (!isEmpty) {
            finalItems.addAll(items);
        }
        return finalItems;
    }

    @Override
    public void onShareClick() {
        // Same URL check as onItemClick; passing null to shareToTarget sends the share through
        // ShareHelper.
        if (!isShareUrlValid()) {
            Toaster.show(getActivity(), getString(R.string.ajp));
            return;
        }
        shareToTarget(null);
    }
}
