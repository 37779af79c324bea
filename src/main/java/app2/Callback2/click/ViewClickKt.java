package app2.Callback2.click;

import android.view.View;

import app.ui.Callback2.app.RendererBean;
import app.common.Callback2.strings.StringDecoder;

import AdsCoreKt.Unit;
import AdsCoreKt.AdConfig.BaseRouter.LambdaBase;
import AdsCoreKt.AdConfig.BaseRouter.StringUtils;
import AdsCoreKt.AdConfig.callbacks.Callback2;
import AdsCoreKt.AdConfig.callbacks.ExtractListener;

public final class ViewClickKt {
  public static final void bindClick(View $this$bindClick, final Callback2<Unit> callback) {
    StringUtils.checkNotNullParameter($this$bindClick, StringDecoder.jpegQuality(""));

    StringUtils.checkNotNullParameter(callback, StringDecoder.jpegQuality(""));

    // Runs the callback for the clicked view.
    final class ClickAction extends LambdaBase implements ExtractListener {
      @Override
      public Object invoke(Object view) {
        this.onClick((View) view);
        return Unit.INSTANCE;
      }

      public final void onClick(View it) {
        StringUtils.checkNotNullParameter(it, StringDecoder.jpegQuality(""));
        callback.invoke();
      }

      public ClickAction() {
        super(1);
      }
    }

    RendererBean.bindAds$default($this$bindClick, 0L, new ClickAction(), 1, null);
  }
}
