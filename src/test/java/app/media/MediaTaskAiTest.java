/*
 * Tests how MediaTask routes AI image requests to a local BdAiServer that answers each request by
 * echoing it back. The server is started on a free port, and BaseApi's host property points at it.
 * Each test fires requests and collects what the callbacks report into the shared answers map.
 * await then alternates short sleeps with draining the main looper, where the answers arrive. The
 * tests cover a token chain (store result, then helper cache, then the waiting request), a refused
 * token turning into a failure, and one request for each service kind 1 to 7.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stark.common.apis.HumanSegCallback;
import stark.common.apis.OcrCallback;
import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.apis.baidu.BdAiServer;
import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.apis.imgrecog.baidu.ImgRecogCallback;
import stark.common.basic.retrofit.BaseApi;
import stark.common.other.baidu.ai.BdAiTokenStore;

@RunWith(RobolectricTestRunner.class)
public class MediaTaskAiTest {
    /**
     * Three raw bytes encoded with NO_WRAP, so the string has no line break; the server's plant
     * answer counts them as "plant of 3 bytes".
     */
    private static final String IMAGE = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP);
    private BdAiServer server;
    private ComponentActivity owner;
    /**
     * Keys are "plant" in the token-chain tests and the kinds 1 to 7 in
     * eachServiceAnswersItsCallback, so the map size is the number of distinct answers.
     */
    private final Map<Object, Object> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which host() reports.
        server = new BdAiServer(0);
        // Sends BaseApi requests to this test's server instead of a real host.
        System.setProperty(BaseApi.HOST_PROPERTY, server.host());
        // A fully set-up activity acting as the lifecycle owner for every request.
        owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Frees the port so the next test's server starts cleanly.
        server.stop();
    }

    /** Lets the requests run until count answers have reached the main thread. */
    private void await(int count) throws InterruptedException {
        // Waits at most 500 rounds of 20 ms, about ten seconds; idling the main looper runs the
        // posted callbacks that fill answers.
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout this fails with the count actually reached; an extra or duplicate-key answer
        // also shows up as a mismatch.
        assertEquals(count, answers.size());
    }

    /** The token chain: the token store's answer, then the helper's cache, then the request it waited for. */
    private MediaTask tokenChain(BaseBdAiApiHelper helper) {
        // Records the first item's name on success and the message on failure, so one key covers
        // both outcomes.
        ImgRecogCallback<BdAiIcrDataRet> callback = (success, msg, items) ->
                answers.put("plant", success ? items.get(0).name : msg);
        MediaTask plant = new MediaTask(2, (Object) owner, (Object) callback, (Object) IMAGE);
        // Outer kind-22 task under key "bd_token_plant" with the token store as owner wraps a
        // kind-0 task that caches the token in the helper under "plant" and then runs the plant
        // request.
        return new MediaTask(22, "bd_token_plant", new BdAiTokenStore(), new MediaTask(0, "plant", helper, plant));
    }

    @Test
    public void tokenIsCachedThenTheRequestIsAnswered() throws Exception {
        BaseBdAiApiHelper helper = new BaseBdAiApiHelper();
        MediaTask tokenTask = tokenChain(helper);
        // The store passed in tokenChain comes back through the outer task's owner field.
        BdAiTokenStore store = (BdAiTokenStore) tokenTask.owner;
        // The chain itself is the callback, so the store's answer starts the whole sequence.
        store.requestToken(owner, "api key", "secret key", tokenTask);
        await(1);
        assertEquals("plant of 3 bytes", answers.get("plant"));
        String token = BaseBdAiApiHelper.tokenCache(helper).get("plant");
        assertNotNull(token);
        // The same token is kept in two places: in the helper's cache under "plant" and in the
        // store under the chain's key.
        assertEquals(token, store.token("bd_token_plant"));
    }

    @Test
    public void refusedTokenReachesTheCallerAsFailure() throws Exception {
        BaseBdAiApiHelper helper = new BaseBdAiApiHelper();
        MediaTask tokenTask = tokenChain(helper);
        ((BdAiTokenStore) tokenTask.owner).requestToken(owner, "", "", tokenTask);
        await(1);
        assertEquals("unknown client id", answers.get("plant"));
        assertEquals(0, BaseBdAiApiHelper.tokenCache(helper).size());
    }

    @Test
    public void eachServiceAnswersItsCallback() throws Exception {
        String[] token = new String[1];
        // A one-slot array lets the lambda hand the token back to the test thread.
        new BdAiTokenStore().requestToken(owner, "api key", "secret key", (success, msg, ret) -> token[0] = ret.getAccess_token());
        while (token[0] == null) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The host is never contacted; the server only echoes the URL back as "<service> of
        // <url>".
        String url = "http://host/photo.jpg";
        // The callback for kind k sits at index k - 1; kind 1 records the segmentation foreground,
        // the others a name or a words field.
        List<Object> callbacks = Arrays.asList(
                (HumanSegCallback) (s, m, r) -> answers.put(1, r.foreground),
                (ImgRecogCallback<BdAiIcrDataRet>) (s, m, r) -> answers.put(2, r.get(0).name),
                (ImgRecogCallback<BdAiIcrDataRet>) (s, m, r) -> answers.put(3, r.get(0).name),
                (ImgRecogCallback<BdAiCarIcrDataRet>) (s, m, r) -> answers.put(4, r.get(0).name),
                (OcrCallback<BdAiOcrIdCardRet>) (s, m, r) -> answers.put(5, r.words_result.get("front").get("words")),
                (OcrCallback<BdAiOcrBankCardRet>) (s, m, r) -> answers.put(6, r.bank_name),
                (OcrCallback<BdAiOcrBusinessLicenseRet>) (s, m, r) -> answers.put(7, r.words_result.get("license").get("words")));
        for (int kind = 1; kind <= 7; kind++) {
            // Kind 1 takes the encoded image and the others take the URL; onResult(true, "",
            // token) hands each task the token as if its token request had succeeded.
            new MediaTask(kind, (Object) owner, callbacks.get(kind - 1), (Object) (kind == 1 ? IMAGE : url))
                    .onResult(true, "", token[0]);
        }
        await(7);
        // The segmentation service echoes the input image back as the foreground.
        assertEquals(IMAGE, answers.get(1));
        // services[k - 2] is the service name for kind k, covering kinds 2 to 7.
        String[] services = {"plant", "animal", "car", "idcard", "bankcard", "business_license"};
        for (int kind = 2; kind <= 7; kind++) {
            assertEquals(services[kind - 2] + " of " + url, answers.get(kind));
        }
    }
}
