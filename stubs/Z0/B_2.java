// Stand-in for play-services-basement's internal ServiceConnection (library-only; compile-only members).
package Z0;

import android.content.ServiceConnection;

public abstract class B_2 implements ServiceConnection {
}
