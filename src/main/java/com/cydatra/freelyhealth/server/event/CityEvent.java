package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: the chosen city, as "city_cityid_province" (101).
 */
public class CityEvent extends StateCodeEvent {
}
