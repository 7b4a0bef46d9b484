package app.support;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import backend.LocalBackend;

/** Base of the test classes that talk to the backend stand-in: started before a class's tests, stopped after them. */
public abstract class BackendTest {
    protected static LocalBackend backend;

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
}
