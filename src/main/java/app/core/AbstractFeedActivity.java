package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity started with the parsed feed.
 */
public class AbstractFeedActivity extends AppCompatActivity {

}
