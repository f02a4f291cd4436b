/*
 * The application that Quarkus.run loads by this name. Its start sets up logging, puts the values
 * that the startup tasks read into a StartupContext, each made by the recorder that makes it, and
 * runs the tasks: initializeRouter, finalizeRouter, then openSocket. Its stop closes the context,
 * which runs the shutdown tasks of the server, Vert.x, the bean container and the executor.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ApplicationImpl extends Application {
    private StartupContext context;

    public static void main(String... args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted();
        // Sets up logging from the configuration, with no handlers beside the library's own.
        LoggingSetupRecorder.handleFailedStart();
        context = new StartupContext();
        ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("executor",
                new ExecutorRecorder().setupRunTime(shutdown, Config.ThreadPoolConfig, LaunchMode.NORMAL));
        context.putValue("corsHandler", new CORSRecorder().corsHandler(Config.HttpConfiguration));
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        context.putValue("ioThreads", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
        context.putValue("vertx",
                vertxCore.configureVertx(Config.VertxConfiguration, LaunchMode.NORMAL, shutdown, Collections.emptyList()));
        ArcRecorder arc = new ArcRecorder();
        try {
            context.putValue("beanContainer",
                    arc.initBeanContainer(arc.getContainer(shutdown), Collections.emptyList()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StaticResourcesRecorder staticResources = new StaticResourcesRecorder();
        // The paths served from META-INF/resources.
        staticResources.staticInit(Set.of("/", "/index.html"));
        context.putValue("defaultRouteHandler", staticResources.start());
        // The application's routes: no endpoint of its own yet, so each request goes on to the next route.
        context.putValue("applicationHandler", (Handler<RoutingContext>) RoutingContext::next);
        new VertxHttpProcessor$initializeRouter().deploy(context);
        new VertxHttpProcessor$finalizeRouter().deploy(context);
        new ShutdownRecorder().setListeners(
                List.of((ShutdownListener) context.getValue("gracefulShutdownFilter")), Config.ShutdownConfig);
        new VertxHttpProcessor$openSocket().deploy(context);
        Timing.printStartupTime(getName(), "1.0.0", "1.11.3.Final", "cdi, smallrye-health, vertx, vertx-web", "prod",
                false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }
}
