/*
 * RecyclerView adapter that shows one title per SubjectTab from a list it shares with its owner.
 * The row at selectedPosition is marked through setSelected. Tapping a row records it as selected,
 * reports its position to the listener, and rebinds every row so only the new row stays marked.
 */
package app.adapter.list.bind.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;

import app.adapter.list.bind.adapter.SubjectTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatermarkLayer extends RecyclerView.Adapter<WatermarkLayer.TitleHolder> {
    public final ArrayList<SubjectTab> items;
    public final Function1<Integer, Unit> listener;

    /**
     * Starts at 0, so the first row shows as selected until another position is set.
     */
    public int selectedPosition;

    public WatermarkLayer(ArrayList<SubjectTab> items, Function1<? super Integer, Unit> listener) {
        this.items = items;
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        if (items.isEmpty()) return;
        holder.getTextView().setText(items.get(position).getTitle());
        // Sets the view's selected state, so state-based styling can highlight the current row.
        holder.getTextView().setSelected(position == getSelectedPosition());
        // The listener captures the position from bind time. The full rebind after each tap
        // refreshes these captured positions.
        holder.itemView.setOnClickListener(v -> {
            setSelectedPosition(position);
            listener.invoke(position);
            // A full rebind is needed so the row that was selected before loses its marking.
            notifyDataSetChanged();

        });
    }

    @Override
    public WatermarkLayer.TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new WatermarkLayer.TitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vo, parent, false));
    }

    public final void setSelectedPosition(int mSelectedChapter) {
        this.selectedPosition = mSelectedChapter;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Looks up the title TextView once when the holder is created, so binding a row does not
     * search the view again.
     */
    public static final class TitleHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public TitleHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.b4h);
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
