package weltera;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.list.bind.StringDecoder;

// The result screen: opened with the source it comes from and two flags.
public class ResultActivity extends AppCompatActivity {
    public static boolean needReload;

    public static void start(Context context, String source, boolean showAd, boolean fromCamera) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), source);
        intent.putExtra(StringDecoder.decode(""), showAd);
        intent.putExtra(StringDecoder.decode(""), fromCamera);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
