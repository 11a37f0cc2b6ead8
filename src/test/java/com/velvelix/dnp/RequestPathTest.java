/*
 * Drives DNPViewModel's login and profile requests against either a local HttpServer or the shared
 * BackendStub, and asserts what observeState delivers. On success that is the data; on failure it
 * is an AppException carrying the envelope message, the HTTP code and body, or a connection error.
 * It also checks that a 401 shows a toast and posts a logout event, and that a signature error
 * triggers at most five public-key fetches. setUp builds a fresh activity as lifecycle owner for
 * each test. A server started through login or serve is held in one field and stopped in tearDown.
 */
package com.velvelix.dnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cylevik.dnp.bean.loginModel;
import com.cylevik.dnp.viewmodel.DNPViewModel;
import com.dranerio.core.utils.ZKMmkvUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A request made through DNPViewModel, ZKHttpApi and the interceptors, read back through
 * observeState as the screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private AppCompatActivity screen;
    private DNPViewModel viewModel;
    private HttpServer server;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Scoped to this test's activity, so every test gets a new view model whose result fields
        // carry nothing from earlier tests.
        viewModel = new ViewModelProvider(screen).get(DNPViewModel.class);
    }

    @After
    public void tearDown() {
        // The field is null when the test used only BackendStub, or when it stopped its server and
        // cleared the field itself.
        if (server != null) server.stop(0);
    }

    /**
     * Every path gets the same status and body. The result is observed before pswlogin fires so
     * the posted result cannot be missed, and await then runs the main looper until it arrives.
     * The field takes the new server, so a caller that starts a second one must stop the first
     * before this call.
     */
    private TestBackend.Result<String> login(String body, int status) throws Exception {
        server = TestBackend.serve(path -> new TestBackend.Reply(status, body));
        TestBackend.Result<String> result = TestBackend.observe(screen, viewModel.getStr());
        viewModel.pswlogin(new HashMap<>());
        return TestBackend.await(result);
    }

    @Test
    public void aRequestSucceedsWithTheServersData() {
        // signIn registers and logs in this seller through the view model; the next line shows the
        // login also wrote a non-empty token to storage.
        assertEquals("登录成功", TestBackend.signIn(screen, viewModel, "seller1", "13800000001"));
        assertFalse(ZKMmkvUtils.INSTANCE.getString("token").isEmpty());
        // The stored token goes out with the next request, which the stand-in answers with the
        // signed-in seller.
        TestBackend.Result<loginModel> info = TestBackend.observe(screen, viewModel.getLoginData());
        viewModel.getCurrentInfo();
        assertEquals("seller1", TestBackend.await(info).data.getAccount());
    }

    @Test
    public void aRequestFailsWithTheMessage() throws Exception {
        // statusCode other than 200 in the envelope, also when sent with an HTTP error code.
        assertEquals("密码错误", login("{\"statusCode\":400,\"message\":\"密码错误\",\"data\":null}", 200).error.getErrorMsg());
        // Each login call overwrites the server field, so the previous server is stopped before
        // the next one starts.
        server.stop(0);
        assertEquals("库存不足", login("{\"statusCode\":500,\"message\":\"库存不足\",\"data\":null}", 500).error.getErrorMsg());
        server.stop(0);
        // An HTTP error whose body is not JSON.
        TestBackend.Result<String> httpError = login("Bad Gateway", 502);
        assertEquals(502, httpError.error.getErrCode());
        assertEquals("Bad Gateway", httpError.error.getErrorMsg());
        server.stop(0);
        // Cleared so tearDown does not stop this server a second time.
        server = null;
        // An unreachable server.
        TestBackend.pointAt("http://127.0.0.1:1/");
        TestBackend.Result<String> unreachable = TestBackend.observe(screen, viewModel.getStr());
        viewModel.pswlogin(new HashMap<>());
        assertEquals("网络连接错误，请稍后重试", TestBackend.await(unreachable).error.getErrorMsg());
        assertNull(unreachable.data);
    }

    @Test
    public void anExpiredLoginShowsItsMessageAndLogsOut() throws Exception {
        List<String> logout = new ArrayList<>();
        // observeForever keeps the listener active without a lifecycle owner, so every logout
        // event posted while the request is handled is recorded.
        LiveEventBus.get("退出", String.class).observeForever(logout::add);
        TestBackend.Result<String> result = login("{\"statusCode\":401,\"message\":\"登录已过期\",\"data\":null}", 401);
        assertEquals("登录已过期", result.error.getErrorMsg());
        // The latest toast shows the 401 message was also shown on screen, not only handed to the
        // observer.
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("退出"), logout);
    }

    @Test
    public void aSignatureFailureFetchesThePublicKeyFiveTimesAtMost() throws Exception {
        AtomicInteger keyRequests = new AtomicInteger();
        // Every ordinary request fails its signature check with code 403004, and every public-key
        // fetch fails with 500, so the app never gets a key and keeps refetching until its limit.
        server = TestBackend.serve(path -> {
            if (path.equals("/jyOpenApi/secure/rsa/publicKey")) {
                keyRequests.incrementAndGet();
                return new TestBackend.Reply(200, "{\"statusCode\":500,\"message\":\"busy\",\"data\":null}");
            }
            return new TestBackend.Reply(200, "{\"statusCode\":403004,\"message\":\"签名错误\",\"data\":null}");
        });
        TestBackend.Result<String> result = TestBackend.observe(screen, viewModel.getStr());
        viewModel.pswlogin(new HashMap<>());
        assertEquals("签名错误", TestBackend.await(result).error.getErrorMsg());
        // Waits for the fifth fetch, then sleeps and idles once more so that any sixth fetch would
        // be counted before the assertion.
        TestBackend.idleUntil(() -> keyRequests.get() == 5);
        Thread.sleep(300);
        TestBackend.idleUntil(() -> true);
        assertEquals(5, keyRequests.get());
        // Since every fetch failed, nothing was stored under publicKey.
        assertTrue(ZKMmkvUtils.INSTANCE.getString("publicKey").isEmpty());
    }
}
