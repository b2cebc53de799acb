package com.selsavex.zxpt.user.manager.operationlog;

import com.google.gson.JsonObject;
import com.selsavex.zxpt.user.database.region.ApiLogTable;
import com.selsavex.zxpt.user.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.PushEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        assertNotNull(ApiLogTable.queryByType("团购活动页"));

        s.runUntil(() -> PushEndpoints.logsOf(s.server).size() == 1);
        JsonObject entry = PushEndpoints.logsOf(s.server).get(0);
        assertEquals("团购活动页", entry.get("op_type").getAsString());
        assertEquals("time:12", entry.get("content").getAsString());
        s.runUntil(() -> ApiLogTable.queryByType("团购活动页") == null);
    }
}
