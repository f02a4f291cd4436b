/*
 * The beans of the application, found by Arc.initialize() through the ComponentsProvider service:
 * the RouterProducer that finalizeRouter hands the router to, and the health reporter with the
 * registries and the check factory it uses.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.vertx.http.runtime.RouterProducer;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.AbstractHealthRegistry;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Registers five beans: four SingletonBean wrappers around constructors or suppliers, and the
 * reporter's own bean class. Both health registries come from registry(), which gives each new
 * registry the AsyncHealthCheckFactory singleton. That lookup runs when the container creates a
 * registry, not while this list is built.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = List.of(
                new SingletonBean<>(RouterProducer.class, RouterProducer::new),
                new SingletonBean<>(AsyncHealthCheckFactory.class, AsyncHealthCheckFactory::new),
                new SingletonBean<>(LivenessHealthRegistry.class, registry(LivenessHealthRegistry::new)),
                new SingletonBean<>(ReadinessHealthRegistry.class, registry(ReadinessHealthRegistry::new)),
                new SmallRyeHealthReporter_Bean());
        // Only the bean list carries content; the other three arguments are empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Wraps a constructor so each registry is handed its async check factory before the container
     * returns it.
     */
    private static <T extends AbstractHealthRegistry> Supplier<T> registry(Supplier<T> constructor) {
        return () -> {
            T registry = constructor.get();
            // This call sits inside the lambda, so Arc.container() is reached only when a registry
            // is created, by which time the container holds these beans.
            registry.setAsyncHealthCheckFactory(Arc.container().instance(AsyncHealthCheckFactory.class).get());
            return registry;
        };
    }
}
