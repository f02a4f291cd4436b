/*
 * Boots the application in-process once for the whole class, on a loopback port, and drives its
 * HTTP endpoints through one shared java.net.http client. The start method registers a failing
 * liveness check and a passing readiness check, so the tests can tell the combined, liveness and
 * readiness health views apart. Methods run in @Order order. The shutdown test carries
 * Integer.MAX_VALUE so it runs after the unannotated tests, because it begins shutdown of the
 * application they all share.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Starts the application once on a free loopback port and sends it requests. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ApplicationImpl APPLICATION = new ApplicationImpl();
    /**
     * Written once in start and read by send to build every request URI.
     */
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OS choose a free port. The socket is closed before the application binds
        // it, so the port is known to be free only at that moment, not reserved.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // The properties are set before APPLICATION.start so they are in place when the
        // application reads its configuration. CORS is needed by the preflight test, and the
        // one-second shutdown timeout keeps the last test's shutdown short.
        System.setProperty("quarkus.http.host", "127.0.0.1");
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.shutdown.timeout", "1s");
        APPLICATION.start(new String[0]);
        // The checks are registered after start because the registries come from the running Arc
        // container.
        Arc.container().instance(LivenessHealthRegistry.class).get()
                .register("dead", () -> HealthCheckResponse.down("dead"));
        Arc.container().instance(ReadinessHealthRegistry.class).get()
                .register("alive", () -> HealthCheckResponse.up("alive"));
    }

    @AfterAll
    static void stop() {
        APPLICATION.stop();
    }

    /**
     * Headers are name/value pairs, such as "Origin" followed by its value. No request ever
     * carries a body.
     */
    private static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void healthJoinsLivenessAndReadiness() throws Exception {
        HttpResponse<String> response = send("GET", "/q/health");
        // Overall health combines both kinds, so the one failing liveness check makes it 503 and
        // DOWN while both checks are still listed.
        assertEquals(503, response.statusCode());
        assertTrue(response.body().contains("\"DOWN\""));
        assertTrue(response.body().contains("\"dead\"") && response.body().contains("\"alive\""));
    }

    @Test
    void liveAndReadyNameOnlyTheirOwnChecks() throws Exception {
        // Each sub-path lists only its own kind of check, so "live" fails and "ready" passes.
        HttpResponse<String> live = send("GET", "/q/health/live");
        assertEquals(503, live.statusCode());
        assertTrue(live.body().contains("\"dead\""));
        assertFalse(live.body().contains("\"alive\""));
        HttpResponse<String> ready = send("GET", "/q/health/ready");
        assertEquals(200, ready.statusCode());
        assertTrue(ready.body().contains("\"UP\"") && ready.body().contains("\"alive\""));
        assertFalse(ready.body().contains("\"dead\""));
    }

    @Test
    void groupAndWellnessAreUp() throws Exception {
        for (String path : new String[] { "/q/health/group", "/q/health/well" }) {
            HttpResponse<String> response = send("GET", path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"UP\""), path);
        }
    }

    @Test
    void oldHealthPathsRedirect() throws Exception {
        // The empty string covers /health itself. For "/live", the Location must end with ":" +
        // port + "/q/health/live". orElse("") turns a missing header into a failed assertion
        // rather than an exception.
        for (String sub : new String[] { "", "/live", "/ready", "/group", "/well" }) {
            HttpResponse<String> response = send("GET", "/health" + sub);
            assertEquals(301, response.statusCode(), sub);
            assertTrue(response.headers().firstValue("location").orElse("").endsWith(":" + port + "/q/health" + sub), sub);
        }
    }

    @Test
    void rootServesThePageAndUnknownPathIsNotFound() throws Exception {
        HttpResponse<String> page = send("GET", "/");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<html>"));
        assertEquals(404, send("GET", "/nope").statusCode());
    }

    @Test
    void corsPreflightIsAnswered() throws Exception {
        // A preflight needs both Origin and Access-Control-Request-Method. With CORS on, the
        // allowed origin echoes the request's origin.
        HttpResponse<String> response = send("OPTIONS", "/q/health", "Origin", "http://example.org",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void requestsAreTurnedAwayOnceShutdownBegins() throws Exception {
        // Checking for 200 first shows that the later 503 comes from shutdown, not from the
        // readiness check itself.
        assertEquals(200, send("GET", "/q/health/ready").statusCode());
        ShutdownRecorder.runShutdown();
        assertEquals(503, send("GET", "/q/health/ready").statusCode());
    }
}
