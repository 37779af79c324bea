package wxshare.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import wxshare.share.wechat.sub.WeChatHelper;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    @Test
    public void shareWithoutWeChatRunsTheCallbackOnly() {
        final int[] called = {0};
        ShareParams params = ShareParams.create(true, "http://localhost/page",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "title", "summary");
        WeChatHelper.INSTANCE.getInstance().share(RuntimeEnvironment.getApplication(), params,
                () -> { called[0]++; return Unit.INSTANCE; });
        assertEquals(1, called[0]);
        assertEquals(1, params.getType());
    }

    @Test
    public void webpageMessageNeedsABitmapAndUnknownTypesGiveNone() {
        WeChatHelper helper = WeChatHelper.INSTANCE.getInstance();
        ShareParams noBitmap = ShareParams.create(false, "http://localhost/page", null, "t", "s");
        assertNull(helper.createMessage(new SendMessageToWX.Req(), noBitmap.getExtras()));
        assertNull(helper.createMessage(new SendMessageToWX.Req(), new Bundle()));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        ShareParams page = ShareParams.create(false, "http://localhost/page",
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), "t", null);
        WXMediaMessage msg = helper.createMessage(req, page.getExtras());
        assertNotNull(msg);
        assertEquals("http://localhost/page", ((WXWebpageObject) msg.mediaObject).webpageUrl);
        assertNull(msg.description);
        assertTrue(req.transaction.startsWith("webpage"));
        assertNotNull(msg.thumbData);
    }
}
