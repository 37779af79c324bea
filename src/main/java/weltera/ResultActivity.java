package weltera;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

// The result screen: opened with the source it comes from (the result picture's path) and two flags;
// it shows that picture.
public class ResultActivity extends AppCompatActivity {
    public static boolean needReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        setContentView(picture);
        picture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("source")));
    }

    public static void start(Context context, String source, boolean showAd, boolean fromCamera) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("showAd", showAd);
        intent.putExtra("fromCamera", fromCamera);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
