package weltera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import app.adapter.list.bind.StringDecoder;
import app2.Callback2.app.WebBinding;
import base.common.BindingActivity;

// Shows a web page (the agreements, help pages) under a top bar with a back button.
public final class WebActivity extends BindingActivity<WebBinding> {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public final void start(Context context, String url) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(StringDecoder.decode(""), url);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public WebBinding inflateBinding(LayoutInflater layoutInflater) {
        return WebBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(WebBinding webBinding, Bundle bundle) {
        webBinding.toolbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        String url = getIntent().getStringExtra(StringDecoder.decode(""));
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webBinding.webView.setWebViewClient(new QMUIWebViewClient(false, false));
        webBinding.webView.loadUrl(url);
    }
}
