package com.cydatra.freelyhealth.testing;

import static org.junit.Assert.assertEquals;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.model.OrderList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Puts on the stand-in server what the order screens of the logged-in user would make (orders and
 * coupons), sending the app's own RequestManage envelopes by BaseAllRequest, so that the screens
 * under test have something to show, and reads back the user's orders.
 */
public final class Orders {

    private Orders() {
    }

    /** Sends the envelope as the screens do and returns the data of its successful reply. */
    public static JsonObject send(JSONObject request) {
        AtomicReference<JsonObject> reply = new AtomicReference<>();
        new BaseAllRequest<JsonObject>() {
            @Override
            public void onRequest(JsonObject response) {
                reply.set(response);
            }
        }.startBaseAllRequest("", request);
        StandIn.until("the reply to " + request, () -> reply.get() != null);
        if (!"10000".equals(reply.get().get("returncode").getAsString())) {
            throw new AssertionError(reply.get().toString());
        }
        return reply.get().has("data") ? reply.get().getAsJsonObject("data") : new JsonObject();
    }

    /** An unpaid service order (type 1) of the plan, as the service order forms create it; its id. */
    public static String service(String planId, String patient, String phone) {
        return send(RequestManage.createOrder(UserCache.getAppUserToken(), planId, "", patient, "男", "40", phone, "", "", "", "",
                "1", "", 1, "", "", "", "", "", "")).get("orderid").getAsString();
    }

    /** An unpaid order (type 2) of exam goods, as SubmitOrderActivity creates it; its id. */
    public static String goods(String goodsId, String patient, String phone) {
        return send(RequestManage.createOrder(UserCache.getAppUserToken(), "", "164131", patient, "女", "35", phone, "", "",
                goodsId, "北京市朝阳区", "2", "0", 1, "", "", "", "", "", "")).get("orderid").getAsString();
    }

    /** The unpaid fee order (type 3) of a consultation request, as PayConsultationOrderActivity creates it; its id. */
    public static String consultationFee(String consultationId) {
        return send(RequestManage.createOrder(UserCache.getAppUserToken(), "", consultationId, "", "", "")).get("orderid").getAsString();
    }

    /** Cancels the unpaid order, as its details screen does. */
    public static void cancel(String orderId) {
        send(RequestManage.cancleOrder(UserCache.getAppUserToken(), orderId));
    }

    /** The new-user coupons, claimed as HomeTabActivity's coupon dialog does. */
    public static void claimCoupons() {
        send(RequestManage.getCoupon(UserCache.getAppUserToken()));
    }

    /** The logged-in user's orders, as the order list (OrderFragment) asks the server for them. */
    public static List<Order> mine() {
        AtomicReference<OrderList> reply = new AtomicReference<>();
        new BaseAllRequest<OrderList>() {
            @Override
            public void onRequest(OrderList orders) {
                reply.set(orders);
            }
        }.startBaseAllRequest("", RequestManage.getOrderList(UserCache.getAppUserToken(), "", "1", "10"));
        StandIn.until("the order list", () -> reply.get() != null);
        assertEquals(reply.get().getMsg(), "10000", reply.get().getReturncode());
        return reply.get().getData().getOrders();
    }

    /** The user's one order. */
    public static Order only() {
        List<Order> orders = mine();
        assertEquals(String.valueOf(orders), 1, orders.size());
        return orders.get(0);
    }
}
