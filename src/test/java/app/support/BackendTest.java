package app.support;

import ad.sdk.AdManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import backend.LocalBackend;

/** Base of the test classes that talk to the backend stand-in: started before a class's tests, stopped after them. */
public abstract class BackendTest {
    protected static LocalBackend backend;
    /** The config model that the last test's start applied (the ad manager lives on across tests). */
    private static Object appliedConfig;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LocalBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /** How many HEAD requests (the app's clock syncs) the backend has had. */
    protected static int countHeads() {
        int n = 0;
        for (LocalBackend.Received r : backend.getReceived()) {
            if ("HEAD".equals(r.method)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Waits until this test's start has applied its config (a new model each start). Its write lands on the same
     * hidden store key ("" at run time) as the others and its config request on the backend, so a late one would
     * overwrite what a test stores or stand in for the request a test sends.
     */
    protected static void awaitStartConfig() throws InterruptedException {
        AdConfigs.waitFor(() -> AdManager.getInstance().getConfigModel() != null
                && AdManager.getInstance().getConfigModel() != appliedConfig);
        appliedConfig = AdManager.getInstance().getConfigModel();
    }
}
