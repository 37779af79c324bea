package app.ui.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The footer of a list that loads more: each load state, and a tap after a failed load asks again.
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFooterTest {
    @Test
    public void theFooterShowsEachStateAndATapAfterAFailureLoadsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout view = new LinearLayout(context);
        ProgressBar progress = new ProgressBar(context);
        progress.setId(R.id.pb_loading);
        TextView message = new TextView(context);
        message.setId(R.id.tv_message);
        view.addView(progress);
        view.addView(message);
        int[] asked = {0};
        LoadMoreList<String> list = () -> () -> {
            asked[0]++;
            return Unit.INSTANCE;
        };
        LoadMoreFooterHolder footer = new LoadMoreFooterHolder(view, list);

        footer.setState(LoadState.URL_FORMAT);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(context.getString(R.string.loading), message.getText().toString());

        footer.setState(LoadState.LAST_CLEAN_TIME_KEY);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(context.getString(R.string.no_network), message.getText().toString());
        message.performClick();
        assertEquals(1, asked[0]);

        footer.setState(LoadState.CACHE_KEY_PREFIX);
        assertFalse(message.hasOnClickListeners());
        footer.setState(LoadState.CHECK_KEY_FORMAT);
        assertEquals(View.GONE, message.getVisibility());
    }
}
