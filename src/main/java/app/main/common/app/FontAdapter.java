package app.main.common.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// The font list of the text editor: each font's name in its own typeface, the chosen one marked.
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public static final TypefaceLoader requestBuilder = new TypefaceLoader();
    private ArrayList<String> data = new ArrayList<>();
    private FontSelectListener listener;
    private int selectedIndex;

    public interface FontSelectListener {
        void onFontSelected(Typeface typeface, int index);
    }

    // Fonts are the system's families, by name.
    public static final class TypefaceLoader {
        public Typeface load(Context context, String name) {
            Typeface typeface = Function2.INSTANCE.get(name);
            if (typeface == null) {
                typeface = Typeface.create(name, Typeface.NORMAL);
                Function2.INSTANCE.put(name, typeface);
            }
            return typeface;
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(18);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String name = data.get(position);
        Typeface typeface = requestBuilder.load(view.getContext(), name);
        view.setText(name);
        view.setTypeface(typeface);
        view.setTextColor(position == selectedIndex ? Color.rgb(0xFF, 0x46, 0x00) : Color.WHITE);
        view.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            selectedIndex = index;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFontSelected(requestBuilder.load(v.getContext(), data.get(index)), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
