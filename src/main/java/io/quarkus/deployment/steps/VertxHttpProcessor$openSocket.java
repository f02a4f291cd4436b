/*
 * Starts the HTTP server. It loads the build-time and runtime HTTP config objects into slots 1 and
 * 2, creates a recorder in slot 0 and calls startServer once. The supplier under the key vertx is
 * the same one initializeRouter uses, the shutdown context is looked up by its class name, and
 * ioThreads supplies a second Supplier; all of them must already be in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket implements StartupTask {
    public VertxHttpProcessor$openSocket() {
    }
    @Override
        public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] objects = new Object[3];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {

   {
    objects[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
}
   {
    objects[2] = io.quarkus.runtime.generated.Config.HttpConfiguration;
}
   {
    objects[0] = new VertxHttpRecorder();
}
   { //vertx
    // startServer takes two Boolean flags in fixed order, false then true, followed by ioThreads
    // and an empty string; swapping the two values would silently change which flag is set.
    Object vertx = context.getValue("vertx");
        //io.quarkus.runtime.ShutdownContext
    Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        //HttpBuildTimeConfig
    Object httpBuildTimeConfig = objects[1];
        //HttpConfiguration
    Object httpConfiguration = objects[2];
        //ioThreads
    Object ioThreads = context.getValue("ioThreads");
    try {
    ((VertxHttpRecorder) objects[0]).startServer((Supplier) vertx, (ShutdownContext) shutdownContext, (HttpBuildTimeConfig) httpBuildTimeConfig, (HttpConfiguration) httpConfiguration, LaunchMode.NORMAL, false, true, (Supplier) ioThreads, "");
    } catch (IOException e) {
        throw new UncheckedIOException(e);
    }
}
}
}
