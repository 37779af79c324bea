package weltera;

import androidx.appcompat.app.AppCompatActivity;

// The entry screen that MainFragment2 opens for its entry action.
public class EntryActivity extends AppCompatActivity {
}
