/*
 * Finishes setting up the HTTP router at startup. It creates a graceful-shutdown handler, mounts
 * one router under "/q" onto another, and builds a list holding one filter. It then passes these,
 * three config objects and values from the StartupContext to finalizeRouter. Values move through
 * the context's key store: gracefulShutdownFilter is put here and read back at the end, while
 * mainRouter and frameworkRouter must already be present, because the initializeRouter task stores
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter implements StartupTask {
    public VertxHttpProcessor$finalizeRouter() {
    }
    @Override
        public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eight scratch slots: 0 is the recorder, 1 and 2 the same filter, 3 and 4 the same list,
        // and 5 to 7 the config objects.
        Object[] objects = new Object[8];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {

   {
    objects[0] = new VertxHttpRecorder();
}
   { //gracefulShutdownFilter
                        // The final block reads this value back under the same key and casts it to
                        // GracefulShutdownFilter.
                        context.putValue("gracefulShutdownFilter", ((VertxHttpRecorder) objects[0]).createGracefulShutdownHandler());
}
   { //mainRouter
    // Both routers come from puts made by initializeRouter, so that task has to run on this same
    // context first.
    Object mainRouter = context.getValue("mainRouter");
        //frameworkRouter
    Object frameworkRouter = context.getValue("frameworkRouter");
    ((VertxHttpRecorder) objects[0]).mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q");
}
   { //Filters$SimpleFilter
    // Slots 3 and 4 end up pointing to this one list, which holds exactly one element, the filter
    // built below; that list is what finalizeRouter receives.
    objects[3] = new ArrayList<>();
    objects[1] = new Filters.SimpleFilter();
    
    {
    Filters.SimpleFilter arg = (Filters.SimpleFilter) objects[1];
    { //corsHandler
    Object corsHandler = context.getValue("corsHandler");
    arg.setHandler((Handler) corsHandler);
}
    {
    arg.setPriority(300);
}
}
    objects[2] = objects[1];
    { //Collection
    Object coll = objects[3];
    { //Filters$SimpleFilter
    Object obj = objects[2];
    ((Collection)coll).add(obj);
}
    objects[4] = coll;
}
}
   {
    // Config.HttpConfiguration is the same static config instance that openSocket passes to
    // startServer.
    objects[5] = io.quarkus.runtime.generated.Config.LiveReloadConfig;
}
   {
    objects[6] = io.quarkus.runtime.generated.Config.HttpConfiguration;
}
   {
    objects[7] = io.quarkus.runtime.generated.Config.ShutdownConfig;
}
   { //beanContainer
    // finalizeRouter takes its arguments by position: the root path "/", the NORMAL launch mode,
    // false and a null sit between the routers and the HTTP config, so any change to the casts
    // must follow the method's parameter order.
    Object beanContainer = context.getValue("beanContainer");
        //defaultRouteHandler
    Object defaultRouteHandler = context.getValue("defaultRouteHandler");
        //List
    Object filters = objects[4];
        //vertx
    Object vertx = context.getValue("vertx");
        //LiveReloadConfig
    Object liveReloadConfig = objects[5];
        //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //HttpConfiguration
    Object httpConfiguration = objects[6];
        //gracefulShutdownFilter
    Object gracefulShutdownFilter = context.getValue("gracefulShutdownFilter");
        //ShutdownConfig
    Object shutdownConfig = objects[7];
        //executor
    Object executor = context.getValue("executor");
    ((VertxHttpRecorder) objects[0]).finalizeRouter((BeanContainer) beanContainer, (Consumer) defaultRouteHandler, (List) filters, (Supplier) vertx, (LiveReloadConfig) liveReloadConfig, (RuntimeValue) mainRouter, "/", LaunchMode.NORMAL, false, null, (HttpConfiguration) httpConfiguration, (GracefulShutdownFilter) gracefulShutdownFilter, (ShutdownConfig) shutdownConfig, (Executor) executor);
}
}
}
