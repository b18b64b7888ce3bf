package stub.server;

import java.io.IOException;

/**
 * The one server stand-in of a test run, started on 127.0.0.1 before any app code runs, with
 * norrenex.baseUrl pointing the app at it. The test runner keeps this package out of Robolectric's
 * sandbox, so the tests and the runner share it.
 */
public final class SharedServer {
    private static StubServer server;

    private SharedServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("norrenex.baseUrl", server.baseUrl());
        }
        return server;
    }
}
