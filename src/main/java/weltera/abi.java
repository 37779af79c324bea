/*
 * Hosts one fragment container that swaps between a detail fragment and a photo-list fragment,
 * with detailShown recording which one is current. onCreate reads launch values from the intent,
 * derives launchMode from the action, shows the detail fragment, then clears the item values so
 * later re-shows pass -1. A gallery result with at least one picture opens the list page; back
 * from the list returns to detail, and back from detail finishes the activity. The Companion
 * builds the launching intents.
 */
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

import app.core.common.feature.analytics.BaseCallback;
import weltera.BackInterceptor;
import app.common.list.RendererBean.model.TakenPhoto;
import app.adapter.list.bind.StringDecoder;
import app.ui.common.feature.helper.ResumeHelper;
import app.ui.common.feature.view.ui.HostPhotos;
import app.adapter.list.bind.AdsCoreKt.AdsCoreKt.Continuation;
import app.ui.common.feature.view.view.MenuActionListener;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class abi extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    // The gallery picker's request (SettingsActivity.Companion.start): its pictures go to the list page.
    public static final int REQUEST_PICK = 0x7001;

    /**
     * Created lazily on the first onResume and reused on every later resume.
     */
    public ResumeHelper fragmentCache;
    public MenuActionListener listFragment;
    public Continuation detailFragment;
    
    public String action;
    /**
     * Starts true because onCreate always opens on the detail fragment; showListFragment sets it
     * false and showDetailFragment sets it true again.
     */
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
            // The list fragment sees every result first, whatever the request code, before the
            // pick result below is handled.
            menuActionListener.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<TakenPhoto> photos = new ArrayList<>();
            // A multi-item pick arrives as ClipData, which takes precedence; otherwise a single
            // picked URI is taken from getData.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    photos.add(new TakenPhoto(data.getClipData().getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                photos.add(new TakenPhoto(data.getData()));
            }
            // A pick that yields no URIs leaves the current page unchanged.
            if (!photos.isEmpty()) {
                showListFragment(photos, 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each fragment must return true from its own onBackPressed to let the back press go
        // further; a missing fragment yields null, which never equals true, so the press is
        // swallowed.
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
        // Only one of the two checks above runs, so reaching here means the current fragment
        // agreed: from the list page this returns to detail instead of leaving, and from detail it
        // finishes with a custom transition.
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
        // A missing intent or missing extra falls back to a default string, so action is never
        // null.
        if (intent == null || (stringExtra = intent.getStringExtra(StringDecoder.key(""))) == null) {
            stringExtra = StringDecoder.key("");
        }
        this.action = stringExtra;
        Intent intent2 = getIntent();
        this.itemId = intent2 == null ? -1 : intent2.getIntExtra(StringDecoder.key(""), -1);
        Intent intent3 = getIntent();
        this.launchMode = intent3 == null ? -1 : intent3.getIntExtra(StringDecoder.key(""), -1);
        Intent intent4 = getIntent();
        // With no such extra, itemType becomes -1 rather than keeping the field's initial 1.
        this.itemType = intent4 == null ? -1 : intent4.getIntExtra(StringDecoder.key(""), -1);
        this.isRestored = Intrinsics.areEqual(this.action, StringDecoder.key(""));
        // The derived launch mode wins over the extra: the restore action gives 2, another action
        // gives 3, and a matching intent action below overrides both with 1 and also replaces
        // action.
        if (this.isRestored) {
            this.launchMode = 2;
        } else if (Intrinsics.areEqual(this.action, StringDecoder.key(""))) {
            this.launchMode = 3;
        }
        Intent intent5 = getIntent();
        if (Intrinsics.areEqual(intent5 == null ? null : intent5.getAction(), StringDecoder.key(""))) {
            this.launchMode = 1;
            this.action = StringDecoder.key("");
        }
        showDetailFragment();
        // Cleared after the first detail fragment gets its arguments, so returning from the list
        // page rebuilds detail arguments with itemId and itemType of -1.
        this.itemId = -1;
        this.itemType = -1;
        BaseCallback.report(16);
        showInfoDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HostPhotos.INSTANCE.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.fragmentCache == null) {
            this.fragmentCache = new ResumeHelper();
        }
        ResumeHelper resumeHelper = this.fragmentCache;
        if (resumeHelper != null) {
            resumeHelper.show(this, StringDecoder.key(""));
        }
    }

    public final void showInfoDialog() {
        String key = StringDecoder.key("");
        // The app version code is formatted into the message passed as the tenth argument.
        String m = String.format(StringDecoder.key(""), Arrays.copyOf(new Object[]{Integer.valueOf(BackInterceptor.getVersionCode(this))}, 1));

        // In the Kotlin default-argument mask 65022, only bits 0 and 9 are clear, so just key and
        // m are used and every other parameter takes its default.
        BaseCallback.logEvent$default(key, null, null, null, null, null, null, null, null, m, null, null, null, null, null, null, 65022, null);
    }

    public final void showDetailFragment() {
        this.detailShown = true;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // One detail fragment instance is kept and reused, with fresh arguments set before each
        // replace.
        if (this.detailFragment == null) {
            this.detailFragment = new Continuation();
        }
        Continuation detailFragment = this.detailFragment;
        if (detailFragment != null) {
            detailFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(StringDecoder.key(""), this.action), TuplesKt.to(StringDecoder.key(""), Boolean.valueOf(this.isRestored)), TuplesKt.to(StringDecoder.key(""), Integer.valueOf(this.itemId)), TuplesKt.to(StringDecoder.key(""), Integer.valueOf(this.itemType))));
            beginTransaction.replace(R.id.k1, detailFragment);
        }
        // Allowing state loss lets this commit go through even after instance state has been
        // saved, where a plain commit would throw.
        beginTransaction.commitAllowingStateLoss();
    }

    public final void showListFragment(ArrayList<TakenPhoto> arrayList, int i) {
        // Replaces the action, so a later return to detail passes the new value rather than the
        // launch action.
        this.action = StringDecoder.key("");
        this.detailShown = false;
       
        // The list starts at the given index with the current launchMode.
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
            intent.putExtra(StringDecoder.key(""), model);
            intent.putExtra(StringDecoder.key(""), launchMode);
            intent.putExtra(StringDecoder.key(""), itemId);
            intent.putExtra(StringDecoder.key(""), itemType);
            // A result is requested only for a non-negative request code and an Activity context;
            // otherwise the intent starts without a result.
            if (requestCode <= -1 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Bit 4 of the mask marks the request code as omitted, which then defaults to -1 and
         * starts without a result.
         */
        public static void launch$default(Companion companion, Context context, String str, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = -1;
            }
            companion.launch(context, str, i);
        }
        
        public final void launch(Context context, String str, int i) {
            Intent intent = new Intent(context, abi.class);
            intent.putExtra(StringDecoder.key(""), str);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320);
            // Unlike startActivity, only the one string extra is set here, so onCreate falls back
            // to -1 for the integer extras.
            if (i > -1 && (context instanceof Activity)) {
                ((Activity) context).startActivityForResult(intent, i);
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Synthetic constructor used by the Companion field initializer; it only delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
