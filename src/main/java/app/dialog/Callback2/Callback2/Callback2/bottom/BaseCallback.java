/*
 * Builds a full-width dialog anchored to the bottom of the screen from an inflated layout, and
 * wires its three clickable areas to optional listeners held by RendererBean. onCreateView
 * inflates the views, routes their clicks to onClick and fills two text views from the stored
 * values. onActivityCreated then sizes and places the dialog window. Each click runs the matching
 * stored listener, if one is set, and may then dismiss the dialog.
 */
package app.dialog.Callback2.Callback2.Callback2.bottom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.res.R;
import app.res.Callback2.resource.cache.AdCacheManager;

/**
 * Bottom dialog offering to unlock a resource by watching a video or through VIP.
 */
public final class BaseCallback extends RendererBean {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() can be null, and without a window the layout below can't be applied, so the
        // fragment dismisses itself instead of showing a default-sized dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params); //更新参数
            // Replaces the default window background with a transparent one, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        AdCacheManager.binding("PickU2_ResSave_Rewarded");//Rewarded
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_bottom_unlock_resource_dialog_cn, container, false);
        View videoLayout = rootView.findViewById(R.id.rl_watch_video);
        videoLayout.setOnClickListener(this);
        View closeBtn = rootView.findViewById(R.id.img_close_btn);
        closeBtn.setOnClickListener(this);
        TextView titleDesTV = rootView.findViewById(R.id.tv_title_des);
        TextView videoDesTV = rootView.findViewById(R.id.tv_video_des);
        View adLimitLayout = rootView.findViewById(R.id.ll_vip_unlock);
        adLimitLayout.setOnClickListener(this);
        adLimitLayout.setVisibility(View.VISIBLE);

        // Zero counts as unset: setText(int) looks the value up as a string resource id, and id 0
        // would throw Resources.NotFoundException.
        if (getPrefRecordsKey() != 0) titleDesTV.setText(getPrefRecordsKey());
        if (getKeyPrefix() != 0) videoDesTV.setText(getKeyPrefix());
        // Runs after the resource-id branch, so a non-null CACHE_DIR_NAME overrides KEY_PREFIX for
        // the video text.
        if (getCacheDirName() != null) videoDesTV.setText(getCacheDirName());

        TextView watch10timesTV = rootView.findViewById(R.id.tv_ten_times_reward);
        watch10timesTV.setVisibility(View.VISIBLE);//永远显示
        watch10timesTV.setText(app.data.DownloadResult.Keys.util.prefs.Toaster.INSTANCE.getText());
        // Turns the back key into the stored back callback followed by dismiss, see
        // RendererBean.bindKeyListener.
        bindKeyListener(rootView.getContext());
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_watch_video) {
            View.OnClickListener listener = getUrlFormat();
            if (listener != null) listener.onClick(view);
        } else if (id == R.id.img_close_btn) {
            View.OnClickListener listener = getLastCleanTimeKey();
            if (listener != null) listener.onClick(view);
            // Close dismisses whether or not a close listener was set.
            dismiss();
        } else if (id == R.id.ll_vip_unlock) {
            View.OnClickListener listener = getCacheKeyPrefix();
            if (listener != null) listener.onClick(view);
        }
        // With enableCheckKey() set, every click dismisses, including clicks on views matching no
        // branch above.
        if (isCheckKeyFormat()) dismiss();
    }
}
