package app.core.common.lib.web;

import android.content.Context;
import android.content.Intent;

import app.adapter.list.bind.StringDecoder;
import app.core.common.lib.web.state.WebState;
import weltera.FeedbackActivity;

// Opens a web address in the app's web page screen, with a title.
public final class WebRouter {
    public static final WebRouter INSTANCE = new WebRouter();

    private WebRouter() {
    }

    public final void openUrl(String url, Context context, String title) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), url);
        context.startActivity(intent);
        WebState.pageOpened = true;
    }
}
