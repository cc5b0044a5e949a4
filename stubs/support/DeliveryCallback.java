// Stand-in for androidx.core.provider.RequestExecutor's reply consumer (library-only; compile-only members).
package support;

public interface DeliveryCallback {
}
