package com.cydatra.freelyhealth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.CheckBox;

import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.medicallib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A logged-in user is offered the new-user coupon on HomeTab and claims it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabCouponTest {

    /** Waits for HomeTab's full-screen coupon dialog. */
    private static Dialog couponDialog(HomeTabActivity home) {
        // Each check guards the next one: the fragment field may still be null, and a fragment may
        // have no dialog yet.
        StandIn.until("the coupon dialog", () -> home.couponDialogFragment != null
                && home.couponDialogFragment.getDialog() != null && home.couponDialogFragment.getDialog().isShowing());
        return home.couponDialogFragment.getDialog();
    }

    @Test
    public void claimingTheCouponOpensMyCouponsWithIt() {
        // The token is in UserCache before HomeTab is created.
        StandIn.login("13800000701");
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        Dialog dialog = couponDialog(home);

        dialog.findViewById(R.id.getBtn).performClick(); // 领取
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent, and it is stored on the first
        // non-null result because getNextStartedActivity consumes what it returns.
        StandIn.until("my coupons", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(CouponListActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // Robolectric does not launch started activities, so the test builds this screen itself
        // from the captured intent.
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, next[0]).setup().get();
        StandIn.until("the new coupons listed", () -> StandIn.texts(coupons.getWindow().getDecorView()).contains("新人体检券"));
    }

    @Test
    public void loggingInOnHomeTabOffersTheCouponAndCloseDismissesIt() {
        StandIn.server();
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // 我的 > 登录 (LoginIntentType 0), which tells HomeTab of the login when it is done
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LoginIntentType", 0)).setup().get();
        ((EditText) login.findViewById(com.cydatra.freelyhealth.R.id.phoneEdit)).setText("13800000702");
        ((CheckBox) login.findViewById(com.cydatra.freelyhealth.R.id.choiceIv)).setChecked(true);
        // Both taps on the login screen go through StandIn.tap, so the second tap is not dropped.
        StandIn.tap(login.findViewById(com.cydatra.freelyhealth.R.id.verifyCodeBtn));
        EditText code = login.findViewById(com.cydatra.freelyhealth.R.id.verifyCodeEdit);
        // The login tap has to wait until the screen has put a six-character code into the field.
        StandIn.until("the SMS code filled in", () -> code.getText().length() == 6);
        StandIn.tap(login.findViewById(com.cydatra.freelyhealth.R.id.loginBtn));

        // The dialog is awaited on the HomeTab built while logged out, so it can only show if the
        // finished login reached that earlier activity.
        Dialog dialog = couponDialog(home);
        dialog.findViewById(R.id.closeIv).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog dismisses only the dialog, and the home tab stays open.
        assertFalse(home.isFinishing());
    }
}
