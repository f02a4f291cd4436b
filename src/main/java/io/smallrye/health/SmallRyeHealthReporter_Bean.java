/*
 * The SmallRyeHealthReporter bean. It creates the reporter as a CDI container would: each @Inject
 * field gets what the container holds for its type and qualifier, the two config properties their
 * values or defaults, and then the @PostConstruct method initChecks() runs. It lives in the
 * reporter's package because those fields are package-private.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.SingletonBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.lang.annotation.Annotation;

import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Health;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

/**
 * Passes SingletonBean a factory that wires a new SmallRyeHealthReporter by hand: checks selected
 * by qualifier, registries and factory from the container, then config values. The Singleton
 * context decides when newReporter runs, and each call builds a new reporter.
 */
public class SmallRyeHealthReporter_Bean extends SingletonBean<SmallRyeHealthReporter> {
    private static final Annotation HEALTH = new AnnotationLiteral<Health>() {
    };

    public SmallRyeHealthReporter_Bean() {
        // The method reference defers all wiring until the bean is first requested from the
        // Singleton context.
        super(SmallRyeHealthReporter.class, SmallRyeHealthReporter_Bean::newReporter);
    }

    private static SmallRyeHealthReporter newReporter() {
        ArcContainer container = Arc.container();
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Each select returns a CDI Instance over beans of the type with that qualifier; which
        // beans match is resolved when the Instance is used, not here.
        reporter.healthChecks = container.select(HealthCheck.class, HEALTH);
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        // Any matches every bean of the type, so this set also holds the qualified checks selected
        // above.
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncHealthChecks = container.select(AsyncHealthCheck.class, HEALTH);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        // These resolve the singletons registered by Default_ComponentsProvider, so the reporter
        // and both registries share the same AsyncHealthCheckFactory instance.
        reporter.livenessHealthRegistry = container.instance(LivenessHealthRegistry.class).get();
        reporter.readinessHealthRegistry = container.instance(ReadinessHealthRegistry.class).get();
        reporter.asyncHealthCheckFactory = container.instance(AsyncHealthCheckFactory.class).get();
        Config config = ConfigProvider.getConfig();
        // Absent properties fall back to UP and 60 seconds; a timeout value that cannot convert to
        // Integer makes getOptionalValue throw instead of defaulting.
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class)
                .orElse("UP");
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class)
                .orElse(60);
        // Must stay after every assignment, matching the @PostConstruct rule that it runs only
        // once injection is done.
        reporter.initChecks();
        return reporter;
    }
}
