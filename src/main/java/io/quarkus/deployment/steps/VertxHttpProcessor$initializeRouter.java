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
   { //proxykey35
    Object proxykey35 = context.getValue("proxykey35");
    // Two calls on the same supplier yield two separate router values, and finalizeRouter reads
    // them back by the keys proxykey57 and proxykey58.
    context.putValue("proxykey57", ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) proxykey35));
}
   { //proxykey35
    Object proxykey35 = context.getValue("proxykey35");
    context.putValue("proxykey58", ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) proxykey35));
}
   {
    ((VertxHttpRecorder) objects[0]).setNonApplicationRedirectHandler("/q", "/");
}
   { //BasicRoute
    // One BasicRoute instance serves both registrations of "/health", on proxykey58 and on
    // proxykey57, so a change to its path or order here changes both.
    objects[1] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[1];
    {
    String path = "/health";
    arg.setPath(path);
}
}
    objects[2] = objects[1];
}
   { //SmallRyeHealthHandler
    objects[3] = new SmallRyeHealthHandler();
    objects[4] = objects[3];
}
   { //proxykey58
    // The health handler goes on the proxykey58 router with the BLOCKING type. Every health path
    // below repeats this three-step pattern: handler route, redirect lookup, redirect route.
    Object proxykey58 = context.getValue("proxykey58");
        //BasicRoute
    Object basicRoute = objects[2];
        //SmallRyeHealthHandler
    Object smallRyeHealthHandler = objects[4];
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey58, (Function) basicRoute, (Handler) smallRyeHealthHandler, handlerType);
}
   { //proxykey60
                        // This is the first getNonApplicationRedirectHandler call, and it comes
                        // after setNonApplicationRedirectHandler("/q", "/"). Each path fetches the
                        // value again and stores it under its own key (proxykey60 to proxykey64),
                        // then reads it straight back for the proxykey57 route.
                        context.putValue("proxykey60", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //proxykey57
    // On proxykey57, the same "/health" route gets the redirect handler instead of the health
    // handler, still with the BLOCKING type.
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[2];
        //proxykey60
    Object proxykey60 = context.getValue("proxykey60");
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey60, handlerType);
}
   { //BasicRoute
    // Repeats the "/health" pattern for "/health/live", using slots 5 to 8 and key proxykey61.
    objects[5] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[5];
    {
    String path = "/health/live";
    arg.setPath(path);
}
}
    objects[6] = objects[5];
}
   { //SmallRyeLivenessHandler
    objects[7] = new SmallRyeLivenessHandler();
    objects[8] = objects[7];
}
   { //proxykey58
    Object proxykey58 = context.getValue("proxykey58");
        //BasicRoute
    Object basicRoute = objects[6];
        //SmallRyeLivenessHandler
    Object smallRyeLivenessHandler = objects[8];
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey58, (Function) basicRoute, (Handler) smallRyeLivenessHandler, handlerType);
}
   { //proxykey61
                        context.putValue("proxykey61", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //proxykey57
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[6];
        //proxykey61
    Object proxykey61 = context.getValue("proxykey61");
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey61, handlerType);
}
   { //BasicRoute
    // The same pattern for "/health/ready", using slots 9 to 12 and key proxykey62.
    objects[9] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[9];
    {
    String path = "/health/ready";
    arg.setPath(path);
}
}
    objects[10] = objects[9];
}
   { //SmallRyeReadinessHandler
    objects[11] = new SmallRyeReadinessHandler();
    objects[12] = objects[11];
}
   { //proxykey58
    Object proxykey58 = context.getValue("proxykey58");
        //BasicRoute
    Object basicRoute = objects[10];
        //SmallRyeReadinessHandler
    Object smallRyeReadinessHandler = objects[12];
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey58, (Function) basicRoute, (Handler) smallRyeReadinessHandler, handlerType);
}
   { //proxykey62
                        context.putValue("proxykey62", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //proxykey57
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[10];
        //proxykey62
    Object proxykey62 = context.getValue("proxykey62");
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey62, handlerType);
}
   { //BasicRoute
    // The same pattern for "/health/group", using slots 13 to 16 and key proxykey63.
    objects[13] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[13];
    {
    String path = "/health/group";
    arg.setPath(path);
}
}
    objects[14] = objects[13];
}
   { //SmallRyeHealthGroupHandler
    objects[15] = new SmallRyeHealthGroupHandler();
    objects[16] = objects[15];
}
   { //proxykey58
    Object proxykey58 = context.getValue("proxykey58");
        //BasicRoute
    Object basicRoute = objects[14];
        //SmallRyeHealthGroupHandler
    Object smallRyeHealthGroupHandler = objects[16];
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey58, (Function) basicRoute, (Handler) smallRyeHealthGroupHandler, handlerType);
}
   { //proxykey63
                        context.putValue("proxykey63", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //proxykey57
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[14];
        //proxykey63
    Object proxykey63 = context.getValue("proxykey63");
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey63, handlerType);
}
   { //BasicRoute
    // "/health/well" uses slots 17 to 20 and key proxykey64; it is the last of the five paths
    // registered on both routers.
    objects[17] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[17];
    {
    String path = "/health/well";
    arg.setPath(path);
}
}
    objects[18] = objects[17];
}
   { //SmallRyeWellnessHandler
    objects[19] = new SmallRyeWellnessHandler();
    objects[20] = objects[19];
}
   { //proxykey58
    Object proxykey58 = context.getValue("proxykey58");
        //BasicRoute
    Object basicRoute = objects[18];
        //SmallRyeWellnessHandler
    Object smallRyeWellnessHandler = objects[20];
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey58, (Function) basicRoute, (Handler) smallRyeWellnessHandler, handlerType);
}
   { //proxykey64
                        context.putValue("proxykey64", ((VertxHttpRecorder) objects[0]).getNonApplicationRedirectHandler());
}
   { //proxykey57
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[18];
        //proxykey64
    Object proxykey64 = context.getValue("proxykey64");
        //BLOCKING
    HandlerType handlerType = HandlerType.valueOf("BLOCKING");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey64, handlerType);
}
   { //BasicRoute
    objects[21] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[21];
    {
    String path = "/";
    arg.setPath(path);
}
    {
    // Only these two routes set an order; the health routes leave it unset.
    Integer order = (int)10001;
    arg.setOrder(order);
}
}
    objects[22] = objects[21];
}
   { //proxykey57
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[22];
        //proxykey55
    Object proxykey55 = context.getValue("proxykey55");
        //NORMAL
    HandlerType handlerType = HandlerType.valueOf("NORMAL");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey55, handlerType);
}
   { //BasicRoute
    objects[23] = new BasicRoute();
    
    {
    BasicRoute arg = (BasicRoute) objects[23];
    {
    String path = "/*";
    arg.setPath(path);
}
    {
    Integer order = (int)10001;
    arg.setOrder(order);
}
}
    objects[24] = objects[23];
}
   { //proxykey57
    // proxykey55 is read here but never put by this task, so it must already be in the context
    // when this step runs.
    Object proxykey57 = context.getValue("proxykey57");
        //BasicRoute
    Object basicRoute = objects[24];
        //proxykey55
    Object proxykey55 = context.getValue("proxykey55");
        //NORMAL
    HandlerType handlerType = HandlerType.valueOf("NORMAL");
    ((VertxHttpRecorder) objects[0]).addRoute((RuntimeValue) proxykey57, (Function) basicRoute, (Handler) proxykey55, handlerType);
}
}
}
