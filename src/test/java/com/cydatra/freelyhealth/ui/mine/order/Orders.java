package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.model.OrderList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The logged-in user's orders, as the order list (OrderFragment) asks the server for them. */
final class Orders {

    private Orders() {
    }

    static List<Order> mine() {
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

    /** Claims the new-user coupons, as the home tab's coupon dialog does. */
    static void claimCoupons() {
        AtomicReference<BaseBean> reply = new AtomicReference<>();
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean claimed) {
                reply.set(claimed);
            }
        }.startBaseAllRequest("", RequestManage.getCoupon(UserCache.getAppUserToken()));
        StandIn.until("the coupons", () -> reply.get() != null);
        assertEquals(reply.get().getMsg(), "10000", reply.get().getReturncode());
    }

    /** The user's one order. */
    static Order only() {
        List<Order> orders = mine();
        assertEquals(String.valueOf(orders), 1, orders.size());
        return orders.get(0);
    }
}
