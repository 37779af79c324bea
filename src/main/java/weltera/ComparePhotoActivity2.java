/*
 * Hosts a photo comparison and filter screen. It takes an image from its launch intent, either as
 * a local path or as a url plus index to download, hands it to a FilterEditorModel, and wires the
 * views to a FilterEditor that renders and saves the filtered result. Page setup runs through
 * initPage, which binds the editor, creates the tab adapter, attaches click listeners and starts
 * loading categories; ensureSetup reruns it whenever the tab adapter is still null. Category
 * results are narrowed to the ids the view model holds and become one tab and one pager fragment
 * each. A saved image is passed on through AbstractCacheBase.start and this screen then finishes;
 * the loading and retention dialogs live in fields so each is dismissed before a new one is shown.
 */
package weltera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.Callback2.app.ClickThrottle;
import app.adapter.list.bind.StringDecoder;
import app.core.DownloadResult.util.theme.ThemeHelper;
import app.module.base.common.data.category.model.CategoryItem;
import app.module.base.common.data.category.repo.callback.CategoryCallback;
import app.module.base.common.data.category.repo.source.CategoryRepository;
import app.module.base.common.data.category.repo.source.FilterData;
import app.module.base.common.data.category.state.LoadState;
import app.core.base.module.widget.BaseDialog;
import app.module.base.common.dialog.SubscriptionInfo;
import app.module.base.common.filter.FilterEditor;
import app.adapter.list.bind.tabs.CacheFactory;
import app.module.base.common.filter.FilterListFragment;
import app.module.base.common.filter.FilterTabsAdapter;
import weltera.FilterEditorModel;
import app.feature.common.ui.router.page.PageRouter;
import app.core.base.module.dialog.LoadingDialog;
import app.core.base.module.editor.AbstractCacheBase;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.toast.Toaster;
import app.ads.image.adapter.BaseListAdapter;
import app.module.base.vip.SubscriptionManager;
import app.picker.base.config.select.OnPickResultListener;
import app.picker.base.config.select.PickerConfig;
import app.picker.base.impl.engine.CompressFileEngine;
import app.picker.base.impl.engine.ImageLoaderEngine;
import app.feature.common.route.model.EditOptions;

import debug.common.common.DebugLog;

import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;

/**
 * Implements the state layout's reload callback, which reruns loadData, and the picker result
 * callback, which receives the chosen photo. It is also Parcelable through CREATOR, writeToParcel
 * and describeContents.
 */
public final class ComparePhotoActivity2 extends BaseActivity implements StateLayout.OnReloadListener, OnPickResultListener {
   public static final String PAGE_URL_PATH = StringDecoder.decode("");
   public static final String cancelButton = StringDecoder.decode("");
   public static final Parcelable.Creator<ComparePhotoActivity2> CREATOR;
   /**
    * Copied once from DebugLog.ENABLED when the class loads. Every Log call in this class is gated
    * on it.
    */
   public static final boolean LIST_PATH;
   /**
    * The loading dialog currently shown, or null. showLoadingDialog and dismissLoadingDialog keep
    * at most one alive.
    */
   public LoadingDialog CACHE_DIR_NAME;
   /**
    * View model obtained in onCreate. It is null before then, so every method that reads it must
    * run after onCreate.
    */
   public FilterEditorModel CHECK_KEY_FORMAT;
   /**
    * Retention dialog shown on back when the subscription manager asks for it; null while none is
    * open.
    */
   public SubscriptionInfo TEMPLATE_KEY;
   /**
    * Tab adapter created by setupRecycler. ensureSetup treats null as the sign that initPage has
    * not run yet.
    */
   public FilterTabsAdapter PREF_RECORDS_KEY;
   /**
    * Editor bound to the canvas and original image views by bindEditor; its cache is cleared in
    * onDestroy.
    */
   public final FilterEditor KEY_PREFIX = new FilterEditor();
   /**
    * Main-thread scope created on first use through getScope and cancelled in onDestroy.
    * Cancelling stops the delayed page init if the screen dies first.
    */
   public final Lazy<CoroutineScope> KEY_BUILDER = LazyKt.lazy(CoroutineScopeKt::MainScope);
   /**
    * Save callback set on the editor by bindEditor. A successful save forwards the path and title
    * to shareImage; a failed save does nothing here.
    */
   public final FilterEditor.Handler handler = new FilterEditor.Handler() {
      @Override
      public void onSaved(String path, String title) {
         ComparePhotoActivity2.onShare(ComparePhotoActivity2.this, path, title);
      }

      @Override
      public void onSaveFailed() {
      }
   };

   static {
      // Restores an instance by reading and discarding the single int that writeToParcel writes,
      // so no state travels through the parcel.
      CREATOR = new Parcelable.Creator<ComparePhotoActivity2>() {
         @Override
         public final ComparePhotoActivity2 createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ComparePhotoActivity2();
         }

         @Override
         public final ComparePhotoActivity2[] newArray(int size) {
            return new ComparePhotoActivity2[size];
         }
      };
      LIST_PATH = DebugLog.ENABLED;
   }

   /**
    * The static helpers below are called from the inner classes and forward to instance members.
    * Several do something other than their names say: loadImage runs initPage, finishSafely only
    * dismisses the loading dialog, isLoading reports isClosing, and onRetry runs saveImage.
    */
   public static final FilterEditor getFilterEditor(ComparePhotoActivity2 activity) {
      return activity.KEY_PREFIX;
   }

   public static final void showToast(ComparePhotoActivity2 activity, CharSequence message) {
      activity.showMessage(message);
   }

   public static final void finishSafely(ComparePhotoActivity2 activity) {
      activity.dismissLoadingDialog();
   }

   public static final void loadImage(ComparePhotoActivity2 activity) {
      activity.initPage();
   }

   public static final boolean isDebug() {
      return LIST_PATH;
   }

   public static final void updateList(ComparePhotoActivity2 activity, List list, boolean isGif) {
      activity.applyList(list, isGif);
   }

   public static final FilterEditorModel getEditor(ComparePhotoActivity2 activity) {
      return activity.CHECK_KEY_FORMAT;
   }

   public static final void onShare(ComparePhotoActivity2 activity, String path, String title) {
      activity.shareImage(path, title);
   }

   public static final void onViewClick(ComparePhotoActivity2 activity, View view) {
      activity.goHome();
   }

   public static final void onRetry(ComparePhotoActivity2 activity) {
      activity.saveImage();
   }

   public static final boolean isLoading(ComparePhotoActivity2 activity) {
      return activity.isClosing();
   }

   public static final FilterTabsAdapter getFilterTabs(ComparePhotoActivity2 activity) {
      return activity.PREF_RECORDS_KEY;
   }

   // Holding the compare button switches the editor into its touch state until released.
   public static final boolean onTouch(ComparePhotoActivity2 activity, View view, MotionEvent event) {
      if (event != null) {
         // Masking removes the pointer index bits. 0 is ACTION_DOWN and 1 is ACTION_UP; every
         // other action, such as a move, leaves the touching state unchanged.
         int action = event.getAction() & 0xff;
         if (action != 0) {
            if (action == 1) {
               // Releasing while the editor is busy shows a message, but touching is reset in
               // either case.
               if (activity.KEY_PREFIX.isBusy()) {
                  activity.showMessage(StringDecoder.decode(""));
               }
               activity.KEY_PREFIX.setTouching(false);
            }
         } else {
            activity.KEY_PREFIX.setTouching(true);
         }
      }
      // Returning true consumes every event, including a null one, so the view gets no click
      // handling of its own.
      return true;
   }

   public static final void onCompare(ComparePhotoActivity2 activity) {
      activity.selectPhoto();
   }

   public static final void onBackClick(ComparePhotoActivity2 activity) {
      activity.goHome();
   }

   public static final void onPageChanged(ComparePhotoActivity2 activity, int position) {
      activity.selectTab(position);
   }

   public static final void onHomeClick(ComparePhotoActivity2 activity) {
      activity.onBackPressedInternal();
   }

   /**
    * Logs the back event first, then defers to onBackPressedInternal, which may show the retention
    * dialog instead of leaving.
    */
   @Override
   public void onBackPressed() {
      BaseCallback.logEvent(StringDecoder.decode(""), cancelButton, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
      this.onBackPressedInternal();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarColor(ContextCompat.getColor(this, com.nornevio.llmbzly.R.color.ca));
      // Scoped to this activity, so the same view model instance survives a configuration change.
      this.CHECK_KEY_FORMAT = new ViewModelProvider(this).get(FilterEditorModel.class);
      Intent intent = this.getIntent();
      // Each extra falls back to a default when missing: an empty path, an empty url, and index
      // -1.
      String url = "";
      String imagePath;
      if (intent == null || (imagePath = intent.getStringExtra(StringDecoder.decode(""))) == null) {
         imagePath = "";
      }

      Intent urlIntent = this.getIntent();
      if (urlIntent != null) {
         String extra = urlIntent.getStringExtra(StringDecoder.decode(""));
         if (extra != null) {
            url = extra;
         }
      }

      Intent indexIntent = this.getIntent();
      int index = -1;
      if (indexIntent != null) {
         index = indexIntent.getIntExtra(StringDecoder.decode(""), -1);
      }

      // A local path takes precedence; the url and index are only used when the path is empty.
      if (imagePath.length() > 0) {
         if (LIST_PATH) {
            Log.e(PAGE_URL_PATH, StringDecoder.decode(""));
         }

         // The local path is loaded with false, while the download callback below loads its file
         // with true.
         this.CHECK_KEY_FORMAT.loadTemplate(imagePath, false);

         // Initialises the page shortly after the local image has been handed to the view model.
         final class DelayedInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            DelayedInit(Continuation<? super DelayedInit> completion) {
               super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               // Label 0 is the first run: it records label 1 and suspends in delay. When resumed
               // with label 1 it rethrows any failure and falls through to the page init. Any
               // other label is an invalid state.
               Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
               int state = this.label;
               if (state != 0) {
                  if (state != 1) {
                     throw new IllegalStateException(StringDecoder.decode(""));
                  }
                  ResultKt.throwOnFailure(result);
               } else {
                  ResultKt.throwOnFailure(result);
                  this.label = 1;
                  // Waits 500 ms before building the page. If delay returns the suspension marker,
                  // the coroutine yields and invokeSuspend is called again later with label 1.
                  if (DelayKt.delay(500L, this) == suspended) {
                     return suspended;
                  }
               }

               ComparePhotoActivity2.loadImage(ComparePhotoActivity2.this);
               return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               return (Continuation<Unit>) (Continuation) new DelayedInit((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
               // Builds a fresh instance per invocation, so each launch starts at label 0.
               return ((DelayedInit) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
         }

         // Runs on the lazily created main scope. Cancellation in onDestroy ends the delay before
         // loadImage is reached.
         BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInit(null));
      } else {
         // Without a path, both a non-empty url and a non-negative index are required. For
         // example, url "" or index -1 shows a message and closes the screen.
         if (url.length() <= 0 || index < 0) {
            if (LIST_PATH) {
               Log.e(PAGE_URL_PATH, StringDecoder.decode(""));
            }

            this.showMessage(StringDecoder.decode(""));
            this.goHome();
            return;
         }

         if (LIST_PATH) {
            Log.e(PAGE_URL_PATH, StringDecoder.decode(""));
         }

         // The dialog stays up until the download callback either closes the screen or dismisses
         // it.
         this.showLoadingDialog();
         this.CHECK_KEY_FORMAT.loadUrl(url, index, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String result) {
               this.onDownloaded(result);
               return Unit.INSTANCE;
            }

            public void onDownloaded(String result) {
               // An empty result means the download failed. A message is shown, and onBackClick
               // finishes through goHome, which also dismisses the loading dialog.
               if (result.length() == 0) {
                  ComparePhotoActivity2.showToast(ComparePhotoActivity2.this, StringDecoder.decode(""));
                  ComparePhotoActivity2.onBackClick(ComparePhotoActivity2.this);
                  return;
               }

               // On success the loading dialog is dismissed first. The downloaded file then goes
               // into the view model, and the page is built.
               ComparePhotoActivity2.finishSafely(ComparePhotoActivity2.this);
               FilterEditorModel viewModel = ComparePhotoActivity2.getEditor(ComparePhotoActivity2.this);
               viewModel.loadTemplate(result, true);
               ComparePhotoActivity2.loadImage(ComparePhotoActivity2.this);
            }
         });
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Runs after super.onDestroy. getScope creates the scope if it was never used, and then it
      // is cancelled.
      this.KEY_PREFIX.clearCache();
      CoroutineScopeKt.cancel(this.getScope(), null);
   }

   @Override
   public void setupStatusBar() {
      ImmersionBar bars = ImmersionBar.with(this);
      // Dark status bar text and dark navigation icons are used only when the dark theme is off.
      bars.statusBarDarkFont(!ThemeHelper.isDarkTheme(this));
      bars.navigationBarDarkIcon(!ThemeHelper.isDarkTheme(this));
      bars.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
      bars.init();
   }

   public final void goHome() {
      // Both dialogs are dismissed before finishing, so no dialog fragment outlives the screen.
      // The dismissals allow state loss, so this also works after the state is saved.
      this.dismissLoadingDialog();
      this.dismissSubscribeDialog();
      this.finish();
   }

   public final void initPage() {
      // Order matters here. The editor views are bound first, and the tab adapter is created
      // before loadData starts the request whose results fill it.
      BaseCallback.reportShow(cancelButton, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 3838, null);
      this.bindEditor();
      this.setupRecycler();
      this.bindViews();
      this.loadData();
   }

   public final void selectPhoto() {
      this.openPicker();
   }

   public final void shareImage(String imagePath, String title) {
      EditOptions options = new EditOptions();
      options.source = StringDecoder.decode("");
      options.type = 4;
      // Starts the next screen with the saved path, the title and these options, then closes this
      // screen right away.
      AbstractCacheBase.start(this, imagePath, title, options, null, 0, true, 48, null);
      this.goHome();
   }

   public final void saveImage() {
      // A save starts only when the editor does not report busy; otherwise a message is shown.
      if (this.KEY_PREFIX.isBusy()) {
         this.showMessage(StringDecoder.decode(""));
         return;
      }

      this.KEY_PREFIX.save();
   }

   public final void showLoadingDialog() {
      // Dismissing first clears the field, so the null check always passes and an older dialog is
      // replaced rather than stacked.
      this.dismissLoadingDialog();
      if (this.CACHE_DIR_NAME == null) {
         LoadingDialog dialog = LoadingDialog.handler.create();
         dialog.show(this.getSupportFragmentManager(), StringDecoder.decode(""));
         this.CACHE_DIR_NAME = dialog;
      }
   }

   public final void applyList(List<CategoryItem> list, boolean isGif) {
      if (LIST_PATH) {
         Log.d(PAGE_URL_PATH, StringDecoder.decode("") + list + StringDecoder.decode("") + isGif);
      }

      // Keeps only the categories whose id appears in the view model's ids, in the incoming order.
      // For example, list [a, b, c] with ids [c, a] yields [a, c].
      List<String> ids = this.CHECK_KEY_FORMAT.getIds();
      ArrayList<CategoryItem> filtered = new ArrayList<>();
      for (CategoryItem item : list) {
         if (ids.contains(item.getId())) {
            filtered.add(item);
         }
      }

      ((StateLayout) this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.CONTENT);
      // Makes sure the adapter exists. If initPage has not run, ensureSetup runs it now, which
      // also starts another loadData.
      this.ensureSetup();
      BaseListAdapter adapter = this.PREF_RECORDS_KEY;
      adapter.setItems(filtered);
      // One fragment is made per kept category. The pager's offscreen limit equals that count, so
      // every page stays alive. The tab row is set invisible (4) when exactly one category remains
      // and visible (0) otherwise.
      ArrayList<Fragment> fragmentList = new ArrayList<>();
      int index = 0;
      for (CategoryItem item : filtered) {
         // Fragment index matches tab position, so a fragment the pager already restored for that
         // position is reused instead of the new instance.
         fragmentList.add(this.createFragment(index, FilterListFragment.Companion.newInstance(item.getName(), item.getId())));
         index++;
      }

      ((ScanScrollViewPager) this.findViewById(R.id.vp_solid_category)).setOffscreenPageLimit(fragmentList.size());
      ((ScanScrollViewPager) this.findViewById(R.id.vp_solid_category)).setAdapter(new CacheFactory(fragmentList, this.getSupportFragmentManager()));
      ((RecyclerView) this.findViewById(R.id.rv_tab_category_list)).setVisibility(filtered.size() == 1 ? 4 : 0);
      // Always starts at the first tab. With zero kept categories, the adapter and pager are empty
      // when this runs.
      this.selectTab(0);
   }

   @SuppressLint("ClickableViewAccessibility")
   public final void bindViews() {
      // Each local Lambda class below adapts a click to Function1 and logs an event before acting.
      final class BackClick extends Lambda<Unit> implements Function1<View, Unit> {
         BackClick() {
            super(1);
         }

         @Override
         public Unit invoke(View view) {
            this.onClick(view);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            ComparePhotoActivity2.onHomeClick(ComparePhotoActivity2.this);
         }
      }
      // The back icon goes through onHomeClick, the same retention check as the system back, but
      // logs its own event instead of the one in onBackPressed.
      ClickThrottle.bindAds((ImageView) this.findViewById(R.id.iv_back), 0L, new BackClick(), 1, null);

      final class HomeClick extends Lambda<Unit> implements Function1<View, Unit> {
         HomeClick() {
            super(1);
         }

         @Override
         public Unit invoke(View view) {
            this.onClick(view);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            // The transition is overridden only when other activities remain below this one in the
            // task.
            if (!ComparePhotoActivity2.this.isTaskRoot()) {
               ComparePhotoActivity2.this.overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
            }

            // Routes on through PageRouter and finishes this screen, skipping the retention check
            // used by back.
            PageRouter.navigate(ComparePhotoActivity2.this, false);
            ComparePhotoActivity2.this.finish();
         }
      }
      ClickThrottle.bindAds((ImageView) this.findViewById(R.id.iv_home), 0L, new HomeClick(), 1, null);

      ((ImageView) this.findViewById(R.id.iv_comparison)).setOnTouchListener((view, event) -> onTouch(this, view, event));

      // Press and release on the comparison image go through onTouch. The select icon opens the
      // picker through onCompare and selectPhoto.
      final class SelectClick extends Lambda<Unit> implements Function1<View, Unit> {
         SelectClick() {
            super(1);
         }

         @Override
         public Unit invoke(View view) {
            this.onClick(view);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            ComparePhotoActivity2.onCompare(ComparePhotoActivity2.this);
         }
      }
      ClickThrottle.bindAds((ImageView) this.findViewById(R.id.iv_select), 0L, new SelectClick(), 1, null);

      final class SaveIconClick extends Lambda<Unit> implements Function1<View, Unit> {
         SaveIconClick() {
            super(1);
         }

         @Override
         public Unit invoke(View view) {
            this.onClick(view);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            ComparePhotoActivity2.onRetry(ComparePhotoActivity2.this);
         }
      }
      // The save icon and the save label both run saveImage through onRetry. Both are bound with
      // postDelayed rather than bindAds.
      ClickThrottle.postDelayed((ImageView) this.findViewById(R.id.iv_save), 1000L, new SaveIconClick());

      final class SaveTextClick extends Lambda<Unit> implements Function1<View, Unit> {
         SaveTextClick() {
            super(1);
         }

         @Override
         public Unit invoke(View view) {
            this.onClick(view);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BaseCallback.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            ComparePhotoActivity2.onRetry(ComparePhotoActivity2.this);
         }
      }
      ClickThrottle.postDelayed((TextView) this.findViewById(R.id.tv_save), 1000L, new SaveTextClick());

      ((StateLayout) this.findViewById(R.id.exception_layout)).setReloadOnclickListener(this);
   }

   public final void showMessage(CharSequence message) {
      // Shows the message through the application context from AppContextHolder rather than
      // through this activity.
      Toaster.show(AppContextHolder.getContext(), message);
   }

   @Override
   public void onPickResult(Context context, List<String> list, int code, boolean success) {
      // Only the first picked path is used; getOrNull yields null for an empty list.
      String path = CollectionsKt.getOrNull(list, 0);
      if (LIST_PATH) {
         Log.e(PAGE_URL_PATH, StringDecoder.decode("") + path);
      }

      // A null or empty path shows a message and leaves the current image as it was.
      if (path == null || path.length() == 0) {
         if (LIST_PATH) {
            Log.e(PAGE_URL_PATH, StringDecoder.decode(""));
         }

         this.showMessage(StringDecoder.decode(""));
         return;
      }

      // The picker screen arrives as the context and is closed here unless it is already
      // destroyed.
      if (context instanceof Activity) {
         Activity activity = (Activity) context;
         if (!activity.isDestroyed()) {
            activity.finish();
         }
      }

      // Loads the picked photo as a local template, then rebinds the editor views, the image
      // observer and the save handler.
      this.CHECK_KEY_FORMAT.loadTemplate(path, false);
      this.bindEditor();
   }

   public final void selectTab(int position) {
      this.ensureSetup();
      // The tab highlight and the pager page move together; the pager jumps without smooth
      // scrolling.
      this.PREF_RECORDS_KEY.selectItem(position);
      ((ScanScrollViewPager) this.findViewById(R.id.vp_solid_category)).setCurrentItem(position, false);
   }

   public final void loadData() {
      // checkNetwork already shows its own message when offline, so this branch only switches the
      // layout state.
      if (!this.checkNetwork()) {
         ((StateLayout) this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.NO_NETWORK);
         return;
      }

      ((StateLayout) this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.LOADING);
      // Both callbacks drop their results once the activity is finishing or destroyed, so no views
      // are touched after the screen goes away.
      CategoryRepository.INSTANCE.load(AppContextHolder.getContext(), 4, new CategoryCallback<List<CategoryItem>>() {
         @Override
         public void onSuccess(List<CategoryItem> list, boolean isGif) {
            if (ComparePhotoActivity2.isLoading(ComparePhotoActivity2.this)) {
               return;
            }

            ComparePhotoActivity2.updateList(ComparePhotoActivity2.this, list, isGif);
         }

         @Override
         public void onState(LoadState state) {
            if (ComparePhotoActivity2.isLoading(ComparePhotoActivity2.this)) {
               return;
            }

            // Every failure kind maps to the error layout except NO_NETWORK and EMPTY, which have
            // their own states. Any unlisted state also falls back to error.
            switch (state) {
               case NO_NETWORK:
                  ((StateLayout) ComparePhotoActivity2.this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.NO_NETWORK);
                  break;
               case REQUEST_ERROR:
               case SERVER_ERROR:
               case TIMEOUT:
               case PARSE_ERROR:
               case UNKNOWN_ERROR:
                  ((StateLayout) ComparePhotoActivity2.this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.ERROR);
                  break;
               case EMPTY:
                  ((StateLayout) ComparePhotoActivity2.this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.EMPTY);
                  break;
               case DATA_ERROR:
                  // DATA_ERROR also writes a log line when logging is enabled, before showing the
                  // error layout.
                  if (ComparePhotoActivity2.isDebug()) {
                     Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                  }

                  ((StateLayout) ComparePhotoActivity2.this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.ERROR);
                  break;
               default:
                  ((StateLayout) ComparePhotoActivity2.this.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.LayoutState.ERROR);
                  break;
            }
         }
      });
   }

   public final void showSubscribeDialog() {
      // Same pattern as the loading dialog: dismissing first clears the field, so a new dialog
      // replaces any older one.
      this.dismissSubscribeDialog();
      if (this.TEMPLATE_KEY == null) {
         SubscriptionInfo dialog = SubscriptionInfo.Companion.newInstance(this.getString(com.nornevio.llmbzly.R.string.sx), this.getString(com.nornevio.llmbzly.R.string.sw), this.getString(com.nornevio.llmbzly.R.string.sv), this.getString(com.nornevio.llmbzly.R.string.su));
         dialog.show(this.getSupportFragmentManager(), StringDecoder.decode(""));
         // Exiting from the dialog runs goHome through onViewClick, which dismisses the dialog and
         // finishes.
         dialog.setOnExitClickListener(view -> onViewClick(this, view));
         this.TEMPLATE_KEY = dialog;
      }
   }

   public final void openPicker() {
      // Opens the picker for a single photo with the camera allowed, cropping enabled, 3 and 4
      // passed as the crop ratio, and auto finish on. This activity receives the result in
      // onPickResult.
      PickerActivity.Companion launcher = PickerActivity.Companion;
      PickerConfig.Builder builder = new PickerConfig.Builder();
      builder.setMaxFileSize(50000);
      builder.setResultListener(this);
      builder.setShowCamera(true);
      builder.setSingleSelect(true);
      builder.setCropEnabled(false);
      builder.setCropEnabled(true);
      builder.setCropRatio(false, 3, 4);
      builder.setHint(false, this.getString(com.nornevio.llmbzly.R.string.a5j));
      builder.setFrom(StringDecoder.decode(""));
      builder.setImageEngine(new ImageLoaderEngine());
      builder.setCompressEngine(new CompressFileEngine());
      builder.setMaxCount(1);
      builder.setAutoFinish(true);
      launcher.show(this, builder.build());
   }

   public final CoroutineScope getScope() {
      // Reading the Lazy creates the MainScope on the first call; later calls return the same
      // scope.
      return this.KEY_BUILDER.getValue();
   }

   public final void onFilterSelected(FilterData item) {
      if (LIST_PATH) {
         Log.d(PAGE_URL_PATH, StringDecoder.decode("") + item);
      }

      // A filter is applied only for a non-null item when the network is available. When offline,
      // checkNetwork shows a message and nothing changes.
      if (item != null && this.checkNetwork()) {
         this.KEY_PREFIX.applyFilter(item);
      }
   }

   public final boolean isClosing() {
      // True while finishing or after destruction. The repository callbacks use it to ignore late
      // results.
      return this.isFinishing() || this.isDestroyed();
   }

   public final void bindEditor() {
      this.KEY_PREFIX.setCanvasView((EditCanvasView) this.findViewById(R.id.edit_canvas_view));
      this.KEY_PREFIX.setOriginalView((ImageView) this.findViewById(R.id.imageOriginal));
      // Each image the view model publishes is passed straight to the editor.
      this.CHECK_KEY_FORMAT.observeImage(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String image) {
            this.onImage(image);
            return Unit.INSTANCE;
         }

         public void onImage(String image) {
            ComparePhotoActivity2.getFilterEditor(ComparePhotoActivity2.this).setImage(image);
         }
      });
      this.KEY_PREFIX.setHandler(this.handler);
   }

   public final void dismissLoadingDialog() {
      BaseDialog dialog = this.CACHE_DIR_NAME;
      if (dialog != null) {
         // Allowing state loss lets the dismissal run even after the activity state is saved,
         // where a plain dismiss would throw.
         dialog.dismissAllowingStateLoss();
      }

      // Cleared in every case, so showLoadingDialog always starts from null.
      this.CACHE_DIR_NAME = null;
   }

   public final void setupRecycler() {
      FilterTabsAdapter adapter = new FilterTabsAdapter();
      // Assigned before the listener and RecyclerView are set up; ensureSetup checks this field.
      this.PREF_RECORDS_KEY = adapter;

      final class TabClick extends Lambda<Unit> implements Function2<View, Integer, Unit> {
         TabClick() {
            super(2);
         }

         @Override
         public Unit invoke(View view, Integer position) {
            this.onTabClick(view, position.intValue());
            return Unit.INSTANCE;
         }

         public final void onTabClick(View view, int position) {
            // Logging uses the tapped category's id. Any exception from the lookup or cast is
            // swallowed, so the page change below still runs.
            try {
               BaseListAdapter listAdapter = ComparePhotoActivity2.getFilterTabs(ComparePhotoActivity2.this);
               CategoryItem data = (CategoryItem) listAdapter.getData(position);
               if (data != null) {
                  BaseCallback.logEvent(data.getId(), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
               }
            } catch (Exception e) {
               // Tracking must not keep the tab from switching.
            }

            ComparePhotoActivity2.onPageChanged(ComparePhotoActivity2.this, position);
         }
      }

      adapter.setOnTapListener(new TabClick());
      RecyclerView view = (RecyclerView) this.findViewById(R.id.rv_tab_category_list);
      view.setAdapter(this.PREF_RECORDS_KEY);
   }

   @Override
   public void onReload() {
      this.loadData();
   }

   public final int getSelectedTab() {
      // Builds the page first if needed, so the adapter is not null when its selection is read.
      this.ensureSetup();
      return this.PREF_RECORDS_KEY.getSelectedPosition();
   }

   public final void onBackPressedInternal() {
      // Shows the retention dialog instead of leaving when the subscription manager asks for it.
      // super.onBackPressed calls the base implementation directly, so the event logged in this
      // class's onBackPressed is not repeated.
      if (SubscriptionManager.INSTANCE.shouldShowRetention()) {
         this.showSubscribeDialog();
      } else {
         super.onBackPressed();
      }
   }

   public final void dismissSubscribeDialog() {
      BaseDialog dialog = this.TEMPLATE_KEY;
      if (dialog != null) {
         dialog.dismissAllowingStateLoss();
      }

      this.TEMPLATE_KEY = null;
   }

   public final boolean checkNetwork() {
      boolean available;
      // Returns false and shows a message when no network is available; callers show no message of
      // their own for that case.
      if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
         available = true;
      } else {
         this.showMessage(StringDecoder.decode(""));
         available = false;
      }

      return available;
   }

   public final void ensureSetup() {
      if (LIST_PATH) {
         Log.e(PAGE_URL_PATH, StringDecoder.decode("") + (this.PREF_RECORDS_KEY != null));
      }

      // A null adapter means setupRecycler has not run, so the whole initPage sequence runs,
      // including another loadData.
      if (this.PREF_RECORDS_KEY == null) {
         if (LIST_PATH) {
            Log.e(PAGE_URL_PATH, StringDecoder.decode(""));
         }

         this.initPage();
      }
   }

   // Reuses a fragment the pager has already restored under its generated tag.
   public final Fragment createFragment(int position, Fragment fragment) {
      // The tag joins a prefix, the pager's view id and the position. For example, id 42 and
      // position 1 give the prefix followed by 42:1.
      String tag = StringDecoder.decode("") + ((ScanScrollViewPager) this.findViewById(R.id.vp_solid_category)).getId() + ":" + position;
      Fragment existing = this.getSupportFragmentManager().findFragmentByTag(tag);
      return existing != null ? existing : fragment;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Writes a single int, 1, which createFromParcel reads and ignores.
      dest.writeInt(1);
   }

   @Override
   public int getLayoutId() {
      // Supplies the layout that holds every view this class looks up by id.
      return com.nornevio.llmbzly.R.layout.an;
   }
}
