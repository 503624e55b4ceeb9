package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity every screen extends; it adds nothing of its own. */
public class BaseActivity extends AppCompatActivity {
}
