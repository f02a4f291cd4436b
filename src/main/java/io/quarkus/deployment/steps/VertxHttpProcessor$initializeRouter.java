package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter implements StartupTask {
    public VertxHttpProcessor$initializeRouter() {
    }
    @Override
        public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] objects = new Object[25];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {

   {
    objects[0] = new VertxHttpRecorder();
}
   { //vertx
    Object vertx = context.getValue("vertx");
    // Two calls on the same supplier yield two separate router values, and finalizeRouter reads
    // them back by the keys mainRouter and frameworkRouter.
    context.putValue("mainRouter", ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) vertx));
}
   { //vertx
    Object vertx = context.getValue("vertx");
    context.putValue("frameworkRouter", ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) vertx));
}
   {
    ((VertxHttpRecorder) objects[0]).setNonApplicationRedirectHandler("/q", "/");
}
   { //BasicRoute
    // One BasicRoute instance serves both registrations of "/health", on frameworkRouter and on
    // mainRouter, so a change to its path or order here changes both.
    objects[1] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[1];
    {
    arg.setPath("/health");
}
}
    objects[2] = objects[1];
}
   { //SmallRyeHealthHandler
    objects[3] = new SmallRyeHealthHandler();
    objects[4] = objects[3];
}
   { //frameworkRouter
    // The health handler goes on the framework router with the BLOCKING type. Every health path
    // below repeats this three-step pattern: handler route, redirect lookup, redirect route.
    Object frameworkRouter = context.getValue("frameworkRouter");
        //BasicRoute
    Object basicRoute = objects[2];
        //SmallRyeHealthHandler
    Object smallRyeHealthHandler = objects[4];
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute, (Handler) smallRyeHealthHandler, handlerType);
}
   { //healthRedirectHandler
                        // This is the first getNonApplicationRedirectHandler call, and it comes
                        // after setNonApplicationRedirectHandler("/q", "/"). Each path fetches the
                        // value again and stores it under its own key (healthRedirectHandler to
                        // healthWellRedirectHandler), then reads it straight back for the
                        // mainRouter route.
                        context.putValue("healthRedirectHandler", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //mainRouter
    // On mainRouter, the same "/health" route gets the redirect handler instead of the health
    // handler, still with the BLOCKING type.
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[2];
        //healthRedirectHandler
    Object healthRedirectHandler = context.getValue("healthRedirectHandler");
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) healthRedirectHandler, handlerType);
}
   { //BasicRoute
    // Repeats the "/health" pattern for "/health/live", using slots 5 to 8 and key
    // healthLiveRedirectHandler.
    objects[5] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[5];
    {
    arg.setPath("/health/live");
}
}
    objects[6] = objects[5];
}
   { //SmallRyeLivenessHandler
    objects[7] = new SmallRyeLivenessHandler();
    objects[8] = objects[7];
}
   { //frameworkRouter
    Object frameworkRouter = context.getValue("frameworkRouter");
        //BasicRoute
    Object basicRoute = objects[6];
        //SmallRyeLivenessHandler
    Object smallRyeLivenessHandler = objects[8];
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute, (Handler) smallRyeLivenessHandler, handlerType);
}
   { //healthLiveRedirectHandler
                        context.putValue("healthLiveRedirectHandler", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[6];
        //healthLiveRedirectHandler
    Object healthLiveRedirectHandler = context.getValue("healthLiveRedirectHandler");
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) healthLiveRedirectHandler, handlerType);
}
   { //BasicRoute
    // The same pattern for "/health/ready", using slots 9 to 12 and key healthReadyRedirectHandler.
    objects[9] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[9];
    {
    arg.setPath("/health/ready");
}
}
    objects[10] = objects[9];
}
   { //SmallRyeReadinessHandler
    objects[11] = new SmallRyeReadinessHandler();
    objects[12] = objects[11];
}
   { //frameworkRouter
    Object frameworkRouter = context.getValue("frameworkRouter");
        //BasicRoute
    Object basicRoute = objects[10];
        //SmallRyeReadinessHandler
    Object smallRyeReadinessHandler = objects[12];
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute, (Handler) smallRyeReadinessHandler, handlerType);
}
   { //healthReadyRedirectHandler
                        context.putValue("healthReadyRedirectHandler", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[10];
        //healthReadyRedirectHandler
    Object healthReadyRedirectHandler = context.getValue("healthReadyRedirectHandler");
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) healthReadyRedirectHandler, handlerType);
}
   { //BasicRoute
    // The same pattern for "/health/group", using slots 13 to 16 and key
    // healthGroupRedirectHandler.
    objects[13] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[13];
    {
    arg.setPath("/health/group");
}
}
    objects[14] = objects[13];
}
   { //SmallRyeHealthGroupHandler
    objects[15] = new SmallRyeHealthGroupHandler();
    objects[16] = objects[15];
}
   { //frameworkRouter
    Object frameworkRouter = context.getValue("frameworkRouter");
        //BasicRoute
    Object basicRoute = objects[14];
        //SmallRyeHealthGroupHandler
    Object smallRyeHealthGroupHandler = objects[16];
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute, (Handler) smallRyeHealthGroupHandler, handlerType);
}
   { //healthGroupRedirectHandler
                        context.putValue("healthGroupRedirectHandler", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[14];
        //healthGroupRedirectHandler
    Object healthGroupRedirectHandler = context.getValue("healthGroupRedirectHandler");
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) healthGroupRedirectHandler, handlerType);
}
   { //BasicRoute
    // "/health/well" uses slots 17 to 20 and key healthWellRedirectHandler; it is the last of the
    // five paths registered on both routers.
    objects[17] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[17];
    {
    arg.setPath("/health/well");
}
}
    objects[18] = objects[17];
}
   { //SmallRyeWellnessHandler
    objects[19] = new SmallRyeWellnessHandler();
    objects[20] = objects[19];
}
   { //frameworkRouter
    Object frameworkRouter = context.getValue("frameworkRouter");
        //BasicRoute
    Object basicRoute = objects[18];
        //SmallRyeWellnessHandler
    Object smallRyeWellnessHandler = objects[20];
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute, (Handler) smallRyeWellnessHandler, handlerType);
}
   { //healthWellRedirectHandler
                        context.putValue("healthWellRedirectHandler", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[18];
        //healthWellRedirectHandler
    Object healthWellRedirectHandler = context.getValue("healthWellRedirectHandler");
        //BLOCKING
    HandlerType handlerType = HandlerType.BLOCKING;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) healthWellRedirectHandler, handlerType);
}
   { //BasicRoute
    objects[21] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[21];
    {
    arg.setPath("/");
}
    {
    // Only these two routes set an order; the health routes leave it unset.
    arg.setOrder(10001);
}
}
    objects[22] = objects[21];
}
   { //mainRouter
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[22];
        //applicationHandler
    Object applicationHandler = context.getValue("applicationHandler");
        //NORMAL
    HandlerType handlerType = HandlerType.NORMAL;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) applicationHandler, handlerType);
}
   { //BasicRoute
    objects[23] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[23];
    {
    arg.setPath("/*");
}
    {
    arg.setOrder(10001);
}
}
    objects[24] = objects[23];
}
   { //mainRouter
    // applicationHandler is read here but never put by this task, so it must already be in the
    // context when this step runs.
    Object mainRouter = context.getValue("mainRouter");
        //BasicRoute
    Object basicRoute = objects[24];
        //applicationHandler
    Object applicationHandler = context.getValue("applicationHandler");
        //NORMAL
    HandlerType handlerType = HandlerType.NORMAL;
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute, (Handler) applicationHandler, handlerType);
}
}
}
