// Stand-in for one R8 name given to several library-only classes: androidx.fragment's FragmentStore (find)
// and a datatransport component (context, provider, delegate, clock).
package registry;

public class ComponentRegistry {
    public Object context;
    public javax.inject.Provider provider;
    public Object delegate;
    public com.google.android.datatransport.runtime.time.Clock clock;

    // FragmentStore.findFragmentByWho: no fragments are kept here
    public androidx.fragment.app.Fragment find(String who) {
        return null;
    }
}
