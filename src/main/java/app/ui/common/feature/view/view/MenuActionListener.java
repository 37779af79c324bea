package app.ui.common.feature.view.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;

import java.util.ArrayList;

import app.adapter.list.bind.SubscriptionInfo.BitmapTransitionView;
import app.adapter.list.bind.model.preview.PreviewKinds;
import app.common.list.RendererBean.model.TakenPhoto;
import app.ui.common.feature.view.ui.HostPhotos;

// The camera host's list page: the photos taken or picked, side by side; a tap opens the photo preview at that photo.
public final class MenuActionListener extends Fragment {
    public static final Companion getDepth = new Companion();

    public int captureMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        ArrayList<TakenPhoto> photos = HostPhotos.INSTANCE.photos;
        JSONArray uris = new JSONArray();
        for (TakenPhoto photo : photos) {
            uris.put(photo.uri.toString());
        }
        for (int i = 0; i < photos.size(); i++) {
            ImageView image = new ImageView(inflater.getContext());
            image.setImageURI(photos.get(i).uri);
            int index = i;
            image.setOnClickListener(v -> BitmapTransitionView.startWithIndex(requireActivity(), uris.toString(), index, new PreviewKinds.Callback2(captureMode)));
            row.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return row;
    }

    // Back from the list goes back to the camera.
    public final boolean onBackPressed() {
        return true;
    }

    public static final class Companion {
        public final MenuActionListener create(ArrayList<TakenPhoto> photos, int captureMode, int launchMode) {
            HostPhotos.INSTANCE.release();
            HostPhotos.INSTANCE.photos.addAll(photos);
            MenuActionListener fragment = new MenuActionListener();
            fragment.captureMode = captureMode;
            return fragment;
        }
    }
}
