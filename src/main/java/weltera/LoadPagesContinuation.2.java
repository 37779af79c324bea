package weltera;

import java.util.List;

import app.main.ui.base.StringDecoder;
import app.main.ui.base.category.CategoryFragment;
import app.main.ui.base.list.model.item.BannerAd;
import app.main.ui.base.preview.ThumbAdapter;

import AdsCoreKt.PageFetcher;
import AdsCoreKt.Result;
import AdsCoreKt.UnitValue;
import AdsCoreKt.coroutines.Toaster;
import AdsCoreKt.coroutines.intrinsics.SuspendIntrinsics;
import AdsCoreKt.coroutines.jvm.internal.RendererBean;
import AdsCoreKt.coroutines.jvm.internal.SuspendTask;
import AdsCoreKt.runtime.AdConfig.TwoArgFunction;
import AdsCoreKt.runtime.BaseRouter.StringUtils;

import async.scope.SubscriptionInfo;

public final class LoadPagesContinuation extends SuspendTask implements TwoArgFunction<SubscriptionInfo, Toaster<? super UnitValue>, Object> {
    public final Result<Result<String, Integer>, List<CategoryFragment>> $pagesFlow;
    public int label;
    public final PhotoPreviewActivity this$0;

    @Override
    public final Toaster<UnitValue> create(Object obj, Toaster<?> toaster) {
        LoadPagesContinuation loadPagesContinuation = new LoadPagesContinuation(this.this$0, this.$pagesFlow, (Toaster) toaster);
        return (Toaster<UnitValue>) (Toaster) loadPagesContinuation;
    }

    @Override
    public final Object invoke(SubscriptionInfo coroutineScope, Toaster<? super UnitValue> toaster) {
        return ((LoadPagesContinuation) (Object) create(coroutineScope, toaster)).invokeSuspend(UnitValue.INSTANCE);
    }

    public LoadPagesContinuation(PhotoPreviewActivity photoPreviewActivity, Result<Result<String, Integer>, ? extends List<CategoryFragment>> result, Toaster<? super LoadPagesContinuation> toaster) {
        this.this$0 = photoPreviewActivity;
        this.$pagesFlow = (Result<Result<String, Integer>, List<CategoryFragment>>) (Result) result;
        super(2, (Toaster) toaster);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object pageNodeC = SuspendIntrinsics.pageNodeC();
        if (this.label == 0) {
            PageFetcher.throwOnFailure(obj);
            PhotoPreviewActivity.resetViewState(this.this$0);
            if (this.$pagesFlow.getValue() == null) {
                Result<String, Integer> nested = this.$pagesFlow.getNested();
                Integer errorCode = (Integer) (nested == null ? null : nested.getValue());
                if ((errorCode != null && errorCode.intValue() == -999) || (errorCode != null && errorCode.intValue() == -992)) {
                    PhotoPreviewActivity.setResultState(this.this$0, 2);
                    this.this$0.getTopBar().setVisibility(0);
                } else {
                    PhotoPreviewActivity photoPreviewActivity = this.this$0;
                    Result<String, Integer> nested2 = this.$pagesFlow.getNested();
                    String str = (String) (nested2 == null ? null : nested2.getNested());
                    StringUtils.log(str);
                    PhotoPreviewActivity.showToast(photoPreviewActivity, str);
                }
            }
            ThumbAdapter thumbAdapter = PhotoPreviewActivity.getThumbAdapter(this.this$0);
            if (thumbAdapter != null) {
                List<BannerAd> pages;
                if (PhotoPreviewActivity.isVideoMode(this.this$0)) {
                    pages = PhotoPreviewActivity.getViewModel(this.this$0).getVideos();
                } else {
                    // the first loaded item decides between the two lists
                    Boolean firstFlag = null;
                    List<CategoryFragment> items = this.$pagesFlow.getValue();
                    if (items != null) {
                        CategoryFragment first = items.get(0);
                        if (first != null) {
                            firstFlag = RendererBean.app(first.getFilePath());
                        }
                    }
                    pages = StringUtils.areEqual(firstFlag, RendererBean.app(true)) ? PhotoPreviewActivity.getViewModel(this.this$0).getVideos() : PhotoPreviewActivity.getViewModel(this.this$0).getPhotos();
                }
                thumbAdapter.setPages(pages);
                return UnitValue.INSTANCE;
            }
            return UnitValue.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.format(""));
    }
}
