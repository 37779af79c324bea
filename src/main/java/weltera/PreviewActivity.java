package weltera;

import androidx.appcompat.app.AppCompatActivity;

// The camera preview screen opened from the main screen's menu.
public class PreviewActivity extends AppCompatActivity {
}
