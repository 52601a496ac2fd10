package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompatActivity that BaseActivity extends. */
public abstract class R9 extends AppCompatActivity {
}
