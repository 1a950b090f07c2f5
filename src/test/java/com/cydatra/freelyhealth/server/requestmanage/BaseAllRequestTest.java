package com.cydatra.freelyhealth.server.requestmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.HomeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** An expired token (30001) is cleared and HomeTab told, once, and only if one was held. */
@RunWith(RobolectricTestRunner.class)
public class BaseAllRequestTest {

    /** Sends the app's user-info request with the token; the reply's code goes into codes[i]. */
    private static void userInfo(String token, String[] codes, int i) {
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean reply) {
                codes[i] = reply.getReturncode();
            }
        }.startBaseAllRequest("", RequestManage.getUserInfo(token));
    }

    @Test
    public void anExpiredTokenBringsHomeTabOnceAndNoTokenNever() {
        String old = StandIn.login("13800000302").getToken();
        StandIn.login("13800000302"); // the session moves to another phone
        UserCache.setAppUserToken(old);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        String[] codes = new String[3];
        userInfo(old, codes, 0);
        userInfo(old, codes, 1);
        StandIn.until("both replies", () -> codes[0] != null && codes[1] != null);
        assertEquals("30001", codes[0]); // the caller still hears the reply
        assertEquals("", UserCache.getAppUserToken());
        Intent home = app.getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("notoken"));
        assertNull(app.getNextStartedActivity());

        userInfo(old, codes, 2); // no token held here now: nothing to end
        StandIn.until("the reply", () -> codes[2] != null);
        assertEquals("30001", codes[2]);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void aReplyThatMerelyHoldsTheDigitsEndsNothing() {
        String token = StandIn.login("13830001301").getToken(); // the phone number, in the reply, holds 30001
        String[] codes = new String[1];
        userInfo(token, codes, 0);
        StandIn.until("the reply", () -> codes[0] != null);
        assertEquals("10000", codes[0]);
        assertEquals(token, UserCache.getAppUserToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
