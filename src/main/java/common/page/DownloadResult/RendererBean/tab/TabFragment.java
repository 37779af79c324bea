package common.page.DownloadResult.RendererBean.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

// A page of the main screen; tells its listener whether it is the active page.
public class TabFragment extends Fragment {
    public interface Listener {
        void onActiveChanged(boolean active);
    }

    private Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void refresh() {
        if (listener != null) listener.onActiveChanged(false);
    }

    public void notifySelected() {
        if (listener != null) listener.onActiveChanged(true);
    }
}
