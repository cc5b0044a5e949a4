package app.core;

/**
 * Activity started with the parsed feed.
 */
public abstract class AbstractFeedActivity extends compat.HostActivity {

}
