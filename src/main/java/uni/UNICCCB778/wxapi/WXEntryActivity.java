/*
 * Declares an activity that adds nothing to its inherited callback behavior.
 */
package uni.UNICCCB778.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
