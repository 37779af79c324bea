package app.adapter.list.bind.material;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.material.upload.Toaster;

@RunWith(RobolectricTestRunner.class)
public class UploadDialogTest {
    @Test
    public void aFailedUploadOffersRetryAndCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        Toaster dialog = Toaster.create(activity);
        dialog.setCallback(new Toaster.RendererBean() {
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onClickRetry() { calls.add("retry"); }
            @Override public void onDismiss() { calls.add("dismiss"); }
        });
        dialog.show();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.operation_container).getVisibility());
        dialog.showFailedState();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.operation_container).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Upload failed,tap to retry", ((TextView) dialog.findViewById(R.id.upload_state_txt)).getText().toString());
        dialog.findViewById(R.id.retry).performClick();
        dialog.findViewById(R.id.no_retry).performClick();
        dialog.onBackPressed();
        assertEquals(List.of("retry", "cancel", "dismiss"), calls);
    }
}
