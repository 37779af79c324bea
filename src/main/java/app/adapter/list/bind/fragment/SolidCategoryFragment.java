/*
 * Shows one category's items in a RecyclerView inside a StateLayout that switches among loading,
 * content, empty, error and no-network states. Arguments read in onCreate give the category id and
 * name. On the first lazy load the adapter is built, the StateLayout's reload control is wired to
 * this fragment, and a request goes to CategoryRepository. The request's callback either fills the
 * adapter or maps the error to a layout state. Item taps are reported, then checked against a
 * stored one-shot flag, a per-instance list of unlocked positions and VIP status before the item
 * is selected and passed to a ComparePhotoActivity2 host.
 */
package app.adapter.list.bind.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import weltera.ComparePhotoActivity2;
import weltera.StateLayout;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;

import java.util.List;

import app.adapter.list.base.BaseListAdapter;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.module.base.BaseFragment;
import app.adapter.list.bind.module.data.category.callback.RequestCallback;
import app.adapter.list.bind.module.data.category.model.CategoryData;
import app.adapter.list.bind.module.data.category.model.CategoryItem;
import app.adapter.list.bind.module.data.category.model.CategoryRepository;
import app.adapter.list.bind.module.data.net.RequestError;
import app.adapter.list.bind.stats.EventReporter;
import app.adapter.list.user.VipManager;
import app.adapter.list.util.ToastUtils;
import app.widget.common.dialog.tips.TipsDialog;
import base.core.util.ContextHolder;
import base.core.util.net.NetworkUtils;
import config.app.build.AppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SolidCategoryFragment extends BaseFragment implements StateLayout.OnReloadListener {
  public static final String TAG = StringDecoder.decode("");
  public static final String ARG_CATEGORY_ID = StringDecoder.decode("");
  public static final String ARG_CATEGORY_NAME = StringDecoder.decode("");
  /**
   * Holds newInstance, which builds a fragment with an arguments bundle.
   */
  public static final Companion Companion;
  /**
   * Read once in the static initializer from AppConfig; every debug log in this class is gated on
   * it.
   */
  public static final boolean DEBUG;

  /**
   * Created in initAdapter during onLazyLoad; handleResult, onVisible, the click lambda and
   * requestItem all read it, so they rely on that load having run.
   */
  public CategoryAdapter adapter;
  public String categoryName;
  public int categoryId;
  /**
   * Passed as the request type to CategoryRepository; set to 4 in the constructor and not changed
   * anywhere in this class.
   */
  public int type;
  /**
   * Positions unlocked through the stored flag; the list is created on first access and kept only
   * in this instance, so a new fragment starts empty.
   */
  public final Lazy cachedPositions;
  
public SolidCategoryFragment() {
    this.type = 4;
    this.cachedPositions = LazyKt.lazy(ArrayListFactory.INSTANCE);
  }
  
static {
    Companion = new Companion(null);
    DEBUG = AppConfig.DEBUG;
  }
  
/**
 * Static bridges that let the inner click lambda and the anonymous request callback reach this
 * fragment's members.
 */
public static final CategoryAdapter getAdapter(SolidCategoryFragment paramFragment) {
    return paramFragment.adapter;
  }
  
public static final boolean isDebug() {
    return DEBUG;
  }
  
public static final boolean checkInvalid(SolidCategoryFragment paramFragment) {
    return paramFragment.isActivityInvalid();
  }
  
public static final void onItemClick(SolidCategoryFragment paramFragment, int paramInt) {
    paramFragment.requestItem(paramInt);
  }
  
public static final void onDataLoaded(SolidCategoryFragment paramFragment, List paramList, boolean paramBoolean) {
    paramFragment.handleResult(paramList, paramBoolean);
  }
  
@Override
public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    Bundle arguments = getArguments();
    // With no arguments bundle the id falls back to 0 and, below, the name to an empty string, so
    // both fields are non-null after onCreate.
    this.categoryId = (arguments == null) ? 0 : arguments.getInt(ARG_CATEGORY_ID);
    Bundle arguments1 = getArguments();
    String str = "";
    if (arguments1 != null) {
      String string = arguments1.getString(ARG_CATEGORY_NAME);
      if (string != null)
        str = string; 
    } 
    this.categoryName = str;
    if (DEBUG)
      Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(this.categoryId))); 
  }
  
@Override
public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    return paramLayoutInflater.inflate(com.nornevio.llmbzly.R.layout.u4, paramViewGroup, false);
  }
  
@Override
public void onLazyLoad() {
    initAdapter();
    setRetryListener();
    updateLayoutState();
  }
  
@Override
public void onVisible() {
    if (DEBUG)
      Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), this.categoryName)); 
    // The selection check only runs when hosted by ComparePhotoActivity2; any other host leaves
    // the selection alone.
    if (getActivity() instanceof ComparePhotoActivity2) {
      FragmentActivity fragmentActivity = getActivity();
      // another category was picked in the activity, so this list drops its selection
      if (((ComparePhotoActivity2)fragmentActivity).getCurrentCategoryId() != this.categoryId)
        this.adapter.clearSelection(); 
    } 
  }
  
@Override
public void onReload() {
    // Called by the StateLayout retry control, because setRetryListener registers this fragment;
    // it repeats the network check and the request.
    updateLayoutState();
  }
  
public final void handleResult(List<CategoryData> paramList, boolean paramBoolean) {
    View view = getView();
    ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.CONTENT);
    if (DEBUG)
      Log.d(TAG, StringDecoder.decode("") + paramList + StringDecoder.decode("") + paramBoolean); 
    // Only the first CategoryData is used; its pages go to the adapter's onLoaded, and a null page
    // list leaves the adapter untouched.
    if (!paramList.isEmpty()) {
      List<CategoryItem> items = paramList.get(0).getPages();
      if (items != null) {
        BaseListAdapter listAdapter = this.adapter;
        listAdapter.onLoaded(items);
      } 
    } 
  }
  
public final void initAdapter() {
    CategoryAdapter categoryAdapter = new CategoryAdapter();
    this.adapter = categoryAdapter;
    // The listener receives the tapped view and its position; see OnItemClickLambda.
    categoryAdapter.setOnItemClickListener(new OnItemClickLambda());
    View view = getView();
    RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rv_solid_category_list);
    recyclerView.setAdapter(this.adapter);
  }
  
/**
 * True when the host is gone, finishing or destroyed, or the fragment is not added; the request
 * callbacks use it to drop results that arrive after the view can no longer be touched.
 */
public final boolean isActivityInvalid() {
    if (getActivity() == null)
      return true; 
    FragmentActivity fragmentActivity1 = getActivity();
    if (Intrinsics.areEqual((fragmentActivity1 == null) ? null : Boolean.valueOf(fragmentActivity1.isFinishing()), Boolean.valueOf(true)))
      return true; 
    FragmentActivity fragmentActivity2 = getActivity();
    if (Intrinsics.areEqual((fragmentActivity2 == null) ? null : Boolean.valueOf(fragmentActivity2.isDestroyed()), Boolean.valueOf(true)))
      return true; 
    return (!isAdded());
  }
  
/**
 * Kotlin Function2 wrapper for the item click listener: the second argument arrives boxed as a
 * Number and is unboxed to the position.
 */
final class OnItemClickLambda extends Lambda implements Function2 {
    OnItemClickLambda() {
      super(2);
    }
    
    @Override
    public Object invoke(Object param1Object1, Object param1Object2) {
      onClick((View)param1Object1, ((Number)param1Object2).intValue());
      return Unit.INSTANCE;
    }
    
    /**
     * Reports the tapped item's position first, then always hands the position to requestItem; a
     * null item skips only the report.
     */
    public final void onClick(View param1View, int param1Int) {
      try {
        BaseListAdapter listAdapter = SolidCategoryFragment.getAdapter(SolidCategoryFragment.this);
        CategoryItem categoryItem = (CategoryItem)listAdapter.getData(param1Int);
        if (categoryItem != null)
          EventReporter.reportEvent(categoryItem.getPosition(), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null); 
      } catch (Exception exception) {
        // a failed report does not stop the click
      }
      SolidCategoryFragment.onItemClick(SolidCategoryFragment.this, param1Int);
    }
  }
  
public final void showToast(CharSequence paramCharSequence) {
    ToastUtils.show(ContextHolder.getContext(), paramCharSequence, 0);
  }
  
public final void updateLayoutState() {
    // Without network no request is made: checkNetwork has already shown a toast, and the layout
    // switches straight to its no-network state.
    if (!checkNetwork()) {
      View view1 = getView();
      ((StateLayout)view1.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.NO_NETWORK);
      return;
    } 
    View view = getView();
    ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.LOADING);
    // Asks for the items of this category; each callback first checks isActivityInvalid so nothing
    // is written to a view that is gone.
    CategoryRepository.INSTANCE.requestData(ContextHolder.getContext(), this.type, this.categoryId, 99, 0, (RequestCallback)new RequestCallback() {
          public void onSuccess(List<CategoryData> param1List, boolean param1Boolean) {
            if (SolidCategoryFragment.checkInvalid(SolidCategoryFragment.this))
              return; 
            SolidCategoryFragment.onDataLoaded(SolidCategoryFragment.this, param1List, param1Boolean);
          }
          
          @Override
          public void onError(RequestError param1RequestError) {
            if (SolidCategoryFragment.checkInvalid(SolidCategoryFragment.this))
              return; 
            View view;
            // Mapping: NO_NETWORK shows the no-network state, EMPTY_DATA the empty state, and
            // every other error, including unlisted ones, the generic error state.
            switch (param1RequestError) {
              case NO_NETWORK:
                view = SolidCategoryFragment.this.getView();
                ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.NO_NETWORK);
                break;
              case TIMEOUT:
              case SERVER_ERROR:
              case HTTP_ERROR:
              case RESPONSE_ERROR:
              case REQUEST_ERROR:
                view = SolidCategoryFragment.this.getView();
                ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.ERROR);
                break;
              case EMPTY_DATA:
                view = SolidCategoryFragment.this.getView();
                ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.EMPTY);
                break;
              case DATA_ERROR:
                if (SolidCategoryFragment.isDebug())
                  Log.e(StringDecoder.decode(""), StringDecoder.decode("")); 
                view = SolidCategoryFragment.this.getView();
                ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.ERROR);
                break;
              default:
                view = SolidCategoryFragment.this.getView();
                ((StateLayout)view.findViewById(R.id.exception_layout)).setLayoutState(StateLayout.State.ERROR);
                break;
            } 
          }
          
          // Untyped overload of the callback; it casts the payload to a List and forwards it to
          // the typed onSuccess.
          @Override
          public void onSuccess(Object param1Object, boolean param1Boolean) {
            onSuccess((List)param1Object, param1Boolean);
          }
        });
  }
  
public final void setRetryListener() {
    View view = getView();
    ((StateLayout)view.findViewById(R.id.exception_layout)).setReloadOnclickListener(this);
  }
  
/**
 * Example: tapping position 3 while the stored flag is true clears the flag, caches 3 and selects
 * it; a later tap on 3 skips every check. Tapping 5 with the flag false selects it only for a VIP
 * user; otherwise a tips dialog opens and nothing is selected.
 */
public final void requestItem(int paramInt) {
    if (!getCachedPositions().contains(Integer.valueOf(paramInt))) {
      if (CommonSharedPrefs.getBoolean(StringDecoder.decode(""), ContextHolder.getContext(), StringDecoder.decode(""), false)) {
        if (DEBUG) {
          String str1 = TAG;
          String str2 = StringDecoder.decode("");
          Log.e(str1, str2);
        } 
        // the stored flag is used up and this position is remembered
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), ContextHolder.getContext(), StringDecoder.decode(""), false);
        // Guards against a duplicate entry, so each position is cached at most once.
        if (!getCachedPositions().contains(Integer.valueOf(paramInt)))
          getCachedPositions().add(Integer.valueOf(paramInt)); 
      } else {
        if (DEBUG) {
          String str1 = TAG;
          String str2 = StringDecoder.decode("");
          Log.e(str1, str2);
        } 
        if (!VipManager.INSTANCE.isVip()) {
          TipsDialog.show(ContextHolder.getContext(), StringDecoder.decode(""));
          return;
        } 
      } 
    } 
    // Reached for a cached position, a freshly consumed flag, or a VIP user.
    CategoryAdapter categoryAdapter = this.adapter;
    categoryAdapter.select(paramInt);
    if (getActivity() instanceof ComparePhotoActivity2) {
      FragmentActivity fragmentActivity = getActivity();
      ComparePhotoActivity2 comparePhotoActivity2 = (ComparePhotoActivity2)fragmentActivity;
      BaseListAdapter listAdapter = this.adapter;
      // The host receives the item at the tapped position from the adapter's data.
      comparePhotoActivity2.onItemSelected((CategoryItem)listAdapter.getData(paramInt));
    } 
  }
  
/**
 * The first call creates the list through ArrayListFactory; later calls return that same list.
 */
public final List<Integer> getCachedPositions() {
    return (List<Integer>)this.cachedPositions.getValue();
  }
  
/**
 * Returns false and shows a short toast when no network is available, and true otherwise.
 */
public final boolean checkNetwork() {
    boolean bool = true;
    if (!NetworkUtils.isNetworkAvailable(ContextHolder.getContext())) {
      showToast(StringDecoder.decode(""));
      bool = false;
    } 
    return bool;
  }
  
public static final class Companion {
public Companion() {}
  
    /**
     * Stores the id as an int and the name as a string in a new arguments bundle, attached to a
     * fresh fragment before it is returned.
     */
    public final SolidCategoryFragment newInstance(int param1Int, String param1String) {
      Bundle bundle = new Bundle();
      bundle.putInt(StringDecoder.decode(""), param1Int);
      bundle.putString(StringDecoder.decode(""), param1String);
      SolidCategoryFragment fragment = new SolidCategoryFragment();
      fragment.setArguments(bundle);
      return fragment;
    }
    
    public Companion(DefaultConstructorMarker param1DefaultConstructorMarker) {
      this();
    }
  }
}
