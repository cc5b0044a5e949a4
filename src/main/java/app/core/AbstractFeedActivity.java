package app.core;

/**
 * Activity started with the parsed feed.
 */
public class AbstractFeedActivity extends compat.HostActivity {

}
