/*
 * Adapter for BannerAd items where dragMode picks each row's layout and holder class. Every row is
 * bound with the shared selectedPosition. Changing the selection rebinds the list, while the mode
 * is read only when a holder is created.
 */
package app.adapter.list.bind.item.detail.spiral;

import android.view.View;
import android.view.ViewGroup;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class SpiralAdapter extends AbstractCacheBase<BannerAd> {
    /**
     * Defaults to captureSession, which uses the same layout and holder as the default branch.
     */
    public StringDecoder dragMode = StringDecoder.captureSession;
    /**
     * Starts at -1, which matches no adapter position because positions start at 0.
     */
    public int selectedPosition = -1;

    

    

    public final void setMode(StringDecoder mode) {
        this.dragMode = mode;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Notifies a full data change so the rows bind again with the new selection.
        notifyDataSetChanged();
    }

    @Override
    public AbstractCacheBase.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View v;
        // Switching on a null dragMode throws NullPointerException; the default branch covers any
        // other constant.
        switch(dragMode) {
            case captureSession:
                v = getInflater(parent.getContext()).inflate(R.layout.xg, parent, false);
                return new BitmapTransitionView(v);
            case menuAction:
                v = getInflater(parent.getContext()).inflate(R.layout.ws, parent, false);
                return new MenuActionListener(v);
            case layer:
                v = getInflater(parent.getContext()).inflate(R.layout.x0, parent, false);
                return new MediaItem2(v);
            default:
                v = getInflater(parent.getContext()).inflate(R.layout.xg, parent, false);
                return new BitmapTransitionView(v);
        }
    }

    @Override
    public void onBindItemHolder(AbstractCacheBase.ViewHolder holder, int position) {
        // Dispatch is by the holder's runtime type; a holder of any other class is left unbound.
        if (holder instanceof BitmapTransitionView) {
            ((BitmapTransitionView)holder).bind(getData(position), selectedPosition);
        } else if(holder instanceof MenuActionListener) {
            ((MenuActionListener)holder).bind(getData(position), selectedPosition);
        } else if(holder instanceof MediaItem2) {
            ((MediaItem2)holder).bind(getData(position), selectedPosition);
        }
    }
}
