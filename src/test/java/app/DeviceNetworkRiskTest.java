/*
 * Robolectric tests that drive the app's own classes against a local backend held by the base
 * class as `backend`, whose list of received requests every test checks. Most tests take the size
 * of that list before they act and then look only at the entries after it, so traffic that earlier
 * work left behind is ignored. The backend answers on its own threads, so `await` and `settle`
 * alternate between running the main looper and sleeping until the expected requests or callbacks
 * show up. Queued backend answers are taken by the next requests in order, which is why tests
 * queue answers before they trigger a request. The static `errorBody` carries the body of the last
 * error from `postedCode` to the assertion that reads it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import backend.LocalBackend;

import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.sdk.db.RiskActivity;
import com.tencent.mmkv.MMKV;
import com.valdanor.api.ApiConfig;
import com.valdanor.wallet.WalletActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import ad.sdk.AdManager;

import app.ads10.DeviceInfo;
import app.ads6.DeviceInfoFetcher;
import app.bridge.BridgeFacade;
import app.callback.AdRequestCallback;
import app.net2.HttpRequester;
import app.net6.ApiRequester;
import app.reflect.SessionManager;
import app.service.RiskService;
import app.tracking.ContextHolder;
import app.util5.DeviceUtils;

import app.support.BackendTest;

/**
 * Device ids, device info, networking to the backend stand-in, tracking and risk control, through the app's own
 * classes as the running app joins them (the Application from the manifest runs its init chain for each test).
 * Hidden strings are empty at run time: the backend answers {"": ...} and the app reads the fields named "".
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetworkRiskTest extends BackendTest {


    /**
     * Fetched again for each test; `nextStartedOnAppContext` shows why it can differ from the
     * Application that the app's AdManager keeps.
     */
    private Application application;

    @Before
    public void setUp() throws InterruptedException {
        application = RuntimeEnvironment.getApplication();
        // Puts the backend back to its normal status for each test, because
        // `serverErrorReachesTheErrorCallbackWithItsCode` sets it to 500 and does not reset it.
        backend.failWith(0);
        awaitStartConfig();
        // Waits out the follow-up requests from the init chain, so the `before` counts that tests
        // take are not shifted by startup traffic arriving late.
        settle();
    }

    // --- jobs ---

    @Test
    public void deviceIdsComeFromTheirSourcesInTheCodesOrder() {
        // the app's own id: made once, kept, and handed out as the reports' session key
        String sessionKey = ContextHolder.getInstance().getSessionKey();
        // Sixteen bytes encode to 24 Base64 characters with NO_WRAP, two of them padding, so the
        // key is well over the 18 characters the next substring needs.
        assertEquals(16, Base64.decode(sessionKey, Base64.NO_WRAP).length);
        assertEquals(sessionKey, ContextHolder.getInstance().getSessionKey());

        // the client device id: the stored one, else (not signed in) taken from the session key, then stored
        String deviceId = DeviceInfo.getDeviceId();
        // substring(3, 18) takes the 15 characters at indexes 3 to 17 of the 24-character key; a
        // second call must return the same value because it is read back from storage.
        assertEquals(sessionKey.substring(3, 18), deviceId);
        assertEquals(deviceId, DeviceInfo.getDeviceId());

        // the hardware id: the system property first, a generated id when the device gives none
        ShadowSystemProperties.override("", "vendor-serial-1");
        // The override is removed in finally, so the generated-id branch below and later tests see
        // no vendor serial.
        try {
            assertEquals("vendor-serial-1", DeviceUtils.getDeviceId(application));
        } finally {
            ShadowSystemProperties.reset();
        }
        String generated = DeviceUtils.getDeviceId(application);
        assertEquals(16, Base64.decode(generated, Base64.NO_WRAP).length);
        // Two calls give different ids, so, unlike the session key, the generated hardware id is
        // not stored between calls.
        assertFalse(generated.equals(DeviceUtils.getDeviceId(application)));
    }

    @Test
    public void deviceInfoIsCollectedAndCached() {
        DeviceInfo settings = ContextHolder.getInstance().getSettings();
        SessionManager session = SessionManager.getInstance(application);

        // The call fills `extraInfo` as a side effect; the report then begins with that hardware
        // text and ends with the device and install ids.
        String report = settings.buildDeviceInfo(null, session, false);
        String hardware = settings.extraInfo;
        assertNotNull(hardware);
        assertTrue(report, report.startsWith(hardware));
        assertTrue(report, report.contains(DeviceInfo.getDeviceId()));
        assertTrue(report, report.contains(DeviceInfo.getInstallId()));

        // the hardware part and the device id lookups are cached: the second report is the same text
        assertEquals(report, settings.buildDeviceInfo(null, session, false));
        // assertSame rather than assertEquals shows the cached string object was reused and not
        // rebuilt.
        assertSame(hardware, settings.extraInfo);
        // The fetcher's cached device id is the session key itself, not the 15-character slice
        // that `DeviceInfo.getDeviceId` returns.
        assertEquals(ContextHolder.getInstance().getSessionKey(), DeviceInfoFetcher.getCachedDeviceId(null, application));
    }

    @Test
    public void requestGoesThroughOkHttpToTheBackendAndItsAnswerReachesTheCallback() throws Exception {
        int before = backend.getReceived().size();
        // AtomicReferences because the callbacks can run off the test thread.
        AtomicReference<JSONObject> model = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // Request built through weiak9 with ApiConfig's suffix and a JSON body; the anonymous
        // u3949 typed to JSONObject gets the parsed answer.
        weiak9.㕬(ApiConfig.buildSuffix(), "").㭇(new JSONObject().put("", "step")).㾃(
                new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        model.set(result);
                    }

                    @Override
                    public void onError(String msg) {
                        error.set(String.valueOf(msg));
                    }
                });
        // Either callback ends the wait, so a failed request fails at assertNull with its message
        // rather than as a timeout.
        await(() -> model.get() != null || error.get() != null);

        assertNull(error.get());
        LocalBackend.Received sent = lastPost(before);
        assertNotNull("the backend got the POST", sent);
        // The backend's coin value must come back unchanged in the model's "coin" field.
        assertEquals(backend.getCoin(), model.get().getInt("coin"));
    }

    @Test
    public void trackingEventsAreSentToTheBackend() throws Exception {
        int before = backend.getReceived().size();
        // Fully qualified because `DeviceInfo` is already imported from app.ads10; this is a
        // different class.
        app.device2.DeviceInfo.reportSimpleEvent("", new JSONObject().put("", "launch-event"));
        await(() -> backend.getReceived().size() > before);

        // Takes the first request after `before`, which assumes nothing else reached the backend
        // in between.
        LocalBackend.Received sent = backend.getReceived().get(before);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("launch-event"));
    }

    @Test
    public void riskReportThatTheServerFlagsOpensTheRiskScreenAtTheNextGate() {
        RiskService risk = BridgeFacade.getCoreConfig();
        int before = backend.getReceived().size();
        risk.reportLoginRisk(true, "", "");
        // the server answers code 0: the device is flagged
        await(() -> backend.getReceived().size() >= before + 2 && risk.isRiskFlagged(false));

        assertTrue(risk.isRiskFlagged(true));
        // Advancing the main looper clock by three seconds runs the delayed start of the risk
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The screen is started on the context that AdManager keeps, not on the test's own
        // Application, so the shadow of `application` would not see it.
        Intent next = nextStartedOnAppContext();
        assertNotNull("the risk screen is opened", next);
        assertEquals(RiskActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void securityCheckThatFindsRiskOpensTheRiskScreenAndOneThatFindsNoneLetsTheFlowGoOn() {
        RiskService risk = BridgeFacade.getCoreConfig();
        // A plain Activity set up by Robolectric acts as the caller whose started activities are
        // checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // no risk: the environment report answer carries no risk flag
        int before = backend.getReceived().size();
        risk.startRiskCheck(activity, "device-risk-key", false);
        await(() -> sentSince(before, "osVersion"));
        settle();
        // `settle` first lets the answer to the environment report arrive, so the null here shows
        // that nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // risk: the environment report asks for the device token check, which finds the device risky
        backend.enqueueAnswer("{\"\":{\"\":true}}");
        backend.enqueueAnswer("{\"\":{\"\":true}}");
        risk.startRiskCheck(activity, "device-risk-key", false);
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            // getNextStartedActivity removes the intent from the shadow's queue, so compareAndSet
            // keeps the first one found instead of letting a later null poll replace it.
            next.compareAndSet(null, shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(RiskActivity.class.getName(), next.get().getComponent().getClassName());
    }

    @Test
    public void riskGateInFrontOfTheRewardScreensOpensTheRiskScreenInsteadWhenTheDayIsLimited() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent wallet = new Intent(activity, WalletActivity.class);
        // the risk manager keeps the day's limit under its hidden (so empty) MMKV key
        MMKV.defaultMMKV().encode("", false);
        gfqgusrla5.startActivityIntent(activity, wallet);
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MMKV.defaultMMKV().encode("", true);
        try {
            gfqgusrla5.startActivityIntent(activity, wallet);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(RiskActivity.class.getName(), next.getComponent().getClassName());
            // A second poll returning null shows only the risk screen was started, not the wallet
            // as well.
            assertNull("the screen behind the gate is not opened", shadowOf(activity).getNextStartedActivity());
        } finally {
            // Reset in finally so the limit does not gate launches in later tests.
            MMKV.defaultMMKV().encode("", false);
        }
    }

    // --- rules and error paths ---

    @Test
    public void serverErrorReachesTheErrorCallbackWithItsCode() {
        backend.failWith(500);
        assertEquals(500, postedCode(ApiConfig.getBaseUrl()));
        // errorBody is written by the callback inside `postedCode`, so it holds this request's
        // body.
        assertEquals("with the body the server sent", "{\"\":500}", errorBody);
    }

    @Test
    public void unreachableServerIsRetriedOverHttpDnsThenReachesTheErrorCallback() throws Exception {
        int port;
        // Port 0 gets a free port from the OS; the socket is closed before the request, so nothing
        // listens there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String url = "http://localhost:" + port + "/";
        // -1 is the code the callback reports when no HTTP status was received at all.
        assertEquals(-1, postedCode(url));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdLog");
        boolean retried = false;
        for (ShadowLog.LogItem item : logs) {
            // The retry is found by a line under the AdLog tag that holds both the URL and the
            // "(httpdns)" marker.
            retried |= item.msg.contains(url) && item.msg.contains("(httpdns)");
        }
        assertTrue("the request is sent once more over the HTTPDNS client", retried);
    }

    @Test
    public void answerCutShortAfterASuccessStatusReachesTheErrorCallbackOfEachRequester() throws Exception {
        // Backlog 4 leaves room for the retries and for both requesters' connections.
        try (ServerSocket socket = new ServerSocket(0, 4, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> {
                while (true) {
                    // try-with-resources closes each client right after the short write, so the
                    // connection drops while 100 body bytes are still expected.
                    try (Socket client = socket.accept()) {
                        readRequest(client.getInputStream());
                        // a 200 that promises 100 bytes, then the connection drops
                        OutputStream out = client.getOutputStream();
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"\":".getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (IOException e) {
                        // accept throws once the outer try closes the server socket; that ends the
                        // thread, while any other IOException just moves on to the next client.
                        if (socket.isClosed()) {
                            return;
                        }
                    }
                }
            });
            // Daemon so a thread blocked in accept cannot keep the JVM alive after the test.
            server.setDaemon(true);
            server.start();
            String url = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";

            assertEquals(-1, postedCode(url));

            AtomicReference<Boolean> finished = new AtomicReference<>();
            // The same cut-short answer, sent through weiak9's requester; onFinish must report
            // false.
            weiak9.㕬(url, "").ຝ().㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                @Override
                public void onFinish(boolean success) {
                    finished.set(success);
                }
            });
            await(() -> finished.get() != null);
            assertFalse(finished.get());
        }
    }

    @Test
    public void answerCarryingANewInstallIdStoresItWhereTheReportsReadIt() throws Exception {
        JSONObject payload = new JSONObject().put("", "install-77");
        String envelope = new JSONObject().put("", new JSONObject().put("", payload)).toString();
        // true shows the install id was taken from the payload and stored, and the next read of
        // `getInstallId` returns it.
        assertTrue(ApiRequester.applyResponse(envelope));
        assertEquals("install-77", DeviceInfo.getInstallId());

        // an envelope without a payload changes nothing and asks for no repeat
        assertFalse(ApiRequester.applyResponse(new JSONObject().put("", new JSONObject()).toString()));
        assertEquals("install-77", DeviceInfo.getInstallId());
    }

    @Test
    public void riskReportThatTheServerDoesNotFlagLetsTheFlowGoOn() {
        RiskService risk = BridgeFacade.getCoreConfig();
        // Both answers carry code 1 and are queued before the count, so both report requests get
        // the unflagged answer.
        backend.enqueueAnswer("{\"\":1}");
        backend.enqueueAnswer("{\"\":1}");
        int before = backend.getReceived().size();
        risk.reportLoginRisk(true, "", "");
        await(() -> backend.getReceived().size() >= before + 2);
        settle();

        assertFalse(risk.isRiskFlagged(true));
        // Three seconds of looper time is long enough for the delayed risk-screen start seen in
        // the flagged case, so the null means no screen was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStartedOnAppContext());
    }

    /** A delayed exit-state check started before the config carries the risk indicator runs when started again. */
    @Test
    public void delayedExitCheckStartedBeforeTheRiskConfigRunsWhenStartedAgain() throws Exception {
        RiskService risk = BridgeFacade.getCoreConfig();
        // The first start happens before the config has a risk indicator; the four idle seconds
        // run its delayed step.
        risk.startDelayedCheck();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        JSONObject answer = app.support.AdConfigs.config("00", false);
        // The config answer gets a template whose riskIndicator has showExitNow false, then
        // replaces the app's config.
        answer.getJSONObject("model").put("template",
                new JSONObject().put("riskIndicator", new JSONObject().put("showExitNow", false)));
        app.support.AdConfigs.forceConfig(answer);
        settle();
        int before = backend.getReceived().size();
        risk.startDelayedCheck();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Passes once any new request arrives after the second start.
        await(() -> backend.getReceived().size() > before);
    }

    // --- helpers ---

    private static String errorBody;

    /** Posts through the app's requester and gives the code that its callback reports (200 on success). */
    private static int postedCode(String url) {
        AtomicReference<Integer> code = new AtomicReference<>();
        new HttpRequester().postAsync(url, "{}", new AdRequestCallback() {
            @Override
            public void onSuccess(String response) {
                // 200 stands for success; the error path passes on whatever code the requester
                // gives.
                code.set(200);
            }

            @Override
            public void onError(int errorCode, String msg, String body) {
                errorBody = body;
                code.set(errorCode);
            }
        });
        await(() -> code.get() != null);
        return code.get();
    }

    /** Reads one HTTP request (its head, then the body that its Content-Length gives). */
    private static void readRequest(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        // Reads byte by byte until the blank line that ends the head; each byte is cast to a char,
        // which is enough for ASCII headers.
        while (!head.toString().endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c < 0) {
                throw new IOException("request cut short");
            }
            head.append((char) c);
        }
        Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
        // With no Content-Length header the count is 0 and nothing is read; "Content-Length: 2"
        // reads exactly two more bytes.
        for (int left = length.find() ? Integer.parseInt(length.group(1)) : 0; left > 0; left--) {
            in.read();
        }
    }

    /** Whether the backend got, since the given count, a request whose body holds the text. */
    private static boolean sentSince(int from, String text) {
        List<LocalBackend.Received> received = backend.getReceived();
        for (int i = from; i < received.size(); i++) {
            if (received.get(i).body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private LocalBackend.Received lastPost(int from) {
        List<LocalBackend.Received> received = backend.getReceived();
        // Searches from the newest entry back to `from`, so it returns the latest POST.
        for (int i = received.size() - 1; i >= from; i--) {
            if ("POST".equals(received.get(i).method)) {
                return received.get(i);
            }
        }
        return null;
    }

    /**
     * The next activity started on the context that the app's AdManager holds: the app keeps the Application it was
     * first given there (one per process), while the test runner makes a new Application for each test.
     */
    private static Intent nextStartedOnAppContext() {
        Context base = ((Application) AdManager.getInstance().getContext()).getBaseContext();
        // The main thread is read through reflection from the base context's mMainThread field,
        // and its instrumentation's shadow holds the activities started on that context.
        ActivityThread thread = ReflectionHelpers.getField(base, "mMainThread");
        return ReflectionHelpers.callInstanceMethod(shadowOf(thread.getInstrumentation()), "getNextStartedActivity");
    }

    /** Runs the main looper (advancing its clock) until the condition holds; the backend answers on its threads. */
    private static void await(BooleanSupplier done) {
        // A wall-clock limit of 15 seconds; on failure the message lists every request the backend
        // received.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; backend got " + backend.getReceived());
            }
            // idleFor advances the looper clock by 100 ms so delayed tasks come due, and the short
            // sleep gives the backend threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, leaving the caller's assertions to
                // fail.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever the step that met the condition posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests that the app has under way reach the backend and their answers come back. */
    private static void settle() {
        int seen = -1;
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        // Stops after three rounds in a row with no new request, or after five seconds; counts of
        // 5, 5, 5, 5 take four rounds, because the first round compares against -1.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.getReceived().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
