package app.ui.adapter.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import kotlin.jvm.functions.Function0;

public final class LoadMoreFooterHolder extends AbstractCacheBase.ViewHolder {
    public final WeakReference<LoadMoreList<?>> INSTANCE;
    public final ProgressBar CHARSET_NAME;
    public final TextView KEY_TAG;

    public LoadMoreFooterHolder(View view, LoadMoreList<?> listener) {
        super(view);
        this.INSTANCE = new WeakReference<>(listener);
        View findViewById = view.findViewById(R.id.pb_loading);
        this.CHARSET_NAME = (ProgressBar) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_message);
        this.KEY_TAG = (TextView) findViewById2;
    }

    public static final void CHARSET_NAME(LoadMoreFooterHolder holder, View view) {
        LoadMoreList<?> listener = holder.INSTANCE.get();
        if (listener != null) {
            Function0<?> callback = listener.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final void INSTANCE(LoadState state) {
        this.KEY_TAG.setOnClickListener((View.OnClickListener) null);
        switch (state) {
            case URL_FORMAT:
                this.CHARSET_NAME.setVisibility(View.VISIBLE);
                this.KEY_TAG.setVisibility(View.VISIBLE);
                this.KEY_TAG.setText(this.itemView.getResources().getString(R.string.loading));
                return;
            case CACHE_KEY_PREFIX:
                this.CHARSET_NAME.setVisibility(View.GONE);
                this.KEY_TAG.setVisibility(View.VISIBLE);
                this.KEY_TAG.setText(this.itemView.getResources().getString(R.string.store_no_more));
                return;
            case LAST_CLEAN_TIME_KEY:
                this.CHARSET_NAME.setVisibility(View.GONE);
                this.KEY_TAG.setVisibility(View.VISIBLE);
                this.KEY_TAG.setText(this.itemView.getResources().getString(R.string.no_network));
                this.KEY_TAG.setOnClickListener(view -> LoadMoreFooterHolder.CHARSET_NAME(this, view));
                return;
            case LAST_UPDATE_KEY:
                this.CHARSET_NAME.setVisibility(View.GONE);
                this.KEY_TAG.setVisibility(View.GONE);
                this.KEY_TAG.setText(this.itemView.getResources().getString(R.string.done));
                return;
            case CHECK_KEY_FORMAT:
                this.CHARSET_NAME.setVisibility(View.GONE);
                this.KEY_TAG.setVisibility(View.GONE);
                return;
            default:
                break;
        }
    }
}
