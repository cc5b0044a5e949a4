// Stand-in for com.google.firebase.components.ComponentFactory (library-only; compile-only members).
package registry;

import deps.Container;

public interface InstanceProvider {
    Object provide(Container container);
}
