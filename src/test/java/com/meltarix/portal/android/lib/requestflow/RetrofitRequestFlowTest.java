package com.meltarix.portal.android.lib.requestflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import com.meltarix.portal.android.lib.RequestException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitRequestFlowTest {

    private final Account account = new Account("user@example.org", "test.account");
    private AccountManager accountManager;
    private AccessTokenProvider tokenProvider;
    private FakeSession session;
    private final List<String> sentTokens = new ArrayList<>();

    @Before
    public void setUp() {
        accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(accountManager).addAccount(account);
        tokenProvider = new AccessTokenProvider(accountManager, account);
        session = new FakeSession();
    }

    @Test
    public void fetchesTheContextFirstAndSendsTheScopeToken() throws Exception {
        accountManager.setAuthToken(account, "mail", "t1");

        Response<String> response = flow(Response.success("ok")).execute();

        assertEquals("ok", response.body());
        assertEquals(1, session.contextRequests);
        assertEquals(List.of("Bearer t1"), sentTokens);
    }

    @Test
    public void retriesOnceWithANewTokenAfter401() throws Exception {
        accountManager.setAuthToken(account, "mail", "t1");
        session.ready = true;
        List<Response<String>> answers = new ArrayList<>(List.of(unauthorized(), Response.success("ok")));
        RetrofitRequestFlow<String> flow = new TestFlow(() -> {
            // The server rotated the token before refusing the old one.
            accountManager.setAuthToken(account, "mail", "t2");
            return answers.remove(0);
        });

        Response<String> response = flow.execute();

        assertEquals("ok", response.body());
        assertEquals(List.of("Bearer t1", "Bearer t2"), sentTokens);
        assertEquals(0, session.contextRequests);
    }

    @Test
    public void serviceMissingFromTheContextFails() {
        session.serviceInContext = false;
        try {
            flow(Response.success("ok")).execute();
            fail();
        } catch (RequestException expected) {
            assertEquals(1, session.contextRequests);
            assertTrue(sentTokens.isEmpty());
        }
    }

    @Test
    public void tokenRefusedByTheAuthenticatorReachesTheSession() {
        session.ready = true;
        try {
            flow(Response.success("ok")).execute();
            fail();
        } catch (RequestException expected) {
            assertTrue(session.tokenInvalid != null);
            assertTrue(sentTokens.isEmpty());
        }
    }

    private RetrofitRequestFlow<String> flow(Response<String> answer) {
        return new TestFlow(() -> answer);
    }

    private static Response<String> unauthorized() {
        return Response.error(401, ResponseBody.create("", MediaType.get("text/plain")));
    }

    private interface Answer {
        Response<String> next();
    }

    private class TestFlow extends RetrofitRequestFlow<String> {

        private final Answer answer;

        TestFlow(Answer answer) {
            super(session, tokenProvider);
            this.answer = answer;
        }

        @Override
        public Call<String> request(String accessToken) {
            sentTokens.add(accessToken);
            return new FakeCall(answer);
        }

        @Override
        public String getOAuthScope() {
            return "mail";
        }

        @Override
        public boolean isRequestReady() {
            return session.ready;
        }
    }

    private static class FakeSession implements LoginSession {
        boolean ready;
        boolean serviceInContext = true;
        int contextRequests;
        Exception tokenInvalid;
        private final Object lock = new Object();

        @Override
        public boolean isMobileContextAvailable() {
            return contextRequests > 0 || ready;
        }

        @Override
        public int getVersion() {
            return contextRequests;
        }

        @Override
        public Object getLock() {
            return lock;
        }

        @Override
        public int requestMobileContext() {
            contextRequests++;
            ready = serviceInContext;
            return contextRequests;
        }

        @Override
        public void handleTokenInvalidException(Exception e) {
            tokenInvalid = e;
        }
    }

    private static class FakeCall implements Call<String> {
        private final Answer answer;

        FakeCall(Answer answer) {
            this.answer = answer;
        }

        @Override
        public Response<String> execute() {
            return answer.next();
        }

        @Override
        public void enqueue(Callback<String> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<String> clone() {
            return new FakeCall(answer);
        }

        @Override
        public Request request() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
