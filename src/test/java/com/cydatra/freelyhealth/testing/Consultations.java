package com.cydatra.freelyhealth.testing;

import static org.junit.Assert.assertEquals;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.CreateOrderInfo;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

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

    /**
     * Sets fields of the consultation request in the stand-in server's store, as the server would
     * after a payment (which stays unpaid here) and the doctors' work: for tests alone.
     */
    @SuppressWarnings("unchecked")
    public static void set(String id, String... fieldsAndValues) {
        try {
            Field apiField = StandInServer.class.getDeclaredField("api");
            apiField.setAccessible(true);
            Object api = apiField.get(null);
            Field savedField = api.getClass().getDeclaredField("saved");
            savedField.setAccessible(true);
            synchronized (StandInServer.class) {
                for (Map<String, List<JsonObject>> mine : ((Map<String, Map<String, List<JsonObject>>>) savedField.get(api)).values()) {
                    for (JsonObject request : mine.getOrDefault("huizhens", List.of())) {
                        if (request.get("id").getAsString().equals(id)) {
                            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                                request.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
                            }
                            return;
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no consultation request " + id);
    }
}
