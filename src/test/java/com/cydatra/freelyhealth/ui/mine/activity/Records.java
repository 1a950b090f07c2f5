package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipInfo;
import com.cydatra.freelyhealth.model.mine.MedicalRecordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Steps of the health-record tests: a signed-in user as the login screen leaves it, records made
 * through the app's own requests, finding rows, the next screen and a result handed back.
 */
public final class Records {

    private Records() {
    }

    /** Logs the phone's user in and keeps the user in the local table, as LoginPresenterImpl does. */
    public static User login(String phone) {
        User user = StandIn.login(phone);
        UserDaoUtils users = new UserDaoUtils(CommonApplication.getCommonApplicationContext());
        users.deleteAll();
        users.insertUser(user);
        return user;
    }

    /** The shown view with the id under root whose texts include one containing the text (a list row). */
    public static View row(View root, int id, String text) {
        if (root.getId() == id && root.isShown() && StandIn.texts(root).stream().anyMatch(t -> t.contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the screen's requests have come back and their replies have been handled (an
     * OkGo reply reaches the main looper before its call ends).
     */
    public static void settle() {
        StandIn.until("the replies", () -> OkGo.client().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Taps the view again a while after an earlier tap: the main looper has run (ButterKnife's
     * debounce) and the anti-shake second of AntiShakeUtil, which reads the wall clock, is over.
     */
    public static void tapAgain(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        AntiShakeUtil.clearLimitQueue();
        view.performClick();
    }

    /**
     * Logs the phone's user in and, through the app's own requests, makes a clip of the user's own
     * record with a visit record in it for each "hospital/department"; returns the record's, the
     * clip's and the visits' ids.
     */
    public static String[] visits(String phone, String clip, String... places) {
        login(phone);
        String token = UserCache.getAppUserToken();
        List<String> ids = new ArrayList<>();
        new BaseAllRequest<HealthRecordList>() {
            @Override
            public void onRequest(HealthRecordList people) {
                ids.add(people.getData().getList().get(0).getRid());
            }
        }.startBaseAllRequest("", RequestManage.getHealthRecordList(token));
        StandIn.until("the record", () -> ids.size() == 1);
        new BaseAllRequest<MedicalRecordClipInfo>() {
            @Override
            public void onRequest(MedicalRecordClipInfo saved) {
                ids.add(saved.getData().getId());
            }
        }.startBaseAllRequest("", RequestManage.saveMedicalRecordClips(token, ids.get(0), clip, ""));
        StandIn.until("the clip", () -> ids.size() == 2);
        for (String place : places) {
            String[] hospitalDepartment = place.split("/");
            int before = ids.size();
            new BaseAllRequest<MedicalRecordInfo>() {
                @Override
                public void onRequest(MedicalRecordInfo saved) {
                    ids.add(saved.getData().getId());
                }
            }.startBaseAllRequest("", RequestManage.saveMedicalRecord(token, ids.get(0), "", ids.get(1), clip, hospitalDepartment[0],
                    "h-" + hospitalDepartment[0], hospitalDepartment[1], "d-" + hospitalDepartment[1], "", "1", "2024-03-05"));
            StandIn.until("the visit", () -> ids.size() == before + 1);
        }
        return ids.toArray(new String[0]);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    public static void back(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Starts the screen that the activity started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        try {
            return (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
