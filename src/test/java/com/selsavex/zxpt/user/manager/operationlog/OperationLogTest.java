/*
 * Checks that an operation log entry written through RequestLauncher.logWithFooter is stored in
 * ApiLogTable at once and posted to the test server's log endpoint. The row is removed only after
 * that post succeeds. A second test points the API base URL at a local port with nothing listening
 * and listens for ResultEvent on the event bus. There it expects a NetworkRequestFailure for the
 * log upload while the row stays in the table.
 */
package com.selsavex.zxpt.user.manager.operationlog;

import com.google.gson.JsonObject;
import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.api.failure.NetworkRequestFailure;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.log.LogSaveRequest;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.database.region.ApiLogTable;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.model.business.eventbus.result.ResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.PushEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: an operation log entry is kept in api_log until it has been posted to app-log/save.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLogTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new AppTestSupport();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void logIsBufferedPostedAndThenDropped() throws Exception {
        // as the web page does for a page with a log key and the time spent on it
        RequestLauncher.logWithFooter("团购活动页", "time:12");
        // The row exists synchronously, before any upload has run.
        assertNotNull(ApiLogTable.queryByType("团购活动页"));

        // Waits until exactly one entry has been posted; its op_type and content must carry the
        // two arguments unchanged.
        s.runUntil(() -> PushEndpoints.logsOf(s.server).size() == 1);
        JsonObject entry = PushEndpoints.logsOf(s.server).get(0);
        assertEquals("团购活动页", entry.get("op_type").getAsString());
        assertEquals("time:12", entry.get("content").getAsString());
        // Deletion follows the successful post asynchronously, so the test polls for it instead of
        // asserting at once.
        s.runUntil(() -> ApiLogTable.queryByType("团购活动页") == null);
    }

    @Test
    public void logIsKeptWhenTheServerCannotBeReached() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system, and closing the socket right away
        // leaves a port where connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiResponse.setApiBaseUrl("http://127.0.0.1:" + closedPort + "/");
        Results results = new Results();
        EventBusHelper.register(results);
        RequestLauncher.logWithFooter("团购活动页", "time:12");

        // Waits for one failure from the log upload; results of other requests are filtered out in
        // Results.
        s.runUntil(() -> results.failures.size() == 1);
        EventBusHelper.unregister(results);
        assertTrue(results.failures.get(0) instanceof NetworkRequestFailure);
        assertNotNull(ApiLogTable.queryByType("团购活动页"));
    }

    /** Hears the results of the log uploads, on the request's own thread. */
    public static class Results {
        /**
         * Copy-on-write, because events are added on the request thread while the test thread
         * reads the size.
         */
        final List<RequestFailure> failures = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onResult(ResultEvent event) {
            if (event.getRequest() instanceof LogSaveRequest) {
                failures.add(event.getPayload());
            }
        }
    }
}
