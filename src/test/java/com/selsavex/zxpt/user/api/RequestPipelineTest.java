/*
 * Each test sends one request from a presenter and records what comes back. The request service's
 * call, the HTTP exchange with the test server and the events posted back to the main looper all
 * run inside awaitResults. setUp clears the account store and the event bus, then starts a server
 * whose log goes to a discarded buffer. The two presenter types append to the shared requests and
 * results lists, so entry i of each list belongs to the same request. tearDown delivers any late
 * events before it stops the server. The assertions check the request codes, the parsed models,
 * the page index and which failure class arrived.
 */
package com.selsavex.zxpt.user.api;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.api.failure.BusinessRequestFailure;
import com.selsavex.zxpt.user.api.failure.FormatRequestFailure;
import com.selsavex.zxpt.user.api.failure.LogoutRequestFailure;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentModel;
import com.selsavex.zxpt.user.mvp.list.view.PageView;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.presenter.designer.DesignerInfoPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One request the whole way: a presenter's intent, the request service, the request class, HTTP to
 * the stand-in server, the result events and the presenter's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {

    private Application app;
    private ApiServer server;
    /**
     * Holds the parsed data on success or the RequestFailure on failure, in the order the
     * callbacks arrive; it is never cleared within a test, so counts passed to awaitResults are
     * running totals.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Filled in step with results, so requests.get(i) is the request that produced results.get(i).
     */
    private final List<ApiResponse> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The store singletons outlive a test in this JVM; this one starts with no session.
        AppTestSupport.resetSingletons(AccountPreferences.class);
        AppTestSupport.resetEventBus();
        // The server's log is written into a buffer nobody reads, which keeps test output quiet.
        server = AppTestSupport.startServer(new PrintStream(new ByteArrayOutputStream()));
    }

    @After
    public void tearDown() throws Exception {
        // The end-of-request events may still be on their way to the main looper.
        Thread.sleep(50);
        // Runs whatever the short sleep let reach the looper, so no callback from this test fires
        // after the server has stopped.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void presenterRequestReachesServerAndResultReachesCallback() throws Exception {
        DesignerInfoPresenter presenter = designerPresenter(101);
        presenter.getRequestManager().refresh();
        awaitResults(1);

        // The request recorded beside the first result carries this code, which shows the designer
        // query, not some other request, answered.
        assertEquals(79, requests.get(0).getRequestCode());
        CustomerAssessmentModel model = (CustomerAssessmentModel) results.get(0);
        assertEquals(10, model.getAssessmentList().size());
        // The expected name is the first row of the server's seed for designer 101, so this check
        // depends on the seed's order.
        assertEquals("王女士", model.getAssessmentList().get(0).getName());
        presenter.stop();
    }

    @Test
    public void pagedQueryPages() throws Exception {
        DesignerInfoPresenter presenter = designerPresenter(101);
        presenter.getRequestManager().setHasFooter(true);
        presenter.getRequestManager().refresh();
        awaitResults(1);
        presenter.getRequestManager().loadNextPage();
        // The counts 1, 2, 3 are cumulative, so each wait holds until the request just sent has
        // answered.
        awaitResults(2);
        presenter.getRequestManager().loadNextPage();
        awaitResults(3);

        // The seed holds 12 evaluations of designer 101: pages of 10, 2 and none.
        assertEquals(10, ((CustomerAssessmentModel) results.get(0)).getAssessmentList().size());
        // Index 1 of the second page is its last row, because that page holds only the remaining 2
        // evaluations.
        assertEquals("孙先生", ((CustomerAssessmentModel) results.get(1)).getAssessmentList().get(1).getName());
        assertEquals(0, ((CustomerAssessmentModel) results.get(2)).getAssessmentList().size());
        // refresh leaves the index at 0 and each loadNextPage adds one: 0, 1, 2, even though the
        // last page came back empty.
        assertEquals(2, presenter.getRequestManager().getPageIndex());
        presenter.stop();
    }

    @Test
    public void businessErrorArrivesAsBusinessFailureWithServerMessage() throws Exception {
        // No designer 999 exists in the seed, so the server answers with a business error whose
        // message reaches the failure unchanged.
        DesignerInfoPresenter presenter = designerPresenter(999);
        presenter.getRequestManager().refresh();
        awaitResults(1);
        presenter.stop();

        assertTrue(results.get(0) instanceof BusinessRequestFailure);
        assertEquals("设计师不存在", ((RequestFailure) results.get(0)).getErrorMessage());
    }

    @Test
    public void expiredSessionArrivesAsLogoutFailure() throws Exception {
        // The session id is stored before the probe sends, so the request goes out with a session
        // the server rejects.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, "expired-session");
        Probe probe = new Probe();
        // The probe passes the intent straight to handleIntent, so no page logic sits between the
        // intent and the request service.
        probe.send(RequestIntents.forLoadingFlag(false));
        awaitResults(1);
        probe.stop();

        assertEquals(24, requests.get(0).getRequestCode());
        assertTrue(results.get(0) instanceof LogoutRequestFailure);
    }

    @Test
    public void malformedReplyArrivesAsFormatFailure() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // base URL.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            // Every path gets status 200 with an HTML body, so the HTTP exchange succeeds and only
            // parsing the reply can fail.
            byte[] body = "<html>Bad Gateway</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        broken.start();
        try {
            ApiResponse.setApiBaseUrl("http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            DesignerInfoPresenter presenter = designerPresenter(101);
            presenter.getRequestManager().refresh();
            awaitResults(1);
            presenter.stop();
        } finally {
            // In finally so the server is stopped even when awaitResults fails its assertion.
            broken.stop(0);
        }

        assertTrue(results.get(0) instanceof FormatRequestFailure);
    }

    /** The designer page's presenter, started as its fragment starts it, recording its callbacks. */
    private DesignerInfoPresenter designerPresenter(int designerId) {
        // The anonymous subclass keeps the real request logic and only replaces the two callbacks,
        // which record into the shared lists.
        DesignerInfoPresenter presenter = new DesignerInfoPresenter() {
            @Override
            public void onRequestSuccess(ApiResponse request, Object data) {
                requests.add(request);
                results.add(data);
            }

            @Override
            public void onRequestFailure(ApiResponse request, RequestFailure failure) {
                requests.add(request);
                results.add(failure);
            }
        };
        // The view and designer id are set before start, the order this helper follows for every
        // designer test.
        presenter.setView(new Page());
        presenter.setDesignerId(designerId);
        presenter.start();
        return presenter;
    }

    /** The designer page as its presenter sees it. */
    private static class Page implements BaseView, PageView {
        @Override
        public void showPageView(Object ret) {
        }

        @Override
        public void showPageLoading() {
        }

        @Override
        public void dismissPageLoading() {
        }

        @Override
        public void showPageFailed(String errorMessage, String clickRetry) {
        }
    }

    /** A presenter that sends what it is given and records its callbacks. */
    private class Probe extends BasePresenter<BaseView> {
        /**
         * The view has no methods and the probe starts itself at construction, so send can be
         * called at once.
         */
        Probe() {
            setView(new BaseView() {
            });
            start();
        }

        void send(Intent intent) {
            handleIntent(intent);
        }

        @Override
        public void onRequestSuccess(ApiResponse request, Object data) {
            requests.add(request);
            results.add(data);
        }

        @Override
        public void onRequestFailure(ApiResponse request, RequestFailure failure) {
            requests.add(request);
            results.add(failure);
        }
    }

    /**
     * Runs the started request services and the main looper until the presenters have heard
     * count results.
     */
    private void awaitResults(int count) throws Exception {
        // Each round runs the request services started so far, gives their threads 10 ms and then
        // drains the main looper; after 500 rounds (about five seconds of sleeping) it gives up.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            AppTestSupport.runStartedRequests(app);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when too few results arrived in time, and also when more than count arrived.
        assertEquals(count, results.size());
    }
}
