/*
 * Helpers shared by the request-path tests, all static. backend() and serve start a server and set
 * the dnp.host system property to its base URL. observe fills a Result through observeState, and
 * await, succeeded and idleUntil run the paused main looper until the IO threads' result has been
 * delivered. signIn chains the SMS, register and password-login requests on one view model. It
 * calls finishLeftoverRequests first, so calls left by earlier tests cannot interfere with the new
 * login.
 */
package com.velvelix.dnp;

import androidx.lifecycle.LifecycleOwner;

import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.common.ext.HttpResultCallBackKt;
import com.dranerio.common.http.ZKHttpApi;
import com.dranerio.core.http.httpbase.ResultStateWrapper;
import com.dranerio.core.http.httpbase.exception.AppException;
import com.velvelix.dnp.backend.BackendStub;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.Unit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers for the request path: pointing the app (the dnp.host setting) at a server,
 * observing a view model's result as the screens do, and running the paused main looper until the
 * result has come back from the IO threads.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /**
     * Created on first use and kept for the JVM, so all tests share one BackendStub and the data
     * stored in it.
     */
    private static BackendStub backend;

    /** The backend stand-in, started once per JVM; the app is pointed at it. */
    public static BackendStub backend() {
        if (backend == null) backend = BackendStub.start(0);
        // Re-points the host on every call, because serve or pointAt may have pointed the app
        // elsewhere since the backend started.
        pointAt(backend.baseUrl());
        return backend;
    }

    /**
     * Lets requests still in flight from an earlier test (a screen it left loading) finish, and
     * their results, with any follow-up requests those start, run on the main looper. Otherwise
     * such a result runs during this test's sign-in: its follow-up request goes out without a token
     * and gets a 401, whose logout ("退出", observed by every MainActivity built so far) clears the
     * token the sign-in has just stored.
     */
    public static void finishLeftoverRequests() {
        okhttp3.Dispatcher dispatcher;
        try {
            // The OkHttpClient is a private field of ZKHttpApi, so its dispatcher is read by
            // reflection; if the field cannot be read, the test fails with an AssertionError.
            java.lang.reflect.Field client = ZKHttpApi.class.getDeclaredField("client");
            client.setAccessible(true);
            dispatcher = ((okhttp3.OkHttpClient) client.get(ZKHttpApi.INSTANCE)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A call leaves the count only after its result is posted to the main looper; running that
        // result may start another call, which is waited for in turn.
        BooleanSupplier busy = () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
        // One 10-second deadline covers every round of sleeping and idling together, not each
        // round.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Sleeps instead of idling, because running calls finish on OkHttp's threads, not on
            // the main looper.
            while (busy.getAsBoolean() && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } while (busy.getAsBoolean() && System.currentTimeMillis() < end);
        // Fails the test if the deadline passed while calls were still running or queued.
        assertTrue("requests of an earlier test still running", !busy.getAsBoolean());
    }

    /**
     * Registers a seller on the stand-in (SMS code, then register) and logs in, through the
     * view model as the login screens do; the token is then stored.
     */
    public static String signIn(LifecycleOwner owner, DNPViewModel viewModel, String account, String phone) {
        finishLeftoverRequests();
        BackendStub backend = backend();
        HashMap<String, Object> sms = new HashMap<>();
        sms.put("phone", phone);
        // Each observer is registered before its request fires, so the result posted for that
        // request reaches it.
        Result<Object> sent = observe(owner, viewModel.getAny());
        viewModel.getSms(sms);
        succeeded(sent);
        HashMap<String, Object> user = new HashMap<>();
        user.put("account", account);
        user.put("password", "pw123456");
        user.put("phone", phone);
        // lastCode returns the SMS code BackendStub recorded for this phone, so registration
        // passes the code check.
        user.put("verCode", backend.lastCode(phone));
        Result<String> registered = observe(owner, viewModel.getStr());
        viewModel.register(user);
        succeeded(registered);
        // The same map is reused for login, keeping only account and password.
        user.remove("phone");
        user.remove("verCode");
        Result<String> login = observe(owner, viewModel.getStr());
        viewModel.pswlogin(user);
        // The returned data is the string the login request delivered on getStr.
        return succeeded(login).data;
    }

    /** Points the app at a base URL such as http://127.0.0.1:8080/. */
    public static void pointAt(String baseUrl) {
        // The property stays set for the rest of the JVM, so later tests reach this URL unless
        // they call pointAt, serve or backend() again.
        System.setProperty("dnp.host", baseUrl);
    }

    /** A reply of a local test server: HTTP status and JSON (or other) body. */
    public static final class Reply {
        final int status;
        final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Starts a local server that answers each request (given its path) with the function's reply,
     * and points the app at it. Stop it with server.stop(0).
     */
    public static HttpServer serve(Function<String, Reply> replies) throws IOException {
        // Port 0 binds a free port on loopback; the port actually chosen is read back below to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Reply reply = replies.apply(exchange.getRequestURI().getPath());
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            // Every reply is labelled JSON in UTF-8 whatever its body, including the plain-text
            // error body one test sends.
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Sending the exact byte length gives a fixed-length response. Closing the stream
            // below ends the exchange.
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** What observeState handed to a screen: the data (onSuccess) or the error (onFailed). */
    public static final class Result<T> {
        /**
         * On success data is set and error stays null, and on failure the reverse. done is set on
         * either path and is the only flag await polls.
         */
        public T data;
        public AppException error;
        public boolean done;
    }

    /** Observes a view model's result field through observeState, as a screen does. */
    public static <T> Result<T> observe(LifecycleOwner owner, ResultStateWrapper<T> state) {
        Result<T> result = new Result<>();
        // observeState hands over a callback builder; onSuccess and onFailed register the two
        // handlers. Returning Unit.INSTANCE satisfies the Kotlin function types from Java.
        HttpResultCallBackKt.observeState(owner, state, callBack -> {
            callBack.onSuccess(data -> {
                result.data = data;
                result.done = true;
                return Unit.INSTANCE;
            });
            callBack.onFailed(error -> {
                result.error = error;
                result.done = true;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return result;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Idles, then sleeps 5 ms between rounds so background threads can post their results
        // before the next idle.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs anything posted just before the deadline, then the condition decides
        // pass or fail.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the request", condition.getAsBoolean());
    }

    /** Waits for a result and fails with the error's message if the request failed. */
    public static <T> Result<T> succeeded(Result<T> result) {
        await(result);
        // A request counts as successful only if no error was delivered; the failure message
        // carries the server's error text.
        if (result.error != null) throw new AssertionError("request failed: " + result.error.getErrorMsg());
        return result;
    }

    /** Waits for a result observed with observe(). */
    public static <T> Result<T> await(Result<T> result) {
        idleUntil(() -> result.done);
        return result;
    }
}
