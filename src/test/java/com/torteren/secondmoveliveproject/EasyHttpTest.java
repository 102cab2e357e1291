/*
 * Exercises the EasyHttp client against the stub server: host verification, a stopped server,
 * token and timestamp parameters, a request without a token, and an unknown path. capture returns
 * a callback that writes into the one-element arrays result and error, and each test waits on
 * whichever slot its case should fill.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest extends AppTestSupport {
    /**
     * Hold the last success body and the last error; JUnit builds a new test object for each
     * method, so each test starts with empty slots.
     */
    private final String[] result = new String[1];
    private final ApiException[] error = new ApiException[1];

    private SimpleCallBack<String> capture() {
        return new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                error[0] = e;
            }

            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }
        };
    }

    @Test
    public void theHostCheckTakesOnlyTheServersHost() {
        // The verifier accepts only the exact host it was built with and rejects that host's
        // parent domain.
        BaseAppLication.UnSafeHostnameVerifier check = new BaseAppLication.UnSafeHostnameVerifier("api.liveapp.example");
        assertTrue(check.verify("api.liveapp.example", null));
        assertFalse(check.verify("liveapp.example", null));
    }

    @Test
    public void serverDownGivesOnError() {
        // With the server stopped the call fails through onError with a non-null message, and
        // onSuccess never sets result.
        server.stop();
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params("userid", "10002").execute(capture());
        waitFor(() -> error[0] != null);
        assertNull(result[0]);
        assertNotNull(error[0].getMessage());
    }

    @Test
    public void tokenAndTimeReachTheServerAndOpenTheLookup() throws Exception {
        logInAs(10001);
        long before = System.currentTimeMillis();
        // With accessToken and timeStamp on, the server's first request carries the logged-in
        // user's token and a timestamp no earlier than the time taken before the call; the answer
        // has code 0 and the looked-up user's data.
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params("userid", "10002").accessToken(true).timeStamp(true).execute(capture());
        waitFor(() -> result[0] != null);
        Map<String, String> sent = server.received.get(0);
        assertEquals("tk-10001-7f3a", sent.get("token"));
        assertTrue(Long.parseLong(sent.get("timestamp")) >= before);
        JSONObject answer = new JSONObject(result[0]);
        assertEquals(0, answer.getInt("code"));
        assertEquals("阿杰", answer.getJSONObject("data").getString("nick"));
    }

    @Test
    public void withoutTokenTheServerRefuses() throws Exception {
        logInAs(10001);
        // A GET without accessToken still reaches onSuccess: the refusal arrives as code 401 in
        // the body, not as an HTTP error, and the server saw the path "/" plus the api constant.
        EasyHttp.get(BaseNetWorkAllApi.APP_lookTinfo).params("userid", "10002").execute(capture());
        waitFor(() -> result[0] != null);
        assertEquals(401, new JSONObject(result[0]).getInt("code"));
        assertEquals("/" + BaseNetWorkAllApi.APP_lookTinfo, server.received.get(0).get("path"));
    }

    @Test
    public void non2xxStatusGivesOnError() {
        // An unknown path gets HTTP 404, which arrives through onError with that code, unlike the
        // 401 that arrives in the body.
        EasyHttp.post("app/no/such/path").execute(capture());
        waitFor(() -> error[0] != null);
        assertEquals(404, error[0].getCode());
    }
}
