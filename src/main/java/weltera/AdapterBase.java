package weltera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

// A list of sections, each a header and then its items, loaded when the section is first shown;
// a section that failed to load or has no items shows its state instead.
public final class AdapterBase {

    // The states of a section without items.
    public static final class SectionState {
        public static final int LAST_UPDATE_KEY = 1;
        public static final int CACHE_KEY_PREFIX = 2;
    }

    public abstract static class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_HEADER = -1;
        public static final int TYPE_STATE = -2;
        public final Map<Integer, Integer> states = new HashMap<>();
        public final Map<Integer, Boolean> loading = new HashMap<>();

        public abstract int getSectionCount();

        public abstract int getItemCount(int section);

        public abstract View onCreateSectionHeader(ViewGroup parent, int section);

        public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindItemViewHolder(int section, int position, RecyclerView.ViewHolder holder);

        public abstract void onItemClick(int section, int position);

        public abstract void onLoadSection(int section);

        public final void setSectionState(int section, int state) {
            states.put(section, state);
            notifyDataSetChanged();
        }

        public final void notifySectionChanged(int section) {
            states.remove(section);
            notifyDataSetChanged();
        }

        public final int rowsOf(int section) {
            int items = getItemCount(section);
            return 1 + (items > 0 ? items : states.containsKey(section) ? 1 : 0);
        }

        // {section, position in it: -1 for the header}.
        public final int[] locate(int row) {
            for (int section = 0; section < getSectionCount(); section++) {
                int rows = rowsOf(section);
                if (row < rows) {
                    return new int[]{section, row - 1};
                }
                row -= rows;
            }
            return new int[]{-1, -1};
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (int section = 0; section < getSectionCount(); section++) {
                count += rowsOf(section);
            }
            return count;
        }

        @Override
        public int getItemViewType(int row) {
            int[] at = locate(row);
            return at[1] < 0 ? TYPE_HEADER - at[0] * 2 : getItemCount(at[0]) == 0 ? TYPE_STATE : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_STATE) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }
            if (viewType <= TYPE_HEADER && viewType != TYPE_STATE) {
                return new RecyclerView.ViewHolder(onCreateSectionHeader(parent, (TYPE_HEADER - viewType) / 2)) { };
            }
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int row) {
            int[] at = locate(row);
            int section = at[0];
            if (at[1] < 0) {
                if (getItemCount(section) == 0 && !states.containsKey(section) && loading.put(section, true) == null) {
                    onLoadSection(section);
                }
            } else if (getItemCount(section) == 0) {
                Integer state = states.get(section);
                ((TextView) holder.itemView).setText(state != null && state == SectionState.LAST_UPDATE_KEY
                        ? com.nornevio.llmbzly.R.string.album_load_failed : com.nornevio.llmbzly.R.string.album_empty);
            } else {
                int position = at[1];
                onBindItemViewHolder(section, position, holder);
                holder.itemView.setOnClickListener(view -> onItemClick(section, position));
            }
        }
    }
}
