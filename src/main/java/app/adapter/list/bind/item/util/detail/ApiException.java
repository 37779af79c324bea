/*
 * Inflates one row layout per item and binds each FrameRowHolder with its data item and a shared
 * int value, which is 1500000 until setPrefRecordsKey changes it.
 */
package app.adapter.list.bind.item.util.detail;

import android.view.View;
import android.view.ViewGroup;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class ApiException extends AbstractCacheBase<StringDecoder> {
    public int PREF_RECORDS_KEY = 1500000;

    @Override
    public FrameRowHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view =getInflater(parent.getContext())
                .inflate(R.layout.wx,parent,false);
        return new FrameRowHolder(view);
    }

    public final void setPrefRecordsKey(int value){
        PREF_RECORDS_KEY = value;
        // Every row is rebound so that all rows pick up the new value.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AbstractCacheBase.ViewHolder holder,int position){
        // Holders of any other type are left unbound.
        if (holder instanceof FrameRowHolder){
            ((FrameRowHolder)holder).bind(getData(position), PREF_RECORDS_KEY);
        }
    }
}
