package app.adapter.list.bind.dialog;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.platform.model.ShareItem;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @Test
    public void anAppOtherThanWeChatIsHandedTheShare() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(mail);
        MenuConfig dialog = new MenuConfig("https://example.com/page", null, "https://example.com/h5", "Title", null, null);
        dialog.showDialog(activity);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShareItem item = new ShareItem();
        item.setPackageName("com.example.mail");
        item.setName("com.example.mail.Send");
        dialog.onItemClick(item);
        assertEquals("com.example.mail", Shadows.shadowOf(activity).getNextStartedActivity().getPackage());
    }
}
