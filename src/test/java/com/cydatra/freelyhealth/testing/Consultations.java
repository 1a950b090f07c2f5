package com.cydatra.freelyhealth.testing;

import static org.junit.Assert.assertEquals;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the consultation screens need first, made through the app's own requests for the logged-in
 * user: a medical-record clip of the user's own record, and a consultation request on it.
 */
public final class Consultations {

    private Consultations() {
    }

    /** A new record clip of the user's default health record; returns its id. */
    public static String clip(String lable) {
        AtomicReference<HealthRecordList> people = new AtomicReference<>();
        new BaseAllRequest<HealthRecordList>() {
            @Override
            public void onRequest(HealthRecordList list) {
                people.set(list);
            }
        }.startBaseAllRequest("", RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
        StandIn.until("the health records", () -> people.get() != null);
        String rid = people.get().getData().getList().get(0).getRid();

        AtomicReference<MedicalRecordClipInfo> clip = new AtomicReference<>();
        new BaseAllRequest<MedicalRecordClipInfo>() {
            @Override
            public void onRequest(MedicalRecordClipInfo saved) {
                clip.set(saved);
            }
        }.startBaseAllRequest("", RequestManage.saveMedicalRecordClips(UserCache.getAppUserToken(), rid, lable, ""));
        StandIn.until("the clip", () -> clip.get() != null);
        assertEquals(clip.get().getMsg(), "10000", clip.get().getReturncode());
        return clip.get().getData().getId();
    }

    /** A consultation request on a new clip, as the application form sends it; returns its id. */
    public static String request(String topic) {
        String clip = clip("病历夹");
        AtomicReference<CreateOrderInfo> made = new AtomicReference<>();
        new BaseAllRequest<CreateOrderInfo>() {
            @Override
            public void onRequest(CreateOrderInfo created) {
                made.set(created);
            }
        }.startBaseAllRequest("", RequestManage.creatConsultationAppointment(UserCache.getAppUserToken(), "t1", clip, "", topic, ""));
        StandIn.until("the consultation request", () -> made.get() != null);
        assertEquals(made.get().getMsg(), "10000", made.get().getReturncode());
        return made.get().getData().getId();
    }
}
