// Stand-in for androidx.concurrent.futures.ResolvableFuture (library-only; compile-only members).
package tasks;

import futures.AbstractFuture;

public final class TaskFuture extends AbstractFuture {
}
