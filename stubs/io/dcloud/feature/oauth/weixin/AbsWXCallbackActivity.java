package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.function.Consumer;

/**
 * Stand-in for the uni-app SDK's WeChat callback, which no registry serves (no sign-in service):
 * WeChat's SDK reads the reply, and it goes on to the waiting sign-in.
 */
public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** The app's waiting WeChat sign-in. */
    public static Consumer<BaseResp> handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (handler != null) {
            handler.accept(resp);
        }
        finish();
    }
}
