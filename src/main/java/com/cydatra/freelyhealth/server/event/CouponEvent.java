package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: the coupon chosen for an order, as "couponid_denomination" (101), or none (102).
 */
public class CouponEvent extends StateCodeEvent {
}
