package weltera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.common.common.common.stats.EventReporter;
import weltera.EditRendererBean;
import app.data.common.base.model.ListItem;
import app.ui.common.base.Toaster;
import app.ui.common.feature.StringUtils;
import app.ui.common.feature.dialog.BaseCallback;
import app.ui.common.feature.helper.ResumeHelper;
import app.ui.common.feature.view.ui.MediaItem2;
import app.ui.common.feature.view.view.Continuation;
import app.ui.common.feature.view.view.MenuActionListener;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class abi extends Toaster {
    public static final Companion Companion = new Companion(null);

    public ResumeHelper fragmentCache;
    public MenuActionListener listFragment;
    public Continuation detailFragment;
    
    public String action;
    public boolean detailShown = true;
    public boolean isRestored;
    public int launchMode = -1;
    public int itemId = -1;
    public int itemType = 1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MenuActionListener menuActionListener = this.listFragment;
        if (menuActionListener != null) {
            menuActionListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.detailShown) {
            Continuation continuation = this.detailFragment;
            if (!Intrinsics.areEqual(continuation == null ? null : Boolean.valueOf(continuation.onBackPressed()), (Object) true)) {
                return;
            }
        }
        if (!this.detailShown) {
            MenuActionListener listFragment = this.listFragment;
            if (!Intrinsics.areEqual(listFragment == null ? null : Boolean.valueOf(listFragment.onBackPressed()), (Object) true)) {
                return;
            }
        }
        if (!this.detailShown) {
            showDetailFragment();
        } else {
            overridePendingTransition(R.anim.o, R.anim.p);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String stringExtra;
        super.onCreate(savedInstanceState);
       
        Intent intent = getIntent();
        if (intent == null || (stringExtra = intent.getStringExtra(StringUtils.key(""))) == null) {
            stringExtra = StringUtils.key("");
        }
        this.action = stringExtra;
        Intent intent2 = getIntent();
        this.itemId = intent2 == null ? -1 : intent2.getIntExtra(StringUtils.key(""), -1);
        Intent intent3 = getIntent();
        this.launchMode = intent3 == null ? -1 : intent3.getIntExtra(StringUtils.key(""), -1);
        Intent intent4 = getIntent();
        this.itemType = intent4 == null ? -1 : intent4.getIntExtra(StringUtils.key(""), -1);
        this.isRestored = Intrinsics.areEqual(this.action, StringUtils.key(""));
        if (this.isRestored) {
            this.launchMode = 2;
        } else if (Intrinsics.areEqual(this.action, StringUtils.key(""))) {
            this.launchMode = 3;
        }
        Intent intent5 = getIntent();
        if (Intrinsics.areEqual(intent5 == null ? null : intent5.getAction(), StringUtils.key(""))) {
            this.launchMode = 1;
            this.action = StringUtils.key("");
        }
        showDetailFragment();
        this.itemId = -1;
        this.itemType = -1;
        EventReporter.INSTANCE.report(16);
        showInfoDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaItem2.INSTANCE.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.fragmentCache == null) {
            this.fragmentCache = new ResumeHelper();
        }
        ResumeHelper resumeHelper = this.fragmentCache;
        if (resumeHelper != null) {
            resumeHelper.show(this, StringUtils.key(""));
        }
    }

    public final void showInfoDialog() {
        String key = StringUtils.key("");
        String m = String.format(StringUtils.key(""), Arrays.copyOf(new Object[]{Integer.valueOf(EditRendererBean.createView(this))}, 1));

        BaseCallback.showDialog$default(key, null, null, null, null, null, null, null, null, m, null, null, null, null, null, null, 65022, null);
    }

    public final void showDetailFragment() {
        this.detailShown = true;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (this.detailFragment == null) {
            this.detailFragment = new Continuation();
        }
        Continuation detailFragment = this.detailFragment;
        if (detailFragment != null) {
            detailFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(StringUtils.key(""), this.action), TuplesKt.to(StringUtils.key(""), Boolean.valueOf(this.isRestored)), TuplesKt.to(StringUtils.key(""), Integer.valueOf(this.itemId)), TuplesKt.to(StringUtils.key(""), Integer.valueOf(this.itemType))));
            beginTransaction.replace(R.id.k1, detailFragment);
        }
        beginTransaction.commitAllowingStateLoss();
    }

    public final void showListFragment(ArrayList<ListItem> arrayList, int i) {
        this.action = StringUtils.key("");
        this.detailShown = false;
       
        MenuActionListener menuActionListener = MenuActionListener.getDepth.create(arrayList, i, this.launchMode);
        this.listFragment = menuActionListener;
        getSupportFragmentManager().beginTransaction().replace(R.id.k1, menuActionListener).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }

    public static final class Companion {

        public Companion() {
        }

        public final void startActivity(Context context, String model, int requestCode, int launchMode, int itemId, int itemType) {
            Intent intent = new Intent(context, abi.class);
            intent.putExtra(StringUtils.key(""), model);
            intent.putExtra(StringUtils.key(""), launchMode);
            intent.putExtra(StringUtils.key(""), itemId);
            intent.putExtra(StringUtils.key(""), itemType);
            if (requestCode <= -1 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }

        public static void launch$default(Companion companion, Context context, String str, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = -1;
            }
            companion.launch(context, str, i);
        }
        
        public final void launch(Context context, String str, int i) {
            Intent intent = new Intent(context, abi.class);
            intent.putExtra(StringUtils.key(""), str);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320);
            if (i > -1 && (context instanceof Activity)) {
                ((Activity) context).startActivityForResult(intent, i);
            } else {
                context.startActivity(intent);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
