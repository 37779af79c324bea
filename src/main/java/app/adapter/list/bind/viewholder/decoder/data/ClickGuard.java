/*
 * Abstract base for a HeaderFragment screen that shows templates in a TemplateView, with a
 * StateLayout for its error state. resetDragOffset finds and wires the views, zeroes the offset
 * through the subclass's setOffset, then loads a template through ctaText. It registers with the
 * TemplateView for onTemplateHandle events and passes them on to LAST_UPDATE_KEY, which also
 * supplies the current template and play state. ctaText and refreshTemplate use PAGE_URL_PATH
 * without a null check, so resetDragOffset must have run first.
 */
package app.adapter.list.bind.viewholder.decoder.data;

import android.view.View;

import weltera.StateLayout;
import weltera.TemplateView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ui.model.renderer.RendererBean;
import app.adapter.list.bind.viewholder.decoder.data.util.OnTemplateHandleListener;
import app.adapter.list.bind.viewholder.fragment.HeaderFragment;
import app.ui.entry.TemplateEntry;
import app.ui.panel.ResourceIds;

/**
 * fragment 抽象基类
 *
 */
public abstract class ClickGuard extends ResourceIds<HeaderFragment> implements View.OnClickListener, OnTemplateHandleListener {

    public View KEY_BUILDER;
    public View TEMPLATE_KEY;
    public View CACHE_DIR_NAME;
    public View handler;
    public TemplateView PAGE_URL_PATH;
    public StateLayout cancelButton;

    // 随本类一起初始化 StringDecoder
    static {
        StringDecoder.jpegQuality("");
    }

    /**
     * 用户设置显示的模板
     *
     * @param templateBean
     */
    public void showTemplate(RendererBean templateBean) {
        // If either is null, the call does nothing and the shown template stays as it was.
        if (PAGE_URL_PATH != null && templateBean != null) {
            PAGE_URL_PATH.setCurrentTemplate(templateBean);
        }
    }

    @Override
    public void resetDragOffset() {
        handler = view.findViewById(R.id.apd);
        TEMPLATE_KEY = view.findViewById(R.id.ani);
        KEY_BUILDER = view.findViewById(R.id.a8a);
        CACHE_DIR_NAME = view.findViewById(R.id.ex);
        PAGE_URL_PATH = view.findViewById(R.id.q8);
        // Registering here sends the TemplateView's template-handle callbacks to onTemplateHandle.
        PAGE_URL_PATH.setOnTemplateHandleListener(this);
        cancelButton = view.findViewById(R.id.o4);
        // The state layout's reload action reruns ctaText, which reloads the template and
        // refreshes.
        cancelButton.setReloadOnclickListener(this::ctaText);
        TEMPLATE_KEY.setOnClickListener(this);
        handler.setOnClickListener(this);
        // The offset is set back to 0 before the first load; what that means is up to the
        // subclass's setOffset.
        setOffset(0);
        ctaText();
        // Only when LAST_UPDATE_KEY is present is it told the view is showing, and its isPlaying
        // state is copied to the template view.
        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.onShow();
            PAGE_URL_PATH.setSimplePlay(LAST_UPDATE_KEY.isPlaying());
        }
    }

    /**
     * 拖动阈值：视图高度的 30%
     */
    @Override
    public int computeDragThreshold(View view) {
        // Integer math with the multiply first: a height of 333 gives 9990 / 100 = 99, while
        // dividing first would give 90.
        return view.getHeight() * 30 / 100;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xk;
    }

    public abstract void bindActions();

    public abstract void setOffset(int offset);

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled.
        return true;

    }

    /**
     * 刷新当前界面数据
     */
    public void refreshTemplate() {
        // Without LAST_UPDATE_KEY, the TemplateView keeps whatever template it already has.
        if (LAST_UPDATE_KEY != null) {
                RendererBean templateBean = LAST_UPDATE_KEY.getTemplate();
                PAGE_URL_PATH.setCurrentTemplate(templateBean);
        }
    }

    /**
     * Final, so the order stays fixed: set the template, then attach the exception layout, then
     * refresh.
     */
    public final void ctaText() {
         refreshTemplate();
        PAGE_URL_PATH.setExceptionLayout(cancelButton);
        PAGE_URL_PATH.refresh();
    }

    @Override
    public void onDestroyView() {
        // Only the inherited view reference is dropped; the view fields set in resetDragOffset
        // keep theirs until it runs again.
        this.view = null;
    }

    @Override
    public void onTemplateHandle(RendererBean templateBean) {
        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.handleTemplate(templateBean);
        }
    }

    @Override
    public void updateTemplateEntry(TemplateEntry templateEntry) {
        // Only stores the entry; nothing here reloads the view.
        this.templateEntry = templateEntry;
    }
}
