// Stand-in for a datatransport Dagger module factory (library-only; compile-only members).
package config;

import app.core.WrappedTarget;

public class ConfigProvider {
    public ConfigProvider() {}

    public ConfigProvider(WrappedTarget context) {}
}
