package app.ad.slot.adlist.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bramerel.edit.free.db.TemplateDatabase;
import com.nornevio.llmbzly.R;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.slot.adlist.adapter.ImageLoader;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.ads.MainFragment;
import weltera.SettingActivity;
import app.ad.slot.adlist.bean.entity.TemplateInfo;
import app.ad.slot.adlist.data.RendererBean;
import app.ad.slot.net.error.ErrorInfo;
import app.common.lib.util.model.item.ListItem;
import app.common.lib.util.net.callback.DataCallback;
import app.common.lib.util.view.contract.ListPageView;
import kotlin.Unit;
import app.LocalServer;

// The home page (TextListener) with its presenter and list, against a template server on this machine.
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start("/templates/home", exchange -> {
            String body = exchange.getRequestURI().getQuery().equals("page=1")
                    ? "[{\"key\":\"k1\",\"title\":\"Spring\",\"url\":\"http://127.0.0.1/k1.zip\"},{\"key\":\"k2\",\"title\":\"Summer\"}]"
                    : "[]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, failing ? 500 : 200, bytes);
        });
    }

    @After
    public void stopServer() {
        LocalServer.stop(server);
        TemplateDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).templateDao().deleteAll();
    }

    @Test
    public void theMainScreensFirstPageIsTheHomePageAndItsSettingsButtonOpensTheSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment main = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextListener page = (TextListener) main.pagerAdapter.getFragment("");
        assertTrue(EventBus.getDefault().isRegistered(page));
        assertTrue(page.recyclerView.getAdapter() instanceof ImageLoader);

        ClickGuard.lastClickTime = 0L;
        page.settingBtn.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void listLoadsPageByPageAndAPickedTemplateLeadsTheRecentRow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        activity.setContentView(recycler);
        TextListener page = new TextListener();
        RendererBean presenter = new RendererBean();
        page.adapter = presenter;
        presenter.onCreate(page);
        ImageLoader list = new ImageLoader(presenter, null, null);
        list.setOnLoad(() -> {
            RendererBean.reload(presenter, false, 1, null);
            return Unit.INSTANCE;
        });
        List<Boolean> empty = new ArrayList<>();
        list.setOnEmpty(() -> empty.add(true));
        page.templatePlayer = list;
        list.setItems(new ArrayList<>(Collections.singletonList(new ListItem(ImageLoader.TYPE_HEADER, null))));
        recycler.setAdapter(list);

        TextView footer = (TextView) list.KEY_TAG.itemView;
        LocalServer.waitFor(() -> footer.getText().toString().equals(activity.getString(R.string.home_no_more)), 200, 20);
        assertEquals(3, list.getListSize());
        assertEquals("Spring", list.getDefault("k1").getTitle());
        assertTrue(empty.isEmpty());

        new PageLoadCallback(list, page).invoke("k1");
        List<TemplateInfo> recent = new ArrayList<>();
        LocalServer.waitFor(() -> {
            presenter.refresh(new DataCallback<TemplateInfo>() {
                public void onFail(ErrorInfo error) {
                }

                public void onEmpty() {
                }

                public void onSuccess(List<TemplateInfo> items) {
                    recent.clear();
                    recent.addAll(items);
                }
            });
            return !recent.isEmpty();
        }, 200, 20);
        assertEquals("k1", recent.get(0).getKey());
        assertEquals("http://127.0.0.1/k1.zip", recent.get(0).getUrl());
        list.notifyState(recent, recent.size());
        LocalServer.waitFor(() -> ((LinearLayout) recycler.getChildAt(0)).getChildCount() == 1, 200, 20);
        assertEquals("Spring", ((TextView) ((LinearLayout) recycler.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anEmptyFirstPageShowsTheTipsAndAFailedPageIsToldWithItsReason() throws Exception {
        List<Object[]> states = new ArrayList<>();
        Object view = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ListPageView.class, LifecycleOwner.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onResultState")) {
                        states.add(args);
                    }
                    return null;
                });
        RendererBean presenter = new RendererBean();
        presenter.onCreate((LifecycleOwner) view);
        failing = true;
        presenter.reload(false);
        LocalServer.waitFor(() -> !states.isEmpty(), 200, 20);
        assertNull(states.get(0)[0]);
        assertTrue(((String) states.get(0)[1]).contains("500"));

        ImageLoader list = new ImageLoader(presenter, null, null);
        List<Boolean> empty = new ArrayList<>();
        list.setOnEmpty(() -> empty.add(true));
        list.setItems(new ArrayList<>(Collections.singletonList(new ListItem(ImageLoader.TYPE_HEADER, null))));
        list.showError(app.common.lib.list.LoadState.NO_MORE);
        assertEquals(1, empty.size());
    }
}
