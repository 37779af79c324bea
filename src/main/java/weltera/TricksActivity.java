/*
 * Hosts a single GeneralTrickFragment in a container. onCreate copies five string extras from the
 * launching Intent into fields, substituting defaults when they are missing. It then passes those
 * fields to a new fragment as arguments and installs it with a replace transaction. Activity
 * results and back presses go to the held fragment first. On destroy, whatever Releasable the
 * AdManager singleton currently holds is released.
 */
package weltera;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.bar.core.MenuActionListener;
import app.bar.core.StatusBarFlags;
import com.nornevio.llmbzly.R;

import app.ads.image.base.BaseImageFragment;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.BackPressable;
import app.ads.image.dialog.fragment.AdManager;
import app.ads.image.dialog.fragment.Releasable;
import app.ads.image.dialog.fragment.GeneralTrickFragment;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 技巧列表页
 *
 * 页面功能说明：
 * 1. 读取Intent传入的参数并转交给子Fragment
 * 2. 使用AdConfig作为子Fragment处理列表展示
 * 3. 支持沉浸式状态栏
 */
public final class TricksActivity extends BaseActivity {

    // 当前Fragment
    public BaseImageFragment currentFragment;
    /**
     * These defaults stand until readIntentExtras overwrites them, and onCreate must call that
     * before loadTricksFragment so the fragment receives the Intent values.
     */
    public String title = "";
    public String author = "";
    public String category = "";
    public String source = "";
    public String tag = "";

    /**
     * 处理Activity返回结果
     * 将结果转发给当前Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment held in currentFragment gets the result; it is null until
        // loadTricksFragment has run.
        Fragment fragment = currentFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理返回按键
     * 优先处理当前Fragment的返回事件
     */
    @Override
    public void onBackPressed() {
        // 先尝试Fragment自己处理返回事件
        BackPressable backHandler = currentFragment instanceof BackPressable
                ? (BackPressable) currentFragment : null;
        // A back handler that is missing or returns false yields null or FALSE here, and both fall
        // through to the default back behaviour.
        if (Intrinsics.areEqual(backHandler != null ? Boolean.valueOf(backHandler.onBackPressed()) : null,
                Boolean.TRUE)) {
            return;
        }
        // Fragment未处理，传递给Activity处理
        super.onBackPressed();
    }

    /**
     * Activity创建时调用
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 读取Intent传入的额外数据
        readIntentExtras();

        // 加载技巧列表Fragment
        loadTricksFragment();
    }

    /**
     * Activity销毁时释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Releasable comes from the AdManager singleton rather than this activity, so whatever
        // is registered there at destroy time is released.
        Releasable current = AdManager.INSTANCE.getReleasable();
        if (current != null) {
            current.release();
        }
    }

    /**
     * 配置状态栏
     * 设置透明背景，隐藏状态栏，设置状态栏颜色
     */
    @Override
    public void setupStatusBar() {
        // Options are set on the helper first and init is called last, once all of them are in
        // place.
        MenuActionListener statusBar = MenuActionListener.getInstance(this);
        statusBar.setBackground(R.color.transparent);
        statusBar.setFullscreen(false);
        statusBar.addFlag(StatusBarFlags.FLAG_HIDE_STATUS_BAR);
        statusBar.setStatusColor(R.color.colorAccent);
        statusBar.setLightStatusBar(true);
        statusBar.init();
    }

    /**
     * 获取布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_tricks;
    }

    /**
     * 读取Intent传入的额外数据，缺失时使用默认值
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        // getIntent is read again for each field; a null Intent leaves every field at its
        // fallback.
        String extra = intent == null ? null : intent.getStringExtra(StringDecoder.jpegQuality(""));
        title = extra == null ? "" : extra;

        intent = getIntent();
        extra = intent == null ? null : intent.getStringExtra(StringDecoder.jpegQuality(""));
        author = extra == null ? "" : extra;

        intent = getIntent();
        extra = intent == null ? null : intent.getStringExtra(StringDecoder.jpegQuality(""));
        // Unlike the other fields, a missing category falls back to a decoded value instead of an
        // empty string.
        category = extra == null ? StringDecoder.jpegQuality("") : extra;

        intent = getIntent();
        extra = intent == null ? null : intent.getStringExtra(StringDecoder.jpegQuality(""));
        source = extra == null ? "" : extra;

        intent = getIntent();
        extra = intent == null ? null : intent.getStringExtra(StringDecoder.jpegQuality(""));
        tag = extra == null ? "" : extra;
    }

    /**
     * 加载技巧列表Fragment
     * 使用AdConfig作为具体实现
     */
    public final void loadTricksFragment() {
        // A new fragment is built on each call, and its arguments are copied from the fields at
        // this moment.
        GeneralTrickFragment fragment = new GeneralTrickFragment();

        // 传递参数给Fragment
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to(StringDecoder.jpegQuality(""), title),
                TuplesKt.to(StringDecoder.jpegQuality(""), author),
                TuplesKt.to(StringDecoder.jpegQuality(""), category),
                TuplesKt.to(StringDecoder.jpegQuality(""), source),
                TuplesKt.to(StringDecoder.jpegQuality(""), tag)));

        // commitAllowingStateLoss commits even after the activity's state has been saved, at the
        // cost that the transaction may be lost if that state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_tricks_container, fragment)
                .commitAllowingStateLoss();

        // Kept so that onActivityResult and onBackPressed can reach this fragment.
        currentFragment = fragment;
    }
}
