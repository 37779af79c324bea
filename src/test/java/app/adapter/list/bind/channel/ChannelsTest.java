package app.adapter.list.bind.channel;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    @Test
    public void unknownChannelGetsTheDefaultNameAndImportance() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationChannel channel = Callback2.INSTANCE.createChannel(context, "other");
        assertEquals("other", channel.getId());
        assertEquals(context.getString(R.string.a9m), channel.getName().toString());
        assertEquals(context.getString(R.string.a9l), channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}
