/*
 * A non-cancelable upload-progress dialog that binds its views in onCreate and switches them to a
 * failure layout in showFailedState. Retry, no-retry and cancel-icon clicks, plus back presses,
 * are forwarded to an optional RendererBean listener stored by setCallback. onCreate must run,
 * normally through show(), before showFailedState is called; otherwise its null guards throw
 * UninitializedPropertyAccessException. Instances come from the static create method, which
 * delegates to the shared Callback2 factory in LIST_PATH.
 */
package app.adapter.list.bind.material.upload;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import weltera.ProgressBarView;

import com.jd.ad.sdk.device.DisplayUtils;
import com.nornevio.llmbzly.R;
import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Toaster extends Dialog {

    // 操作按钮容器，失败时显示
    public View CACHE_DIR_NAME;

    // 上传状态文本
    public TextView CACHE_KEY_PREFIX;

    // 上传状态图标
    public ImageView LAST_CLEAN_TIME_KEY;

    // 上传进度条
    public ProgressBarView LAST_UPDATE_KEY;

    // 上传进度文本
    public TextView URL_FORMAT;

    // 取消按钮
    public ImageView CHECK_KEY_FORMAT;

    // 不重试按钮
    public TextView PREF_RECORDS_KEY;

    // 重试按钮
    public TextView KEY_PREFIX;

    // 状态容器
    public View TEMPLATE_KEY;

    // 帧布局
    public View KEY_BUILDER;

    // 对话框根布局
    public ConstraintLayout handler;

    // 分割线
    public View PAGE_URL_PATH;

    //按钮回调
    public RendererBean cancelButton;

    /**
     * Applies the R.style.dialog theme; no views are bound until onCreate runs.
     */
    public Toaster(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * The marker is ignored; Callback2.create passes null here.
     */
    public Toaster(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * Both this handler and onCancelButtonClicked report onCancel, so the listener cannot tell the
     * no-retry button from the cancel icon.
     */
    public static final void onNoRetryClicked(Toaster dialog, View view) {
        RendererBean listener = dialog.getCallback();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static final void onCancelButtonClicked(Toaster dialog, View view) {
        RendererBean listener = dialog.getCallback();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Only notifies the listener; the dialog stays on screen, so any hiding or state change is up
     * to the listener.
     */
    public static final void onRetryClicked(Toaster dialog, View view) {
        RendererBean listener = dialog.getCallback();
        if (listener != null) {
            listener.onClickRetry();
        }
    }

    /**
     * 监听
     * */
    public interface RendererBean {
        void onCancel();

        void onClickRetry();

        void onDismiss();
    }

    /**
     * Replaces any earlier listener; passing null makes clicks and back presses report nothing.
     */
    public final void setCallback(RendererBean mMediaUploadBusinessCallback) {
        this.cancelButton = mMediaUploadBusinessCallback;
    }

    public final RendererBean getCallback() {
        return this.cancelButton;
    }

    /**
     * Because onCreate makes the dialog non-cancelable, the super call does not close it, so
     * onDismiss leaves the listener to decide whether to dismiss.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RendererBean mMediaUploadBusinessCallback = this.cancelButton;
        if (mMediaUploadBusinessCallback != null) {
            mMediaUploadBusinessCallback.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or every lookup returns null.
        setContentView(R.layout.mugc_layout_material_upload_dialog);
        this.CACHE_KEY_PREFIX = (TextView) this.findViewById(R.id.upload_state_txt);
        this.LAST_CLEAN_TIME_KEY = (ImageView) this.findViewById(R.id.upload_state_img);
        this.LAST_UPDATE_KEY = (ProgressBarView) this.findViewById(R.id.progress_bar);
        this.URL_FORMAT = (TextView) this.findViewById(R.id.progress_text);
        this.CHECK_KEY_FORMAT = (ImageView) this.findViewById(R.id.cancel_button);
        this.PREF_RECORDS_KEY = (TextView) this.findViewById(R.id.no_retry);
        this.KEY_PREFIX = (TextView) this.findViewById(R.id.retry);
        this.CACHE_DIR_NAME = this.findViewById(R.id.operation_container);
        this.TEMPLATE_KEY = this.findViewById(R.id.state_container);
        this.KEY_BUILDER = this.findViewById(R.id.frame_layout);
        this.handler = (ConstraintLayout) this.findViewById(R.id.upload_dialog_container);
        this.PAGE_URL_PATH = this.findViewById(R.id.line);
        // Together with the next line, this stops back presses and outside touches from closing
        // the dialog, so it closes only when calling code closes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Each guard throws UninitializedPropertyAccessException if findViewById returned null,
        // meaning the id is missing from the layout; the throw null after it is never reached.
        TextView textView = this.PREF_RECORDS_KEY;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        // The lambdas capture this dialog and read the listener at click time, so a listener set
        // after onCreate still receives clicks.
        textView.setOnClickListener(view -> onNoRetryClicked(this, view));
        TextView textView2 = this.KEY_PREFIX;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        textView2.setOnClickListener(clickedView -> onRetryClicked(this, clickedView));
        ImageView imageView = this.CHECK_KEY_FORMAT;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        imageView.setOnClickListener(clickedView -> onCancelButtonClicked(this, clickedView));
        DisplayUtils.dpToPx(this.getContext(), 27.0F);
    }

    /**
     * Hides the progress text, progress bar and cancel icon, and shows the operation container
     * that holds retry and no-retry. For example, if the two strings were "Failed" and "Tap to
     * retry", the state text becomes "Failed,Tap to retry", joined with a comma and no space.
     */
    public final void showFailedState() {
        TextView textView = this.URL_FORMAT;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        textView.setVisibility(View.GONE);
        View view = this.LAST_UPDATE_KEY;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        view.setVisibility(View.GONE);
        View view2 = this.CACHE_DIR_NAME;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        view2.setVisibility(View.VISIBLE);
        ImageView imageView = this.CHECK_KEY_FORMAT;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        imageView.setVisibility(View.GONE);
        String string = this.getContext().getResources().getText(R.string.store_download_fail).toString();
        String string2 = this.getContext().getResources().getText(R.string.store_tap_retry).toString();
        TextView textView2 = this.CACHE_KEY_PREFIX;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        textView2.setText(string + "," + string2);
        ImageView imageView2 = this.LAST_CLEAN_TIME_KEY;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        // Swaps the state icon for the failure drawable; nothing shown here restores the earlier
        // icon.
        imageView2.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.upload_progress_failed_bg));
        View view3 = this.TEMPLATE_KEY;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }
        // Clears all padding on the state container to 0.
        view3.setPadding(0, 0, 0, 0);
    }


    /**
     * A stateless factory; each create call builds a new, unshown Toaster.
     */
    public final static class Callback2 {

        public Callback2() {
        }

        public final Toaster create(Context context) {
            return new Toaster(context, null);
        }

        public Callback2(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One shared factory instance, built once when the class initializes.
     */
    public static final Toaster.Callback2 LIST_PATH;

    static {
        LIST_PATH = new Toaster.Callback2(null);
    }

    /**
     * Gives the same result as new Toaster(context); the dialog still needs show() to run
     * onCreate.
     */
    public static final Toaster create(Context context) {
        return Toaster.LIST_PATH.create(context);
    }
}
