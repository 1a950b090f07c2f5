package com.cydatra.freelyhealth.server.requestmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope that every request to the server carries, as the login builds it. */
@RunWith(RobolectricTestRunner.class)
public class RequestManageTest {

    @Test
    public void loginEnvelopeCarriesTargetMethodAndNoToken() throws Exception {
        JSONObject envelope = RequestManage.loginByCaptcha("13812345678", "246810");

        JSONObject head = envelope.getJSONObject("head");
        assertEquals("openControl", head.getString("target"));
        assertEquals("loginByCaptcha", head.getString("method"));
        // login is built with an empty token: the key is left out, not sent empty
        assertFalse(head.has("token"));
        // the app's versionCode, sent as a string
        assertEquals("57", head.get("versioncode"));
        assertFalse(TextUtils.isEmpty(head.getString("devicenum")));
        assertEquals("1", head.getString("fromtype"));

        JSONObject body = envelope.getJSONObject("body");
        assertEquals("13812345678", body.getString("phone"));
        assertEquals("246810", body.getString("captcha"));
    }

    @Test
    public void tokenGoesIntoTheHeadOnlyWhenThereIsOne() throws Exception {
        JSONObject head = RequestManage.logout("token-1").getJSONObject("head");
        assertEquals("loginControl", head.getString("target"));
        assertEquals("logout", head.getString("method"));
        assertEquals("token-1", head.getString("token"));

        assertFalse(RequestManage.getHeadJSONObject("openControl", "getEnter", null).has("token"));
        assertTrue(RequestManage.getCaptCha("13812345678").getJSONObject("body").has("phaes"));
    }
}
