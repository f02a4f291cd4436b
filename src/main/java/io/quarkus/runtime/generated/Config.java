/*
 * The config roots that the startup tasks read. Loading this class builds the application's
 * configuration (application.properties, system properties, environment and the default HTTP host),
 * makes it the one that ConfigProvider.getConfig() returns from then on, and fills each root from it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

public class Config {
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration;
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig;
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;

    static {
        SmallRyeConfig config = ConfigUtils.configBuilder(true)
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE))
                .build();
        QuarkusConfigFactory.setConfig(config);
        // A configuration read before this point stays cached; releasing it makes the next read
        // ask QuarkusConfigFactory, which answers with this one.
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        resolver.releaseConfig(resolver.getConfig());
        HttpBuildTimeConfig = fill(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
        HttpConfiguration = fill(new io.quarkus.vertx.http.runtime.HttpConfiguration());
        LiveReloadConfig = fill(new io.quarkus.runtime.LiveReloadConfig());
        ShutdownConfig = fill(new io.quarkus.runtime.shutdown.ShutdownConfig());
        VertxConfiguration = fill(new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
        ThreadPoolConfig = fill(new io.quarkus.runtime.ThreadPoolConfig());
    }

    private static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
