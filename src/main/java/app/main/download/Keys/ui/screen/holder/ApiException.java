/*
 * A list row holder that finds the FlowSmallAdView in its item layout and registers the given
 * DownloadResult as that view's delete-click listener once, at construction; each bind then gives
 * the row position to the view for both its data and its click position.
 */
package app.main.download.Keys.ui.screen.holder;

import android.view.View;

import weltera.FlowSmallAdView;

import com.nornevio.llmbzly.R;

import app.main.download.Keys.list.entity.DownloadEntity;
import app.main.download.Keys.list.listener.DownloadResult;
import app.main.download.common.AbstractCacheBase;

public final class ApiException extends AbstractCacheBase.ViewHolder {
    public final FlowSmallAdView adView;

    public ApiException(View itemView, DownloadResult onListener) {
        super(itemView);
        adView = itemView.findViewById(R.id.sy);
        adView.setOnClickDeleteListener(onListener);
    }

    public final void bind(DownloadEntity downloadEntity, int position) {
        adView.bindData(position);
        // Set on every bind because a reused holder can show a different row, so the stored click
        // position must follow the current one.
        adView.setClickPosition(position);
    }
}
