package weltera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import app.adapter.list.bind.AdsCoreKt.AdsCoreKt.Continuation;
import app.adapter.list.bind.SubscriptionInfo.BitmapTransitionView;
import app.adapter.list.bind.model.preview.BaseCallback;
import app.common.list.RendererBean.model.Callback2;

// Hosts the camera capture screen (its intent's extras are the screen's arguments); the photos
// taken, or picked in the gallery, are shown in the photo preview.
public class ContainerActivity extends FragmentActivity {
    public static final int REQUEST_PICK = 0x7001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Continuation camera = new Continuation();
            camera.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, camera).commitNow();
        }
    }

    public final void showListFragment(ArrayList<Callback2> photos, int captureMode) {
        JSONArray uris = new JSONArray();
        for (Callback2 photo : photos) {
            uris.put(photo.uri.toString());
        }
        BitmapTransitionView.startWithIndex(this, uris.toString(), 0, new BaseCallback.Callback2(captureMode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Callback2> photos = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                photos.add(new Callback2(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            photos.add(new Callback2(data.getData()));
        }
        if (!photos.isEmpty()) {
            showListFragment(photos, 0);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof Continuation && ((Continuation) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
