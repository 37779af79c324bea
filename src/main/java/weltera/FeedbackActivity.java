package weltera;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.list.bind.StringDecoder;

// The feedback page: shows the feedback web page whose title and address come with the intent.
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode(""));
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
