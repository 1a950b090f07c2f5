/*
 * Exercises the home tab's health-consultation tile when signed in and when signed out. Signed in,
 * the tile starts the chat activity directly, and a message typed there appears in the chat's
 * window. Signed out, the tile starts the login screen for a result, and a successful result then
 * starts the chat. Robolectric only records the activities that are started, so each one is read
 * from the home activity's shadow and built by hand from its intent. findFirst finds the chat's
 * input and send button by type, without view ids.
 */
package com.cydatra.freelyhealth.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.udesk.UdeskChatActivity;

/** Free health consultation, the home tab's 健康咨询 tile opening the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MainFragmentTest {

    @Test
    public void healthConsultationOpensCustomerServiceChat() {
        StandIn.login("13800001001");
        Activity home = StandIn.home();
        StandIn.tap(home.findViewById(R.id.health_consultation_layout));

        // getNextStartedActivity consumes the recorded intent, so it is kept in next and the chat
        // can be built from it with its extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UdeskChatActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(UdeskChatActivity.class, next).setup().get();
        // The first EditText and the first Button in breadth-first order are taken as the chat's
        // input and send button. A layout that places another view of either type higher in the
        // tree would redirect these actions.
        EditText input = findFirst(chat, EditText.class);
        input.setText("我想咨询体检报告");
        StandIn.tap(findFirst(chat, Button.class));
        // The condition accepts any text under the decor view that contains the message, so a
        // bubble with extra text around it still counts.
        StandIn.until("the message in the chat", () -> StandIn.texts(chat.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("我想咨询体检报告")));
    }

    /** Logged out, the tile asks for a login first (request 9) and opens the chat once it returns. */
    @Test
    public void loggedOutConsultationGoesThroughLoginThenChat() {
        // StandIn.server() is called without any login, so the tile meets a signed-out user.
        StandIn.server();
        Activity home = StandIn.home();
        StandIn.tap(home.findViewById(R.id.health_consultation_layout));

        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(9, login.intent.getIntExtra("LoginIntentType", -1));

        // The login happens between the request and the result, as it would inside the login
        // screen. receiveResult then hands RESULT_OK to the home activity, and its result handling
        // has to start the chat.
        StandIn.login("13800001002");
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(UdeskChatActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the view tree breadth-first from the decor view and returns the first view that is an
     * instance of type. The root is tested first and children are queued in index order, so
     * shallower views win over deeper ones and earlier siblings over later ones. If nothing
     * matches, the test fails with an AssertionError that names the type.
     */
    private static <T> T findFirst(Activity activity, Class<T> type) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
