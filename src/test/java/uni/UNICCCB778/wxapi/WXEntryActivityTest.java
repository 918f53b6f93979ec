/*
 * Robolectric tests check that WXEntryActivity, found through the manifest, passes a WeChat login
 * reply to the static handler on AbsWXCallbackActivity and then finishes. They also check that it
 * finishes without passing anything on when the intent did not come from WeChat. Each test
 * instance installs a handler that stores the reply in a field.
 */
package uni.UNICCCB778.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null until onResp runs; the second test relies on that.
     */
    private BaseResp got;

    {
        // the app's sign-in waits for WeChat's reply
        AbsWXCallbackActivity.handler = resp -> got = resp;
    }

    private Activity start(Intent intent) {
        // the manifest resolves it, as for WeChat
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // create() runs onCreate, which hands this intent to the SDK's handleIntent.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void handsWeChatLoginReplyToSignInAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = "state-1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "uni.UNICCCB778";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records the activity start made by send instead of launching it, so the
        // reply intent can be read back here.
        Intent reply = shadowOf(app).getNextStartedActivity();
        reply.putExtra("wx_token_key", "com.tencent.mm.openapi.token");

        Activity activity = start(reply);

        assertEquals("code-1", ((SendAuth.Resp) got).code);
        assertEquals("state-1", ((SendAuth.Resp) got).state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesOnIntentNotFromWeChat() {
        // This intent carries no SDK reply extras, so no reply reaches the handler.
        Activity activity = start(new Intent().setClassName(app, WXEntryActivity.class.getName()));

        assertNull(got);
        assertTrue(activity.isFinishing());
    }
}
